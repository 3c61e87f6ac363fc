package com.welravan.allformathdvideoplayer;

public abstract class ExtensionRegistryLoader {
  // Null when the protobuf ExtensionRegistry class is not on the classpath.
  public static final Class extensionRegistryClass;

  static {
    Class<?> clazz = null;
    try {
      // The lookup failure is swallowed so class init never fails; callers must null-check.
      clazz = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
       }
    extensionRegistryClass = clazz;
  }
}

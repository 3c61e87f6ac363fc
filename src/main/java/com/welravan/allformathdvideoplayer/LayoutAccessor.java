package com.welravan.allformathdvideoplayer;

/**
 * Marker shared by TypedWrapper and MultiRoleAdapter. It declares nothing: each role's methods
 * are declared by the interface of that role.
 */
public interface LayoutAccessor {
}

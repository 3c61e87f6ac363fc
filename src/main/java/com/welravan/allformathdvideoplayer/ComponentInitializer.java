/*
 * Declares a component that builds an object from a Context and lists its dependencies.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer {

    Object create(Context context);

    List dependencies();
}

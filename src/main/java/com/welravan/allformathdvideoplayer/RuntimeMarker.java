/*
 * Annotation with no members whose presence stays readable by reflection at run time.
 */
package com.welravan.allformathdvideoplayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}

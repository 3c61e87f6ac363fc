/*
 * Single-method interface for objects that run a no-argument initialize step.
 */
package com.welravan.allformathdvideoplayer;

public interface Initializable {

    void initialize();

}

package com.welravan.allformathdvideoplayer;

/**
 * The linear system solved in one layout pass; rows and variables are updated against it.
 */
public class LayoutPass {
}

package com.welravan.allformathdvideoplayer;

/**
 * MultiRoleAdapter's callback role that forwards to a fragment operation. Its one method, which
 * cancels a fragment's special-effects operation, only compiles against package-private fragment
 * API and is left out.
 */
public interface ConstraintFilter {
}

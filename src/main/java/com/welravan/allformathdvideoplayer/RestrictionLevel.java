/*
 * Five levels whose ordinals follow declaration order, UNRESTRICTED at 0 to UNKNOWN at 4.
 */
package com.welravan.allformathdvideoplayer;

public enum RestrictionLevel {
   UNRESTRICTED,
   CONSTANT,
   SLACK,
   ERROR,
   UNKNOWN
}

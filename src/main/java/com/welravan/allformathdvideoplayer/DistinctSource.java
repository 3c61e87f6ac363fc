package com.welravan.allformathdvideoplayer;

/**
 * Upstream of a flow operator that passes on only values unequal to the previous one.
 */
public interface DistinctSource {
}

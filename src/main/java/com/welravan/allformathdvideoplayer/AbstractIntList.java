package com.welravan.allformathdvideoplayer;

import java.util.RandomAccess;

/**
 * Declares no members; only adds the RandomAccess marker to the immutable base.
 */
public abstract class AbstractIntList extends AbstractImmutableList implements RandomAccess, ImmutableCollection {
}

/*
 * Empty abstract base that joins Kotlin's read-only AbstractList with the RandomAccess and
 * KMappedMarker marker interfaces.
 */
package com.welravan.allformathdvideoplayer;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractIntList extends AbstractList implements RandomAccess, KMappedMarker {
}

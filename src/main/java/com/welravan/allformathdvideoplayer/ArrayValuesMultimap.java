/*
 * Backs a multimap with a hash map presized for about twelve keys and gives each key an ArrayList
 * presized for three values, checking that this capacity is non-negative before storing it.
 */
package com.welravan.allformathdvideoplayer;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayValuesMultimap extends BaseMultimap {
    public final transient int expectedValuesPerKey;

    public ArrayValuesMultimap() {
        super(Maps.newHashMapWithExpectedSize(12));
        ArgumentChecks.checkNonnegative(3, "expectedValuesPerKey");
        this.expectedValuesPerKey = 3;
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}

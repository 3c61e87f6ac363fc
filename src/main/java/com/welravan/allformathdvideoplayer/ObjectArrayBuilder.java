/*
 * Turns the inherited contents array and size into a ReadOnlyList, setting forceCopy before
 * handing them over.
 */
package com.welravan.allformathdvideoplayer;

public final class ObjectArrayBuilder extends ArrayBuilderBase {

    public ObjectArrayBuilder() {
    }

    public final ReadOnlyList build() {
        forceCopy = true;
        Object[] objArr = contents;
        return ReadOnlyLists.fromArray(size, objArr);
    }

    public ObjectArrayBuilder(int i) {
    }
}

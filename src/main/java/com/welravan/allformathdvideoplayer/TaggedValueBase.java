/*
 * Base for values that pair a tag with a position; both are final and fixed by the subclass
 * constructor.
 */
package com.welravan.allformathdvideoplayer;

/**
 * A tag together with the position it belongs to.
 */
public abstract class TaggedValueBase {
    public final Object tag;
    public final int position;

    protected TaggedValueBase(Object tag, int position) {
        this.tag = tag;
        this.position = position;
    }
}

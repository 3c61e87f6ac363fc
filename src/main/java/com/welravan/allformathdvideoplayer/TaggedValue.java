/*
 * Final subclass that pairs a tag object with an int position, passing both unchanged to
 * TaggedValueBase.
 */
package com.welravan.allformathdvideoplayer;

public final class TaggedValue extends TaggedValueBase
{
    public TaggedValue(Object tag, int position) {
        super(tag, position);
    }
}

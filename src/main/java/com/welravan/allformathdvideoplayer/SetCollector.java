/*
 * Abstract type with one operation, collectInto, that takes a Set and is left for subclasses to
 * implement.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Set;

public abstract class SetCollector {
    public abstract void collectInto(Set set);
}

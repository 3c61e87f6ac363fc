package com.welravan.allformathdvideoplayer;

/**
 * Plain mutable holder. Fields stay false, 0 or null until set.
 */
public final class ItemState {
    public boolean enabled;
    public float alpha;
    public int mode;
    public float scale;
    public Object value;
}

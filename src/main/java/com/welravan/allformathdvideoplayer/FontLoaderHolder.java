/*
 * Pairs an EmojiLoadable with a fresh callback registry and a pending count of zero; fontCache is
 * one static store shared by every instance.
 */
package com.welravan.allformathdvideoplayer;

public final class FontLoaderHolder {
    public static final PreferenceStore fontCache = new PreferenceStore(8);
    public final CallbackRegistry callbacks;
    public int pending;
    public final EmojiLoadable loader;

    public FontLoaderHolder(EmojiLoadable emojiLoadable) {
        this.pending = 0;
        this.callbacks = new CallbackRegistry();
        this.loader = emojiLoadable;
    }
}

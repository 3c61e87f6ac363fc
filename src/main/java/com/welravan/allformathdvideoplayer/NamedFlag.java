package com.welravan.allformathdvideoplayer;

/**
 * A name paired with a boolean value.
 */
public final class NamedFlag {
    public final String name;
    public final boolean selected;

    /**
     * The value parameter is stored as selected. The name is kept exactly as given, including null.
     */
    public NamedFlag(String name, boolean value) {
        this.name = name;
        this.selected = value;
    }
}

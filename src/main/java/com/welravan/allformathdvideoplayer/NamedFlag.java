package com.welravan.allformathdvideoplayer;

/**
 * A name paired with a boolean value.
 */
public final class NamedFlag {
    public final String name;
    public final boolean enabled;

    /**
     * The value parameter is stored as enabled. The name is kept exactly as given, including null.
     */
    public NamedFlag(String name, boolean value) {
        this.name = name;
        this.enabled = value;
    }
}

/*
 * A mutable HashMap exposed as a public field, so callers put entries straight into it.
 */
package com.welravan.allformathdvideoplayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects entries; MultiRoleAdapter kind 10 takes an unmodifiable copy of them.
 */
public final class MapBuilder {
    public final Map entries = new HashMap();
}

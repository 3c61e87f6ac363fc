/*
 * Lists five origins a loaded resource can come from, three of them caches.
 */
package com.welravan.allformathdvideoplayer;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}

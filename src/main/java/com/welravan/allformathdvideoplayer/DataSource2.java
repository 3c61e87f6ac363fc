package com.welravan.allformathdvideoplayer;

/**
 * Marker shared by TypedWrapper and ViewBridge. It declares nothing: each role's methods are
 * declared by the interface of that role.
 */
public interface DataSource2 {
}

package com.welravan.allformathdvideoplayer;

/**
 * Common marker of the merged callback classes (TypedWrapper, MultiRoleAdapter, ViewBridge). It
 * declares nothing: each role's methods are declared by the interface of that role.
 */
public interface DataReader {
}

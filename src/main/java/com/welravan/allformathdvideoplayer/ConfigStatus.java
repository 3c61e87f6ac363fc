/*
 * Two-constant enum, OK and BAD_CONFIG, for reporting a configuration status.
 */
package com.welravan.allformathdvideoplayer;

public enum ConfigStatus {

    OK,

    BAD_CONFIG
}

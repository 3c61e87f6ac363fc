/*
 * Empty interface declaring no methods, so implementing it adds no behavior.
 */
package com.welravan.allformathdvideoplayer;

public interface PlainMarker {
}

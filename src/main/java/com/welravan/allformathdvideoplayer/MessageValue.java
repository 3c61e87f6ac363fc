/*
 * Takes the codec as its argument, so the size matches what that codec writes.
 */
package com.welravan.allformathdvideoplayer;

/**
 * A protocol-buffer message whose encoded size the codec that writes it can tell.
 */
public interface MessageValue {
    int getSerializedSize(MessageCodec codec);
}

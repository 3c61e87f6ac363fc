package com.welravan.allformathdvideoplayer;

/**
 * Declares one method, provideTransition, which returns a ReleaseGuard.
 */
public interface TransitionProvider {
    ReleaseGuard provideTransition();
}

/*
 * Plain monitor object whose only state is the final kind value.
 */
package com.welravan.allformathdvideoplayer;

/**
 * An object used only as a monitor; MultiRoleAdapter.sLock guards the creation of sInstance. kind
 * tells which lock it is.
 */
public final class SharedLock {
    public final int kind;

    public SharedLock(int kind) {
        this.kind = kind;
    }
}

/*
 * Binder carrying a direct reference to the service, so a bound client in the same process can
 * call it directly.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Binder;

/**
 * What VideoService.onBind hands to a binding activity: the running service itself.
 */
public final class ServiceBinder extends Binder {
    public final VideoService service;

    public ServiceBinder(VideoService service) {
        this.service = service;
    }
}

package com.welravan.allformathdvideoplayer;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A wrapper resource that allows reference counting a wrapped {@link
 * Resource} interface.
 */
public final class EngineResource implements Resource {
    /**
     * Only stored here; this class never reads it.
     */
    public final boolean isMemoryCacheable;
    public final boolean recycleResource;
    public final Key key;
    /**
     * Number of consumers between acquire and release. It is guarded by this object's lock and
     * never goes below zero, because release rejects a count that is already zero.
     */
    public int acquired;
    public final Resource resource;
    public boolean isRecycled;
    public final CacheOwner listener;


    public EngineResource(Resource resource, boolean isMemoryCacheable, boolean recycleResource, Key key, CacheOwner listener) {
        Preconditions.checkNotNull(resource, "Argument must not be null");
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.recycleResource = recycleResource;
        this.key = key;
        Preconditions.checkNotNull(listener, "Argument must not be null");
        this.listener = listener;
    }

    @Override
    public final Class getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final Object get() {
        return resource.get();
    }


    @Override
    public final int getSize() {
        return resource.getSize();
    }

    @Override
    public final synchronized void recycle() {
        // Recycling is refused while any consumer still holds the resource. A second recycle is
        // refused too, so the wrapped resource is recycled at most once.
        if (acquired > 0) {
            throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
        }
        if (isRecycled) {
            throw new IllegalStateException("Cannot recycle a resource that has already been recycled");
        }
        isRecycled = true;
        // When recycleResource is false, only this wrapper is marked recycled and the wrapped
        // resource is left untouched.
        if (recycleResource) {
            resource.recycle();
        }
    }

    /**
     * Increments the number of consumers using the wrapped resource.
     *
     * <p>This must be called each time a new consumer begins using the wrapped resource.
     */
    public final synchronized void acquire() {
        if (isRecycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        }
        ++acquired;
    }

    /**
     * Decrements the number of consumers using the wrapped resource and notifies the listener once
     * no consumer is left.
     *
     * <p>This must only be called when a consumer that called the {@link #acquire()} method is now
     * done with the wrapped resource.
     */
    public final void release() {
        boolean release = false;
        synchronized (this) {
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            // Only the step from one to zero notifies the listener. For example, two acquires
            // followed by two releases produce a single notification.
            if (--acquired == 0) {
                release = true;
            }
        }
        // The listener runs after the lock is released, so this monitor is not held while the
        // callback executes.
        if (release) {
            listener.onResourceReleased(key, this);
        }
    }

    @Override
    public final synchronized String toString() {
        return "EngineResource{" +
                "isMemoryCacheable=" + isMemoryCacheable +
                ", listener=" + listener +
                ", key=" + key +
                ", acquired=" + acquired +
                ", isRecycled=" + isRecycled +
                ", resource=" + resource +
                '}';
    }
}

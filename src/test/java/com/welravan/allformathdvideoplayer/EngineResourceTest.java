/*
 * Checks the reference counting of `EngineResource`: only the release that brings the count to
 * zero notifies the owner, and the wrapped resource is recycled once and only when not acquired.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;

public class EngineResourceTest {
    /**
     * Counts owner notifications and wrapped recycles, so each assertion sees exactly how many
     * happened.
     */
    private int released;
    private int recycled;

    private final Resource wrapped = new Resource() {
        public Class getResourceClass() {
            return String.class;
        }

        public Object get() {
            return "value";
        }

        public int getSize() {
            return 1;
        }

        public void recycle() {
            recycled++;
        }
    };

    private final CacheOwner owner = new CacheOwner(null) {
        @Override
        public void onResourceReleased(Key key, EngineResource resource) {
            released++;
        }
    };

    /**
     * JUnit builds a new test instance per method, so each test starts with a fresh resource and
     * zeroed counters.
     */
    private final EngineResource resource = new EngineResource(wrapped, true, true, new ObjectKey("k"), owner);

    @Test
    public void onlyTheLastReleaseNotifiesTheOwner() {
        resource.acquire();
        resource.acquire();
        resource.release();
        assertEquals(0, released);

        resource.release();
        assertEquals(1, released);
        // Releasing again after the count has reached zero throws instead of notifying twice.
        assertThrows(IllegalStateException.class, resource::release);
    }

    @Test
    public void recycleIsRefusedWhileAcquiredAndHappensOnce() {
        resource.acquire();
        assertThrows(IllegalStateException.class, resource::recycle);

        resource.release();
        resource.recycle();
        assertEquals(1, recycled);
        assertThrows(IllegalStateException.class, resource::recycle);
        // Once recycled, the resource cannot be acquired again either.
        assertThrows(IllegalStateException.class, resource::acquire);
    }
}

/*
 * Builds a set once from the values of the pending providers on the first get, using
 * double-checked locking on the volatile cachedSet, then drops the pending set. Every call returns
 * a read-only view.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements ValueProvider {
  public volatile Set pendingSet;
  public volatile Set cachedSet;

  @Override
  public final Object get () {
    if (null == cachedSet) {
      synchronized (this) {
        if (null == cachedSet) {
          Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            for (ValueProvider provider : (Set<ValueProvider>) pendingSet) {
              set.add(provider.get());
            }
            // pendingSet must be non-null before the first get, otherwise the loop throws.
            pendingSet = null;
          }
          cachedSet = set;
        }
      }
    }
    return Collections.unmodifiableSet(cachedSet);
  }
}

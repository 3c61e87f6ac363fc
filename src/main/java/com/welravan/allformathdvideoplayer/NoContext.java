/*
 * A coroutine context with no elements: plus gives back the other context, fold gives back the
 * initial value, minusKey gives back this, and get finds nothing. A single shared INSTANCE is
 * exposed for use.
 */
package com.welravan.allformathdvideoplayer;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * An empty coroutine context.
 */
public final class NoContext implements CoroutineContext, Serializable {
  public static final NoContext INSTANCE = new NoContext();

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // An empty context adds nothing, so the sum is just the argument.
    return context;
  }

  @Override
  public Object fold(Object initial, Function2 operation) {
    return initial;
  }

  @Override
  public CoroutineContext minusKey(Key key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this;
  }

  @Override
  public Element get(Key key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // No key is ever present, so every lookup returns null.
    return null;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    return "EmptyCoroutineContext";
  }
}

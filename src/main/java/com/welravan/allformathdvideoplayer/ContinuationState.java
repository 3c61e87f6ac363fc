/*
 * Resumes a suspended step by saving the incoming result and setting the sign bit of label while
 * keeping its other bits. It then re-enters ArgbEvaluator.continueWith with this object, which
 * carries key, iterator, label and result between calls.
 */
package com.welravan.allformathdvideoplayer;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {
   public Serializable key;
   public Iterator iterator;
   public int label;
   public Object result;
   
   public ContinuationState(Continuation $completion) {
      super($completion);
   }
   
   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      label |= Integer.MIN_VALUE;
      return ArgbEvaluator.continueWith(null, null, this);
   }
}

/*
 * Holds the suspended state of ConditionalFlowOperator.emit, with slots for a saved operator, a
 * value, the result and a label. On resume, invokeSuspend records the result, sets label's sign
 * bit and calls flowOperator.emit again with a null value and this continuation.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.Continuation;

public final class DataSourceContinuation extends ContinuationImpl {
    public ConditionalFlowOperator savedOperator;
    public Object value;
    public Object result;
    public int label;
    public final ConditionalFlowOperator flowOperator;

    public DataSourceContinuation(ConditionalFlowOperator flowOperator, Continuation completion) {
        super(completion);
        this.flowOperator = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flowOperator.emit(null, this);
    }
}

package com.welravan.allformathdvideoplayer;

public final class DataSourceContinuation extends ContinuationFrame {
    public ConditionalFlowOperator savedOperator;
    public Object value;
    public Object result;
    public int label;
    public final ConditionalFlowOperator flowOperator;

    public DataSourceContinuation(ConditionalFlowOperator flowOperator, Continuation2 completion) {
        super(completion);
        this.flowOperator = flowOperator;
    }

    /**
     * Stores the result and sets label's sign bit, then re-enters flowOperator with this frame in
     * place of arguments.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flowOperator.invoke(null, this);
    }
}

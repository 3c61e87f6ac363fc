/*
 * Feeds values straight into `ConditionalFlowOperator.emit` in its two modes and records what
 * reaches the downstream collector.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;

public class ConditionalFlowOperatorTest {
    /**
     * This continuation is never resumed, which works only because the collector and predicate
     * here return their results directly and never suspend.
     */
    private static final Continuation<Unit> DONE = new Continuation<Unit>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    private final List<Object> passed = new ArrayList<>();
    private final FlowCollector<Object> next = (value, continuation) -> {
        passed.add(value);
        return Unit.INSTANCE;
    };

    private void emitAll(ConditionalFlowOperator<Object> operator, Object... values) {
        for (Object value : values) {
            operator.emit(value, DONE);
        }
    }

    @Test
    public void distinctModePassesOnlyChanges() {
        ErrorHolder last = new ErrorHolder();
        // Starting from the `NO_VALUE` sentinel means the first null counts as a change. Tracing
        // null, null, 1, 1, 2, 1 gives: the first null passes, the second null is dropped, 1
        // passes, the repeated 1 is dropped, then 2 and 1 both pass.
        last.value = MediaRepository.NO_VALUE;

        emitAll(new ConditionalFlowOperator<>(new DistinctSource() { }, last, next), null, null, 1, 1, 2, 1);

        assertEquals(java.util.Arrays.asList(null, 1, 2, 1), passed);
    }

    @Test
    public void dropModeDropsUntilThePredicateFirstFails() {
        SuspendPredicate<Object> belowThree = (value, continuation) -> (Integer) value < 3;

        // Tracing 1, 2, 3, 1, 4: 1 and 2 satisfy the predicate and are dropped. 3 fails it and
        // passes, and from then on everything passes, including the later 1 even though it is
        // below three.
        emitAll(new ConditionalFlowOperator<>(new FlagHolder(), next, belowThree), 1, 2, 3, 1, 4);

        assertEquals(List.of(3, 1, 4), passed);
    }
}

/*
 * Filters values on their way to a downstream collector in one of two modes, fixed by the
 * constructor used. Mode 0 keeps the last passed value in an ErrorHolder. Mode 1 keeps a
 * FlagHolder whose stop flag stays set once raised.
 */
package com.welravan.allformathdvideoplayer

import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

class ConditionalFlowOperator<T> : FlowCollector<T> {
    // 0: passes on values that differ from the last one passed, 1: drops values until the predicate first fails
    private val mode: Int
    private val delegate: Any
    private val condition: Serializable
    private val next: FlowCollector<T>

    constructor(source: DistinctSource, lastValue: ErrorHolder, nextCollector: FlowCollector<T>) {
        mode = 0
        delegate = source
        condition = lastValue
        next = nextCollector
    }

    constructor(flag: FlagHolder, nextCollector: FlowCollector<T>, predicate: SuspendPredicate<T>) {
        mode = 1
        delegate = flag
        next = nextCollector
        condition = predicate
    }

    override suspend fun emit(value: T) {
        if (mode == 0) {
            val holder = condition as ErrorHolder

            val currentResult = holder.value

            // NO_VALUE means nothing has been passed yet, so the first value is always forwarded,
            // and it is stored before being emitted.
            if (currentResult === MediaRepository.NO_VALUE || !Equivalence.DEFAULT(currentResult, value)) {
                holder.value = value
                next.emit(value)
            }
        } else {
            val state = delegate as FlagHolder
            if (state.stop) {
                next.emit(value)
            } else if (!(condition as SuspendPredicate<T>).test(value)) {
                // The flag is set before emitting, so every later value skips the predicate and is
                // forwarded.
                state.stop = true
                next.emit(value)
            }
        }
    }
}

/*
 * Collects a flow step in one of two modes chosen by kind: 0 runs a single Producer against the
 * collector, and any other value treats the payload as an array of steps and merges them into the
 * collector. The payload's runtime type must match the kind, or the cast throws
 * ClassCastException.
 */
package com.welravan.allformathdvideoplayer

import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowStepImpl(
    private val kind: Int,
    private val payload: Serializable
) : FlowStep {
    override suspend fun collect(collector: FlowCollector) {
        when (kind) {
            0 -> {
                val scope = CollectorScope(collector, coroutineContext)
                try {
                    (payload as Producer).invoke(scope)
                } finally {
                    // This runs even when the producer throws, so the scope's intercepted state is
                    // released on every exit.
                    scope.releaseIntercepted()
                }
            }
            else -> {
                val steps = payload as Array<FlowStep>
                val merger = MergeCollector(
                    steps,
                    SelectClause(steps, 9),
                    ChannelSlot(3, null),
                    collector,
                    null
                )
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val childScope = ChildScope(continuation.context, continuation)
                    // The merge starts in a child scope without dispatching first; if it suspends,
                    // returning the marker suspends this collect until the continuation resumes.
                    val result = runUndispatched(childScope, childScope, merger)
                    // Only the suspension marker is passed through; any finished result becomes Unit
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
        }
    }
}

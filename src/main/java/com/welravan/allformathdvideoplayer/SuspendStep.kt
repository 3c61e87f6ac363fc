/*
 * Called from a coroutine once per value; throwing Stop ends the flow early.
 */
package com.welravan.allformathdvideoplayer

/**
 * One step of a flow pipeline: takes each value, possibly suspending, and returns when it is
 * done with it.
 */
interface SuspendStep {
    suspend fun invoke(value: Any?): Any?
}

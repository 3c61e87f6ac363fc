/*
 * A single suspending load step; callers must run it inside a coroutine.
 */
package com.welravan.allformathdvideoplayer

/**
 * Loads a result for one argument, possibly suspending while it does.
 */
interface SuspendLoader {
    suspend fun load(value: Any?): Any?
}

package com.welravan.allformathdvideoplayer

/**
 * Always throws NullPointerException and never returns normally, whatever the caller passes.
 */
suspend fun SuspendThrowCoroutine() {
    throw NullPointerException()
}

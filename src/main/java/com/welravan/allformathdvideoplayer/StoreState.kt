/*
 * Sealed, so a when over StoreState covers exactly these four cases; only PendingState carries
 * nothing, the others hold their data or error.
 */
package com.welravan.allformathdvideoplayer

/**
 * State of a data store: not read yet, read with its data, failed to read, or closed.
 */
sealed class StoreState

/**
 * Nothing has been read yet.
 */
object PendingState : StoreState()

class LoadedState(val data: Any?) : StoreState()

class ReadFailedState(val error: Throwable) : StoreState()

class ClosedState(val error: Throwable) : StoreState()

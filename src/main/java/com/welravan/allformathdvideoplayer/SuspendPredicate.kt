/*
 * A fun interface, so a suspend lambda can stand in; in T lets predicates over broader types fit.
 */
package com.welravan.allformathdvideoplayer

import java.io.Serializable

/**
 * Condition on a flow value that may suspend while it is evaluated.
 */
fun interface SuspendPredicate<in T> : Serializable {
    suspend fun test(value: T): Boolean
}

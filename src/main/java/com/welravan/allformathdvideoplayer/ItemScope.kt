/*
 * Declares one suspending call that hands a list of items to a scope for processing.
 */
package com.welravan.allformathdvideoplayer

/**
 * Scope that processes a list of items; the scope passes itself along as the second argument.
 */
interface ItemScope {
    suspend fun processItems(items: List<Any>, scope: ItemScope)
}

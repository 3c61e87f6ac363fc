/*
 * Passes the items to processItems with the receiver scope as target.
 */
package com.welravan.allformathdvideoplayer

suspend fun ItemScope.ListCollectCoroutine(items: List<Any>) {
    processItems(items, this)
}

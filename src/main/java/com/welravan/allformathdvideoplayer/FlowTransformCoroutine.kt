/*
 * Suspends while the holder's loader loads the request, returning its result.
 */
package com.welravan.allformathdvideoplayer

suspend fun FlowTransformCoroutine(holder: LoaderHolder, visitor: LoadRequest): Any? {
    return holder.loader.load(visitor)
}

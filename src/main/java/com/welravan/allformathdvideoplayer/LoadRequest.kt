package com.welravan.allformathdvideoplayer

/**
 * A request handed to a LoaderHolder's loader.
 */
interface LoadRequest

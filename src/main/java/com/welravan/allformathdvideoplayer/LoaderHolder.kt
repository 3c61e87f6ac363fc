package com.welravan.allformathdvideoplayer

/**
 * Holds the loader that answers load requests.
 */
class LoaderHolder(val loader: SuspendLoader)

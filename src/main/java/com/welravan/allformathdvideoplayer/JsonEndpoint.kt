package com.welravan.allformathdvideoplayer

import java.net.URL

/**
 * Address of a JSON resource that JsonFetcher reads with a GET request.
 */
class JsonEndpoint(val url: URL)

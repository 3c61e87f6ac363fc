package com.welravan.allformathdvideoplayer

suspend fun ConditionalCopyCoroutine(
    source: List<Any?>,
    target: ArrayList<Any>,
    start: Any?
): Any? {
    // Returns start only for an empty source: a non-null entry throws ClassCastException and a
    // null one throws NullPointerException.
    var data = start
    for (item in source) {
        // Only null entries pass the element cast
        if (item != null) {
            throw ClassCastException()
        }
        // The check made on a null entry fails
        val matches: Boolean = throw NullPointerException()
        if (matches) {
            target.add(::SuspendThrowCoroutine)
            data = throw NullPointerException()
        }
    }
    return data
}

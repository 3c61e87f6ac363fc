package com.welravan.allformathdvideoplayer

/**
 * Ways to tell whether two flow values count as the same.
 */
object Equivalence {
    /**
     * Plain equality: two nulls are equal, otherwise equals decides.
     */
    @JvmField
    val DEFAULT: (Any?, Any?) -> Boolean = { old, new -> old == new }
}

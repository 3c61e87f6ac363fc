/*
 * Yields the index ranges of the text that lie between the matches found by input.matcher, ending
 * with the part after the last match. computeNextRange builds each range lazily and caches it in
 * nextRange under state, so hasNext can be called any number of times before next. For example, a
 * match at index 1 of length 1 in a three-character text gives 0..0 and then 2..2.
 */
package com.welravan.allformathdvideoplayer

import kotlin.ranges.IntRange

class RegexMatchRangeIterator(private val input: TextSource) : Iterator<IntRange> {

    private var matchStart: Int = 0
    private var searchPos: Int = 0
    private var nextRange: IntRange? = null
    // -1: not computed yet, 0: no more ranges, 1: nextRange is ready
    private var state = -1

    init {
        val length = input.text.length
        if (length < 0) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $length is less than minimum 0.")
        }

        matchStart = 0
        searchPos = 0
    }

    private fun computeNextRange() {
        if (searchPos < 0) {
            state = 0
            nextRange = null
            return
        }

        val inputString = input.text

        if (searchPos > inputString.length) {
            nextRange = matchStart..inputString.lastIndex
            searchPos = -1
        } else {
            val match = input.matcher.find(inputString, searchPos)
            if (match == null) {
                nextRange = matchStart..inputString.lastIndex
                searchPos = -1
            } else {
                val (index, length) = match
                // At Int.MIN_VALUE, index - 1 would overflow, so that case yields an empty range.
                nextRange = if (index > Int.MIN_VALUE) matchStart..(index - 1) else IntRange.EMPTY
                matchStart = index + length
                // A zero-length match moves the search one past it, so find cannot return the same
                // position forever.
                searchPos = matchStart + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNextRange()

        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNextRange()

        if (state == 0)
            throw NoSuchElementException()

        val result = nextRange as IntRange

        nextRange = null
        state = -1

        return result
    }
}

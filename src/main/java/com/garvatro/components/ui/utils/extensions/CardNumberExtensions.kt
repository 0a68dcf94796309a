/*
 * Card number checks: a Luhn checksum, and a known-scheme test requiring an allowed length.
 */
package com.garvatro.components.ui.utils.extensions

import com.garvatro.components.ui.model.CardScheme

/**
 * Luhn checksum check; any non-digit character makes the number invalid.
 */
internal fun String.isLuhnValid(): Boolean {
    var sum = 0
    var even = false
    for (i in length - 1 downTo 0) {
        val d = Character.digit(this[i], 10)
        if (d < 0) return false
        // Every second digit from the right is doubled and its digits summed, so 7 becomes 14,
        // then 1+4=5.
        sum += if (even) (d * 2).let { (it / 10) + (it % 10) } else d
        even = !even
    }
    return (sum % 10) == 0
}

internal fun String.matchesKnownCardScheme(): Boolean {
    val scheme = CardScheme.detectScheme(this)
    return scheme != CardScheme.UNKNOWN && length in scheme.lengths
}

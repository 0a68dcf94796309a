/*
 * Holds the test tag constant used for the CVV input.
 */
package com.garvatro.components.cardcvv.utils

object TestTags {
    const val CVV_INPUT = "card_cvv_input"
}

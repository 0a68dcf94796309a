/*
 * Three choices for placing the cardholder name: top, bottom or hidden.
 */
package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

@CkoPublicApi
enum class CardholderNamePosition {
    TOP,
    BOTTOM,
    HIDDEN
}

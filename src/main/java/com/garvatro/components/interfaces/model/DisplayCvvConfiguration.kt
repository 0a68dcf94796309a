/*
 * Two choices for the CVV field: shown or hidden.
 */
package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

@CkoPublicApi
enum class DisplayCvvConfiguration {
    SHOW,
    HIDE
}

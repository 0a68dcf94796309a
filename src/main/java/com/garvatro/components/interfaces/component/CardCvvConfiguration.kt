package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi

@CkoPublicApi
data class CardCvvConfiguration(
    val callback: CardCvvComponentCallback = CardCvvComponentCallback(),
    /** The CVV lengths the merchant accepts; null accepts every supported length. */
    val cardCvvLength: Set<Int>? = null,
) : StandaloneComponentOption

package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi

@CkoPublicApi
data class CardCvvConfiguration(
    val callback: CardCvvComponentCallback = CardCvvComponentCallback(),
) : StandaloneComponentOption

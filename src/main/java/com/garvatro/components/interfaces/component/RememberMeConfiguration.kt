package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.model.CardSchemeName
import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.interfaces.model.Phone

/**
 * The merchant's settings of the remember-me component: the shopper's contact details the merchant
 * already has ([data], prefilled into the sign-up fields), whether the component draws its own pay
 * button, and the card schemes and card types it accepts (null accepts every one).
 */
@CkoPublicApi
data class RememberMeConfiguration(
    val data: Data? = null,
    val showPayButton: Boolean? = true,
    val acceptedCardSchemes: List<CardSchemeName>? = null,
    val acceptedCardTypes: List<CardTypeName>? = null,
) : StandaloneComponentOption {

    /** The shopper's email and phone as the merchant knows them. */
    @CkoPublicApi
    data class Data(
        val email: String? = null,
        val phone: Phone? = null,
    )
}

/*
 * Names a component by a string key. Flow has the fixed key "flow", while Address and CardCvv each
 * carry their configuration and pass the keys "address" and "card_cvv", with that configuration,
 * to StandaloneComponentName.
 */
package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.api.StandaloneComponent
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.AddressConfiguration
import com.garvatro.components.interfaces.component.CardCvvConfiguration
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult

@CkoPublicApi
sealed interface ComponentName {
    val value: String

    data object Flow : ComponentName {
        override val value: String
            get() = "flow"
    }

    data class Address(
        val configuration: AddressConfiguration
    ) : StandaloneComponentName<StandaloneComponent>(
        "address",
        configuration
    )

    /**
     * The type argument ties this name to a tokenizable component whose result is
     * CardCvvTokenizeResult.
     */
    data class CardCvv(
        val configuration: CardCvvConfiguration
    ) : StandaloneComponentName<TokenizableComponent<CardCvvTokenizeResult>>(
        "card_cvv",
        configuration
    )
}

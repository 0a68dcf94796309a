/*
 * Holds the settings for a remember-me component, built by the companion's from, which copies the
 * data, pay-button and card lists from a RememberMeConfiguration and takes the four behaviour
 * flags as separate arguments.
 */
package com.garvatro.components.rememberme.model

import com.garvatro.components.interfaces.component.RememberMeConfiguration
import com.garvatro.components.interfaces.model.CardSchemeName
import com.garvatro.components.interfaces.model.CardTypeName

/**
 * When constructed directly, showPayButton defaults to true and native authentication is on, while
 * CVV capture, prefilled-data hiding and discreet UI are off.
 */
internal data class RememberMeComponentConfig(
    val data: RememberMeConfiguration.Data? = null,
    val showPayButton: Boolean? = true,
    val acceptedCardSchemes: List<CardSchemeName>? = null,
    val acceptedCardTypes: List<CardTypeName>? = null,
    val useNativeAuthentication: Boolean = true,
    val captureCvv: Boolean = false,
    val hidePrefilledData: Boolean = false,
    val discreetUi: Boolean = false
) {
    internal companion object {
        fun from(
            config: RememberMeConfiguration?,
            useNativeAuthentication: Boolean,
            captureCvv: Boolean,
            hidePrefilledData: Boolean,
            discreetUi: Boolean = false
        ): RememberMeComponentConfig? {
            // A null configuration yields null rather than a config full of defaults, so callers
            // must handle that case.
            return config?.let {
                RememberMeComponentConfig(
                    data = it.data,
                    showPayButton = it.showPayButton,
                    acceptedCardSchemes = it.acceptedCardSchemes,
                    useNativeAuthentication = useNativeAuthentication,
                    captureCvv = captureCvv,
                    hidePrefilledData = hidePrefilledData,
                    acceptedCardTypes = it.acceptedCardTypes,
                    discreetUi = discreetUi
                )
            }
        }
    }
}

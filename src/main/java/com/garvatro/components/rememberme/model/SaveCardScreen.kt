package com.garvatro.components.rememberme.model

import kotlinx.serialization.Serializable

/**
 * The routes of the save-card navigation graph: the form, its dialogs, and a web page ([url])
 * opened from the consent text.
 */
@Serializable
sealed class SaveCardScreen {
    @Serializable
    data object SaveCard : SaveCardScreen()

    @Serializable
    data object CountryPicker : SaveCardScreen()

    @Serializable
    data object GetToKnowUsDialog : SaveCardScreen()

    @Serializable
    data class WebViewDialog(val url: String, val title: String = "") : SaveCardScreen()
}

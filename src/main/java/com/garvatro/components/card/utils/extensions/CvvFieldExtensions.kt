package com.garvatro.components.card.utils.extensions

import com.garvatro.components.interfaces.model.DisplayCvvConfiguration

/**
 * The CVV field is on the form when the merchant shows it and the scheme of the card typed asks for
 * a CVV.
 */
internal fun isCvvFieldDisplayed(configuration: DisplayCvvConfiguration, isCvvRequiredScheme: Boolean): Boolean =
    configuration == DisplayCvvConfiguration.SHOW && isCvvRequiredScheme

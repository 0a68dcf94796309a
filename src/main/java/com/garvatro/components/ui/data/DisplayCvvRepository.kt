/*
 * Binds the generic single-item repository to display CVV settings, so callers get the card or
 * remember-me configuration that matches the component name read at call time.
 */
package com.garvatro.components.ui.data

import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.DisplayCvvConfiguration

class DisplayCvvRepository(
    cardDisplayCvvConfiguration: DisplayCvvConfiguration,
    rememberMeDisplayCvvConfiguration: DisplayCvvConfiguration,
    getComponentName: () -> ComponentName,
) : SupportedItemRepository<DisplayCvvConfiguration>(
    cardSupportedItem = cardDisplayCvvConfiguration,
    rememberMeSupportedItem = rememberMeDisplayCvvConfiguration,
    getComponentName = getComponentName,
)

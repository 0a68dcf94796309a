/*
 * Specialises the list repository to card schemes, so the allowed schemes can differ between card
 * and remember-me and follow the component name at each lookup.
 */
package com.garvatro.components.ui.data

import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.ui.model.CardScheme

class SupportedSchemesRepository(
    cardSupportedSchemes: List<CardScheme>,
    rememberMeSupportedSchemes: List<CardScheme>,
    getComponentName: () -> ComponentName,
) : SupportedItemsRepository<CardScheme>(
    cardSupportedItems = cardSupportedSchemes,
    rememberMeSupportedItems = rememberMeSupportedSchemes,
    getComponentName = getComponentName,
)

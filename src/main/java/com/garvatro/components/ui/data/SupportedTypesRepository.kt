/*
 * Specialises the list repository to card type names; both card and remember-me allow every enum
 * entry unless narrower lists are passed in.
 */
package com.garvatro.components.ui.data

import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.interfaces.model.ComponentName

class SupportedTypesRepository(
    cardSupportedItems: List<CardTypeName> = CardTypeName.entries,
    rememberMeSupportedItems: List<CardTypeName> = CardTypeName.entries,
    getComponentName: () -> ComponentName,
) : SupportedItemsRepository<CardTypeName>(
    cardSupportedItems = cardSupportedItems,
    rememberMeSupportedItems = rememberMeSupportedItems,
    getComponentName = getComponentName,
)

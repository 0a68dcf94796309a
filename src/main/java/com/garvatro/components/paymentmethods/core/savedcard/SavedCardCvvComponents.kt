/*
 * Hands out one CVV component per saved card id. It builds the component through the factory on
 * first request and reuses it afterwards. Cards whose schemes need no CVV get null and nothing is
 * cached, as does every card when there is no factory. get reads the cache without creating
 * anything, and clear drops all entries.
 */
package com.garvatro.components.paymentmethods.core.savedcard

import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvComponentFactory
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.ui.utils.extensions.normalizeSchemeName
import com.garvatro.components.ui.utils.extensions.toCardScheme

/**
 * Lazily creates and caches one card CVV component per saved card, keyed by its id.
 */
internal class SavedCardCvvComponents(
    private val factory: CardCvvComponentFactory?,
    private val captureCvv: Boolean,
) {
    private val componentCache = LinkedHashMap<String, TokenizableComponent<CardCvvTokenizeResult>>()

    fun clear() {
        componentCache.clear()
    }

    fun componentFor(
        id: String,
        globalScheme: String?,
        localScheme: String?,
        onChange: () -> Unit,
    ): TokenizableComponent<CardCvvTokenizeResult>? {
        val nonNullFactory = factory
        if (nonNullFactory == null || !requiresCvv(globalScheme, localScheme)) return null
        // A later call with the same id returns the cached component, even if its schemes or
        // onChange differ.
        return componentCache.getOrPut(key = id) {
            nonNullFactory.create(globalScheme, localScheme, onChange)
        }
    }

    fun get(cardId: String): TokenizableComponent<CardCvvTokenizeResult>? = componentCache[cardId]

    /** CVV is required when either scheme requires it, or when CVV capture is enabled. */
    fun requiresCvv(
        globalScheme: String?,
        localScheme: String?,
    ): Boolean {
        return when {
            factory == null -> false
            // The local scheme is checked before the global one; a name that maps to no CardScheme
            // counts as not requiring CVV.
            listOfNotNull(localScheme, globalScheme).any { it.normalizeSchemeName().toCardScheme()?.cvvRequired == true } -> true
            captureCvv -> true
            else -> false
        }
    }
}

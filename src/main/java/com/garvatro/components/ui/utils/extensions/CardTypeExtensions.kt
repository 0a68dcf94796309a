/*
 * Builds a localized not-supported message: the card type's label string is resolved first, then
 * passed as the argument of the format resource.
 */
package com.garvatro.components.ui.utils.extensions

import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.ui.R

/**
 * Builds the "Card type not supported" error message using string resources.
 */
internal fun CardTypeName.buildNotSupportedErrorMessage(
    resourceProvider: ResourceProvider,
): String {
    // Used as an expression without else, this when must cover every CardTypeName case, so a new
    // case won't compile until mapped here.
    val resolvedTypeLabel = when (this) {
        CardTypeName.Charge -> resourceProvider.getString(R.string.cko_card_type_charge)
        CardTypeName.Credit -> resourceProvider.getString(R.string.cko_card_type_credit)
        CardTypeName.Debit -> resourceProvider.getString(R.string.cko_card_type_debit)
        CardTypeName.DeferredDebit -> resourceProvider.getString(R.string.cko_card_type_deferred_debit)
        CardTypeName.Prepaid -> resourceProvider.getString(R.string.cko_card_type_prepaid)
    }
    return resourceProvider.getString(R.string.cko_card_type_not_supported, resolvedTypeLabel)
}

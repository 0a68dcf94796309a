/*
 * Builds card metadata from a stored card instrument by copying its scheme, type, category, issuer
 * and product fields into CardMetadata.
 */
package com.garvatro.components.merchantstoredcards.mapper

import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument

internal class StoredCardMetadataMapper : Mapper<StoredCardInstrument, CardMetadata?> {
    override fun map(from: StoredCardInstrument): CardMetadata? {
        // Returns null when bin is null, empty or only whitespace; otherwise a null scheme becomes
        // an empty schemeName, and the other nullable fields pass through unchanged.
        return from.bin?.takeIf { it.isNotBlank() }?.let { identifier ->
            CardMetadata(
                schemeName = from.scheme.orEmpty(),
                schemeLocal = from.schemeLocal,
                cardTypeName = from.cardType,
                cardCategoryName = from.cardCategory,
                issuer = from.issuer,
                issuerCountry = from.issuerCountry,
                productId = from.productId,
                productName = from.productType,
                bin = identifier,
            )
        }
    }
}

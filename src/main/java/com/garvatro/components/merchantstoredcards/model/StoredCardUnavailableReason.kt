package com.garvatro.components.merchantstoredcards.model

import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.ui.model.CardScheme

/**
 * Indicates why a stored card is unavailable.
 */
public sealed interface StoredCardUnavailableReason {

    /**
     * The scheme of the stored card is not supported.
     * @property scheme The scheme which is not supported.
     */
    public data class SchemeNotSupported(
        val scheme: CardScheme,
    ) : StoredCardUnavailableReason

    /**
     * The card type is not supported.
     * @property cardType The not supported type
     */
    public data class CardTypeNotSupported(
        val cardType: CardTypeName?,
    ) : StoredCardUnavailableReason

    /**
     * The BIN is rejected.
     */
    public data class BinRejected(
        val message: String?,
    ) : StoredCardUnavailableReason
}

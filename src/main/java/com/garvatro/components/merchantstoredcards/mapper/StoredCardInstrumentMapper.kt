/*
 * Converts a stored card instrument into a saved-card row item for display, combining the
 * instrument's own fields with the styles from StoredCardRowStyles and the result of the injected
 * instrumentAvailability function. Availability is computed once per map call and reused for the
 * expired and unavailable flags, the unavailable label and the click guard, so the row's look and
 * its click behaviour come from the same value.
 */
package com.garvatro.components.merchantstoredcards.mapper

import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.merchantstoredcards.model.StoredCardAvailability
import com.garvatro.components.merchantstoredcards.model.StoredCardRowStyles
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.paymentmethods.core.savedcard.model.SchemeImageStyle
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.utils.extensions.displaysDualLogo
import com.garvatro.components.ui.utils.extensions.toCardScheme

internal class StoredCardInstrumentMapper(
    private val styles: StoredCardRowStyles,
    private val instrumentAvailability: (StoredCardInstrument) -> StoredCardAvailability,
    private val onRowClick: ((StoredCardInstrument) -> Unit)? = null,
    private val requiresCvv: (StoredCardInstrument) -> Boolean = { false },
) : Mapper<StoredCardInstrument, SavedCardRowItem> {
    override fun map(from: StoredCardInstrument): SavedCardRowItem {
        // The onClick lambda captures this value, so a later click uses the availability found at
        // mapping time rather than checking again.
        val availability = instrumentAvailability(from)
        val scheme = from.scheme?.toCardScheme()
        val schemeLocal = from.schemeLocal?.toCardScheme()
        // A second logo appears only when the local scheme displays a dual logo and differs from
        // the primary scheme; a local scheme equal to the primary scheme gives no secondary image.
        val secondaryScheme = schemeLocal?.takeIf { it.displaysDualLogo() && it != scheme }
        // When the primary scheme is null or has no image id, the primary image falls back to
        // styles.newCardImageStyle; a missing instrumentReference becomes an empty id, and a null
        // isDefault counts as false.
        return SavedCardRowItem(
            id = from.instrumentReference.orEmpty(),
            bin = from.bin,
            schemeImageStyle =
                SchemeImageStyle(
                    primary =
                        scheme?.imageId?.let { imageId ->
                            ImageStyle(resId = imageId)
                        } ?: styles.newCardImageStyle,
                    secondary =
                        secondaryScheme?.imageId?.let { imageId ->
                            ImageStyle(resId = imageId)
                        },
                ),
            isDefault = from.isDefault == true,
            isAvailable = availability.isSupported,
            isExpired = availability.isExpired,
            expiredLabel = styles.expiredLabelItem(),
            defaultLabel = styles.defaultLabelItem(),
            titleLabel = styles.cardNumberItem(from.last4),
            infoImageStyle = styles.infoImageStyle,
            unavailableLabel = styles.unavailableLabelItem(availability.reason),
            onClick = { onRowClick.handleRowClick(availability, from) },
            requiresCvv = requiresCvv(from),
        )
    }

    private companion object {
        /**
         * Runs the optional callback only when the card is payable, meaning not expired and
         * supported; a click on an expired or unavailable row, or with no callback given, does
         * nothing.
         */
        fun ((StoredCardInstrument) -> Unit)?.handleRowClick(
            availability: StoredCardAvailability,
            from: StoredCardInstrument,
        ) {
            if (availability.isPayable) {
                this?.invoke(from)
            }
        }
    }
}

package com.garvatro.components.merchantstoredcards.model

import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.interfaces.usecase.UseCase
import com.garvatro.components.paymentmethods.core.savedcard.SelectedPaymentMethod

/**
 * Walks from [Request.startReference] through the stored cards, running each card's BIN
 * metadata through [Request.gate] and moving on via [Request.nextPayable] whenever the
 * gate rejects it.
 */
class StoredCardBinValidator(
    private val metadataMapper: Mapper<StoredCardInstrument, CardMetadata?>,
) : UseCase<StoredCardBinValidator.Request, StoredCardBinValidator.Result> {

    override fun execute(data: Request): Result {
        // Dedupe instruments by reference; the metadata map is built in the same pass.
        // Instruments without a reference or without metadata are left out of the map.
        val seen = linkedSetOf<String>()
        val metadataByReference: Map<String, CardMetadata> = buildMap {
            for (instrument in data.instruments) {
                val reference = instrument.instrumentReference ?: continue
                // The first instrument with a reference wins. A later duplicate is skipped even
                // when the first one maps to no metadata.
                if (!seen.add(reference)) continue
                metadataMapper.map(instrument)?.let { put(reference, it) }
            }
        }

        // This is a copy, so the caller's map is never changed.
        var rejected: MutableMap<String, String> = data.rejectedBins.toMutableMap()
        var current = data.startReference
        // If the start reference is already rejected or has no metadata, this stays the result
        // with moved false.
        var selection: SelectedPaymentMethod = SelectedPaymentMethod.SavedCard(current)
        var moved = false

        // Stops when the current reference is already rejected, has no metadata, is not
        // rejected by the gate, or no further payable reference is available.
        while (current !in rejected) {
            // Without metadata the gate is never called and the walk ends on this reference. For
            // example, A is rejected, next is B, and B has no metadata, so the result is
            // SavedCard(B).
            val metadata = metadataByReference[current] ?: break
            when (val gateResult = data.gate(metadata)) {
                is CallbackResult.Rejected -> {
                    rejected[current] = gateResult.errorMessage
                    moved = true
                    // This runs after the rejection is recorded, so the callback sees it. Each
                    // pass adds a new key and needs metadata to get here, so the loop runs at most
                    // once per mapped reference.
                    val next = data.nextPayable(rejected)
                    // Returning an already-rejected reference counts as none, so the result never
                    // selects a card that was just rejected.
                    if (next == null || next in rejected) {
                        // No further payable reference: fall back to a new card and stop.
                        selection = SelectedPaymentMethod.NewCard
                        break
                    }
                    current = next
                    selection = SelectedPaymentMethod.SavedCard(current)
                }
                else -> break
            }
        }
        return Result(rejectedBins = rejected.toMap(), selection = selection, moved = moved)
    }

    /**
     * Inputs of the validation walk.
     *
     * - [startReference]: the reference the walk begins at.
     * - [instruments]: the stored cards; each reference's [CardMetadata] is looked up from
     *   these via the mapper.
     * - [rejectedBins]: references already rejected, with their error message. The walk
     *   stops at any reference already in this map.
     * - [gate]: decision callback per reference; any result other than a rejection stops
     *   the walk.
     * - [nextPayable]: after a rejection, returns the next reference to try given the
     *   updated rejections, or null when there is none.
     */
    data class Request(
        val startReference: String,
        val instruments: List<StoredCardInstrument>,
        val rejectedBins: Map<String, String>,
        val gate: (CardMetadata) -> CallbackResult,
        val nextPayable: (Map<String, String>) -> String?,
    )

    /**
     * Outputs of the validation walk.
     *
     * - [rejectedBins]: the input rejections plus any new entries this walk added.
     * - [selection]: a [SelectedPaymentMethod.SavedCard] for the reference the walk ended
     *   on, or [SelectedPaymentMethod.NewCard] when no payable reference was found.
     * - [moved]: true if at least one reference was rejected during this walk.
     */
    data class Result(
        val rejectedBins: Map<String, String>,
        val selection: SelectedPaymentMethod,
        val moved: Boolean,
    )
}

/*
 * Bridges a callback-based card scanner to a shared flow: scan() starts the scanner, and each
 * result goes into a one-slot buffer that observeResults collects.
 */
package com.garvatro.components.card.scan

import com.garvatro.components.card.ScannedCardDataCollector
import com.garvatro.components.interfaces.component.CardScanner
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.model.ScannedCardData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CardScanCoordinator(
    private val scanner: CardScanner?,
    @JvmField val logger: Logger,
) {
    /**
     * No replay, so results emitted while nobody collects are dropped, and one extra slot absorbs
     * a result while a collector is busy.
     */
    private val buffer = MutableSharedFlow<ScannedCardData>(extraBufferCapacity = 1)
    val results: SharedFlow<ScannedCardData> = buffer.asSharedFlow()

    val isAvailable: Boolean
        get() = scanner != null

    /**
     * Suspends until the calling coroutine is cancelled.
     */
    suspend fun observeResults(onResult: (ScannedCardData) -> Unit) {
        results.collect(ScannedCardDataCollector(onResult, this))
    }

    /**
     * Does nothing when no scanner was supplied.
     */
    fun scan() {
        scanner?.scan { data -> onScanned(data) }
    }

    private fun onScanned(data: ScannedCardData) {
        // tryEmit never suspends, so a full slot returns false and gets logged.
        val isDelivered = buffer.tryEmit(data)
        if (!isDelivered) {
            logger.logWarning(
                "Failed to deliver scanned card data",
                "card_scan_delivery_failed",
                "Scan result buffer is full"
            )
        }
    }
}

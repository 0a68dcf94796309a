/*
 * Guards the handling of each scanned card. The callback runs inside emit, so coroutine
 * cancellation keeps propagating, while any other Exception becomes a log entry through the
 * coordinator's logger and collection continues.
 */
package com.garvatro.components.card

import com.garvatro.components.card.scan.CardScanCoordinator
import com.garvatro.components.interfaces.model.ScannedCardData
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Collects scanned card data and passes each item to [onScannedCard].
 * Exceptions other than cancellation are logged instead of being rethrown.
 */
internal class ScannedCardDataCollector(
    private val onScannedCard: (ScannedCardData) -> Unit,
    private val coordinator: CardScanCoordinator,
) : FlowCollector<ScannedCardData> {

    override suspend fun emit(value: ScannedCardData) {
        try {
            onScannedCard(value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The log holds only the exception's class name and its stack frames, each on its own
            // line and prefixed with a tab and "at"; the exception's message is not included.
            coordinator.logger.logError(
                message = "Failed to apply scanned card data",
                errorCode = "card_scan_apply_failed",
                errorMessage = e.javaClass.name,
                errorStackTrace = e.stackTrace.joinToString("\n") { "\tat $it" },
            )
        }
    }
}

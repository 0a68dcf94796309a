/*
 * Checks that ScanExpiryDateObserver copies a card scan's expiry date into the
 * ExpiryDateViewModel's text, and keeps the typed text when the scan carries no expiry date.
 * scanInto wires a CardScanCoordinator, whose scanner answers at once with the given data, into a
 * new view model. It types the earlier text, starts the observer, scans once, yields so the
 * observer can react, then cancels it and reads the text.
 */
package com.garvatro.components.card

import androidx.test.core.app.ApplicationProvider
import com.garvatro.components.card.operations.api.CardValidator
import com.garvatro.components.card.scan.CardScanCoordinator
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.insight.ProductEventName
import com.garvatro.components.interfaces.insight.ProductEventProperties
import com.garvatro.components.interfaces.model.ScannedCardData
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card scan's expiry date reaches the card form's expiry field.
 */
@RunWith(RobolectricTestRunner::class)
class ScanExpiryDateObserverTest {

    /**
     * Every method ignores its input; the logger only satisfies CardScanCoordinator's constructor.
     */
    private val logger = object : Logger {
        override val mobileSessionId: String = "test-session"
        override fun logError(checkoutError: CheckoutError, stackTrace: String) = Unit
        override fun logError(message: String, errorCode: String, errorMessage: String, errorStackTrace: String?) = Unit
        override fun logWarning(message: String, errorCode: String, errorMessage: String) = Unit
        override fun sendProductEvent(name: ProductEventName, properties: ProductEventProperties) = Unit
    }

    private fun scanInto(scanned: ScannedCardData, typedBefore: String): String = runBlocking {
        // The scanner lambda calls its result callback immediately with the given data, so one
        // scan() produces exactly that result.
        val coordinator = CardScanCoordinator({ onResult -> onResult(scanned) }, logger)
        val expiryDate = ExpiryDateViewModel(
            ApplicationProvider.getApplicationContext(),
            PaymentStateManager(),
            CardValidator(),
            coordinator,
        )
        expiryDate.onInputTextChanged(typedBefore)
        // UNDISPATCHED runs the observer up to its first suspension at once, so it is already
        // listening when scan() is called.
        val observing = launch(start = CoroutineStart.UNDISPATCHED) { ScanExpiryDateObserver(expiryDate)(this) }
        coordinator.scan()
        // runBlocking runs on one thread, so this yield is the point where the observer coroutine
        // gets to handle the scan result.
        yield()
        // Cancelling lets runBlocking return instead of waiting for the observer to finish.
        observing.cancel()
        expiryDate.text
    }

    @Test
    fun scannedExpiryDateFillsTheField() {
        assertEquals("12/30", scanInto(ScannedCardData("4242424242424242", "12/30"), typedBefore = ""))
    }

    @Test
    fun scanWithoutExpiryDateKeepsWhatWasTyped() {
        // The typed "0829" is kept exactly as entered, unformatted, because the scan had no expiry
        // date to replace it.
        assertEquals("0829", scanInto(ScannedCardData("4242424242424242"), typedBefore = "0829"))
    }
}

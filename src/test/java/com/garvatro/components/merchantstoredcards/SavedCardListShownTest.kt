/*
 * Checks which of CardEventFlow and ObservedCardFlow emits true first for a given stored-card view
 * state, and that a card saved in one checkout flow is offered and paid with in the next. The
 * companion object starts a backend and a payments server once for the whole class. Within the
 * end-to-end test the steps must run in order, since the second flow relies on the card stored by
 * the first.
 */
package com.garvatro.components.merchantstoredcards

import androidx.lifecycle.ViewModelProvider
import backendstub.BackendServer
import com.garvatro.components.card.ui.component.savecard.StorePaymentDetailsConsentViewModel
import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.interfaces.model.PaymentState
import com.zenmefen.payment.views.CheckoutFlowTest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import launcher.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentsstub.PaymentsServer

@RunWith(RobolectricTestRunner::class)
class SavedCardListShownTest {

    @Test
    fun listIsShownInTheAllCardsPhase() = runBlocking {
        val state = MutableStateFlow(StoredCardViewState(StoredCardPhase.ALL_CARDS, emptyList()))

        // In the ALL_CARDS phase with cards not hidden, CardEventFlow emits true first, even with
        // an empty card list.
        assertTrue(CardEventFlow(state).first())
    }

    @Test
    fun hiddenCardsOutrankTheAllCardsPhase() = runBlocking {
        val state = MutableStateFlow(
            StoredCardViewState(StoredCardPhase.ALL_CARDS, emptyList(), savedCardsHidden = true),
        )

        // Setting savedCardsHidden flips the result: CardEventFlow now emits false and
        // ObservedCardFlow emits true, although the phase is still ALL_CARDS.
        assertFalse(CardEventFlow(state).first())
        assertTrue(ObservedCardFlow(state).first())
    }

    /** A card saved with an approved card payment is listed by the next checkout's flow and paid with. */
    @Test
    fun storedCardIsListedAndPaidWith() {
        val first = CheckoutFlowTest.openFlow("ps_save")
        val firstComponents = first.checkoutComponents as InternalCheckoutComponents
        CheckoutFlowTest.enterCard(firstComponents.cardComponent, "4242424242424242", "12/40", "123")
        // The card form's store-card consent, checked as its checkbox does.
        ViewModelProvider(first)["StorePaymentDetailsConsentViewModel-card", StorePaymentDetailsConsentViewModel::class.java].onCheckedChange(true)
        // This is queued before the pay click so that the attempt it answers is this one.
        payments.approveNextPayment()
        firstComponents.flow.onPayClicked()
        // Waits on the main looper until the activity finishes, then reads the success extra it
        // finished with.
        AppStart.awaitOnMainLooper { first.isFinishing }
        assertTrue(first.intent.getBooleanExtra("success", false))

        val next = CheckoutFlowTest.openFlow("ps_stored")
        val components = next.checkoutComponents as InternalCheckoutComponents
        // The !! fails the test if the second flow offers no stored-card component, that is, if
        // the card from the first flow was not kept.
        val stored = components.storedCardComponent!!
        assertEquals(stored, components.flow.selected)
        assertEquals("4242", stored.selectedInstrument()?.last4)
        payments.approveNextPayment()
        components.flow.onPayClicked()
        AppStart.awaitOnMainLooper { next.isFinishing }
        assertTrue(next.intent.getBooleanExtra("success", false))
        assertEquals(PaymentState.Completed, components.paymentState.value)
    }

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var payments: PaymentsServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppStart.startBackend()
            payments = PaymentsServer.start(0)
            System.setProperty("payments.url", payments.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            AppStart.stopBackend(backend)
            System.clearProperty("payments.url")
            payments.stop()
        }
    }
}

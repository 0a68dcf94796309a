/*
 * Drives the checkout components end to end against a local PaymentsServer whose address is passed
 * through a system property. The flow component renders into an activity, and an invalid card is
 * refused field by field. A valid card is declined unless the server was told to approve the next
 * payment. A direct component payment reports to the caller's callback instead of the
 * configuration's. Outcomes land in errors and paymentId through the configuration's callback and
 * are read after the main looper delivers them.
 */
package com.garvatro.components.core

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.core.utils.extension.PAYMENTS_URL_PROPERTY
import com.garvatro.components.interfaces.component.CheckoutComponentConfiguration
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.interfaces.model.PaymentSessionResponse
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.TokenDetails
import kotlinx.coroutines.runBlocking
import launcher.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentsstub.PaymentsServer

/**
 * The flow's card payment, from the card form to the payment service's answer.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFlowTest {
    /**
     * A new server is started before each test, so an approval set in one test cannot carry into
     * another.
     */
    private lateinit var server: PaymentsServer
    /**
     * Filled by the configuration's onError; tests expecting a failure read it with single(), so
     * exactly one error must arrive.
     */
    private val errors = mutableListOf<CheckoutError>()
    /**
     * Set by onSuccess and left null when the payment does not complete.
     */
    private var paymentId: String? = null

    @Before
    fun startServer() {
        server = PaymentsServer.start(0)
        // Set before any components are built in a test, and cleared in stopServer before the
        // server stops so it never points at a stopped server.
        System.setProperty(PAYMENTS_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(PAYMENTS_URL_PROPERTY)
        server.stop()
    }

    /**
     * The callback records the payment id on success and each error on failure; build() runs
     * without suspending, unlike the create() used in the flow component test.
     */
    private fun components(): InternalCheckoutComponents = CheckoutComponentsFactory(
        CheckoutComponentConfiguration(
            context = ApplicationProvider.getApplicationContext(),
            paymentSession = PaymentSessionResponse("ps_test", "pss_secret"),
            publicKey = "pk_test",
            componentCallback = ComponentCallback(
                onSuccess = { _, id -> paymentId = id },
                onError = { _, error -> errors += error },
            ),
        ),
    ).build()

    private fun InternalCheckoutComponents.enterCard(number: String, expiry: String, cvv: String) {
        // Fields are filled through their view models in number, expiry, CVV order.
        cardComponent.cardNumberViewModel.onValueChange(number)
        cardComponent.expiryDateViewModel.onValueChange(expiry)
        cardComponent.cvvViewModel.onValueChange(cvv)
    }

    /** Submits the card form; its token and payment are answered on the main looper. */
    private fun InternalCheckoutComponents.submitCard() {
        runBlocking { cardComponent.submit() }
        // The condition is met by either outcome, so the wait ends on an error as well as on a
        // payment id.
        AppStart.awaitOnMainLooper { errors.isNotEmpty() || paymentId != null }
    }

    @Test
    fun flowComponentShowsTheCardFormAndPayButton() {
        // setup() takes the activity through create, start and resume, so it can show a content
        // view.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val components = runBlocking {
            CheckoutComponentsFactory(
                CheckoutComponentConfiguration(activity, PaymentSessionResponse("ps_test", "pss_secret"), publicKey = "pk_test"),
            ).create()
        }

        activity.setContentView(components.flowComponent())
        // Idling the main looper lets Compose run its first composition before the view is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()

        // The ComposeView is the first child of the content frame that setContentView filled.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        assertTrue(root.hasComposition)
        assertTrue(root.childCount > 0)
    }

    @Test
    fun invalidCardIsRefusedWithEachFieldsReason() {
        val components = components()
        // All three fields are wrong: the number's last digit breaks the checksum, 01/20 is in the
        // past, and a two-digit CVV is too short.
        components.enterCard("4242 4242 4242 4241", "01/20", "12")

        components.submitCard()

        // The whole form yields one COMPONENT_INVALID error, and the payment state remains
        // Default.
        assertEquals(CheckoutErrorCode.COMPONENT_INVALID, errors.single().code)
        assertEquals(PaymentState.Default, components.paymentState.value)
        val card = components.cardComponent
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Re-validating the entered number returns the card resources' invalid-number string as
        // the failure message.
        assertEquals(
            context.getString(com.garvatro.components.card.R.string.cko_card_number_invalid),
            (card.cardNumberViewModel.validate(card.cardNumberViewModel.text) as com.garvatro.components.interfaces.operations.ValidationResult.Failure).error.message,
        )
        assertTrue(!card.expiryDateViewModel.isValid() && !card.cvvViewModel.isValid())
    }

    @Test
    fun validCardIsDeclinedUnlessTheTestApproves() {
        val components = components()
        // The card details are valid, but approveNextPayment was not called, so the server
        // declines the payment.
        components.enterCard("4242424242424242", "12/40", "123")

        components.submitCard()

        assertNull(paymentId)
        assertEquals(CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED, errors.single().code)
        assertEquals(PaymentState.Declined("try_again"), components.paymentState.value)
    }

    @Test
    fun approvedPaymentCompletesTheFlow() {
        val components = components()
        components.enterCard("5555555555554444", "12/40", "123")
        // Approval is set before submitting because it applies to the next payment the server
        // receives.
        server.approveNextPayment()

        components.submitCard()

        assertTrue(errors.isEmpty())
        assertTrue(paymentId!!.startsWith("pay_"))
        assertEquals(PaymentState.Completed, components.paymentState.value)
    }

    @Test
    fun componentPaymentAnswersTheCallerCallback() {
        val components = components()
        val callerErrors = mutableListOf<CheckoutError>()
        val callback = ComponentCallback(onError = { _, error -> callerErrors += error })
        // The payment goes straight to submitComponentPayment with a ready token, skipping card
        // entry, and no approval was set.
        val payload = PayRequestPayload.Card(TokenDetails("tok_unknown", "424242"), deviceSessionId = null)

        runBlocking { components.submitComponentPayment(components.cardComponent, callback, payload) }

        // The decline reaches only the callback passed in, and the configuration's errors list
        // stays empty. The components' shared payment state still becomes Declined.
        assertEquals(CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED, callerErrors.single().code)
        assertTrue(errors.isEmpty())
        assertEquals(PaymentState.Declined("try_again"), components.paymentState.value)
    }
}

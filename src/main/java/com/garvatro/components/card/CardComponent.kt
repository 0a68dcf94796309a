package com.garvatro.components.card

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.garvatro.components.card.operations.api.CardValidator
import com.garvatro.components.card.operations.network.CardTokenizeApi
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.card.scan.CardScanCoordinator
import com.garvatro.components.card.ui.CardFormView
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel
import com.garvatro.components.card.ui.component.cvv.CVVViewModel
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import com.garvatro.components.interfaces.model.UpdateDetails
import kotlinx.coroutines.CancellationException
import java.io.IOException

/**
 * The card payment method: the card number, expiry date and CVV fields. Submitting it checks the
 * fields (each invalid one shows its error), asks the payment service for a card token and hands
 * the token on; a refused form or token request is reported as an error.
 */
class CardComponent internal constructor(
    context: Context,
    private val cardValidator: CardValidator,
    private val tokenizeApi: CardTokenizeApi,
    private val publicKey: String,
    private val paymentSessionId: String,
    private val onTokenized: suspend (CardComponent, TokenDetailsResponse) -> Unit,
    private val onError: (CardComponent, CheckoutError) -> Unit,
    scanCoordinator: CardScanCoordinator,
) : PaymentMethodComponent {

    val paymentStateManager = PaymentStateManager()
    internal val cardNumberViewModel = CardNumberViewModel(context, paymentStateManager, cardValidator, scanCoordinator)
    internal val expiryDateViewModel = ExpiryDateViewModel(context, paymentStateManager, cardValidator, scanCoordinator)
    internal val cvvViewModel = CVVViewModel(context, paymentStateManager, cardValidator)

    override val name: ComponentName = PaymentMethodName.card

    override suspend fun isAvailable(): Boolean = true

    override suspend fun isValid(): Boolean = CardFormValidityCheck(paymentStateManager).check(
        isCardNumberValid = cardNumberViewModel.isValid(),
        isExpiryDateValid = expiryDateViewModel.isValid(),
        isCardholderNameValid = true,
        cvvRequired = true,
        cvvText = cvvViewModel.isValid(),
    )

    /** True from a token request's start until its answer is handled: a second tap then does nothing. */
    @Volatile
    private var tokenizing = false

    val tokenizationInProgress: Boolean get() = tokenizing

    @get:JvmName("tokenizationInProgressValue")
    val isTokenizationInProgress: Boolean get() = tokenizing

    fun isTokenizationInProgress(): Boolean = tokenizing

    /** Whether every field holds a valid value, so a submit would request a token. */
    suspend fun isReadyForTokenization(): Boolean = isValid()

    override suspend fun submit() = tokenize()

    /** Forgets the remember-me token the form holds, so the next payment goes without it. */
    fun clearRememberMeToken() {
        paymentStateManager.rememberMeJWTToken.value = null
    }

    /**
     * Pays with a remember-me token (the pay button's PAYMENT with a token, RememberMeSubmitter,
     * SubmitWithRememberMeLambda): the token becomes the one the payment carries
     * ([PaymentStateManager.rememberMeJWTToken], where a checked "save card" box puts the customer's
     * token), then the form is submitted as [submit] does. A blank token is a remember-me set-up
     * without a token: [onErrorInvalidConfiguration] runs and nothing is submitted.
     * [requestRememberMe] (save the card to the customer's remember-me account as well) is not sent:
     * no remember-me enrolment request exists in this build.
     */
    suspend fun submitWithRememberMe(
        rememberMeToken: String,
        requestRememberMe: Boolean,
        onErrorInvalidConfiguration: () -> Unit,
    ) {
        if (rememberMeToken.isBlank()) {
            onErrorInvalidConfiguration()
            return
        }
        paymentStateManager.rememberMeJWTToken.value = rememberMeToken
        submit()
    }

    override suspend fun tokenize() {
        if (tokenizing) return
        tokenizing = true
        try {
            requestToken()
        } finally {
            tokenizing = false
        }
    }

    private suspend fun requestToken() {
        if (!isValid()) {
            // Every field validates itself and shows its error (CardValidationObserver).
            paymentStateManager.triggerCardValidation()
            onError(
                this,
                CheckoutError.Submit(
                    "The card details are invalid.",
                    CheckoutErrorCode.COMPONENT_INVALID,
                    CheckoutErrorDetails.Submit(paymentSessionId, "", name),
                ),
            )
            return
        }
        val expiryDate = expiryDateViewModel.expiryDate() ?: return
        val request = TokenRequest(
            number = cardNumberViewModel.text,
            expiryMonth = expiryDate.month,
            expiryYear = expiryDate.year,
            cvv = cvvViewModel.text,
        )
        val response = try {
            tokenizeApi.createCardToken(publicKey, request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            onError(this, requestError(e.message ?: "The payment service could not be reached.", null))
            return
        }
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onTokenized(this, body)
        } else {
            onError(this, requestError("The card could not be tokenized.", response.code()))
        }
    }

    private fun requestError(message: String, statusCode: Int?) = CheckoutError.Request(
        message,
        CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
        CheckoutErrorDetails.Request(paymentSessionId, null, name, message, statusCode = statusCode),
    )

    override fun update(updateDetails: UpdateDetails) {
        // The card form takes no details after it was created.
    }

    override fun provideView(container: View): View =
        ComposeView(container.context).apply { setContent { Render() } }

    @Composable
    override fun Render() {
        CardFormView(this)
    }

    /** The card form in the stored-card list's new-card row (createStoredCardSlots). */
    @Composable
    fun RenderStoredCardNewCardView() {
        CardFormView(this)
    }

    /** The card form in the merged wallet's add-card step (RememberMeConsentContentFactory). */
    @Composable
    fun RenderAddCardView() {
        CardFormView(this)
    }
}

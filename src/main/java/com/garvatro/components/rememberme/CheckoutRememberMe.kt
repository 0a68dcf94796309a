package com.garvatro.components.rememberme

import androidx.compose.runtime.Composable
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.model.paymentsession.AuthenticationHints
import com.garvatro.components.merchantstoredcards.model.StoredCardConsentResult
import com.garvatro.components.rememberme.model.CustomerInfo
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.model.RememberMeComponentConfig
import com.garvatro.components.rememberme.model.RememberMeScreen
import com.garvatro.components.rememberme.model.SelectedPaymentMethod
import kotlinx.coroutines.flow.StateFlow

/**
 * The remember-me wallet as the checkout core sees it: account lookup and sign-in state, the
 * save-card consent views and checks, and the wallet's selection and submission.
 */
abstract class CheckoutRememberMe {

    /** The configuration the remember-me component was built with, or null before it is set. */
    internal abstract fun configuration(): RememberMeComponentConfig?

    /** The screen the remember-me flow currently shows, or null when none is shown. */
    abstract fun currentScreen(): RememberMeScreen?

    /** True while the shopper holds a client token that has not expired. */
    abstract fun hasValidClientToken(): Boolean

    /** The shopper's client token; null while signed out. */
    abstract fun clientTokenFlow(): StateFlow<String?>

    /** Uses the payment session's authentication hints for [identifier]; true when an account is known. */
    internal abstract suspend fun useSessionHints(identifier: RememberMeAccountIdentifier, hints: AuthenticationHints): Boolean

    /** Looks up whether [identifier] has a remember-me account. */
    abstract suspend fun lookupAccount(identifier: RememberMeAccountIdentifier): Boolean

    /** Whether the shopper ticked "save card" on the consent form. */
    abstract val isSaveCardChecked: Boolean

    /** Whether the consent form's email/phone fields hold valid values. */
    abstract val isCustomerInfoValid: Boolean

    open suspend fun isCustomerInfoValid(): Boolean = isCustomerInfoValid

    /**
     * The customer JWT that authorises saving the card, or null when it can't be had; the failure
     * is handed to [onError].
     */
    abstract suspend fun getCustomerJWTTokenOrShowError(onError: (Throwable?) -> Any?): String?

    /** Reference of the merchant stored card picked in the merged wallet, or null for a wallet card / new card. */
    abstract fun selectedStoredCardReference(): String?

    abstract fun selectedPaymentMethod(): SelectedPaymentMethod

    abstract suspend fun isSelectedWalletCardValid(): Boolean

    /** Pays with the wallet card that is selected. */
    abstract suspend fun submitSavedCard()

    /** Pays with a new card entered in the wallet: [submit] runs unless a tokenization is in progress. */
    abstract suspend fun submitAddCard(isTokenizationInProgress: () -> Boolean, submit: suspend () -> Unit)

    @Composable
    abstract fun ImplicitConsentFieldsView(prefilled: CustomerInfo?, onAccountDetected: () -> Unit)

    @Composable
    abstract fun ImplicitConsentTermsView(isEmbeddedInFlow: Boolean, onOptOut: () -> Unit)

    /** [isStoredCardList] false renders the terms for a list row, without the consent footer. */
    @Composable
    abstract fun ImplicitConsentTermsView(isEmbeddedInFlow: Boolean, onOptOut: () -> Unit, isStoredCardList: Boolean)

    @Composable
    abstract fun StoredCardExplicitConsentView(prefilled: CustomerInfo?, isEnabled: Boolean, onAccountDetected: () -> Unit)

    abstract suspend fun validateImplicitConsent(reportFieldError: (CheckoutError) -> Unit): StoredCardConsentResult?

    abstract suspend fun isImplicitConsentValid(): Boolean

    abstract suspend fun validateStoredCardConsent(reportFieldError: (CheckoutError) -> Unit): StoredCardConsentResult?

    /** The remember-me consent footer under a merchant stored card's row. */
    @Composable
    abstract fun StoredCardConsentFooterView()

    /** The remember-me consent footer under the list of merchant stored cards. */
    @Composable
    abstract fun StoredCardListConsentFooterView()
}

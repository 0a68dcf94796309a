package com.garvatro.components.core.common.components

import com.garvatro.components.core.ui.model.RememberMeConsentContent
import com.garvatro.components.interfaces.model.Phone
import com.garvatro.components.interfaces.model.paymentsession.AuthenticationHints
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.merchantstoredcards.model.StoredCardConsentResult
import com.garvatro.components.rememberme.CheckoutRememberMe
import com.garvatro.components.rememberme.model.CustomerInfo
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

/**
 * Coordinates the blended remember-me flow: resolves the shopper's account, gates stored-card
 * payments on authentication and drives what the drawer shows.
 *
 * - Account lookup runs asynchronously at construction, from the [prefilled] customer.
 * - It exposes a three-state [accountStatus] — [RememberMeAccountStatus.CHECKING] until that lookup
 *   settles, then KNOWN or UNKNOWN.
 * - [gate] lets a known, authenticated shopper pay with the client token and otherwise raises the
 *   payment auth form; an unknown shopper falls back to the stored-card consent.
 */
class BlendedRememberMeCoordinator(
    private val rememberMe: CheckoutRememberMe,
    private val sessionHints: AuthenticationHints?,
    private val sessionEmail: String?,
    private val sessionPhone: Phone?,
    private val prefilled: CustomerInfo?,
    private val scope: CoroutineScope,
    private val onAccountKnown: suspend () -> Unit,
    /** Runs when an account is detected from typed input; defaults to [onAccountKnown]. */
    private val onTypedAccountDetected: suspend () -> Unit = onAccountKnown,
    /** Resumes the payment with the card that was being paid with. */
    internal val resumePayment: suspend (StoredCardInstrument) -> Unit,
    private val onAccountAuthenticated: () -> Unit,
    private val hideSavedCards: () -> Unit,
    /** Reads the card currently selected. */
    private val selectedCard: () -> StoredCardInstrument?,
    private val onMergedWalletShown: () -> Unit = {},
    private val onAccountSignInOpened: () -> Unit = {},
    private val onMergedWalletLoadFailed: () -> Unit = {},
) {
    /** An auth form was raised by the payment gate and its answer must now pay. */
    private var awaitingPaymentAuth = false

    /** Set while the wallet re-authenticates; the existing client token is not trusted meanwhile. */
    private var reauthenticating = false

    /** Account lookup status; `CHECKING` until it settles KNOWN or UNKNOWN. */
    private val _accountStatus = MutableStateFlow(RememberMeAccountStatus.CHECKING)
    val accountStatus: StateFlow<RememberMeAccountStatus> = _accountStatus.asStateFlow()

    /** What the drawer is showing. */
    private val _content =
        MutableStateFlow<BlendedRememberMeContent>(BlendedRememberMeContent.StoredCardContent())
    val content: StateFlow<BlendedRememberMeContent> = _content.asStateFlow()

    /** True once the shopper backed out without paying — [dismiss] ran. */
    private val _dismissed = MutableStateFlow(false)
    val dismissed: StateFlow<Boolean> = _dismissed.asStateFlow()

    // Declared after the state flows it writes: initializers run top to bottom, and the launched
    // body may start before the constructor returns.
    private val accountJob = scope.launch {
        val known = resolveAccount()
        _accountStatus.value =
            if (known) RememberMeAccountStatus.KNOWN else RememberMeAccountStatus.UNKNOWN
        if (known) onAccountKnown()
    }

    /** Shopper abandoned the flow without paying — ends it without a result. */
    fun dismiss() {
        awaitingPaymentAuth = false
        _content.value = BlendedRememberMeContent.StoredCardContent()
        _dismissed.value = true
        hideSavedCards()
    }

    /** Dismisses the flow but keeps a route back to authentication on the stored-card content. */
    fun dismissWithReturnRoute() {
        dismiss()
        // Overwrites the plain stored-card content set by dismiss; the flow stays dismissed.
        _content.value = BlendedRememberMeContent.StoredCardContent(canReturnToAuthentication = true)
    }

    /**
     * Waits for the account lookup to settle. A shopper with an account pays with the client token
     * when authenticated, otherwise the payment auth form is shown and the payment is held; an
     * unknown account falls back to [consent].
     */
    suspend fun gate(consent: suspend () -> StoredCardConsentResult?): StoredCardConsentResult? {
        // Read before suspending, so the held payment keeps the card selected when the payment
        // started, even if the selection changes while the lookup runs.
        val card = selectedCard()
        // Suspends until the lookup settles; onAccountDetected also forces KNOWN, so waiters
        // resume even after it cancels the lookup.
        val status = accountStatus.first { it != RememberMeAccountStatus.CHECKING }
        return if (status != RememberMeAccountStatus.UNKNOWN) {
            // A re-authentication in progress overrides a still-valid client token.
            if (reauthenticating || !rememberMe.hasValidClientToken()) {
                awaitingPaymentAuth = true
                _content.value = BlendedRememberMeContent.Authentication(
                    card = card,
                    destination = BlendedRememberMeContent.AuthenticationDestination.PAYMENT,
                )
                // The payment is held, not refused; onAuthenticated resumes it with the captured
                // card.
                StoredCardConsentResult(proceed = false)
            } else {
                StoredCardConsentResult(proceed = true, consumerAuthorization = rememberMe.clientTokenFlow().value)
            }
        } else {
            consent()
        }
    }

    /**
     * Validates the consent answer. Only an UNKNOWN account defers to the stored-card consent logic;
     * otherwise the answer is valid.
     */
    suspend fun isValid(consentIsValid: suspend () -> Boolean): Boolean {
        // CHECKING counts as valid here too, so this never waits for the lookup.
        return if (accountStatus.value == RememberMeAccountStatus.UNKNOWN) consentIsValid() else true
    }

    /**
     * The submission check of a consent [content] shown by this coordinator: the account gate
     * decides, and an unknown account falls back to the content's own check (no result = no consent).
     */
    suspend fun validateForSubmission(content: RememberMeConsentContent): StoredCardConsentResult? =
        gate { content.validateForSubmission() ?: StoredCardConsentResult(proceed = false) }

    /** The validity of a consent [content] shown by this coordinator, through [isValid]. */
    suspend fun isValid(content: RememberMeConsentContent): Boolean = isValid(content.isValid)

    /** Shopper chose to leave the wallet — return to the stored-card form. */
    fun leaveWallet() {
        _content.value = BlendedRememberMeContent.StoredCardContent(canReturnToMergedWallet = true)
        hideSavedCards()
    }

    /** An account was detected for the shopper; opens the account sign-in unless already authenticated. */
    fun onAccountDetected() {
        val current = _content.value
        // An open auth form, including a held payment's, is left in place.
        if (current is BlendedRememberMeContent.Authentication) return

        if (!reauthenticating && rememberMe.hasValidClientToken()) return

        // The detected account supersedes the pending lookup.
        accountJob.cancel()
        // The previous status decides the callback below: onTypedAccountDetected runs only on the
        // first move to KNOWN, not when the lookup already reported it.
        val previous = _accountStatus.getAndUpdate { RememberMeAccountStatus.KNOWN }
        awaitingPaymentAuth = false
        _content.value = BlendedRememberMeContent.Authentication(
            destination = BlendedRememberMeContent.AuthenticationDestination.MERGED_WALLET,
        )
        onAccountSignInOpened()
        // Launched because the callback suspends and this function does not.
        if (previous != RememberMeAccountStatus.KNOWN) scope.launch { onTypedAccountDetected() }
    }

    /**
     * An in-drawer auth was confirmed. Where it came from decides where it goes: the payment gate
     * resumes the payment, the wallet entry shows the merged wallet.
     */
    fun onAuthenticated() {
        val authentication = _content.value as? BlendedRememberMeContent.Authentication ?: return
        when (authentication.destination) {
            BlendedRememberMeContent.AuthenticationDestination.PAYMENT -> {
                // Only a payment still held may resume; any path that cleared the hold also
                // replaced this form.
                if (!awaitingPaymentAuth) return
                reauthenticating = false
                awaitingPaymentAuth = false
                _content.value = BlendedRememberMeContent.StoredCardContent()
                scope.launch {
                    // The account callback completes before the payment resumes; with no captured
                    // card the auth ends without a payment.
                    onAccountKnown()
                    authentication.card?.let { resumePayment(it) }
                }
            }
            BlendedRememberMeContent.AuthenticationDestination.MERGED_WALLET -> {
                reauthenticating = false
                _content.value = BlendedRememberMeContent.MergedWallet
                onAccountAuthenticated()
            }
        }
    }

    /** The shopper tapped "change" on an auth form. The wallet auth form closes the flow; the payment one switches to wallet sign-in. */
    fun onChangeTapped() {
        when (val current = _content.value) {
            is BlendedRememberMeContent.Authentication -> when (current.destination) {
                // Payment auth cancelled — open the wallet auth form rather than ending the flow.
                BlendedRememberMeContent.AuthenticationDestination.PAYMENT -> {
                    awaitingPaymentAuth = false
                    _content.value = BlendedRememberMeContent.Authentication(
                        destination = BlendedRememberMeContent.AuthenticationDestination.MERGED_WALLET,
                    )
                    onAccountSignInOpened()
                }
                // A cancelled wallet auth form ends the flow.
                BlendedRememberMeContent.AuthenticationDestination.MERGED_WALLET -> dismiss()
            }
            BlendedRememberMeContent.MergedWallet -> Unit
            is BlendedRememberMeContent.StoredCardContent -> Unit
        }
    }

    /** Logout only closes the drawer. */
    fun onLoggedOut() {
        dismiss()
    }

    /** The merged wallet could not load — back to the stored-card content. */
    fun onMergedWalletLoadFailed() {
        _content.value = BlendedRememberMeContent.StoredCardContent()
        onMergedWalletLoadFailed.invoke()
    }

    /**
     * The shopper asked to sign in again from the merged wallet. The current client token is not
     * trusted until the new sign-in completes.
     */
    fun reauthenticateWallet() {
        // Re-authentication is offered only from the merged wallet.
        if (_content.value != BlendedRememberMeContent.MergedWallet) return
        reauthenticating = true
        _content.value = BlendedRememberMeContent.Authentication(
            destination = BlendedRememberMeContent.AuthenticationDestination.MERGED_WALLET,
        )
        onAccountSignInOpened()
    }

    /**
     * Looks up the account of the [prefilled] customer, using the session hints when they match it.
     * Returns whether an account was found.
     */
    internal suspend fun resolveAccount(): Boolean {
        val identifier = RememberMeAccountIdentifier.from(prefilled)
            ?: return false
        return if (sessionHints != null && identifier.matchesSession(sessionEmail, sessionPhone)) {
            // A session match without a hint id means no account; it does not fall back to
            // lookupAccount.
            if (sessionHints.id.isNullOrBlank()) return false
            rememberMe.useSessionHints(identifier, sessionHints)
        } else {
            rememberMe.lookupAccount(identifier)
        }
    }

    /** Returns from the stored-card content to the merged wallet, or to sign-in when not authenticated. */
    fun returnToRememberMe() {
        val current = _content.value as? BlendedRememberMeContent.StoredCardContent ?: return
        // Only content that offered a return route can go back.
        if (!current.canReturnToMergedWallet && !current.canReturnToAuthentication) return
        if (isAuthenticated()) {
            _content.value = BlendedRememberMeContent.MergedWallet
            onMergedWalletShown()
            return
        }
        openAccountSignIn()
    }

    /** Opens the account sign-in once [listShown] reports the list as shown. */
    fun signInWhenListShown(listShown: Flow<Boolean>): Job = scope.launch {
        // Earlier false values are skipped; if the flow completes without a true, first throws
        // NoSuchElementException.
        listShown.filter { it }.first()
        if (!isAuthenticated()) openAccountSignIn()
    }

    /** Opens the account sign-in for each of [requests]. */
    fun signInWhenRequested(requests: Flow<Unit>): Job =
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Started undispatched so collection begins before the Job is returned, and requests
            // emitted right after the call are seen.
            requests.collect {
                if (!isAuthenticated()) openAccountSignIn()
            }
        }

    // Authenticated means a valid client token and no re-authentication in progress.
    internal fun isAuthenticated(): Boolean = !reauthenticating && rememberMe.hasValidClientToken()

    internal fun openAccountSignIn() {
        // Opening sign-in drops any held payment, so a later confirmation shows the merged wallet
        // instead of paying.
        awaitingPaymentAuth = false
        _content.value = BlendedRememberMeContent.Authentication(
            destination = BlendedRememberMeContent.AuthenticationDestination.MERGED_WALLET,
        )
        onAccountSignInOpened()
    }
}

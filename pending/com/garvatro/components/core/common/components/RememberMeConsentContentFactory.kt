/*
 * Builds the remember-me consent models for stored-card checkout and the composables that render
 * them. createBlendedRememberMeConsent gets two RememberMeConsentContent values from
 * createRememberMeConsentContent. The first is for the requested consent type, wrapped so its UI
 * and validation follow the BlendedRememberMeCoordinator's account status. The second is an
 * explicit-consent fallback whose fields track the coordinator's dismissed flag. Both go into a
 * BlendedRememberMeConsent with an optional footer and a renderer that switches on the
 * coordinator's content state between authentication, merged wallet and stored-card views.
 */
package com.garvatro.components.core.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garvatro.components.card.CardComponent
import com.garvatro.components.core.ui.model.BlendedRememberMeConsent
import com.garvatro.components.core.ui.model.RememberMeConsentContent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.model.paymentsession.StoredCardConsentType
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletBridge
import com.garvatro.components.rememberme.CheckoutRememberMe
import com.garvatro.components.rememberme.model.CustomerInfo
import com.garvatro.components.ui.utils.extensions.toCardScheme

/**
 * Renders the explicit-consent slot of the blended model by passing every argument unchanged to
 * renderBlendedConsentContent. Here callback is the consent content that the stored-card and
 * bridge-less branches draw.
 */
@Composable
private fun renderExplicitConsent(
    me: CheckoutRememberMe,
    coordinator: BlendedRememberMeCoordinator,
    merchantStoredCardWalletBridge: () -> MerchantStoredCardWalletBridge?,
    newCardComponent: () -> CardComponent?,
    showPayButton: Boolean,
    callback: @Composable () -> Unit,
) {
    renderBlendedConsentContent(me, coordinator, merchantStoredCardWalletBridge, newCardComponent, showPayButton, callback)
}

/**
 * Used as the blended model's optional footer, which createBlendedRememberMeConsent includes only
 * when the configuration's discreetUi is not true.
 */
@Composable
private fun CheckoutRememberMe.showStoredCardConsentFooter() {
    StoredCardConsentFooterView()
}

/**
 * Default-row footer of the EXPLICIT content; it draws the same footer view as
 * showStoredCardConsentFooter.
 */
@Composable
private fun CheckoutRememberMe.renderStoredCardConsentFooterContent() {
    StoredCardConsentFooterView()
}

/**
 * List-row footer that renderBelowPayButton shows instead of the default-row footer once the
 * account status is no longer UNKNOWN.
 */
@Composable
private fun CheckoutRememberMe.renderStoredCardListFooter() {
    StoredCardListConsentFooterView()
}

/**
 * The wallet-bridge and card-component suppliers are not called here. They are only invoked later,
 * inside the renderer, and showPayButton (default true) reaches MergedWalletView only through that
 * renderer.
 */
internal fun createBlendedRememberMeConsent(
    rememberMe: CheckoutRememberMe,
    consentType: StoredCardConsentType,
    prefilled: CustomerInfo?,
    isEmbeddedInFlow: Boolean,
    reportFieldError: (CheckoutError) -> Unit,
    onOptOut: () -> Unit,
    blendedRememberMeCoordinator: BlendedRememberMeCoordinator,
    merchantStoredCardWalletBridge: () -> MerchantStoredCardWalletBridge?,
    newCardComponent: () -> CardComponent?,
    showPayButton: Boolean = true,
): BlendedRememberMeConsent {
    // Content for the requested consent type, wrapped by withBlendedButtons so its fields and
    // footers follow the coordinator's account status and its validation goes through the
    // coordinator.
    val defaultContent = createRememberMeConsentContent(
        rememberMe = rememberMe,
        consentType = consentType,
        prefilled = prefilled,
        isEmbeddedInFlow = isEmbeddedInFlow,
        reportFieldError = reportFieldError,
        onOptOut = onOptOut,
        onAccountDetected = blendedRememberMeCoordinator::onAccountDetected,
    ).withBlendedButtons(blendedRememberMeCoordinator) { rememberMe.renderStoredCardListFooter() }
    // Always built as EXPLICIT whatever consentType is, so an explicit fallback exists even when
    // the default is IMPLICIT. Only its abovePayButton is replaced, and it is not wrapped with the
    // blended buttons.
    val explicitFallback = createRememberMeConsentContent(
        rememberMe = rememberMe,
        consentType = StoredCardConsentType.EXPLICIT,
        prefilled = prefilled,
        isEmbeddedInFlow = isEmbeddedInFlow,
        reportFieldError = reportFieldError,
        onOptOut = onOptOut,
        onAccountDetected = blendedRememberMeCoordinator::onAccountDetected,
    ).withExplicitConsent(rememberMe, prefilled, blendedRememberMeCoordinator)
    // Arguments are positional: coordinator, default content, explicit fallback, footer, renderer.
    // A null configuration() keeps the footer, because null == true is false.
    return BlendedRememberMeConsent(
        blendedRememberMeCoordinator,
        defaultContent,
        explicitFallback,
        if (rememberMe.configuration()?.discreetUi == true) null else {
            { rememberMe.showStoredCardConsentFooter() }
        },
        { content ->
            renderExplicitConsent(
                me = rememberMe,
                coordinator = blendedRememberMeCoordinator,
                merchantStoredCardWalletBridge = merchantStoredCardWalletBridge,
                newCardComponent = newCardComponent,
                showPayButton = showPayButton,
                callback = content,
            )
        },
    )
}

/**
 * Every slot is a lambda that calls into rememberMe only when invoked, so nothing is rendered or
 * validated while the model is built.
 */
internal fun createRememberMeConsentContent(
    rememberMe: CheckoutRememberMe,
    consentType: StoredCardConsentType,
    prefilled: CustomerInfo?,
    isEmbeddedInFlow: Boolean,
    reportFieldError: (CheckoutError) -> Unit,
    onOptOut: () -> Unit,
    onAccountDetected: () -> Unit,
): RememberMeConsentContent = when (consentType) {
    // Implicit consent has footers for both rows; the list-row terms view gets an extra false
    // argument that the default row omits.
    StoredCardConsentType.IMPLICIT -> RememberMeConsentContent(
        consentType = consentType,
        abovePayButton = { rememberMe.ImplicitConsentFieldsView(prefilled, onAccountDetected) },
        belowPayButtonOnDefaultRow = { rememberMe.ImplicitConsentTermsView(isEmbeddedInFlow, onOptOut) },
        belowPayButtonOnListRow = { rememberMe.ImplicitConsentTermsView(isEmbeddedInFlow, onOptOut, false) },
        validateForSubmission = { rememberMe.validateImplicitConsent(reportFieldError) },
        isValid = { rememberMe.isImplicitConsentValid() },
    )

    // The explicit fields view gets a fixed true here, where the blended fallback passes
    // !dismissed. With no list-row footer, withBlendedButtons leaves that slot null.
    StoredCardConsentType.EXPLICIT -> RememberMeConsentContent(
        consentType = consentType,
        abovePayButton = { rememberMe.StoredCardExplicitConsentView(prefilled, true, onAccountDetected) },
        belowPayButtonOnDefaultRow = { rememberMe.renderStoredCardConsentFooterContent() },
        belowPayButtonOnListRow = null,
        validateForSubmission = { rememberMe.validateStoredCardConsent(reportFieldError) },
        isValid = { rememberMe.isCustomerInfoValid() },
    )
}

@Composable
private fun renderBlendedConsentContent(
    me: CheckoutRememberMe,
    coordinator: BlendedRememberMeCoordinator,
    merchantStoredCardWalletBridge: () -> MerchantStoredCardWalletBridge?,
    newCardComponent: () -> CardComponent?,
    showPayButton: Boolean,
    callback: @Composable () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; the
    // bridge supplier on the next line runs on every recomposition.
    val state by coordinator.content.collectAsStateWithLifecycle()
    val bridge = merchantStoredCardWalletBridge()
    when (val current = state) {
        is BlendedRememberMeContent.Authentication -> {
            // card may be null, and then last4 and scheme are passed as null.
            val card = current.card
            // The third argument is true only when authentication leads to the merged wallet;
            // success calls coordinator.onAuthenticated.
            app.menu.listeners2.StoredCardAuthenticationView(
                card?.last4,
                card?.scheme?.toCardScheme(),
                current.destination == BlendedRememberMeContent.AuthenticationDestination.MERGED_WALLET,
                coordinator::onBack,
                coordinator::onCancel,
                { coordinator.onAuthenticated() },
            )
        }

        BlendedRememberMeContent.MergedWallet -> {
            // Without a bridge the wallet view cannot be built, so only the consent content is
            // drawn, with canReturnToMerged false so no return link appears.
            if (bridge == null) {
                renderReturnLinkFooter(callback, me, canReturnToMerged = false, action = coordinator::reauthenticateWallet)
            } else {
                // Each card callback calls newCardComponent() when used. If that returns null, the
                // callback does nothing, reports no tokenization in progress, or yields null
                // metadata.
                app.menu.listeners2.MergedWalletView(
                    bridge,
                    { newCardComponent()?.RenderAddCardView() },
                    { customerInfo, cardMetadata, consent ->
                        newCardComponent()?.submitWithRememberMe(customerInfo, cardMetadata, consent)
                    },
                    { cardMetadata -> newCardComponent()?.sendCardMetadata(cardMetadata) },
                    { newCardComponent()?.isTokenizationInProgress ?: false },
                    { newCardComponent()?.currentCardMetadata },
                    coordinator::onRetry,
                    coordinator::dismissWithReturnRoute,
                    coordinator::onUseNewCard,
                    coordinator::onWalletLoggedOut,
                    showPayButton,
                )
            }
        }

        is BlendedRememberMeContent.StoredCardContent -> {
            // A return link appears when the user can go back to either the merged wallet or
            // authentication.
            val canReturn = current.canReturnToMergedWallet || current.canReturnToAuthentication
            renderReturnLinkFooter(callback, me, canReturnToMerged = canReturn, action = coordinator::returnToRememberMe)
        }
    }
}

/**
 * Inside copy, this@withBlendedButtons is the unwrapped receiver. So the coordinator validates
 * against the original lambdas, and renderBelowPayButton calls the original default-row footer
 * rather than itself. For example, IMPLICIT fields and list-row terms show only while the status
 * is UNKNOWN.
 */
private fun RememberMeConsentContent.withBlendedButtons(
    coordinator: BlendedRememberMeCoordinator,
    listRowFooter: @Composable () -> Unit,
): RememberMeConsentContent = copy(
    abovePayButton = renderAccountStatusGate(coordinator, abovePayButton),
    belowPayButtonOnDefaultRow = { renderBelowPayButton(coordinator, this@withBlendedButtons, listRowFooter) },
    belowPayButtonOnListRow = belowPayButtonOnListRow?.let { renderAccountStatusGate(coordinator, it) },
    validateForSubmission = { coordinator.validateForSubmission(this@withBlendedButtons) },
    isValid = { coordinator.isValid(this@withBlendedButtons) },
)

/**
 * Only abovePayButton changes: the explicit fields view receives false once the coordinator's
 * dismissed flag becomes true.
 */
private fun RememberMeConsentContent.withExplicitConsent(
    rememberMe: CheckoutRememberMe,
    prefilledCustomerInfo: CustomerInfo?,
    coordinator: BlendedRememberMeCoordinator,
): RememberMeConsentContent = copy(
    abovePayButton = {
        val dismissed by coordinator.dismissed.collectAsState()
        rememberMe.StoredCardExplicitConsentView(prefilledCustomerInfo, !dismissed, coordinator::onAccountDetected)
    },
)

// Shows the content only while the remember-me account status is still unknown.
private fun renderAccountStatusGate(
    coordinator: BlendedRememberMeCoordinator,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    val accountStatus by coordinator.accountStatus.collectAsState()
    if (accountStatus == RememberMeAccountStatus.UNKNOWN) {
        // Once the status leaves UNKNOWN the lambda emits nothing, removing the wrapped content
        // from composition.
        content()
    }
}

/**
 * Stacks the consent content, always first, and an optional return link in a full-width column,
 * centred, with 16.dp between them.
 */
@Composable
private fun renderReturnLinkFooter(
    content: @Composable () -> Unit,
    me: CheckoutRememberMe,
    canReturnToMerged: Boolean,
    action: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
        if (canReturnToMerged) {
            app.menu.listeners2.MergedWalletReturnLinkView(action)
        }
    }
}

// Uses the content's own default-row footer until the account status is known.
@Composable
private fun renderBelowPayButton(
    coordinator: BlendedRememberMeCoordinator,
    content: RememberMeConsentContent,
    showExpandedList: @Composable () -> Unit,
) {
    val accountStatus by coordinator.accountStatus.collectAsState()
    if (accountStatus == RememberMeAccountStatus.UNKNOWN) {
        // content is the unwrapped model, so this is the type's own footer, such as the implicit
        // terms view.
        content.belowPayButtonOnDefaultRow()
    } else {
        // Any status other than UNKNOWN switches to the supplied list footer, which for the
        // default content is renderStoredCardListFooter.
        showExpandedList()
    }
}

/*
 * Composes the merged stored-card wallet screen from a DI component. It obtains a
 * MergedWalletHostViewModel built from the component's repositories and a RememberMeWalletLoader,
 * picks a layout direction, and watches for client token expiry. Inside StoredCardScreenNavHost it
 * stacks the wallet view above a "use different payment method" link. Logout and load-failure
 * callbacks go into the view model, while card submission, metadata lookup and add-card rendering
 * pass straight through to WalletScreenView.
 */
package com.garvatro.components.rememberme.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletBridge
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.savecard.StoredCardScreenNavHost
import com.garvatro.components.rememberme.ui.common.RedirectLinkView

@Composable
internal fun MergedWalletView(
    component: DiComponent,
    bridge: MerchantStoredCardWalletBridge,
    addCardView: @Composable () -> Unit,
    onSubmitNewCard: suspend (String, Boolean, () -> Unit) -> Unit,
    onSendCardMetaDataRequest: suspend (binValue: String) -> Result<CardMetadata>,
    isTokenizationInProgress: () -> Boolean,
    rememberMeAddCardMetadataProvider: () -> CardMetadata?,
    onUseDifferentPaymentMethodClick: () -> Unit,
    onLoggedOut: () -> Unit,
    onMergedWalletLoadFailed: () -> Unit,
    onClientTokenExpired: () -> Unit,
    enableZeroAuthSetup: Boolean = true,
) {
    // The key includes component.hashCode(), so one view model is kept per component in the
    // current ViewModelStoreOwner. Recomposing with the same component returns the stored instance
    // without running the factory again, so the view model keeps the onLoggedOut and
    // onMergedWalletLoadFailed captured when it was first created.
    val viewModel: MergedWalletHostViewModel = viewModel(
        key = "MergedWalletHostViewModel_${component.hashCode()}",
        factory = viewModelFactory {
            initializer { provideViewModel(component, onLoggedOut, onMergedWalletLoadFailed, this) }
        },
    )

    // Recomputed only when component changes: isRTL() true gives Rtl, otherwise Ltr.
    val layoutDirection = remember(component) {
        if (component.isRTL()) {
            LayoutDirection.Rtl
        } else {
            LayoutDirection.Ltr
        }
    }

    val expiryWatcher = remember(component) { component.clientTokenExpiryMonitor() }
    // Keyed on the watcher, which is remembered per component, so observation restarts only when
    // component changes and is cancelled when this view leaves composition. A running effect keeps
    // the onClientTokenExpired it started with.
    LaunchedEffect(expiryWatcher) {
        expiryWatcher.observe(onClientTokenExpired)
    }

    // The nav host's content lambda receives onInfoClick, which is forwarded to WalletScreenView
    // rather than handled here.
    StoredCardScreenNavHost(
        di = component,
        layoutDirection = layoutDirection,
    ) { onInfoClick ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WalletScreenView(
                di = component,
                onInfoClick = onInfoClick,
                addCardView = addCardView,
                onSubmitNewCard = onSubmitNewCard,
                onSendCardMetaDataRequest = onSendCardMetaDataRequest,
                isTokenizationInProgress = isTokenizationInProgress,
                rememberMeAddCardMetadataProvider = rememberMeAddCardMetadataProvider,
                merchantStoredCardWalletBridge = bridge,
                enableZeroAuthSetup = enableZeroAuthSetup,
            )
            RedirectLinkView(
                style = component.styleProvider().useDifferentPaymentMethodViewItem(),
                testTag = "rm_stored_card_wallet_use_different_method",
                onClick = onUseDifferentPaymentMethodClick,
            )
        }
    }
}

/**
 * Builds the view model from the component's dependencies; the loader pairs the JWT-to-wallet use
 * case with the component's error callback, log details and logger.
 */
private fun provideViewModel(
    component: DiComponent,
    onLoggedOut: () -> Unit,
    onMergedWalletLoadFailed: () -> Unit,
    extras: CreationExtras,
): MergedWalletHostViewModel = MergedWalletHostViewModel(
    walletRepository = component.walletRepository(),
    jwtTokenRepository = component.jwtTokenRepository(),
    walletLoader = RememberMeWalletLoader(
        mapJWTTokenToWallet = component.mapJWTTokenToWalletUseCase(),
        onError = component.onError(),
        logDetails = component.logDetails(),
        logger = component.logger(),
    ),
    onLoggedOut = onLoggedOut,
    onMergedWalletLoadFailed = onMergedWalletLoadFailed,
)

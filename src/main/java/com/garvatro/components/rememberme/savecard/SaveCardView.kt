package com.garvatro.components.rememberme.savecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.usecase.SuspendUseCase
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.rememberme.footer.LegalTextView
import com.garvatro.components.rememberme.footer.SecuredByCheckoutFooterContainer
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.ui.model.TextLabelViewItem

/** The legal pages the save-card text links to (shown in the web view dialog). */
private const val TERMS_OF_SERVICE_URL = "https://www.provider.example/for-consumers/legal?tab=terms-of-service"
private const val PRIVACY_NOTICE_URL = "https://www.provider.example/for-consumers/legal?tab=privacy-policy"

/**
 * The save-card form of remember-me: the shopper's email and phone (the country picker only when
 * [showCountryPicker]), the legal text with its links, and the secured-by footer. Each edit looks
 * up whether the contact already has an account ([checkIsAccountAvailableUseCase]).
 */
@Composable
internal fun SaveCardView(
    designTokens: DesignTokens?,
    checkIsAccountAvailableUseCase: SuspendUseCase<RememberMeAccountIdentifier, Unit>,
    stateRepository: SaveCardViewStateRepository,
    goToCountryPicker: () -> Unit,
    goToLegalWebView: (url: String) -> Unit,
    useNativeAuthentication: Boolean,
    showCountryPicker: Boolean,
    kmpRememberMe: CheckoutKMPRememberMe,
    toKnowUsViewItem: TextLabelViewItem,
    legalTextViewItem: TextLabelViewItem?,
    onRememberMeInputChanged: () -> Unit,
    onCheckoutInfoClick: () -> Unit,
) {
    // One view model per store owner, as ImplicitConsentFieldsView keeps it.
    val viewModel: SaveCardViewModel = viewModel {
        SaveCardViewModel(
            checkIsAccountAvailableUseCase,
            stateRepository,
            onRememberMeInputChanged = onRememberMeInputChanged,
        )
    }
    val state by viewModel.state.collectAsState()

    Column(modifier = Modifier.fillMaxWidth()) {
        RememberMeContactFieldsView(
            state,
            viewModel.contactFieldsActions(),
            if (showCountryPicker) goToCountryPicker else ({}),
        )
        legalTextViewItem?.let { item ->
            LegalTextView(
                Modifier.padding(top = 16.dp),
                item,
                { goToLegalWebView(TERMS_OF_SERVICE_URL) },
                { goToLegalWebView(PRIVACY_NOTICE_URL) },
                {},
                onCheckoutInfoClick,
            )
        }
        SecuredByCheckoutFooterContainer(
            useNativeAuthentication,
            kmpRememberMe,
            designTokens,
            toKnowUsViewItem,
            onCheckoutInfoClick,
            Modifier.padding(top = 16.dp),
        )
    }
}

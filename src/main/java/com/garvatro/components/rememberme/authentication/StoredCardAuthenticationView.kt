/*
 * Builds the stored-card authentication screen and finishes authentication when a new token
 * arrives. StoredCardAuthenticationView gathers state from the DI component's repositories and an
 * AuthenticationViewModel. It chooses an account or card header and a continue label, then hands
 * them to authenticationContent to draw. The resetAndExit lambda returns the view model to the
 * challenge view and clears the challenge repository before any exit callback runs. A
 * LaunchedEffect watches the JWT token flow and calls onAuthenticated with the first token that
 * differs from the one held at start.
 */
package com.garvatro.components.rememberme.authentication

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.challenge.ChallengeView
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.rememberme.model.authentication.AuthenticationViewType
import com.garvatro.components.rememberme.model.authentication.StoredCardAuthenticationHeader
import com.garvatro.components.rememberme.model.authentication.toAuthenticationScreenStyle
import com.garvatro.components.rememberme.otp.OTPView
import com.garvatro.components.rememberme.savecard.StoredCardScreenNavHost
import com.garvatro.components.rememberme.ui.InfoTextView
import com.garvatro.components.rememberme.ui.SecuredTextView
import com.garvatro.components.rememberme.ui.common.ContainerDivider
import com.garvatro.components.rememberme.ui.common.ContainerFooterView
import com.garvatro.components.ui.R
import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.utils.extensions.Utils.backgroundColor
import com.garvatro.components.ui.utils.extensions.Utils.borderColor
import com.garvatro.components.ui.utils.extensions.Utils.primaryColor
import com.garvatro.components.ui.utils.extensions.Utils.toFormShape
import com.garvatro.components.ui.view.StyledImageView
import com.garvatro.components.ui.view.TextLabelView
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

/**
 * When isSavedDetails is true, the header shows the stored email and both exit paths reset the
 * flow. Otherwise the header shows the masked card with expiryMonth and the scheme image, and
 * onChangeClick is passed straight through.
 */
@Suppress("LongParameterList")
@Composable
internal fun StoredCardAuthenticationView(
    di: DiComponent,
    expiryMonth: String?,
    scheme: CardScheme?,
    isSavedDetails: Boolean,
    onChangeClick: () -> Unit,
    onContinueWithoutSavedDetailsClick: () -> Unit,
    onAuthenticated: (String) -> Unit
) {
    val authInfoRepository = di.authInfoRepository()
    // Email and hintId are collected as Compose state, so a change to either recomposes this view
    // and changes the view model key below.
    val email by authInfoRepository.email.collectAsState()
    val hintId by authInfoRepository.hintId.collectAsState()
    // The key holds the email and hintId, so each pair gets its own AuthenticationViewModel in the
    // store. Returning with the same pair reuses the existing instance and its state. The factory
    // lambda runs only when no model exists yet for that key.
    val authenticationViewModel: AuthenticationViewModel =
        viewModel(key = "AuthenticationViewModel_stored_card_${email}_$hintId") {
            AuthenticationViewModel(
                di.challengeRepository(),
                authInfoRepository,
                di.styleProvider().toAuthenticationScreenStyle()
            )
        }
    // This state supplies both the screen style and the viewType that picks OTP or challenge
    // content.
    val authenticationViewState by authenticationViewModel.state.collectAsState()
    // The hintType is nullable, and when it is null no description line is drawn in the content.
    val hintType by di.challengeRepository().hintType.collectAsState()
    // Keyed on di, so isRTL is read once per DI component rather than on every recomposition.
    val layoutDirection = remember(di) {
        if (di.isRTL()) LayoutDirection.Rtl else LayoutDirection.Ltr
    }
    // Returns to the challenge view and clears the challenge before leaving the screen
    val resetAndExit: (() -> Unit) -> Unit = { exit ->
        authenticationViewModel.goToChallengeView()
        di.challengeRepository().clear()
        exit()
    }

    // Completes the authentication once a new token is emitted
    LaunchedEffect(di) {
        // Keyed on di, so the collector restarts only when di changes, and a restart captures the
        // then-current token as the new baseline.
        // The client token of a right OTP lands in the JWT repository.
        // The token held when the effect starts is captured so that it never completes
        // authentication; only a later, different token reaches onAuthenticated.
        val initialToken = di.jwtTokenRepository().flow.value
        // The filter on initialToken runs before filterNotNull, so a change from the initial token
        // to null is also dropped. Only a non-null new token triggers resetAndExit.
        di.jwtTokenRepository().flow
            .filter { it != initialToken }
            .filterNotNull()
            .collect { token -> resetAndExit { onAuthenticated(token) } }
    }

    // The nav host supplies onInfoClick, which is forwarded to the info link in the secured-info
    // row.
    StoredCardScreenNavHost(di, layoutDirection) { onInfoClick ->
        val designTokens = di.designTokens()
        val screenStyle = authenticationViewState.style
        // For saved details, the email heading item is copied with a fresh mutableStateOf(email).
        // The label therefore shows the currently collected email rather than whatever text the
        // style provider held.
        val header = if (isSavedDetails) {
            val emailItem = di.styleProvider().emailHeadingViewItem()
            StoredCardAuthenticationHeader.Account(
                emailItem.copy(state = emailItem.state.copy(text = mutableStateOf(email)))
            )
        } else { // show card label
            StoredCardAuthenticationHeader.Card(
                di.styleProvider().maskedCardHeadingViewItem(expiryMonth),
                scheme?.imageId?.let { ImageStyle(it) }
                    ?: ImageStyle(R.drawable.cko_ic_card, di.designTokens().primaryColor())
            )
        }
        // The continue label reads as "use saved details" for an account and "verify and pay" for
        // a card.
        val continueLabel = if (isSavedDetails) {
            di.styleProvider().useSavedDetailsHeadingViewItem()
        } else {
            di.styleProvider().verifyAndPayHeadingViewItem()
        }
        // A null config counts as not discreet, so the secured-info row is shown by default.
        val isDiscreetUi = di.config()?.discreetUi == true
        authenticationContent(
            designTokens = designTokens,
            screenStyle = screenStyle,
            header = header,
            continueLabel = continueLabel,
            hintType = hintType,
            isSecuredInfoVisible = !isDiscreetUi,
            onChangeClick = {
                if (isSavedDetails) {
                    resetAndExit(onChangeClick)
                } else {
                    onChangeClick()
                }
            },
            onContinueWithoutSavedDetailsClick = {
                resetAndExit(onContinueWithoutSavedDetailsClick)
            },
            onInfoClick = onInfoClick,
            content = {
                when (authenticationViewState.viewType) {
                    AuthenticationViewType.OTP -> {
                        OTPView(di, authenticationViewModel::resendChallenge)
                    }
                    AuthenticationViewType.CHALLENGE -> {
                        ChallengeView(di)
                    }
                }
            }
        )
    }
}

/**
 * Draws a bordered container with three parts: the header row, a divider with the label, hint and
 * content, and an optional secured-info row. The footer action sits below the container.
 */
@Composable
private fun authenticationContent(
    designTokens: DesignTokens,
    screenStyle: AuthenticationScreenStyle,
    header: StoredCardAuthenticationHeader,
    continueLabel: TextLabelViewItem,
    hintType: HintType?,
    isSecuredInfoVisible: Boolean,
    onChangeClick: () -> Unit,
    onContinueWithoutSavedDetailsClick: () -> Unit,
    onInfoClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(designTokens.backgroundColor()), designTokens.toFormShape())
                .border(1.dp, Color(designTokens.borderColor()), designTokens.toFormShape()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp, 12.dp, 8.dp, 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                when (header) {
                    is StoredCardAuthenticationHeader.Card -> {
                        StyledImageView(header.schemeImage)
                        TextLabelView(
                            header.cardItem.style.copy(
                                modifier = header.cardItem.style.modifier
                                    .weight(1f)
                                    .padding(start = 8.dp)
                            ),
                            header.cardItem.state
                        )
                    }

                    is StoredCardAuthenticationHeader.Account -> {
                        TextLabelView(
                            header.contactItem.style.copy(
                                modifier = header.contactItem.style.modifier.weight(1f)
                            ),
                            header.contactItem.state
                        )
                    }
                }
                // This action view is drawn after either header variant and receives
                // onChangeClick.
                StoredCardAuthenticationHeaderActionView(header, screenStyle, designTokens, onChangeClick)
            }
            ContainerDivider(designTokens)

            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextLabelView(continueLabel.style, continueLabel.state)

                // A description is drawn only when hintType is non-null and the style returns an
                // item for it. Otherwise the line is skipped.
                hintType?.let {
                    screenStyle.descriptionItem(it)?.let { labelViewItem ->
                        TextLabelView(labelViewItem.style, labelViewItem.state)
                    }
                }

                // The OTP or challenge view goes here, spaced 16dp below the labels.
                content()
            }

            if (isSecuredInfoVisible) {
                ContainerDivider(designTokens)
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // SpaceBetween places the secured note at the start and the info link at the
                    // end.
                    SecuredTextView(designTokens)
                    InfoTextView(designTokens, screenStyle.getToKnowUsItem, onInfoClick)
                }
            }
        }

        // The footer sits outside the bordered container, so it has no border or background.
        ContainerFooterView(screenStyle.continueWithoutSavedDetailsItem, onContinueWithoutSavedDetailsClick)
    }
}

/*
 * Builds the authentication screen from the DI component. It reads the email and hint id from
 * AuthInfoRepository, uses them to key an AuthenticationViewModel, and collects that model's state
 * along with the challenge repository's hint type. It then renders a ContainerView holding a
 * heading, an optional description and a body. The body is either ChallengeView or OTPView, chosen
 * by the view model's viewType. OTPView gets goToChallengeView so it can send the user back to the
 * challenge step.
 */
package com.garvatro.components.rememberme.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.challenge.ChallengeView
import com.garvatro.components.rememberme.data.AuthInfoRepository
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.rememberme.model.authentication.AuthenticationViewType
import com.garvatro.components.rememberme.model.authentication.toAuthenticationScreenStyle
import com.garvatro.components.rememberme.otp.OTPView
import com.garvatro.components.rememberme.ui.common.ContainerView
import com.garvatro.components.ui.view.TextLabelView

@Composable
fun AuthenticationView(
    di: DiComponent,
    onChangeClick: () -> Unit,
    onInfoClick: () -> Unit,
    onContinueWithoutSavedDetailsClick: () -> Unit,
) {
    val authInfoRepository = di.authInfoRepository()
    val email = authInfoRepository.email.collectAsState()
    val hintId by authInfoRepository.hintId.collectAsState()
    val key = "AuthenticationViewModel${email.value}" + "_" + hintId
    // Remembered against the State object rather than its value, so the lambda survives email
    // changes and reads email.value only when the factory actually has to build a view model for a
    // new key.
    val provider = remember(di, authInfoRepository, email) {
        { _: CreationExtras ->
            provideAuthenticationViewModel(di, authInfoRepository, emailState = email)
        }
    }

    // Create ViewModel with key and factory properly
    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(AuthenticationViewModel::class, provider)
    }.build()

    // The key and factory are used together here, so a changed email or hint id yields a view
    // model built from the latest provider.
    val viewModel: AuthenticationViewModel = viewModel(key = key, factory = factory)

    val state by viewModel.state.collectAsState()

    val hintType by di.challengeRepository().hintType.collectAsState()

    AuthenticationViewContent(
        tokens = di.designTokens(),
        style = state.style,
        type = state.viewType,
        challengeHintType = hintType,
        goToChallengeView = remember(viewModel) { { viewModel.goToChallengeView() } },
        onChangeClick = onChangeClick,
        onInfoClick = onInfoClick,
        onContinueWithoutSavedDetailsClick = onContinueWithoutSavedDetailsClick,
        component = di
    )
}

@Composable
private fun AuthenticationViewContent(
    tokens: DesignTokens?,
    style: AuthenticationScreenStyle,
    type: AuthenticationViewType,
    challengeHintType: HintType?,
    goToChallengeView: () -> Unit,
    onChangeClick: () -> Unit,
    onInfoClick: () -> Unit,
    onContinueWithoutSavedDetailsClick: () -> Unit,
    component: DiComponent,
) {
    // Read once per component; a missing config or missing flag both fall back to false.
    val discreetUi = remember(component) { component.config()?.discreetUi ?: false }
    ContainerView(
        style,
        tokens,
        onChangeClick,
        onInfoClick,
        onContinueWithoutSavedDetailsClick,
        discreetUi
    ) {
        showAuthenticationBody(style, challengeHintType, type, component, goToChallengeView)
    }
}

@Composable
private fun showAuthenticationBody(
    style: AuthenticationScreenStyle,
    challengeHintType: HintType?,
    type: AuthenticationViewType,
    component: DiComponent,
    goToChallengeView: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextLabelView(
            viewStyle = style.headingItem.style,
            state = style.headingItem.state
        )

        // The description appears only when a hint type is known and the style has an item for
        // that hint; a null at either step leaves it out.
        challengeHintType?.let {
            style.descriptionItem(it)?.let { item ->
                TextLabelView(
                    viewStyle = item.style,
                    state = item.state
                )
            }
        }

        // Exhaustive over both view types, so adding a type requires a branch here.
        when (type) {
            AuthenticationViewType.CHALLENGE -> ChallengeView(component)
            AuthenticationViewType.OTP -> OTPView(component, goToChallengeView)
        }
    }
}

@Suppress("FunctionNaming")
private fun provideAuthenticationViewModel(
    component: DiComponent,
    authInfoRepository: AuthInfoRepository,
    emailState: State<String?>,
): AuthenticationViewModel {
    val challengeRepository = component.challengeRepository()
    val style = component.styleProvider().toAuthenticationScreenStyle()

    return AuthenticationViewModel(
        challengeRepository = challengeRepository,
        authInfoRepository = authInfoRepository,
        style = style.apply { emailItem.state.text.value = emailState.value.orEmpty() },
    )
}

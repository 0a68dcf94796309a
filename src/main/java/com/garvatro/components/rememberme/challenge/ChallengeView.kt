/*
 * Renders the hint-challenge screen: ChallengeView reads the stored email and hint id, gets a
 * ChallengeViewModel keyed on them, and passes its collected state and callbacks to
 * ChallengeContent. While loading, the content shows a spinner and a tappable different-method
 * label; otherwise it shows the hint buttons.
 */
package com.garvatro.components.rememberme.challenge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.interfaces.model.rememberme.HintItem
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.rememberme.model.authentication.toAuthenticationScreenStyle
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.view.TextLabelView

@Composable
fun ChallengeView(
    di: DiComponent
) {
    val authInfoRepository = di.authInfoRepository()
    val email by authInfoRepository.getEmail().collectAsState()
    val hintId by authInfoRepository.getHintId().collectAsState()
    // Because both values go into the key, a new email or hint id gives viewModel() a different
    // key, so it builds a fresh ChallengeViewModel instead of reusing the old one.
    val identifier = "ChallengeViewModel_${email}_${hintId}"
    // This lambda runs only when the current store holds no ViewModel for this key, so later
    // recompositions reuse the first instance and its dependencies.
    val viewModel: ChallengeViewModel = viewModel(key = identifier) {
        ChallengeViewModel(
            authInfoRepository,
            di.createHintChallengeUseCase(),
            di.challengeRepository(),
            di.styleProvider().toAuthenticationScreenStyle()
        )
    }
    val state by viewModel.state.collectAsState()
    ChallengeContent(
        designToken = di.designTokens(),
        style = state.style,
        isLoading = state.isLoading,
        onDifferentMethod = viewModel::cancelChallengeRequest,
        whatsappHint = state.whatsappHint,
        emailHint = state.emailHint,
        phoneHint = state.phoneHint,
        onCreateChallenge = viewModel::createChallenge
    )
}

@Composable
private fun ChallengeContent(
    designToken: DesignTokens,
    style: AuthenticationScreenStyle,
    isLoading: Boolean,
    onDifferentMethod: () -> Unit,
    whatsappHint: HintItem,
    emailHint: HintItem,
    phoneHint: HintItem,
    onCreateChallenge: (HintItem) -> Unit
) {
    // While loading, the hint buttons are not shown, so the different-method label, which calls
    // cancelChallengeRequest, is the only action offered.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.padding(32.dp),
            color = Color(Utils.secondaryColor(designToken)),
            trackColor = Color(Utils.backgroundColor(designToken))
        )
        val differentMethodStyle = style.differentMethodItem.style
        // The style's own modifier is kept and extended with clickable button semantics and a test
        // tag, so accessibility services and UI tests can find and tap it.
        TextLabelView(
            differentMethodStyle.copy(
                modifier = style.differentMethodItem.style.modifier
                    .clickable(role = Role.Button) { onDifferentMethod() }
                    .testTag("rm_challenge_different_method_button")
            ),
            style.differentMethodItem.state
        )
    } else {
        // All three hints and onCreateChallenge are passed on unchanged, so which hint reaches
        // createChallenge is decided inside ChallengeButtonsView.
        ChallengeButtonsView(
            designToken,
            style,
            whatsappHint,
            emailHint,
            phoneHint,
            onCreateChallenge
        )
    }
}

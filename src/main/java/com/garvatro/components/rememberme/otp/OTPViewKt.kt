/*
 * Renders the one-time-password step. A stateless composable draws one input per digit, an
 * optional error line, either a spinner or a resend countdown, and a link for choosing another
 * challenge method. A second composable connects it to the DI component: it reads the email and
 * hint id from the auth repository, gets an OTPViewModel keyed on them, collects its state, and
 * sends user input back as view-model calls. The view model's init runs when that instance enters
 * composition and its dispose runs when it leaves, so a new email or hint id gives a fresh view
 * model with its own init and dispose.
 */
package com.garvatro.components.rememberme.otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.R
import com.garvatro.components.rememberme.data.AuthInfoRepository
import com.garvatro.components.rememberme.data.ChallengeRepository
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.rememberme.model.authentication.toAuthenticationScreenStyle
import com.garvatro.components.rememberme.utils.error.ErrorCode
import com.garvatro.components.ui.model.TextAlign
import com.garvatro.components.ui.model.style.base.TextStyle
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.utils.extensions.toComposeTextStyle
import com.garvatro.components.ui.view.AnnotatedTextLabelView
import com.garvatro.components.ui.view.TextLabelView

/**
 * All data arrives as parameters and every user action leaves through a callback. The Boolean
 * results of the update and paste callbacks are passed to each OTPTextFieldView unchanged. An
 * otpCodes entry of -1 is shown as an empty field, so a list such as [-1, -1, -1] renders three
 * blank inputs.
 */
@Suppress("LongParameterList")
@Composable
fun OTPView(
    resourceProvider: ResourceProvider,
    designTokenInput: DesignTokens?,
    style: AuthenticationScreenStyle,
    email: String,
    otpCodes: List<Int>,
    errorCode: ErrorCode?,
    fieldsEnabled: Boolean,
    isLoading: Boolean,
    timeLeftInSeconds: Int,
    resendChallenge: () -> Unit,
    updateOTPCode: (index: Int, value: String) -> Boolean,
    pasteOTPCode: (value: String) -> Boolean,
    goToChallengeView: () -> Unit
) {
    // One focus requester per OTP field, recreated when the field count or the email changes
    val focusRequesters = remember(otpCodes.size, email) {
        // The list size matches otpCodes.size, so each index in the loop below has its own
        // requester. The whole list is passed to every field.
        List(otpCodes.size) { FocusRequester() }
    }
    // Only the presence of a code matters here, so any error code turns the fields to error
    // styling, including codes that fall through to their own message.
    val isError = errorCode != null

    // Resolve font and colors from the design tokens
    val errorColor = Utils.errorColor(designTokens = designTokenInput)
    val font = Utils.inputFont(designTokenInput)
    // Keyed on the raw token value, so the Color object is rebuilt only when the token color
    // changes.
    val errorComposeColor = remember(errorColor) { Color(errorColor) }

    val defaultColors = OutlinedTextFieldDefaults.colors()
    // When isError is true, text and indicators use the error color. Disabled text still uses
    // disabledColor, but the disabled indicator turns to the error color. For example, a disabled
    // field with an error shows grey-token text inside an error-colored outline.
    val colors = remember(isError, designTokenInput, defaultColors) {
        defaultColors.copy(
            focusedTextColor = if (isError) errorComposeColor else Color(Utils.primaryColor(designTokenInput)),
            unfocusedTextColor = if (isError) errorComposeColor else Color(Utils.primaryColor(designTokenInput)),
            disabledTextColor = Color(Utils.disabledColor(designTokenInput)),
            errorTextColor = if (isError) errorComposeColor else Color(Utils.primaryColor(designTokenInput)),
            focusedContainerColor = Color(Utils.formBackgroundColor(designTokenInput)),
            unfocusedContainerColor = Color(Utils.formBackgroundColor(designTokenInput)),
            disabledContainerColor = Color(Utils.formBackgroundColor(designTokenInput)),
            cursorColor = Color(Utils.primaryColor(designTokenInput)),
            errorCursorColor = errorComposeColor,
            focusedIndicatorColor = if (isError) errorComposeColor else Color(Utils.actionColor(designTokenInput)),
            unfocusedIndicatorColor = if (isError) errorComposeColor else Color(Utils.formBorderColor(designTokenInput)),
            disabledIndicatorColor = if (isError) errorComposeColor else Color(Utils.disabledColor(designTokenInput)),
        )
    }

    // The order of these cases decides priority. Disabled wins over error, so a disabled field
    // with an error code still gets the disabled color. The error color applies only to enabled
    // fields that have an error.
    val textColor = when {
        !fieldsEnabled -> Utils.disabledColor(designTokenInput)
        !isError -> Utils.primaryColor(designTokenInput)
        else -> errorColor
    }

    val shape = remember(designTokenInput) {
        Utils.toFormShape(designTokenInput)
    }

    // Builds the library's own TextStyle model, which is converted per field with
    // toComposeTextStyle. Centred alignment keeps the single digit in the middle of its box.
    val textStyle = remember(textColor, font) {
        TextStyle(
            fontSize = font.fontSize,
            fontFamily = font.fontFamily,
            fontStyle = font.fontStyle,
            fontWeight = font.fontWeight,
            color = textColor,
            textAlign = TextAlign.Center,
            lineHeight = font.lineHeight,
        )
    }

    // OTP digits are always laid out left to right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // spacedBy with CenterHorizontally puts 6dp between fields and centres the group when the
        // fields don't fill the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
        ) {
            // Test tags are one-based, so index 0 gets rm_otp_code_input_1.
            otpCodes.forEachIndexed { index, code ->
                OTPTextFieldView(
                    if (code == -1) "" else code.toString(),
                    updateOTPCode,
                    pasteOTPCode,
                    index,
                    fieldsEnabled,
                    otpCodes,
                    isError,
                    colors,
                    textStyle.toComposeTextStyle(),
                    shape,
                    focusRequesters,
                    Modifier.testTag("rm_otp_code_input_${index + 1}")
                )
            }
        }
    }

    // No error line is drawn when errorCode is null.
    errorCode?.let { error ->
        val errorMessage = when (error) {
            // The incorrect-code text comes from the shared UI module's resources. The max-retries
            // and expired texts come from this module's R.
            ErrorCode.OTP_INCORRECT_CODE -> {
                resourceProvider.getString(com.garvatro.components.ui.R.string.cko_otp_code_error)
            }
            ErrorCode.OTP_MAX_RETRIES_REACHED -> {
                resourceProvider.getString(R.string.cko_otp_max_retries)
            }
            ErrorCode.OTP_EXPIRED -> {
                resourceProvider.getString(R.string.cko_otp_code_expired)
            }
            else -> error.message
        }

        AnnotatedTextLabelView(
            style.otpErrorItem,
            AnnotatedString(errorMessage)
        )
    }

    // The spinner and the countdown are exclusive, so the countdown and its resend action are
    // hidden while isLoading is true.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(Utils.secondaryColor(designTokenInput)),
            strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth,
            trackColor = Color(Utils.backgroundColor(designTokenInput)),
            strokeCap = StrokeCap.Butt
        )
    } else {
        OTPCountDownView(
            resourceProvider = resourceProvider,
            designTokenInput = designTokenInput,
            style = style,
            timeLeftInSeconds = timeLeftInSeconds,
            resendChallenge = resendChallenge
        )
    }

    // Clickable, padding and the test tag are appended to the style's own modifier. Because
    // clickable comes before padding, the 8dp horizontal padding is part of the touch area.
    TextLabelView(
        viewStyle = style.differentMethodItem.style.copy(
            modifier = style.differentMethodItem.style.modifier
                .clickable(role = Role.Button, onClick = goToChallengeView)
                .padding(horizontal = 8.dp)
                .testTag("rm_challenge_different_method_button")
        ),
        viewState = style.differentMethodItem.state
    )
}

/**
 * Stateful entry point that resolves repositories, the view model, the style and resources from
 * di, then delegates drawing to the stateless overload.
 */
@Composable
fun OTPView(
    di: DiComponent,
    goToChallengeView: () -> Unit
) {

    val authInfoRepository = di.authInfoRepository()
    // Email and hint id are observed as state, so a change recomposes this function and changes
    // the view model key below.
    val email by authInfoRepository.email.collectAsState()
    val hintId by authInfoRepository.hintId.collectAsState()

    val challengeRepository = di.challengeRepository()

    // The key includes both email and hintId, so each pair gets its own OTPViewModel in the store.
    // The factory lambda runs only when no instance exists yet for that key.
    val viewModel: OTPViewModel = viewModel<OTPViewModel>(
        key = "OTPViewModel_${email}_${hintId}"
    ) {
        createOTPViewModel(
            repository = challengeRepository,
            di = di,
            authInfoRepository = authInfoRepository
        )
    }

    // Lifecycle-aware collection pauses while the lifecycle is below STARTED. Each access to
    // state.value below reads the latest snapshot.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // The style is converted once per di instance instead of on every recomposition.
    val style = remember(di) {
        di.styleProvider().toAuthenticationScreenStyle()
    }

    // Runs init once per view model instance. A key change produces a new instance and restarts
    // this effect.
    LaunchedEffect(viewModel) {
        viewModel.init()
    }

    // Paired with the effect above: dispose runs when this instance leaves composition or is
    // replaced by a new key.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.dispose()
        }
    }

    val resourceProvider = di.resourceProvider()
    val designTokenInput = di.designTokens()

    OTPView(
        resourceProvider = resourceProvider,
        designTokenInput = designTokenInput,
        style = style,
        email = email,
        otpCodes = state.value.otpCodes,
        errorCode = state.value.errorCode,
        fieldsEnabled = state.value.fieldsEnabled,
        isLoading = state.value.isLoading,
        timeLeftInSeconds = state.value.timeLeftInSeconds,
        resendChallenge = {
            resendChallenge(viewModel)
        },
        updateOTPCode = { index: Int, code: String ->
            updateOTPCode(viewModel, index, code)
        },
        pasteOTPCode = { clipboardText ->
            pasteOTPCode(viewModel, clipboardText)
        },
        goToChallengeView = goToChallengeView
    )
}

/**
 * The positional lambda receives a client token and stores it in the JWT token repository. The
 * block passed to update ignores the current value and returns the new token.
 */
private fun createOTPViewModel(
    repository: ChallengeRepository,
    di: DiComponent,
    authInfoRepository: AuthInfoRepository
) = OTPViewModel(
    challengeRepository = repository,
    respondChallengeUseCase = di.respondChallengeUseCase(),
    authInfoRepository = authInfoRepository,
    createHintChallengeUseCase = di.createHintChallengeUseCase(),
    { clientToken ->
        di.jwtTokenRepository().update { clientToken }
    },
    logger = di.logger()
)

/**
 * This and the two helpers below forward calls to the view model without extra logic.
 */
private fun resendChallenge(viewModel: OTPViewModel) {
    viewModel.resendChallenge()
}

/**
 * The Boolean from the view model is returned as-is to the text field through the updateOTPCode
 * callback.
 */
private fun updateOTPCode(viewModel: OTPViewModel, index: Int, code: String): Boolean =
    viewModel.updateOTPCode(index, code)

/**
 * The whole clipboard string is handed to the view model, which decides how to split it across
 * fields. Its Boolean is returned unchanged.
 */
private fun pasteOTPCode(viewModel: OTPViewModel, clipboardText: String): Boolean =
    viewModel.pasteOTPCode(clipboardText)

/*
 * Draws the resend row under the one-time-code fields: a fixed description label, then either a
 * live countdown or a tappable resend link. The caller owns both the seconds left and the resend
 * action, and this composable only picks a branch from the seconds it is given.
 */
package com.garvatro.components.rememberme.otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.R
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.utils.extensions.formatCountdown
import com.garvatro.components.ui.view.TextLabelView

/**
 * "Didn't get a code?" and, while [timeLeftInSeconds] runs, how long until a new code can be asked
 * for; once it reaches 0 the resend link ([resendChallenge]).
 */
@Composable
internal fun OTPCountDownView(
    resourceProvider: ResourceProvider,
    designTokenInput: DesignTokens?,
    style: AuthenticationScreenStyle,
    timeLeftInSeconds: Int,
    resendChallenge: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description label appears in both branches, so only what follows it changes.
        TextLabelView(style.otpResendDescriptionItem.style, style.otpResendDescriptionItem.state)
        // Zero or any negative count shows the resend link: 1 shows the countdown, while 0 or -1
        // shows the link.
        if (timeLeftInSeconds > 0) {
            // The countdown reuses the description's text style so the two read as one line.
            val descriptionStyle = style.otpResendDescriptionItem.style
            Text(
                text = resourceProvider.getString(R.string.cko_otp_resend_countdown)
                    .formatCountdown(timeLeftInSeconds, Color(Utils.primaryColor(designTokenInput))),
                style = descriptionStyle.textStyle,
                modifier = Modifier.testTag("rm_otp_resend_countdown"),
            )
        } else {
            val cta = style.otpResendCtaItem
            // The CTA style is copied with clickable applied before padding, so the 4dp padding is
            // part of the tap area; Role.Button marks the link as a button for accessibility.
            TextLabelView(
                cta.style.copy(
                    modifier = cta.style.modifier
                        .clickable(role = Role.Button, onClick = resendChallenge)
                        .padding(horizontal = 4.dp)
                        .testTag("rm_otp_resend_button"),
                ),
                cta.state,
            )
        }
    }
}

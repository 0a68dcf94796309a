/*
 * Offers the shopper a tappable text button for each channel that can receive a sign-in code. A
 * channel whose hint carries no value gets no button. Each button hands its own hint to
 * onCreateChallenge.
 */
package com.garvatro.components.rememberme.challenge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.rememberme.HintItem
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.view.TextLabelView

/**
 * One button per channel the account can get a code on (a hint without a value is not offered):
 * the email address itself, then SMS and WhatsApp under the phone description.
 */
@Composable
internal fun ChallengeButtonsView(
    designToken: DesignTokens,
    style: AuthenticationScreenStyle,
    whatsappHint: HintItem,
    emailHint: HintItem,
    phoneHint: HintItem,
    onCreateChallenge: (HintItem) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        emailHint.value?.let { email ->
            val emailItem = style.emailItem.copy(state = style.emailItem.state.copy(text = mutableStateOf(email)))
            ChallengeButton(emailItem, "rm_challenge_email_button") { onCreateChallenge(emailHint) }
        }
        // The phone description heads both SMS and WhatsApp. For example, with no phone value but
        // a WhatsApp value, the description and the WhatsApp button still show.
        if (phoneHint.value != null || whatsappHint.value != null) {
            TextLabelView(style.phoneDescriptionItem.style, style.phoneDescriptionItem.state)
        }
        if (phoneHint.value != null) {
            ChallengeButton(style.phoneButtonTextItem, "rm_challenge_phone_button") { onCreateChallenge(phoneHint) }
        }
        if (whatsappHint.value != null) {
            ChallengeButton(style.whatsappButtonTextItem, "rm_challenge_whatsapp_button") { onCreateChallenge(whatsappHint) }
        }
    }
}

/**
 * A text label made tappable with the button role, so accessibility services announce it as a
 * button.
 */
@Composable
private fun ChallengeButton(item: TextLabelViewItem, testTag: String, onClick: () -> Unit) {
    // clickable comes before padding(8.dp), so the 8dp around the text also takes the tap.
    TextLabelView(
        item.style.copy(
            modifier = item.style.modifier
                .clickable(role = Role.Button, onClick = onClick)
                .padding(8.dp)
                .testTag(testTag),
        ),
        item.state,
    )
}

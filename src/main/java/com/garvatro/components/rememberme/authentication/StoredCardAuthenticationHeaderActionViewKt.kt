/*
 * Renders the action on the right of the stored-card authentication header. A Card header shows
 * the style's "change" text label made clickable as a button. An Account header shows a small
 * close icon inside an IconButton. Both variants call the same onClick.
 */
package com.garvatro.components.rememberme.authentication

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.R
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.rememberme.model.authentication.StoredCardAuthenticationHeader
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.view.TextLabelView

@Composable
fun StoredCardAuthenticationHeaderActionView(
    header: StoredCardAuthenticationHeader,
    style: AuthenticationScreenStyle,
    tokens: DesignTokens?,
    onClick: () -> Unit,
) {
    when (header) {
        is StoredCardAuthenticationHeader.Card -> {
            // run exposes the style's copy and modifier, so the existing modifier is extended
            // rather than replaced.
            style.changeItem.style.run {
                // Modifier order matters: the 6dp padding sits outside the clickable area, while
                // the 8dp by 2dp padding sits inside it and enlarges the touch target.
                TextLabelView(
                    viewStyle = copy(
                        modifier = modifier
                            .testTag("stored_card_auth_change")
                            .padding(6.dp)
                            .clickable(role = Role.Button, onClick = onClick)
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    ),
                    state = style.changeItem.state
                )
            }
        }

        is StoredCardAuthenticationHeader.Account -> {
            // The test tags on the two branches differ so tests can tell which header variant is
            // shown.
            IconButton(
                onClick = onClick,
                modifier = Modifier.testTag("rm_stored_card_auth_close")
            ) {
                showCloseIconButton(tokens)
            }
        }
    }
}

@Suppress("FunctionNaming")
@Composable
private fun showCloseIconButton(tokens: DesignTokens?) {
    // A 16dp icon tinted with the primary colour from the design tokens, with a string resource as
    // its accessibility description.
    Icon(
        painter = painterResource(R.drawable.cko_ic_cross),
        contentDescription = stringResource(R.string.cko_remember_me_close),
        modifier = Modifier.size(16.dp),
        tint = Color(Utils.primaryColor(tokens))
    )
}

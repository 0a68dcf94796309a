/*
 * Lays out the authentication screen's card. A shaped, bordered box holds a header row with the
 * email label and a change action, a divider, and the caller's content slot. It can also hold a
 * lower row with the security notice and info link. A separate continue-without-saved-details
 * label sits below the box. All colours and the box shape come from the optional design tokens
 * through Utils, and each tap is forwarded to its callback with no state kept here.
 */
package com.garvatro.components.rememberme.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.rememberme.ui.InfoTextView
import com.garvatro.components.rememberme.ui.SecuredTextView
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.view.TextLabelView

@Composable
internal fun ContainerView(
    style: AuthenticationScreenStyle,
    designTokens: DesignTokens?,
    onChangeClick: () -> Unit,
    onInfoClick: () -> Unit,
    onContinueWithoutSavedDetailsClick: () -> Unit,
    withContinueWithoutSavedDetails: Boolean,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Background and border use the same form shape from the tokens, so the fill follows the
        // outline the border traces. The border is applied after the background, so it is drawn
        // over the fill.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(Utils.backgroundColor(designTokens)),
                    shape = Utils.toFormShape(designTokens)
                )
                .border(
                    BorderStroke(
                        width = 1.dp,
                        color = Color(Utils.borderColor(designTokens)),
                    ),
                    Utils.toFormShape(designTokens)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.padding(16.dp, 12.dp, 8.dp, 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // weight(1f) gives the email label all width left over after the change action,
                // which pushes the action to the row's end.
                TextLabelView(
                    style.emailItem.style.copy(
                        modifier = style.emailItem.style.modifier.weight(1f)
                    ),
                    style.emailItem.state
                )

                // The first 6.dp padding lies outside the clickable area and the later horizontal
                // 8.dp inside it, so the tap target includes the inner padding but not the outer
                // margin.
                TextLabelView(
                    style.changeItem.style.copy(
                        modifier = style.changeItem.style.modifier
                            .testTag("rm_auth_close")
                            .padding(6.dp)
                            .clickable(role = Role.Button) { onChangeClick() }
                            .padding(horizontal = 8.dp)
                    ),
                    style.changeItem.state
                )
            }

            ContainerDivider(designTokens)

            content()

            // When the flag is true, the second divider and the security and info row are left
            // out, so content is the last thing inside the box.
            if (!withContinueWithoutSavedDetails) {
                ContainerDivider(designTokens)

                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SecuredTextView(designTokens)

                    InfoTextView(
                        designTokens,
                        style.getToKnowUsItem,
                        onInfoClick
                    )
                }
            }
        }

        // The footer is drawn whatever the flag's value, outside the bordered box.
        ContainerFooterView(
            style.continueWithoutSavedDetailsItem,
            onContinueWithoutSavedDetailsClick
        )
    }
}

/*
 * Draws a tappable row made of a small tinted info icon followed by a text label, and reports taps
 * through onClick. The caller supplies the label's style and state through textItem. The icon tint
 * is the secondary colour taken from the optional design tokens.
 */
package com.garvatro.components.rememberme.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.R
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.view.TextLabelView

@Composable
internal fun InfoTextView(
    designTokens: DesignTokens?,
    textItem: TextLabelViewItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row, icon and label together, is one click target announced with the button role,
    // and the fixed test tag lets UI tests locate it.
    Row(
        modifier = modifier
            .testTag("rm_get_to_know_us_sheet")
            .clickable(role = Role.Button) { onClick() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description, accessibility services skip the icon, so only the label
        // text describes the row.
        Image(
            painter = painterResource(id = R.drawable.cko_ic_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(Color(Utils.secondaryColor(designTokens)))
        )

        TextLabelView(textItem.style, textItem.state)
    }
}

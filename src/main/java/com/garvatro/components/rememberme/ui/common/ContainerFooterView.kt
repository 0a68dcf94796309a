/*
 * Shows a centred, tappable text label and reports taps through
 * onContinueWithoutSavedDetailsClick.
 */
package com.garvatro.components.rememberme.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.view.TextLabelView

@Composable
internal fun ContainerFooterView(
    textItem: TextLabelViewItem,
    onContinueWithoutSavedDetailsClick: () -> Unit
) {
    // Full width with vertical padding keeps the label horizontally centred, with 8.dp above and
    // below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The caller's style modifier is extended rather than replaced. The test tag and the
        // button-role click handler are added first, then 8.dp of horizontal padding after them.
        // That padding therefore sits inside the clickable area, making the tap target wider than
        // the text itself.
        TextLabelView(
            textItem.style.copy(
                modifier = textItem.style.modifier
                    .testTag("rm_continue_without_saved_details")
                    .clickable(role = Role.Button) { onContinueWithoutSavedDetailsClick() }
                    .padding(horizontal = 8.dp),
            ),
            textItem.state
        )
    }
}

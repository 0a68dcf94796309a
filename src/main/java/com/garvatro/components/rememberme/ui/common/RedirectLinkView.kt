package com.garvatro.components.rememberme.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.view.TextLabelView

/**
 * A text link that leaves the current screen (e.g. "Use a different payment method"): the label
 * of [style], tagged [testTag], running [onClick] when tapped.
 */
@Composable
internal fun RedirectLinkView(
    style: TextLabelViewItem,
    testTag: String,
    onClick: () -> Unit,
) {
    TextLabelView(
        style.style.copy(
            modifier = style.style.modifier
                .testTag(testTag)
                .clickable(role = Role.Button, onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 4.dp),
        ),
        style.state,
    )
}

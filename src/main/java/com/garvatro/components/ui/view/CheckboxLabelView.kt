/*
 * Lays out a checkbox and its label in one row. The caller owns the checked value: the checkbox
 * only reports taps through onCheckedChange and shows whatever checked is passed back in.
 */
package com.garvatro.components.ui.view

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.utils.extensions.Utils.toComposeColor

/**
 * A checkbox in the design tokens' action colour followed by its label; [testTag] tags the checkbox
 * when not empty.
 */
@Composable
fun CheckboxLabelView(
    appearance: DesignTokens?,
    labelViewItem: TextLabelViewItem,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String = "",
) {
    // Vertical centring keeps the label level with the box when the label's font is taller or
    // shorter than the checkbox.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Only the checked colour comes from the tokens; the other checkbox colours stay
        // Material's defaults. An empty testTag leaves a plain Modifier, so no tag is set.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = if (testTag.isEmpty()) Modifier else Modifier.testTag(testTag),
            colors = CheckboxDefaults.colors(checkedColor = Utils.actionColor(appearance).toComposeColor()),
        )
        // The label gets no onCheckedChange, so tapping it toggles nothing unless its own style
        // modifier does so.
        TextLabelView(labelViewItem.style, labelViewItem.state)
    }
}

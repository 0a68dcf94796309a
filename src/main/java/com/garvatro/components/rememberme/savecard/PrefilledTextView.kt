/*
 * Lays out one read-only contact row. The label and the prefilled value are stacked on the left,
 * and on the right sits an edit label that acts as a button calling onEditClick. All three texts
 * arrive as TextLabelViewItems, and each is drawn with its own style and state.
 */
package com.garvatro.components.rememberme.savecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.view.TextLabelView

/**
 * A contact value the merchant prefilled, shown read-only under its label with an edit link;
 * tapping the link ([onEditClick]) swaps in the editable input.
 */
@Composable
internal fun PrefilledTextView(
    labelViewItem: TextLabelViewItem,
    textViewItem: TextLabelViewItem,
    editLabelViewItem: TextLabelViewItem,
    onEditClick: () -> Unit,
    editTestTag: String,
) {
    // On a full-width row, SpaceBetween pushes the edit link to the right edge, and
    // CenterVertically centres it against the two-line column.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            TextLabelView(labelViewItem.style, labelViewItem.state)
            TextLabelView(textViewItem.style, textViewItem.state)
        }
        // The click handler and test tag are appended to the item's existing modifier through
        // copy, so any padding or sizing already in the style is kept rather than replaced.
        TextLabelView(
            editLabelViewItem.style.copy(
                modifier = editLabelViewItem.style.modifier
                    .clickable(role = Role.Button, onClick = onEditClick)
                    .testTag(editTestTag),
            ),
            editLabelViewItem.state,
        )
    }
}

/*
 * Draws one saved-card label as a colored rounded box. The item's style and state go to
 * TextLabelView, and the padding and corner radius come from SavedCardStyleConstants.
 */
package com.garvatro.components.paymentmethods.core.savedcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.view.TextLabelView

/** Renders a text label on a rounded background of the given [color]. */
@Composable
internal fun SavedCardRowLabelView(color: Color, viewItem: TextLabelViewItem) {
    val shape = RoundedCornerShape(SavedCardStyleConstants.LABEL_CORNER_RADIUS.dp)
    // Background is applied before padding, so the color also fills the padded area around the
    // text rather than only the text's own bounds.
    Box(
        modifier = Modifier
            .background(color, shape)
            .padding(
                horizontal = SavedCardStyleConstants.LABEL_HORIZONTAL_PADDING.dp,
                vertical = SavedCardStyleConstants.LABEL_VERTICAL_PADDING.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        TextLabelView(style = viewItem.style, state = viewItem.state)
    }
}

/*
 * Draws a full-width, bordered surface that holds saved card rows in a column, plus a thin divider
 * line. Both read their colours from the same nullable design tokens, so the divider matches the
 * container border.
 */
package com.garvatro.components.paymentmethods.core.savedcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils.backgroundColor
import com.garvatro.components.ui.utils.extensions.Utils.borderColor
import com.garvatro.components.ui.utils.extensions.Utils.primaryColor
import com.garvatro.components.ui.utils.extensions.Utils.toComposeColor
import com.garvatro.components.ui.utils.extensions.Utils.toFormShape

@Composable
internal fun SavedCardListContainerView(
    tokens: DesignTokens?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The caller's modifier comes first and fillMaxWidth is appended to it. The content colour
    // sets the default colour for text and icons inside.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = tokens.toFormShape(),
        color = tokens.backgroundColor().toComposeColor(),
        contentColor = tokens.primaryColor().toComposeColor(),
        border = BorderStroke(1.dp, tokens.borderColor().toComposeColor()),
    ) {
        // Stack the saved card rows vertically inside the bordered surface
        Column {
            // Rows are stacked with no spacing, so any separation between them comes from dividers
            // the caller places.
            content()
        }
    }
}

@Composable
internal fun SavedCardListDividerView(
    tokens: DesignTokens?,
) {
    // An empty column only fills a 1dp-high, full-width strip with the border colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(tokens.borderColor().toComposeColor())
    ) {}
}

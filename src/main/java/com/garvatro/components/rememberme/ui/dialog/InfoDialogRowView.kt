/*
 * Renders one icon-and-text row. styleProvider builds the subtitle and body TextLabelViewItems
 * from plain strings, and they are remembered. The icon is a drawable resource id drawn at 24 dp
 * and tinted through colorFilter, and the two texts stack beside it.
 */
package com.garvatro.components.rememberme.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garvatro.components.rememberme.di.DefaultStyleProvider
import com.garvatro.components.ui.view.TextLabelView

/** One row of the "get to know us" dialog: a tinted icon beside its title and text. */
@Composable
internal fun InfoDialogRowView(
    styleProvider: DefaultStyleProvider,
    colorFilter: ColorFilter,
    icon: Int,
    subtitle: String,
    body: String,
    modifier: Modifier = Modifier,
) {
    // Keyed on the provider and the string: a new string rebuilds the item, while recompositions
    // with the same inputs reuse it.
    val subtitleItem = remember(styleProvider, subtitle) { styleProvider.infoDialogSubtitleViewItem(subtitle) }
    val bodyItem = remember(styleProvider, body) { styleProvider.infoDialogBodyViewItem(body) }
    // Top alignment keeps the icon level with the subtitle when the body wraps over several lines.
    // The icon and the text column are 16 dp apart.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription makes accessibility services skip the icon, so only the two
        // texts are read.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = colorFilter,
        )
        // Leaves 4 dp between the subtitle and the body.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            TextLabelView(subtitleItem.style, subtitleItem.state)
            TextLabelView(bodyItem.style, bodyItem.state)
        }
    }
}

package com.garvatro.components.ui.model.style.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * A text label's resolved look: its Compose text style and modifier, and how it wraps and cuts
 * long text.
 */
data class TextLabelViewStyle(
    val textStyle: TextStyle = TextStyle.Default,
    val modifier: Modifier = Modifier,
    val softWrap: Boolean = true,
    val overflow: TextOverflow = TextOverflow.Clip,
    val maxLines: Int = Int.MAX_VALUE,
    val onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    /** The text style, under the name the clickable labels read it by. */
    val style: TextStyle? get() = textStyle
}

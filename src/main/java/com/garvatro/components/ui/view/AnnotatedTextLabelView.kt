package com.garvatro.components.ui.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.garvatro.components.ui.model.TextLabelViewItem

/** A label item's look and visibility with a styled [text] in place of the item's plain one. */
@Composable
fun AnnotatedTextLabelView(item: TextLabelViewItem, text: AnnotatedString) {
    if (item.state.isVisible.value) {
        val style = item.style
        Text(
            text = text,
            modifier = style.modifier,
            style = style.textStyle,
            softWrap = style.softWrap,
            overflow = style.overflow,
            maxLines = style.maxLines,
            onTextLayout = style.onTextLayout,
        )
    }
}

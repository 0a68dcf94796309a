/*
 * Renders the save-card call-to-action label. If the text contains an opening checkout tag, the
 * wrapped section is drawn as an underlined span in the label's text colour, with the tags
 * removed. A click on that span calls onCheckoutInfoClick, and a click anywhere else calls
 * onToggle. Text without the tag is drawn through TextLabelView and gets no click handling.
 */
package com.garvatro.components.rememberme.footer

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.view.TextLabelView

@Composable
internal fun SaveCardCtaLabelView(
    labelViewItem: TextLabelViewItem,
    onCheckoutInfoClick: () -> Unit,
    onToggle: () -> Unit
) {
    // Only the opening tag is checked here. If the closing tag is missing, CheckoutLabelContent
    // shows the raw text, tags included, and every click calls onToggle.
    if (labelViewItem.state.text.value.contains("<checkout>")) {
        CheckoutLabelContent(labelViewItem, onCheckoutInfoClick, onToggle)
    } else {
        TextLabelContent(labelViewItem)
    }
}

@Composable
private fun TextLabelContent(labelViewItem: TextLabelViewItem) {
    TextLabelView(
        labelViewItem.style,
        labelViewItem.state
    )
}

@Composable
private fun CheckoutLabelContent(
    labelViewItem: TextLabelViewItem,
    onCheckoutInfoClick: () -> Unit,
    onToggle: () -> Unit
) {
    // If the label has no style, the ambient text style is used, and the span colour is taken from
    // whichever style wins.
    val style = labelViewItem.style.style ?: LocalTextStyle.current
    val cta = labelViewItem.state.text.value
    val color = style.color
    val start = cta.indexOf(openTag)
    val end = cta.indexOf(closeTag)
    // Text between <checkout> and </checkout> becomes an underlined, tagged span
    val annotatedString = buildAnnotatedString {
        // indexOf finds the first occurrence of each tag. For "Save <checkout>card</checkout>
        // now", start is 5 and end is 19, giving the prefix "Save ", the span "card" (15 to 19)
        // and the suffix " now". A closing tag placed before the opening tag falls back to the raw
        // text.
        if (start != -1 && end != -1 && end >= start) {
            append(cta.substring(0, start))
            pushStringAnnotation(tag = checkoutTag, annotation = checkoutTag)
            withStyle(SpanStyle(color = color, textDecoration = TextDecoration.Underline)) {
                append(cta.substring(start + openTag.length, end))
            }
            // Closes the annotation so the suffix is not tagged and clicks on it toggle.
            pop()
            append(cta.substring(end + closeTag.length))
        } else {
            append(cta)
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = labelViewItem.style.modifier,
        style = style,
        softWrap = labelViewItem.style.softWrap,
        overflow = labelViewItem.style.overflow,
        maxLines = labelViewItem.style.maxLines,
        onTextLayout = labelViewItem.style.onTextLayout,
        onClick = { offset ->
            // A click on the tagged span opens the info, anywhere else toggles
            if (annotatedString.getStringAnnotations(checkoutTag, offset, offset).firstOrNull() != null) {
                onCheckoutInfoClick()
            } else {
                onToggle()
            }
        }
    )
}

/**
 * Serves as both the annotation tag and its value, and onClick looks annotations up by this tag.
 */
private const val checkoutTag = "checkout"
private const val openTag = "<checkout>"
private const val closeTag = "</checkout>"

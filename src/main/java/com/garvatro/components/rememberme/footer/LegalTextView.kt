package com.garvatro.components.rememberme.footer

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.garvatro.components.ui.model.TextLabelViewItem

/** The phrases of the legal text that open something, in the order they are looked for. */
private const val TERMS = "Terms of Service"
private const val PRIVACY_NOTICE = "Privacy Notice"
private const val OPT_OUT = "opt out"
private const val CHECKOUT_INFO = "faster checkout"

/**
 * The remember-me legal text with its links: the terms, the privacy notice, the opt-out and the
 * checkout information each run their callback when tapped. A phrase the text does not hold gets
 * no link.
 */
@Composable
internal fun LegalTextView(
    modifier: Modifier,
    textItem: TextLabelViewItem,
    onTermsClick: () -> Unit,
    onPrivacyNoticeClick: () -> Unit,
    onOptOutClick: () -> Unit,
    onCheckoutInfoClick: () -> Unit,
) {
    if (!textItem.state.isVisible.value) return
    val text = textItem.state.text.value
    val annotated = remember(text, onTermsClick, onPrivacyNoticeClick, onOptOutClick, onCheckoutInfoClick) {
        linkedText(
            text,
            listOf(
                TERMS to onTermsClick,
                PRIVACY_NOTICE to onPrivacyNoticeClick,
                OPT_OUT to onOptOutClick,
                CHECKOUT_INFO to onCheckoutInfoClick,
            ),
        )
    }
    BasicText(
        text = annotated,
        modifier = textItem.style.modifier.then(modifier),
        style = textItem.style.textStyle,
    )
}

private fun linkedText(text: String, links: List<Pair<String, () -> Unit>>): AnnotatedString = buildAnnotatedString {
    append(text)
    val linkStyles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline))
    for ((phrase, onClick) in links) {
        val start = text.indexOf(phrase, ignoreCase = true)
        if (start < 0) continue
        addLink(LinkAnnotation.Clickable(tag = phrase, styles = linkStyles) { onClick() }, start, start + phrase.length)
    }
}

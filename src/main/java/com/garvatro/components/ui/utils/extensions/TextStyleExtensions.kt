/*
 * Converts the configured input-field text style into the Compose text style the text field draws
 * with. The ARGB long becomes a Color, the font parts go through the core converters, and a null
 * line height becomes TextUnit.Unspecified, so Compose keeps its default line height.
 */
package com.garvatro.components.ui.utils.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.garvatro.components.core.utils.extension.toComposeFontFamily
import com.garvatro.components.core.utils.extension.toComposeFontStyle
import com.garvatro.components.core.utils.extension.toComposeFontWeight
import com.garvatro.components.ui.model.TextAlign
import com.garvatro.components.ui.model.style.base.TextStyle
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign

/** The style as Compose draws it: colour, font, size and line height in sp, alignment. */
internal fun TextStyle.toComposeTextStyle(): ComposeTextStyle = ComposeTextStyle(
    color = Color(color),
    fontSize = fontSize.sp,
    fontWeight = fontWeight.toComposeFontWeight(),
    fontStyle = fontStyle.toComposeFontStyle(),
    fontFamily = fontFamily.toComposeFontFamily(),
    textAlign = textAlign.toComposeTextAlign(),
    lineHeight = lineHeight?.sp ?: TextUnit.Unspecified,
)

/**
 * Maps the three alignments one to one. The when is an expression with no else branch, so a new
 * TextAlign entry won't compile until it gets a case here.
 */
internal fun TextAlign.toComposeTextAlign(): ComposeTextAlign = when (this) {
    TextAlign.Start -> ComposeTextAlign.Start
    TextAlign.Center -> ComposeTextAlign.Center
    TextAlign.End -> ComposeTextAlign.End
}

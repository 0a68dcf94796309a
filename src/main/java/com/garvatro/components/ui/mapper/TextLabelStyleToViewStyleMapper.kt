package com.garvatro.components.ui.mapper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font as ComposeFont
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import androidx.compose.ui.text.font.FontStyle as ComposeFontStyle
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/**
 * Turns a label's configured colour (ARGB) and font into the Compose text style it is drawn with.
 */
internal class TextLabelStyleToViewStyleMapper : Mapper<TextLabelStyle, TextLabelViewStyle> {
    override fun map(from: TextLabelStyle): TextLabelViewStyle =
        TextLabelViewStyle(textStyle = from.font.toTextStyle(Color(from.fontColor)))

    private fun Font.toTextStyle(color: Color): TextStyle = TextStyle(
        color = color,
        fontSize = fontSize.sp,
        fontWeight = fontWeight.toComposeFontWeight(),
        fontStyle = if (fontStyle == FontStyle.Italic) ComposeFontStyle.Italic else ComposeFontStyle.Normal,
        fontFamily = fontFamily.toComposeFontFamily(),
        letterSpacing = letterSpacing?.sp ?: TextUnit.Unspecified,
        lineHeight = lineHeight?.sp ?: TextUnit.Unspecified,
    )

    private fun FontWeight.toComposeFontWeight(): ComposeFontWeight = when (this) {
        FontWeight.Light -> ComposeFontWeight.Light
        FontWeight.Normal -> ComposeFontWeight.Normal
        FontWeight.Medium -> ComposeFontWeight.Medium
        FontWeight.SemiBold -> ComposeFontWeight.SemiBold
        FontWeight.Bold -> ComposeFontWeight.Bold
        FontWeight.ExtraBold -> ComposeFontWeight.ExtraBold
    }

    /** A custom family lists each weight it has a font resource for; the normal one is required. */
    private fun FontFamily.toComposeFontFamily(): ComposeFontFamily = when (this) {
        FontFamily.Default -> ComposeFontFamily.Default
        FontFamily.Serif -> ComposeFontFamily.Serif
        FontFamily.SansSerif -> ComposeFontFamily.SansSerif
        FontFamily.Monospace -> ComposeFontFamily.Monospace
        FontFamily.Cursive -> ComposeFontFamily.Cursive
        is FontFamily.Custom -> ComposeFontFamily(
            listOfNotNull(
                ComposeFont(normalFont, ComposeFontWeight.Normal),
                normalItalicFont?.let { ComposeFont(it, ComposeFontWeight.Normal, ComposeFontStyle.Italic) },
                lightFont?.let { ComposeFont(it, ComposeFontWeight.Light) },
                mediumFont?.let { ComposeFont(it, ComposeFontWeight.Medium) },
                semiBoldFont?.let { ComposeFont(it, ComposeFontWeight.SemiBold) },
                boldFont?.let { ComposeFont(it, ComposeFontWeight.Bold) },
            ),
        )
    }
}

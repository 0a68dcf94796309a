/*
 * Maps a configured label style to the Compose TextStyle it is drawn with. The colour number goes
 * to Color as ARGB, and extension functions convert the font's weight, style and family.
 */
package com.garvatro.components.ui.mapper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.garvatro.components.core.utils.extension.toComposeFontFamily
import com.garvatro.components.core.utils.extension.toComposeFontStyle
import com.garvatro.components.core.utils.extension.toComposeFontWeight
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/**
 * Turns a label's configured colour (ARGB) and font into the Compose text style it is drawn with.
 */
internal class TextLabelStyleToViewStyleMapper : Mapper<TextLabelStyle, TextLabelViewStyle> {
    /**
     * Sizes are taken as sp. A letter spacing or line height left null becomes
     * TextUnit.Unspecified, so Compose uses its inherited or default value instead.
     */
    override fun map(from: TextLabelStyle): TextLabelViewStyle {
        val font = from.font
        return TextLabelViewStyle(
            textStyle = TextStyle(
                color = Color(from.fontColor),
                fontSize = font.fontSize.sp,
                fontWeight = font.fontWeight.toComposeFontWeight(),
                fontStyle = font.fontStyle.toComposeFontStyle(),
                fontFamily = font.fontFamily.toComposeFontFamily(),
                letterSpacing = font.letterSpacing?.sp ?: TextUnit.Unspecified,
                lineHeight = font.lineHeight?.sp ?: TextUnit.Unspecified,
            ),
        )
    }
}

/*
 * Turns optional design tokens into the ComposeStyle the core components draw with: three text
 * styles, a form shape and a five-colour palette. map is the only public entry and calls one
 * private builder per text style. Each builder reads one Font and converts its size, style,
 * weight, family, spacing and line height into a Compose TextStyle. Fixed fallbacks apply where
 * the tokens or an optional font field are null.
 */
package com.garvatro.components.core.mapper

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.garvatro.components.core.ui.model.ComponentColors
import com.garvatro.components.core.ui.model.ComposeStyle
import com.garvatro.components.core.utils.constants.TextLabelConstants
import com.garvatro.components.core.utils.extension.toComposeFontFamily
import com.garvatro.components.core.utils.extension.toComposeFontStyle
import com.garvatro.components.core.utils.extension.toComposeFontWeight
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.ui.utils.extensions.Utils.actionColor
import com.garvatro.components.ui.utils.extensions.Utils.backgroundColor
import com.garvatro.components.ui.utils.extensions.Utils.borderColor
import com.garvatro.components.ui.utils.extensions.Utils.footnoteFont
import com.garvatro.components.ui.utils.extensions.Utils.labelFont
import com.garvatro.components.ui.utils.extensions.Utils.primaryColor
import com.garvatro.components.ui.utils.extensions.Utils.successColor
import com.garvatro.components.ui.utils.extensions.Utils.toFormShape

/*
* This class maps DesignTokens to ComposeStyle (core properties used by the components)
* */

class DesignTokensToCoreComposeStyleMapper : Mapper<DesignTokens?, ComposeStyle> {

    /**
     * The input may be null. The shape then becomes RoundedCornerShape(0), and the colour
     * extensions are called on the nullable receiver, so their handling of missing tokens is left
     * to Utils. Every colour they return is wrapped in a Compose Color.
     */
    override fun map(from: DesignTokens?): ComposeStyle = ComposeStyle(
        subheadingStyle = getSubheadingFont(from),
        labelStyle = getLabelStyle(from),
        footnoteStyle = getFootnoteStyle(from),
        shape = from?.toFormShape() ?: RoundedCornerShape(0),
        colors = ComponentColors(
            border = Color(from.borderColor()),
            primary = Color(from.primaryColor()),
            action = Color(from.actionColor()),
            background = Color(from.backgroundColor()),
            success = Color(from.successColor())
        )
    )

    /**
     * Uses the Subheading entry of the tokens' font map when there is one. Null tokens, a null
     * font map or a missing key all give the same fallback: the default subheading font with its
     * weight forced to SemiBold.
     */
    private fun getSubheadingFont(from: DesignTokens?): TextStyle {
        val dtTypography: Font = from?.fonts?.get(FontName.Subheading)
            ?: DefaultFonts.SUBHEADING.copy(fontWeight = FontWeight.SemiBold)

        // toInt truncates fractional letter spacing and line height, so 1.8 becomes 1 sp. A null
        // value uses the TextLabelConstants default instead. The text colour is colorPrimary, or
        // the fixed Color(0xFF000000) when the tokens or their colour tokens are null.
        return TextStyle(
            fontSize = dtTypography.fontSize.sp,
            fontStyle = dtTypography.fontStyle.toComposeFontStyle(),
            fontWeight = dtTypography.fontWeight.toComposeFontWeight(),
            fontFamily = dtTypography.fontFamily.toComposeFontFamily(),
            letterSpacing = dtTypography.letterSpacing?.toInt()?.sp
                ?: TextLabelConstants.letterSpacing,
            lineHeight = dtTypography.lineHeight?.toInt()?.sp
                ?: TextLabelConstants.lineHeight,
            color = from?.colorTokens?.let { Color(it.colorPrimary) } ?: Color(0xFF000000)
        )
    }

    /**
     * Same conversion and colour rule as the subheading style, but the font comes from the
     * labelFont extension, which takes the nullable tokens directly.
     */
    private fun getLabelStyle(from: DesignTokens?): TextStyle {
        val dtTypography: Font = from.labelFont()
        return TextStyle(
            fontSize = dtTypography.fontSize.sp,
            fontStyle = dtTypography.fontStyle.toComposeFontStyle(),
            fontWeight = dtTypography.fontWeight.toComposeFontWeight(),
            fontFamily = dtTypography.fontFamily.toComposeFontFamily(),
            letterSpacing = dtTypography.letterSpacing?.toInt()?.sp
                ?: TextLabelConstants.letterSpacing,
            lineHeight = dtTypography.lineHeight?.toInt()?.sp
                ?: TextLabelConstants.lineHeight,
            color = from?.colorTokens?.let { Color(it.colorPrimary) } ?: Color(0xFF000000)
        )
    }

    /**
     * Like the label style, except the colour is colorSecondary, with Color(0xFF727272) when the
     * tokens or their colour tokens are null.
     */
    private fun getFootnoteStyle(from: DesignTokens?): TextStyle {
        val dtTypography: Font = from.footnoteFont()
        return TextStyle(
            fontSize = dtTypography.fontSize.sp,
            fontStyle = dtTypography.fontStyle.toComposeFontStyle(),
            fontWeight = dtTypography.fontWeight.toComposeFontWeight(),
            fontFamily = dtTypography.fontFamily.toComposeFontFamily(),
            letterSpacing = dtTypography.letterSpacing?.toInt()?.sp
                ?: TextLabelConstants.letterSpacing,
            lineHeight = dtTypography.lineHeight?.toInt()?.sp
                ?: TextLabelConstants.lineHeight,
            color = from?.colorTokens?.let { Color(it.colorSecondary) } ?: Color(0xFF727272)
        )
    }
}

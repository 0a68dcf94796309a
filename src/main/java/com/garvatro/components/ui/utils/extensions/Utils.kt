/*
 * Resolves the merchant's design tokens into concrete colours, fonts, corner radii and shapes.
 * Each value falls back to its default on its own, so a merchant can override some tokens and keep
 * the rest. Both shape builders go through the private BorderRadius.toShape, which turns the four
 * corner radii into dp. The receiver-style readers only forward to the parameter readers, so the
 * two call styles always return the same value.
 */
package com.garvatro.components.ui.utils.extensions

import android.content.Context
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultBorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultColors
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontName

/**
 * Reads one value of the merchant's design tokens, or the default when the tokens (or that value)
 * are missing. Colours come back as ARGB longs. Each reader can be called as Utils.x(tokens) or,
 * once imported, as tokens.x() (those compile under the names xOfTokens).
 */
object Utils {

    /**
     * Null tokens and tokens without this colour both give the default. For example, tokens whose
     * colorTokens has no colorPrimary give DefaultColors.PRIMARY.
     */
    fun primaryColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorPrimary ?: DefaultColors.PRIMARY

    fun secondaryColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorSecondary ?: DefaultColors.SECONDARY

    fun backgroundColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorBackground ?: DefaultColors.BACKGROUND

    fun borderColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorBorder ?: DefaultColors.BORDER

    fun actionColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorAction ?: DefaultColors.ACTION

    fun successColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorSuccess ?: DefaultColors.SUCCESS

    fun errorColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorError ?: DefaultColors.ERROR

    fun disabledColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorDisabled ?: DefaultColors.DISABLED

    fun inverseColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorInverse ?: DefaultColors.INVERSE

    fun formBackgroundColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorFormBackground ?: DefaultColors.FORM_BACKGROUND

    fun formBorderColor(designTokens: DesignTokens?): Long =
        designTokens?.colorTokens?.colorFormBorder ?: DefaultColors.FORM_BORDER

    /**
     * Fonts are looked up by FontName, each with its own fallback. A token set that gives only an
     * Input font still gets DefaultFonts.SUBHEADING here.
     */
    fun subheadingFont(designTokens: DesignTokens?): Font =
        designTokens?.fonts?.get(FontName.Subheading) ?: DefaultFonts.SUBHEADING

    fun inputFont(designTokens: DesignTokens?): Font =
        designTokens?.fonts?.get(FontName.Input) ?: DefaultFonts.INPUT

    fun buttonFont(designTokens: DesignTokens?): Font =
        designTokens?.fonts?.get(FontName.Button) ?: DefaultFonts.BUTTON

    fun labelFont(designTokens: DesignTokens?): Font =
        designTokens?.fonts?.get(FontName.Label) ?: DefaultFonts.LABEL

    fun footnoteFont(designTokens: DesignTokens?): Font =
        designTokens?.fonts?.get(FontName.Footnote) ?: DefaultFonts.FOOTNOTE

    /**
     * toButtonShape builds on this reader, so the button's radii and its shape never disagree.
     */
    fun borderButtonRadius(designTokens: DesignTokens?): BorderRadius =
        designTokens?.borderButtonRadius ?: DefaultBorderRadius.BUTTON

    /**
     * Form corners use borderFormRadius, falling back to DefaultBorderRadius.FORM rather than the
     * button default.
     */
    fun toFormShape(designTokens: DesignTokens?): Shape =
        (designTokens?.borderFormRadius ?: DefaultBorderRadius.FORM).toShape()

    fun toButtonShape(designTokens: DesignTokens?): Shape = borderButtonRadius(designTokens).toShape()

    /**
     * Reads the context's current configuration, so the answer holds for the configuration at the
     * time of the call.
     */
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    @JvmName("primaryColorOfTokens")
    fun DesignTokens?.primaryColor(): Long = primaryColor(this)

    @JvmName("backgroundColorOfTokens")
    fun DesignTokens?.backgroundColor(): Long = backgroundColor(this)

    @JvmName("borderColorOfTokens")
    fun DesignTokens?.borderColor(): Long = borderColor(this)

    @JvmName("actionColorOfTokens")
    fun DesignTokens?.actionColor(): Long = actionColor(this)

    @JvmName("successColorOfTokens")
    fun DesignTokens?.successColor(): Long = successColor(this)

    @JvmName("labelFontOfTokens")
    fun DesignTokens?.labelFont(): Font = labelFont(this)

    @JvmName("footnoteFontOfTokens")
    fun DesignTokens?.footnoteFont(): Font = footnoteFont(this)

    @JvmName("toFormShapeOfTokens")
    fun DesignTokens?.toFormShape(): Shape = toFormShape(this)

    /**
     * Compose reads the long as ARGB in its low 32 bits, so 0xFF000000 is opaque black.
     */
    fun Long.toComposeColor(): Color = Color(this)

    /**
     * Each radius becomes dp in the same corner. For example, topStart 8 gives an 8.dp top-start
     * corner.
     */
    private fun BorderRadius.toShape(): Shape = RoundedCornerShape(
        topStart = topStart.dp,
        topEnd = topEnd.dp,
        bottomEnd = bottomEnd.dp,
        bottomStart = bottomStart.dp,
    )
}

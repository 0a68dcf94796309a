/*
 * Android helpers that format a string with one argument and map the shared FontFamily model onto
 * Compose's FontFamily.
 */
package com.garvatro.components.kmp.rememberme.utils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.garvatro.components.kmp.rememberme.shared.model.customization.FontFamily
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

/**
 * Only one argument is passed, so the format may consume at most one value; String.format also
 * applies the default locale.
 */
internal fun formatString(
    format: String,
    arg: String,
) = String.format(format, arg)

/**
 * Built-in families map one to one; Custom always includes the normal font at Normal weight and
 * adds each other non-null font at its weight or italic style, with listOfNotNull dropping the
 * absent ones.
 */
internal fun FontFamily.toComposeFontFamily(): ComposeFontFamily = when (this) {
    is FontFamily.Default -> ComposeFontFamily.Default
    is FontFamily.Serif -> ComposeFontFamily.Serif
    is FontFamily.SansSerif -> ComposeFontFamily.SansSerif
    is FontFamily.Monospace -> ComposeFontFamily.Monospace
    is FontFamily.Cursive -> ComposeFontFamily.Cursive
    is FontFamily.Custom -> ComposeFontFamily(
        listOfNotNull(
            Font(normalFont, FontWeight.Normal),
            normalItalicFont?.let { Font(it, FontWeight.Normal, FontStyle.Italic) },
            lightFont?.let { Font(it, FontWeight.Light) },
            mediumFont?.let { Font(it, FontWeight.Medium) },
            semiBold?.let { Font(it, FontWeight.SemiBold) },
            boldFont?.let { Font(it, FontWeight.Bold) },
            extraBoldFont?.let { Font(it, FontWeight.ExtraBold) },
        ),
    )
}

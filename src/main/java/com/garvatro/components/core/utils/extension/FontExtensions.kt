/*
 * Converts the UI customisation's font settings into their Compose equivalents so the components'
 * text can be styled with them. Weights and styles map one to one, the preset families map to
 * Compose's generic families, and a custom family becomes a Compose FontFamily built from its font
 * resources.
 */
package com.garvatro.components.core.utils.extension

import androidx.compose.ui.text.font.Font as ComposeFont
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import androidx.compose.ui.text.font.FontStyle as ComposeFontStyle
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight

/** The Compose weight of a configured font weight. */
internal fun FontWeight.toComposeFontWeight(): ComposeFontWeight = when (this) {
    // The when has no else branch, so a new configured weight will not compile until it is mapped
    // here.
    FontWeight.Light -> ComposeFontWeight.Light
    FontWeight.Normal -> ComposeFontWeight.Normal
    FontWeight.Medium -> ComposeFontWeight.Medium
    FontWeight.SemiBold -> ComposeFontWeight.SemiBold
    FontWeight.Bold -> ComposeFontWeight.Bold
    FontWeight.ExtraBold -> ComposeFontWeight.ExtraBold
}

/**
 * Like the weights, this has no else branch, so every configured style needs its own mapping.
 */
internal fun FontStyle.toComposeFontStyle(): ComposeFontStyle = when (this) {
    FontStyle.Normal -> ComposeFontStyle.Normal
    FontStyle.Italic -> ComposeFontStyle.Italic
}

/** A custom family lists each weight it has a font resource for; the normal one is required. */
internal fun FontFamily.toComposeFontFamily(): ComposeFontFamily = when (this) {
    // A custom family gets one Font per resource that is set, with listOfNotNull skipping the
    // unset ones. For example, normal plus bold gives a family of two fonts, and Compose matches
    // any other requested weight to one of those.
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

package com.garvatro.components.kmp.rememberme.shared.model.customization

/**
 * The font family of a remember-me text: a platform family, or the app's own font resources, one
 * per weight it has (the normal one is required).
 */
sealed class FontFamily {
    data object Default : FontFamily()
    data object Serif : FontFamily()
    data object SansSerif : FontFamily()
    data object Monospace : FontFamily()
    data object Cursive : FontFamily()

    data class Custom(
        val normalFont: Int,
        val normalItalicFont: Int? = null,
        val lightFont: Int? = null,
        val mediumFont: Int? = null,
        val semiBold: Int? = null,
        val boldFont: Int? = null,
        val extraBoldFont: Int? = null,
    ) : FontFamily()
}

package com.garvatro.components.interfaces.uicustomisation.font

import androidx.annotation.FontRes
import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * A system font family, or the merchant's own font resources, one per weight; a weight without
 * its own file is drawn from the normal one.
 */
@CkoPublicApi
sealed class FontFamily {
    data object Default : FontFamily()
    data object Serif : FontFamily()
    data object SansSerif : FontFamily()
    data object Monospace : FontFamily()
    data object Cursive : FontFamily()

    data class Custom(
        @FontRes val normalFont: Int,
        @FontRes val normalItalicFont: Int? = null,
        @FontRes val mediumFont: Int? = null,
        @FontRes val semiBoldFont: Int? = null,
        @FontRes val lightFont: Int? = null,
        @FontRes val boldFont: Int? = null,
    ) : FontFamily()
}

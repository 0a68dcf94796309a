package com.garvatro.components.kmp.rememberme.utils

/**
 * Values are packed ARGB; the leading 0xFF alpha makes every color fully opaque.
 */
object DefaultColors {
    // System Colors
    const val BACKGROUND = 0xFFFFFFFF
    const val INVERSE = 0xFFFFFFFF

    // Neutral Colors
    const val PRIMARY = 0xFF000000
    const val SECONDARY = 0xFF727272
    const val DISABLED = 0xFFB0B0B0

    // Border Colors
    const val BORDER = 0xFFDDDDDD
    const val FORM_BORDER = 0xFF949494
    const val OUTLINE = 0xFF91B2EE

    // Sentiment Colors
    const val SUCCESS = 0xFF00856A
    const val ERROR = 0xFFAD283E

    // Action Colors
    const val ACTION = 0xFF186AFF

    // Background Container Colors
    const val SCROLLED_CONTAINER = 0xFFE8E6E6

    const val FORM_BACKGROUND = 0xFFFFFFFF
}

package com.bumptech.glide

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Turns a packed Compose color into an Android ARGB int.
 */
object ColorConverter {
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

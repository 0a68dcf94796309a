package com.garvatro.components.core.utils.constants

import androidx.compose.ui.unit.sp

/**
 * The spacing of a text label whose font sets none.
 */
internal object TextLabelConstants {
    val letterSpacing = 0.sp
    val lineHeight = 20.sp
}

package com.garvatro.components.ui.model.style.base

import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultColors
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.font.Font

/**
 * A text label as configured: its text, colour (ARGB) and font.
 */
data class TextLabelStyle(
    val text: String = "",
    val fontColor: Long = DefaultColors.PRIMARY,
    val font: Font = DefaultFonts.LABEL,
)

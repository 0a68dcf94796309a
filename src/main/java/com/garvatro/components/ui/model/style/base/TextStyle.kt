package com.garvatro.components.ui.model.style.base

import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultColors
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.font.Font

/**
 * The text typed into an input field: its colour (ARGB), font and the most characters it takes.
 */
data class TextStyle(
    val color: Long = DefaultColors.PRIMARY,
    val font: Font = DefaultFonts.INPUT,
    val maxLength: Int = Int.MAX_VALUE,
)

package com.garvatro.components.ui.model.style.base

import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultColors
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.ui.model.TextAlign

/**
 * The text typed into an input field: its colour (ARGB), font and the most characters it takes.
 * The font's parts can be given one by one ([fontSize] in sp, [lineHeight] in sp, null keeps the
 * default), and the text's [textAlign].
 */
data class TextStyle(
    val color: Long = DefaultColors.PRIMARY,
    val font: Font = DefaultFonts.INPUT,
    val maxLength: Int = Int.MAX_VALUE,
    val fontSize: Int = font.fontSize,
    val fontFamily: FontFamily = font.fontFamily,
    val fontStyle: FontStyle = font.fontStyle,
    val fontWeight: FontWeight = font.fontWeight,
    val textAlign: TextAlign = TextAlign.Start,
    val lineHeight: Float? = font.lineHeight,
)

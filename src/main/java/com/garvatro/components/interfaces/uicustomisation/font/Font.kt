package com.garvatro.components.interfaces.uicustomisation.font

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * One text role's font: size, letter spacing and line height in sp; null spacing or height keeps
 * the component's default.
 */
@CkoPublicApi
data class Font(
    val fontFamily: FontFamily = FontFamily.Default,
    val fontSize: Int = 16,
    val fontWeight: FontWeight = FontWeight.Normal,
    val fontStyle: FontStyle = FontStyle.Normal,
    val letterSpacing: Float? = null,
    val lineHeight: Float? = null,
)

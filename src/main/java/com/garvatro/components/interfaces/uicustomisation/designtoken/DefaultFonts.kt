/*
 * Holds five preset Font values named after the FontName roles; unset family, style and letter
 * spacing keep Font's defaults.
 */
package com.garvatro.components.interfaces.uicustomisation.designtoken

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight

/**
 * The font of each text role when the design tokens give none.
 */
@CkoPublicApi
object DefaultFonts {
    val SUBHEADING = Font(fontSize = 16, fontWeight = FontWeight.Medium, lineHeight = 24f)
    val INPUT = Font(fontSize = 16, lineHeight = 24f)
    /**
     * Same size and line height as INPUT; only the SemiBold weight differs.
     */
    val BUTTON = Font(fontSize = 16, fontWeight = FontWeight.SemiBold, lineHeight = 24f)
    val LABEL = Font(fontSize = 14, lineHeight = 20f)
    val FOOTNOTE = Font(fontSize = 12, lineHeight = 16f)
}

/*
 * Holds the color and font for the resend-code action; the defaults apply only where a caller
 * leaves a field out.
 */
package com.garvatro.components.paymentmethods.core.style

import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.font.Font

data class ResendCodeStyle(
    val actionColor: Long = 0xFF186AFF,
    val font: Font = DefaultFonts.FOOTNOTE
)

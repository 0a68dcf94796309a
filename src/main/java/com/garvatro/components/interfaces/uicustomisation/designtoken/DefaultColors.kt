/*
 * Declares the default palette as Long constants, because the 0xFF-prefixed hex literals exceed
 * the Int range.
 */
package com.garvatro.components.interfaces.uicustomisation.designtoken

import com.garvatro.components.interfaces.annotations.CkoPublicApi

@CkoPublicApi
object DefaultColors {

    const val BACKGROUND = 0xFFFFFFFF
    const val SCROLLED_CONTAINER = 0xFFE8E6E6

    const val SECONDARY = 0xFF727272
    const val DISABLED = 0xFFB0B0B0

    const val SUCCESS = 0xFF00856A
    const val ACTION = 0xFF186AFF
    const val ERROR = 0xFFAD283E

    const val BORDER = 0xFFDDDDDD
    const val OUTLINE = 0xFF91B2EE

    /**
     * FORM_BACKGROUND and INVERSE alias BACKGROUND, so changing BACKGROUND changes all three.
     */
    const val FORM_BACKGROUND = BACKGROUND
    const val FORM_BORDER = 0xFF949494
    const val INVERSE = BACKGROUND

    const val PRIMARY = 0xFF000000
}

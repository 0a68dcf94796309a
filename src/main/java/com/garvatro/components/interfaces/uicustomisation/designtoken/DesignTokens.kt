package com.garvatro.components.interfaces.uicustomisation.designtoken

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontName

/**
 * The merchant's look for every component: colours, a font per text role and the corner radii
 * of forms and buttons. Whatever is left null keeps the components' defaults.
 */
@CkoPublicApi
data class DesignTokens(
    val colorTokens: ColorTokens? = null,
    val fonts: Map<FontName, Font>? = null,
    val borderFormRadius: BorderRadius? = null,
    val borderButtonRadius: BorderRadius? = null,
)

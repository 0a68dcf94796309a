/*
 * Lists six weights for a Font, lightest to heaviest; Normal is Font's default.
 */
package com.garvatro.components.interfaces.uicustomisation.font

import com.garvatro.components.interfaces.annotations.CkoPublicApi

@CkoPublicApi
enum class FontWeight {
    Light,
    Normal,
    Medium,
    SemiBold,
    Bold,
    ExtraBold,
}

package com.garvatro.components.interfaces.uicustomisation

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * Corner radii, in dp, of a form field or a button.
 */
@CkoPublicApi
data class BorderRadius(
    val bottomStart: Int = 0,
    val bottomEnd: Int = 0,
    val topStart: Int = 0,
    val topEnd: Int = 0
) {
    /**
     * Same radius on every corner: BorderRadius(16) sets all four to 16.
     */
    constructor(all: Int) : this(all, all, all, all)
}

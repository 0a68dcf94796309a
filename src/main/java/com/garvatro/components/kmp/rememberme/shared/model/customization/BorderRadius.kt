/*
 * Holds four corner radii, each defaulting to zero when omitted.
 */
package com.garvatro.components.kmp.rememberme.shared.model.customization

data class BorderRadius(
    val bottomStart: Int = 0,
    val bottomEnd: Int = 0,
    val topStart: Int = 0,
    val topEnd: Int = 0
) {
    /**
     * BorderRadius(8) sets all four corners to 8.
     */
    constructor(all: Int) : this(all, all, all, all)
}

/*
 * Button text style, state-based container colors and container paddings as raw numbers.
 */
package com.garvatro.components.ui.utils.constants

object ButtonStyleConstants {
    /**
     * The hex literal exceeds Int range, so Kotlin infers Long.
     */
    const val COLOR = 0xFFFFFFFF
    const val FONT_SIZE = 14
    const val LINE_HEIGHT = 20
    const val LETTER_SPACING = 0
    const val ENABLED_CONTAINER_COLOR = 0xFF186AFF
    const val DISABLED_CONTAINER_COLOR = 0xFFB0B0B0
    val COLOR_TRANSPARENT = 0x00000000L
    const val SUCCESS_CONTAINER_COLOR = 0xFF00856A
    const val CONTAINER_TOP_PADDING = 20
    const val CONTAINER_BOTTOM_PADDING = 12
}

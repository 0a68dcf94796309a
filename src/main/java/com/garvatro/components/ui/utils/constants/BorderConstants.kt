/*
 * Border radius plus border colors for focused, unfocused, disabled and error states.
 */
package com.garvatro.components.ui.utils.constants

object BorderConstants {
    const val RADIUS = 4
    const val FOCUSED_BORDER_COLOR = 0xFF186AFF
    const val UNFOCUSED_BORDER_COLOR = 0xFF949494
    const val DISABLED_BORDER_COLOR = 0xFFB0B0B0
    const val ERROR_BORDER_COLOR = 0xFFAD283E
}

/*
 * Default label and placeholder colors, both explicitly typed Long.
 */
package com.garvatro.components.ui.utils.constants

object InputFieldColorConstants {
    const val DEFAULT_LABEL_COLOR: Long = 0xFFB0B0B0
    const val DEFAULT_PLACEHOLDER_COLOR: Long = 0xFFB0B0B0
}

/*
 * Default text sizes, paddings, gaps, icon dimensions and a background color, stored as unitless
 * numbers.
 */
package com.garvatro.components.ui.utils.constants

object DefaultStyleConstants {
    const val FONT_SIZE = 16
    const val LABEL_FONT_SIZE = 12
    const val LINE_HEIGHT = 24
    const val LETTER_SPACING = 0
    const val BORDER_RADIUS = 4
    const val CONTAINER_PADDING = 16
    const val CONTAINER_TOP_PADDING = 10

    /**
     * Leading and trailing icons get equal start and end padding.
     */
    const val LEADING_ICON_START_PADDING = 10
    const val LEADING_ICON_END_PADDING = 10

    const val TRAILING_ICON_START_PADDING = 10
    const val TRAILING_ICON_END_PADDING = 10

    const val TRAILING_CHECKBOX_END_PADDING = 8

    const val ICON_WIDTH = 30
    const val ICON_HEIGHT = 16

    const val PHONE_CONTAINER_START_PADDING = 4
    const val FORM_FIELD_GAP = 8
    const val WALLET_LIST_ITEM_CONTAINER_PADDING = 24

    /**
     * The explicit L suffix makes this Long; without it the literal would be Int.
     */
    const val BACKGROUND_COLOR = 0x00000000L
}

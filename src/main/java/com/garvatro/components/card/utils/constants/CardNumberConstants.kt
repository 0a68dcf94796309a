package com.garvatro.components.card.utils.constants

/**
 * Constants for CardNumber View
 */
internal object CardNumberConstants {
    // UI dimensions
    const val CLOSE_ICON_WIDTH = 14
    const val CLOSE_ICON_HEIGHT = 14
    const val INFO_ROW_CONTENT_SPACING = 4

    // Logic constants
    const val CARD_META_DATA_THRESHOLD = 8

    // Scheme dimensions
    const val CARD_SCHEME_ITEM_PADDING = 2
    const val CARD_SCHEME_ITEM_BORDER_STROKE_WIDTH = 2
    const val ICON_PADDING = 8

    // Bottom sheet dimensions
    const val BOTTOM_SHEET_PADDING = 8
    const val BOTTOM_SHEET_RADIUS = 24

    // Scheme constants
    const val MIN_SCHEMES_FOR_SELECTION = 1
    const val SCHEME_SIZE_THREE = 3
    /**
     * Paired with the height below, each scheme badge is 44 by 34 units, wider than tall.
     */
    const val CARD_SCHEME_WIDTH = 44
    const val CARD_SCHEME_HEIGHT = 34
    /**
     * Alpha fraction in the 0..1 range, so 0.2f draws inactive scheme icons at one fifth of full
     * opacity.
     */
    const val ICON_INACTIVE_OPACITY = 0.2f
}

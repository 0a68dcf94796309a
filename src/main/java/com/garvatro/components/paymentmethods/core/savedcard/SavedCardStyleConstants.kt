/*
 * Holds plain Int sizes for the saved-card layout, which callers turn into dp where they use them,
 * as SavedCardRowLabelView does.
 */
package com.garvatro.components.paymentmethods.core.savedcard

/**
 * Layout constants shared by the saved-card views.
 */
@Suppress("LintUnusedApi")
public object SavedCardStyleConstants {
    /**
     * Each label padding applies to both sides of its axis, so a label is 16dp wider and 8dp
     * taller than its text.
     */
    public const val LABEL_HORIZONTAL_PADDING: Int = 8
    public const val LABEL_VERTICAL_PADDING: Int = 4
    public const val LABEL_CORNER_RADIUS: Int = 4
    public const val INFO_TOP_PADDING: Int = 24
    public const val INFO_SPACING: Int = 8
    public const val RADIO_END_PADDING: Int = 16
    public const val SCHEME_ICON_SPACING: Int = 4
    public const val LIST_TITLE_SPACING: Int = 8
    public const val EXPANDED_SECTION_TOP_PADDING: Int = 16
    public const val CARD_NUMBER_START_PADDING: Int = 8
    public const val DIVIDER_THICKNESS: Int = 1
}

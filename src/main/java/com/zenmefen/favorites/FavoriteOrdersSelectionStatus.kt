package com.zenmefen.favorites

/**
 * How a favourite order's order type stands against the chosen one, as FavoritesFragment ranks it:
 * the chosen type, another type with the same menu, another selectable type, or not selectable.
 */
enum class FavoriteOrdersSelectionStatus {
    SELECTED,
    SAMEMENU,
    NOTSELECTED,
    UNSELECTABLE,
}

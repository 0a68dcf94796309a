package app.order2

/**
 * The favourites repository the menu view model is given; it calls nothing on it.
 */
class FavoriteItemsRepository

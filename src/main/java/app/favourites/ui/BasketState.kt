package app.favourites.ui

/**
 * What the clear-basket dialog learns about the current cart: SuccessState with its items or
 * ErrorState with a message.
 */
sealed class BasketState

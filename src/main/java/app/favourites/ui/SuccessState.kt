/*
 * Basket state carrying the cart contents, printed as Success(currentCart=…).
 */
package app.favourites.ui

data class SuccessState(val currentCart: List<*>) : BasketState() {
    override fun toString(): String = "Success(currentCart=$currentCart)"
}

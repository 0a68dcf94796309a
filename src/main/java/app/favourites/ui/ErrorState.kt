/*
 * Basket state carrying a failure message, printed as Error(message=…).
 */
package app.favourites.ui

data class ErrorState(val message: String) : BasketState() {
    override fun toString(): String = "Error(message=$message)"
}

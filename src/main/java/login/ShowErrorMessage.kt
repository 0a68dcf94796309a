/*
 * Login event holding error text; toString labels it ShowError.
 */
package login

data class ShowErrorMessage(val error: String) : LoginEvent() {
    override fun toString(): String = "ShowError(error=$error)"
}

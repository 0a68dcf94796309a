/*
 * Login state holding error text; prints as ShowError, like ShowErrorMessage.
 */
package login

data class ShowErrorState(val error: String) : LoginState() {
    override fun toString(): String = "ShowError(error=$error)"
}

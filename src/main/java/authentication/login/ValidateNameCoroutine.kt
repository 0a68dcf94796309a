package authentication.login

import androidx.lifecycle.viewModelScope
import com.zenmefen.authentication.viewmodel.LoginOTPViewModel
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import login.LoadingState
import login.ShowErrorState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun validateNameCoroutine(
    name: String,
    secondaryName: LoginOTPViewModel,
    tertiaryName: String
) {
    var firstName = ""
    var lastName = ""
    // An empty name emits an error and sends no request.
    if (name.isEmpty()) {
        val emptyError =
            SessionStore.getInstance().translateOrDefault("first_name_empty", "First name cannot be empty")!!
        secondaryName.otpEvents.emit(ShowErrorState(emptyError))
    } else {
        // Split on spaces, ignoring trailing empty parts
        val nameArray = name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // An invalid name emits an error and sends no request; the split result goes unused on
        // this path.
        if (!AppHelper.isValidName(name)) {
            val validateError =
                SessionStore.getInstance().translateOrDefault("name_validation", "Name fields should not accept numbers and special character.")!!
            secondaryName.otpEvents.emit(ShowErrorState(validateError))
        } else {
            // The first word is the first name, the words after it the last name.
            // A single word leaves the last name empty.
            if (nameArray.size >= 2) {
                firstName = nameArray[0]
                lastName = nameArray.asList().drop(1).joinToString(" ")
            } else if (nameArray.size == 1) {
                firstName = nameArray[0]
            }
            secondaryName.otpEvents.emit(LoadingState(true))
            // The update runs in its own coroutine in the view model scope, so this function
            // returns before the request finishes.
            AppHelper.launchCoroutine(
                secondaryName.viewModelScope,
                secondaryName.dispatchers.io,
                { updateNameCoroutine(secondaryName, tertiaryName, firstName, lastName) })
        }
    }
}

/**
 * [validateNameCoroutine] as the block Java callers hand to AppHelper.launchCoroutine (InputUserDetailClickListener:
 * name, view model, customer id, completion); the completion is not kept.
 */
class ValidateNameCoroutine(
    private val name: String,
    private val viewModel: LoginOTPViewModel,
    private val customerId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = validateNameCoroutine(name, viewModel, customerId)
}

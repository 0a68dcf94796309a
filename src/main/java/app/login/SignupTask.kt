package app.login

import authentication.login.loginWithPhone
import com.zenmefen.authentication.viewmodel.LoginViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-in page's Continue (ActionClickListener action 20) as the block AppHelper.launch runs: [loginWithPhone]
 * with the typed number and the dial code; the completion is not kept.
 */
class SignupTask(
    private val phoneNumber: String,
    private val viewModel: LoginViewModel,
    private val dialCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loginWithPhone(viewModel, phoneNumber, dialCode)
}

/*
 * Handles clicks on the login screen, choosing the action by the kind code given at construction.
 * Every kind first hides the keyboard. Kind 1 starts a Google sign-in request, and every other
 * kind closes the host activity.
 */
package app.auth2

import app.coroutine.SuspendActionLambda
import app.coroutines.MultiStateSuspendLambda
import kotlinx.coroutines.CoroutineScope
import androidx.credentials.GetCredentialRequest
import app.logout.clearCredentialState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zenmefen.authentication.R
import com.zenmefen.authentication.views.LoginFragment
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption

class LoginClickListener(
    private val fragment: LoginFragment,
    private val kind: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                with(fragment) {
                    binding.root.let { hideKeyboard(it) }
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached.
                    requireActivity().finish()
                }
            }

            1 -> {
                with(fragment) {
                    binding.root.let { hideKeyboard(it) }
                    // Credential clearing is skipped when the fragment has no activity.
                    activity?.let {
                        lifecycleScope.launch { clearCredentialState(it, 1) }
                    }
                    showCancelableLoading(false)
                    // All three coroutines run in lifecycleScope, so they are cancelled together
                    // when the fragment's lifecycle is destroyed.
                    lifecycleScope.launch(block = MultiStateSuspendLambda(this, null, 12) as suspend CoroutineScope.() -> Unit)
                    lifecycleScope.launch {
                        SuspendActionLambda(
                            this@with,
                            GetCredentialRequest(
                                credentialOptions = listOf(GetSignInWithGoogleOption.Builder(getString(R.string.google_sign_in_client_id)).build())
                            ),
                            10
                        ).invoke(null)
                    }
                }
            }

            else -> {
                with(fragment) {
                    binding.root.let { hideKeyboard(it) }
                    requireActivity().finish()
                }
            }
        }
    }
}

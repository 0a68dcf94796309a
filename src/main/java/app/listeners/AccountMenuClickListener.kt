/*
 * Handles three account-screen buttons chosen by mode: log out (0), open the change-password
 * screen (1), or open the address screen with a fromAccount extra (any other value). Logout starts
 * an SDK sign-out in the background, logs out of Facebook login and asks Credential Manager to
 * clear stored credential state. It then clears the presenter, cart, token and stored customer
 * before leaving the activity.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.core.HttpStackAdapter
import androidx.credentials.CredentialManager
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialCustomException
import encryption.EncryptionUtils
import androidx.credentials.exceptions.ClearCredentialException
import app.session.SessionHandler
import app.solo.SoloSession
import com.facebook.login.LoginManager
import com.zenmefen.account.views.AccountActivity
import com.zenmefen.account.views.ChangePasswordActivity
import com.zenmefen.order.views.AddressActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import eventreport.Logger2
import eventreport.ValidationResult as ValidationResult2
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountMenuClickListener(val activity: AccountActivity, val mode: Int) : View.OnClickListener {

    companion object {
        /**
         * Created once per process and shared by every listener, so clear-credential callbacks run
         * one at a time on the same thread.
         */
        private val clearCredentialExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val sdkClient = EncryptionUtils.getSdkClient(activity)
                // The customer id must be read here, before the stored customer is set to null
                // further down.
                val cuid = SessionStore2.getInstance().customer.id
                // The SDK sign-out only runs for a non-empty customer id
                val validation = if (cuid.length > 0) {
                    ValidationResult2(false, "")
                } else {
                    ValidationResult2(true, "Cuid should not be empty")
                }
                if (validation.isError) {
                    Logger2.error(validation.message)
                } else {
                    val sessionHandler = sdkClient.getCoreState().sessionHandler as SessionHandler?
                    if (sessionHandler != null) {
                        if (cuid.length == 0) {
                            Logger2.error("User Sign out failed as cuid is empty")
                        } else {
                            // The sign-out runs on an IO coroutine and is not awaited, so the
                            // local cleanup below goes ahead at once; the id was already captured.
                            CoroutineScope(Dispatchers.IO).launch {
                                sessionHandler.signOut(cuid)
                            }
                        }
                    }
                }

                LoginManager.getInstance().logOut()
                // One shared single-thread executor is handed to the provider on each logout,
                // which runs the clear-credential callback on it.
                val executor = clearCredentialExecutor
                val request = ClearCredentialStateRequest()
                val clearCredentialAsyncCallback: CredentialManagerCallback<Void?, ClearCredentialException> = HttpStackAdapter(6) as CredentialManagerCallback<Void?, ClearCredentialException>

                // Clear the stored credential state through the available provider, if any
                val provider: CredentialManager? = CredentialManager.create(activity)
                // When no provider is available, the callback's onError is called directly with a
                // custom clear-credential exception. Either way the callback hears about the
                // outcome, and the logout continues.
                if (provider == null) {
                    clearCredentialAsyncCallback.onError(
                        ClearCredentialCustomException(
                            "androidx.credentials.TYPE_CLEAR_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION",
                            "clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                        )
                    )
                } else {
                    // With a null cancellation signal, the request cannot be cancelled from here.
                    provider.clearCredentialStateAsync(request, null, executor, clearCredentialAsyncCallback)
                }

                // Local state is cleared only after the remote sign-out and credential clearing
                // have been started, ending with the stored customer.
                activity.presenter.onLogout()
                SessionStore.getInstance().clearCart()
                SoloSession.getInstance()?.clearToken()
                SessionStore2.getInstance().customer = null

                // fromLogOut is set before onBackPressed, so the activity already sees it while
                // leaving.
                activity.fromLogOut = true
                activity.onBackPressed()
            }
            1 -> {
                val toChangePasswordScreen = Intent(activity, ChangePasswordActivity::class.java)
                activity.startActivity(toChangePasswordScreen)
                // Both navigation branches use the same slide-in and slide-out animation pair from
                // AppHelper.
                activity.overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim())
            }
            else -> {
                val toAddresses = Intent(activity, AddressActivity::class.java)
                // The address screen is started with fromAccount set to true.
                toAddresses.putExtra("fromAccount", true)
                activity.startActivity(toAddresses)
                activity.overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim())
            }
        }
    }
}

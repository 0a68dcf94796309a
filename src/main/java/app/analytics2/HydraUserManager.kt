package app.analytics2

import android.content.Context
import app.client.plugin.ActionDispatcher
import app.session.SessionHandler
import com.telverix.hydra.android.sdk.HydraConfig
import activity.ActivityMainBinding
import eventreport.LogLevel
import eventreport.Logger2
import eventreport.ValidationResult
import inapp.InAppHandlerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushState

/**
 * coreState must be assigned before getCoreState or any user call; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
class HydraUserManager : SessionHandler {
    private lateinit var coreState: ActivityMainBinding
    lateinit var appContext: Context

    /** Made by EncryptionUtils.initialize with the SDK's core state. */
    constructor(coreState: ActivityMainBinding, appContext: Context) {
        this.coreState = coreState
        this.appContext = appContext
    }

    fun getCoreState( ):ActivityMainBinding {
        return coreState
    }

    /**
     * Used to sign in or update a user information
     * @param cuid String value of the User Identifier
     * @param  firstName String value of the User first name
     * @param  lastName  String value of the User last name
     * @param  email     String value of the User email
     * @param  mobile    String value of the User mobile if any
     */
    fun signIn(cuid: String, firstName:
    String?, lastName: String?, email:
            String?, mobile: String?, userProperties:
            Map<String, Any?>?
    ) {
        // An empty cuid is rejected with a verbose log before the dispatcher is read.
        val validationResult = if (cuid.length > 0) {
            ValidationResult(false, "")
        } else {
            ValidationResult(true, "Cuid should not be empty")
        }
        if (validationResult.isError) {
            Logger2.verbose(validationResult.message)
            return
        }
        val dispatcher =coreState.dispatcher
        // With no dispatcher nothing is saved or sent, and nothing is logged.
        dispatcher?.apply {
            if(cuid.isEmpty()){
                Logger2.debug("User Sign failed as cuid is empty")
                return
            }else {
                // User info is saved before the request is launched, so it is stored whatever the
                // request's outcome.
                ActionDispatcher.saveUserInfo(cuid,firstName,lastName,email,mobile)
                // The saved cuid is read before signIn returns, so a later call's save (the sign-in
                // screens' preferences update under the mobile) cannot replace it; the request runs on IO.
                App.signIn(dispatcher,cuid,firstName,lastName,email,mobile,userProperties)
            }
        }
    }

    /**
     * Used to update only a user information
     * @param cuid String value of the User Identifier
     * @param  firstName String value of the User first name
     * @param  lastName  String value of the User last name
     * @param  email     String value of the User email
     * @param  mobile    String value of the User mobile if any
     */
    fun updateUser(cuid: String,
                   firstName: String? = null,
                   lastName: String? = null,
                   email: String? = null,
                   mobile: String? = null, updateType: UserAttribute = UserAttribute.PROFILE) {
        val validationResult = if (cuid.length > 0) {
            ValidationResult(false, "")
        } else {
            ValidationResult(true, "Cuid should not be empty")
        }
        if (validationResult.isError) {
            Logger2.verbose(validationResult.message)
            return
        }
        val dispatcher =coreState.dispatcher
        dispatcher?.apply {
            // Unlike signIn and signUp, a whitespace-only cuid passes the length check above and
            // is stopped here.
            if(cuid.isBlank()){
                Logger2.debug("User update failed as cuid is empty")
                return
            }else {
                ActionDispatcher.saveUserInfo(cuid,firstName,lastName,email,mobile)
                CoroutineScope(Dispatchers.IO).launch {
                    App.updateUser(dispatcher,cuid,firstName,lastName,email,mobile,updateType)
                }
            }
        }
    }
    /**
     * Used to sign up a user
     * @param cuid String value of the User Identifier
     * @param  firstName String value of the User first name
     * @param  lastName  String value of the User last name
     * @param  email     String value of the User email
     * @param  mobile    String value of the User mobile if any
     */
    fun signUp(cuid: String,
               firstName: String? = null,
               lastName: String? = null,
               email: String? = null,
               mobile: String? = null) {
        val validationResult = if (cuid.length > 0) {
            ValidationResult(false, "")
        } else {
            ValidationResult(true, "Cuid should not be empty")
        }
        if (validationResult.isError) {
            Logger2.verbose(validationResult.message)
            return
        }
        val dispatcher =coreState.dispatcher
        dispatcher?.apply {
            if(cuid.isEmpty()){
                Logger2.debug("User Signup failed as one of the required parameter is empty")
                return
            }else {
                ActionDispatcher.saveUserInfo(cuid,firstName,lastName,email,mobile)
                CoroutineScope(Dispatchers.IO).launch {
                    App.signUp(dispatcher,cuid,firstName,lastName,email,mobile)
                }
            }
        }
    }

    /**
     * The SDK's sign-out of the customer [cuid], as the core state's session handler (EncryptionUtils.initialize sets
     * it; the account screen's logout runs it off the main thread): the in-app module gets its logout for the cuid and
     * the push module its logout cleanup (pending delivery data handed over, notifications cancelled). A module that
     * is not installed is skipped.
     */
    override suspend fun signOut(cuid: String) {
        InAppHandlerHolder.handler?.onLogout(appContext, cuid)
        PushState.pushBaseHandler?.onLogOut(appContext)
    }

    /**
     * Shared by every instance; both log levels start at OFF.
     */
    companion object {
        var config: HydraConfig? = null
        @JvmField
        var consoleLogLevel: Int = LogLevel.OFF.intValue()
        var fileLogLevel: Int = LogLevel.OFF.intValue()
        var userProperties: HashMap<String, Any?>? = null
    }

}

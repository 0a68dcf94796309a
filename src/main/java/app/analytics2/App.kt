package app.analytics2

import app.client.plugin.ActionDispatcher

/**
 * The SDK's user calls, run by HydraUserManager after it has saved the user's details
 * (ActionDispatcher.saveUserInfo): sign-in on the caller's thread, the others off the main thread.
 * Each one hands the saved user to the SDK dispatcher's user update (its request runs on IO),
 * which builds the payload from what was saved: sign-in and sign-up send the whole
 * profile (sign-in with the user's custom properties), an update sends the kind it names.
 */
object App {

    fun signIn(
        dispatcher: ActionDispatcher?,
        cuid: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        mobile: String?,
        userProperties: Map<String, Any?>?
    ) {
        HydraUserManager.userProperties = userProperties?.let { HashMap(it) }
        dispatcher?.updateUser(true, UserAttribute.PROFILE)
    }

    fun updateUser(
        dispatcher: ActionDispatcher?,
        cuid: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        mobile: String?,
        updateType: UserAttribute
    ) {
        dispatcher?.updateUser(false, updateType)
    }

    fun signUp(
        dispatcher: ActionDispatcher?,
        cuid: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        mobile: String?
    ) {
        dispatcher?.updateUser(true, UserAttribute.PROFILE)
    }
}

package com.zenmefen.auth.views

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

/**
 * The sign-in screens' Facebook app event, beside the menu's item events (MenuItemAppEvents): a new
 * customer's registration, logged once the verification code dialog opens for it.
 */
object SignUpAppEvents {

    /** A registration completed (fb_mobile_complete_registration) by [method] ("google", "guest", ...). */
    @JvmStatic
    fun logCompletedRegistration(context: Context, method: String) {
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method)
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle)
    }
}

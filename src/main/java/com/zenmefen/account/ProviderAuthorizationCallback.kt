package com.zenmefen.account

import app.client.plugin.ActionDispatcher
import app.solo.ResultCallback
import com.zenmefen.mukafaa_otp.MukafaaOTPActivity
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import logging.Logger2

/**
 * The answer to the Mukafaa (alrajhi) authorize request of [ActionDispatcher.authorizeProvider]
 * (kind 7; the presenter's first slot is the OTP screen): on success the provider has sent the
 * customer the code, so the loading dialog goes and the code can be typed; on an error the
 * server's message is shown, and closing it leaves the screen, since no code will come.
 */
class ProviderAuthorizationCallback(@JvmField val presenter: ActionDispatcher, @JvmField val kind: Int) : ResultCallback {

    override fun onSuccess(response: Any?) {
        val activity = presenter.first as MukafaaOTPActivity
        activity.dismissLoadingDialog()
    }

    override fun onError(error: Any?) {
        Logger2.logError(error)
        val activity = presenter.first as MukafaaOTPActivity
        activity.dismissLoadingDialog()
        activity.showMessageDialog(
            ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred")),
            true
        )
    }
}

package com.zenmefen.account

import app.solo.ResultCallback
import logging.Logger2

/**
 * The answer of the profile's logout request (kind 0; [owner] is the screen's AccountPresenter):
 * once the server has closed the session the screen signs out locally and leaves (hideProgress);
 * when the request fails the local session stays and the screen only clears the credential state
 * and leaves (dismiss).
 */
class AccountActionListener(@JvmField val owner: Any?, @JvmField val kind: Int) : ResultCallback {

    override fun onSuccess(response: Any?) {
        if (kind == 0) {
            ((owner as AccountPresenter).view as LocationView).hideProgress()
        }
    }

    override fun onError(error: Any?) {
        if (kind == 0) {
            Logger2.log(error)
            ((owner as AccountPresenter).view as LocationView).dismiss()
        }
    }
}

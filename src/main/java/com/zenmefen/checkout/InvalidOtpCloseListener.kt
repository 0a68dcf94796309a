package com.zenmefen.checkout

import com.zenmefen.model.ErrorMsgItem

/**
 * Close handler of the OTP sheet's invalid-code dialog (CheckoutStateHandler 1; [kind] 14 is the only
 * one built): the dialog goes away, and the sheet closes too when the error asks to leave the page - as
 * the Mukafaa screen's dialog (CallbackAdapter 7) and the item page's error dialog do.
 */
class InvalidOtpCloseListener(
    private val kind: Int,
    private val error: ErrorMsgItem,
    private val owner: OtpBottomSheetFragment
) : OnCloseListener {

    override fun onClose() {
        owner.messageDialog?.dismiss()
        owner.messageDialog = null
        if (error.closePage) {
            owner.dismiss()
        }
    }
}

/*
 * Handles dialog button clicks by mode. Modes 5, 6 and 7 pass the dialog and the clicked button to
 * onAlertButtonClicked on GoSellPaymentActivity, OTPFullScreenDialog or SDKSession; every other
 * mode just dismisses the dialog.
 */
package app.listeners

import android.content.DialogInterface
import company.tap.gosellapi.internal.activities.GoSellPaymentActivity
import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog
import company.tap.gosellapi.open.controllers.SDKSession

class DialogDismissListener(val mode: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                di.dismiss()
            }
            1 -> { di.dismiss() }
            2 -> { di.dismiss() }
            3 -> { di.dismiss() }
            4 -> {
                di.dismiss()
            }
            // Only these SDK handlers receive which; the dismissing modes ignore which button was
            // pressed.
            5 -> { GoSellPaymentActivity.onAlertButtonClicked(di, which) }
            6 -> { OTPFullScreenDialog.onAlertButtonClicked(di, which) }
            7 -> { SDKSession.onAlertButtonClicked(di, which) }
            else -> {di.dismiss()}
        }

    }
}

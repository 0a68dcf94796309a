/*
 * Reacts to loyalty switches on CheckoutActivity. With kind 0 it shows or hides the points entry,
 * and switching it off clears the points and resubmits the order. Any other kind opens a
 * non-cancelable OTP bottom sheet when switched on and resets the presenter's loyalty state when
 * switched off.
 */
package com.zenmefen.checkout

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenmefen.utils.helper.SessionStore

class CheckoutSwitchListener(private val activity: CheckoutActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val host = activity
        when (kind) {
            0 -> {
                if (isChecked) {
                    (host.binding!!.lyLoyalty.layoutLoyaltyPoints as ConstraintLayout).visibility = View.VISIBLE
                } else {
                    (host.binding!!.lyLoyalty.layoutLoyaltyPoints as ConstraintLayout).visibility = View.GONE
                    // Points are zeroed on the presenter, in the input field and on the host
                    // before the order is resubmitted, so the new submission carries no redeemed
                    // points.
                    host.presenter!!.loyaltyPoints = 0
                    (host.binding!!.lyLoyalty.etPoints as EditText).setText("")
                    host.redeemedPoints = 0
                    host.presenter!!.submitOrderAsync(false, SessionStore.getInstance().getOrderStore(), null, 0, false)
                }
                return
            }

            else -> {}
        }
        if (!isChecked) {
            val presenter = host.presenter
            // If no loyalty transaction exists, switching off does nothing.
            if (presenter != null && presenter.hasLoyaltyTransaction()) {
                presenter.resetLoyaltyState()
                return
            }
        } else {
            val presenter = host.presenter ?: return
            // Missing amounts count as 0 and a negative result is clamped: totalDue 40.0 with
            // deliveryFee 15.0 gives 25.0, while 10.0 with 15.0 gives 0.0.
            val remaining = (presenter.totalDue ?: 0.0) - (presenter.deliveryFee ?: 0.0)
            val total = if (remaining < 0.0) 0.0 else remaining
            val cartBody = presenter.pendingPayload?.toString() ?: ""
            val isLoyaltyRedeem = host.redeemedPoints > 0
            val loyaltyAmount = host.loyaltyAmount

            val sheet = OtpBottomSheetFragment()
            val args = Bundle()
            args.putString("cartBody", cartBody)
            args.putBoolean("validateLoyalty", isLoyaltyRedeem)
            args.putDouble("loyaltySarAmoun", loyaltyAmount)
            args.putDouble("total", total)
            sheet.arguments = args
            // The sheet is stored on the host before it is shown, so the host can reach it
            // afterwards.
            host.otpBottomSheet = sheet
            sheet.isCancelable = false
            host.otpBottomSheet?.show(host.supportFragmentManager, OtpBottomSheetFragment::class.java.simpleName)
        }
    }
}

/*
 * Serves as an observer function for OtpBottomSheetFragment, and the constructor's type picks the
 * branch for every input. Type 0 shows or hides a loading dialog from a one-shot Boolean, and 1
 * replaces any open message dialog with an invalid-OTP prompt. Type 2 switches the sheet to OTP
 * entry and restarts the resend countdown, and any other value sends one-shot OTPData to the host
 * CheckoutActivity. Each branch casts its input to the type it expects, so pairing a type with the
 * wrong stream throws ClassCastException. The state it touches, loadingDialog, messageDialog and
 * timer, lives on the owner fragment and is read and replaced there.
 */
package com.zenmefen.checkout

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.model.payment.OTPData
import com.zenmefen.utils.helper.SingleUseHolder
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zenmefen.checkout.InvalidOtpCloseListener
import app.order.ActionCountDownTimer

class CheckoutStateHandler(
    private val owner: OtpBottomSheetFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (type) {

            0 -> {
                val event = input as SingleUseHolder<*>
                // A null from take() is skipped, so a holder that yields no value changes nothing
                // on screen.
                val isLoading = event.take() as Boolean?
                if (isLoading != null) {
                    with(owner) {
                        if (isLoading) {
                            try {
                                // Any earlier dialog is dismissed before a new one is built, so a
                                // second true does not leave an orphaned spinner behind the
                                // overwritten reference.
                                loadingDialog?.let { if (it.isShowing) it.dismiss() }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                // With no attached context the spinner is simply not shown and no
                                // exception is thrown.
                                context?.let { context ->
                                    val dialogView = layoutInflater.inflate(
                                        com.zenmefen.common.R.layout.loading, null
                                    )
                                    val builder = AlertDialog.Builder(context)
                                    builder.setCancelable(false)
                                    builder.setView(dialogView)
                                    val loaderView = dialogView.findViewById<ImageView>(com.zenmefen.common.R.id.ivLoader)
                                    Glide.with(owner).asDrawable()
                                        .load(com.zenmefen.commonstyles.R.drawable.loader)
                                        .transform(CenterCrop())
                                        .into(loaderView!!)
                                    loadingDialog = builder.create()
                                    loadingDialog?.apply {
                                        // requestWindowFeature has to come before show(), which is
                                        // why both sit in this order inside apply.
                                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        show()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                loadingDialog?.let { if (it.isShowing) it.dismiss() }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            1 -> {
                val error = input as ErrorMsgItem
                with(owner) {
                    // Any prompt already open is dismissed and replaced, so messageDialog holds at
                    // most one invalid-OTP dialog.
                    messageDialog?.dismiss()
                    messageDialog = null

                    val alert = InvalidOtpDialog()
                    alert.listener = InvalidOtpCloseListener(14, error, owner)
                    alert.message = error.message
                    messageDialog = alert

                    alert.setCancelable(true)
                    alert.show(
                        childFragmentManager,
                        InvalidOtpDialog::class.java.toString()
                    )
                }
            }

            2 -> {
                // The Long input becomes the starting duration of the new countdown timer.
                val remainingMillis = input as Long
                with(owner) {
                    val currentBinding = binding

                    // Switch to the OTP input and restart the resend countdown
                    setNumberInputVisible(false)
                    setOtpInputVisible(true)

                    // The old timer is cancelled first so that two countdowns never drive the same
                    // resend button at once.
                    timer?.cancel()
                    // Resend is disabled here, and nothing in this handler enables it again.
                    currentBinding.tvResend.isEnabled = false

                    timer = ActionCountDownTimer(remainingMillis, owner, 3)
                    timer?.start()
                }
            }

            else -> {
                val event = input as SingleUseHolder<*>
                val data = event.take() as OTPData?
                if (data != null) {
                    val callback = owner.checkoutHost
                    // With no host attached the OTP data is dropped, and the cast throws if the
                    // host is anything other than a CheckoutActivity.
                    if (callback != null) {
                        val dataTransactionId = data.transactionId
                        val dataAmount = data.amount
                        (callback as CheckoutActivity).applyMukafaa(dataTransactionId, dataAmount, false)
                    }
                }
            }
        }
    }
}

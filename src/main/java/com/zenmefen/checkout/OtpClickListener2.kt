/*
 * Handles the OTP sheet's buttons by mode: 0 resends the code, 1 requests a code for the typed
 * mobile or CIC number, and 2 verifies the code together with an amount. Mode 2 is set by the
 * secondary constructor. Every path that reaches the view model first sets loadingState to
 * SingleUseHolder(true) and then launches its task. Along the way these paths read or update the
 * fragment's phoneNumber, maxAmount and cartBody. Typed digits pass through
 * AppHelper.toWesternDigits before use.
 */
package com.zenmefen.checkout

import android.view.View
import com.google.gson.JsonObject
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import app.checkout.binding.AmountViewHolder
import json.GsonProvider
import org.json.JSONException
import org.json.JSONObject
import R.TaskContinuation as OtpRequestTask
import views.ViewUtils.show

class OtpClickListener2(val fragment: OtpBottomSheetFragment, val binding: AmountViewHolder, val mode: Int) : View.OnClickListener {

    /**
     * Two-argument form used for the submit button; it always builds a mode-2 (verify) listener.
     */
    constructor(binding: AmountViewHolder, fragment: OtpBottomSheetFragment) : this(fragment, binding, 2)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Android: Resend OTP
                if (fragment.phoneNumber.isNotEmpty()) {
                    // The resend button is disabled before the request, so repeated taps do not
                    // launch more requests.
                    binding.tvResend.isEnabled = false

                    val model = fragment.viewModel
                    val number = fragment.phoneNumber
                    model.loadingState.value = SingleUseHolder(true)
                    model.launchTask(OtpRequestTask(model, number, null, 5))
                }
            }
            1 -> {
                // Android: Submit phone/CIC
                val mobileNumber = fragment.binding.etMobileNumber.text.toString()
                val cicNumber = fragment.binding.etCicNumber.text.toString()

                // Mobile wins when both fields are filled, so with mobile and CIC both typed the
                // mobile number is sent. If both are empty, input is null and the required-field
                // toast follows.
                val input = when {
                    mobileNumber.isNotEmpty() -> AppHelper.toWesternDigits(mobileNumber)
                    cicNumber.isNotEmpty() -> AppHelper.toWesternDigits(cicNumber)
                    else -> null
                }

                if (!input.isNullOrEmpty()) {
                    // Validate mobile number format if it's not CIC
                    if (binding.etMobileNumber.text.toString().isNotEmpty() && !AppHelper.isValidPhone(binding.etMobileNumber.text.toString())) {
                        fragment.phoneNumber = ""
                        val translations = fragment.cacheUtilHelper.getPreferences().getString("Translations", null)
                        // The message comes from the stored Translations JSON under
                        // phone_number_invalid, picking en_US, fr or ar_SA by the current
                        // language. If the JSON, the key or the locale entry is missing, the toast
                        // shows the key text itself.
                        var errorMsg = "phone_number_invalid"
                        if (translations != null) {
                            try {
                                val obj = JSONObject(translations)
                                if (obj.has("phone_number_invalid")) {
                                    val msgObj = obj.getJSONObject("phone_number_invalid")
                                    if (msgObj != null) {
                                        errorMsg = if (DynamicHolder.getInstance().isEnglish()) {
                                            msgObj.getString("en_US")
                                        } else if (DynamicHolder.getInstance().isFrench) {
                                            msgObj.getString("fr")
                                        } else {
                                            msgObj.getString("ar_SA")
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        fragment.showToast(errorMsg)
                    } else {
                        // Stores the converted input, which may be a CIC number, so a later resend
                        // uses the same value.
                        fragment.phoneNumber = input
                        val model = fragment.viewModel
                        val number = fragment.phoneNumber
                        model.loadingState.value = SingleUseHolder(true)
                        model.launchTask(OtpRequestTask(model, number, null, 5))
                    }
                } else {
                    fragment.phoneNumber = ""
                    fragment.showToast(
                        fragment.cacheUtilHelper.getTranslation(
                            "mobile_or_cic_required",
                            "Please input either your Mobile Number or Loyalty CIC Number to request an OTP."
                        )
                    )
                }
            }
            else -> {
                // Android: Verify OTP
                val otp = AppHelper.toWesternDigits(binding.otpAlrhaji.text.toString())
                val amountStr = AppHelper.toWesternDigits(binding.etAmount.text.toString())
                // An empty amount becomes 0.0 here, but the amountStr check below rejects it
                // before the value is used.
                val amount = if (amountStr.isNotEmpty()) amountStr.toDouble() else 0.0

                // Checks run in order and the first failure wins: missing OTP, missing amount,
                // amount above maxAmount, then an empty cartBody, which ends with no message.
                if (otp.isEmpty()) {
                    binding.otpAlrhaji.requestFocus()
                    fragment.showToast(SessionStore.getInstance().getTranslations("otp_required", "OTP is required"))
                } else if (amountStr.isEmpty()) {
                    binding.etAmount.requestFocus()
                    fragment.showToast(SessionStore.getInstance().getTranslations("amount_required", "Amount is required"))
                } else if (amount > fragment.maxAmount) {
                    binding.etAmount.text.clear()
                    show(binding.tvAmountError)
                } else if (fragment.cartBody.isNotEmpty()) {
                    val model = fragment.viewModel
                    // The cart JSON is parsed with Gson on each submit. The amount goes to the
                    // task as the converted string, not the parsed double.
                    val data = GsonProvider.gson().fromJson(fragment.cartBody, JsonObject::class.java)
                    model.loadingState.value = SingleUseHolder(true)
                    model.launchTask(AlrhajiVerifyOtpTask(model, otp, amountStr, data, null))
                }
            }
        }
    }
}

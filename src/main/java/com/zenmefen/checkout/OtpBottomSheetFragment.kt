/*
 * Bottom sheet for redeeming an amount with an OTP: the user enters a mobile or CIC number,
 * requests a code, then enters the code and an amount no larger than maxAmount. onCreate reads the
 * cart body and amounts from the arguments and registers CheckoutStateHandler observers on four
 * view-model streams. onViewCreated wires OtpClickListener, OtpClickListener2 and
 * PhoneNumberWatcher to the views and fills every label from translations. Those listeners read
 * and write phoneNumber, cartBody, maxAmount and binding held here.
 */
package com.zenmefen.checkout

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import android.os.CountDownTimer
import com.zenmefen.commonstyles.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.CartPreferences
import app.checkout.binding.AmountViewHolder
import views.ViewUtils.hide as hideText
import views.ViewUtils.hide
import views.ViewUtils.show
import app.city.dialog.TextChangeDispatcher
import app.order.ActionCountDownTimer

class OtpBottomSheetFragment : HiltBaseFragment() {

    var selectedIndex: Int = -1
    val viewModel: AlrhajiOTPViewModel by viewModels()

    var cartAdapter: InvalidOtpDialog? = null
    /**
     * Set in onCreateView. The visibility helpers and the listeners wired in onViewCreated read
     * it, so none of them may run before the view exists.
     */
    lateinit var binding: AmountViewHolder

    /**
     * JSON cart sent with OTP verification; while it stays empty, the submit button does nothing.
     */
    var cartBody: String = ""
    var validateLoyalty: Boolean = false
    var loyaltySarAmount: Double = 0.0
    var maxAmount: Double = 0.0

    /**
     * Number the OTP was requested for, which may be a CIC number. It is set on a valid request
     * and cleared on an invalid or empty one, and resend runs only while it is non-empty.
     */
    var phoneNumber: String = ""

    /**
     * Must be assigned before onViewCreated, which reads translations from it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cacheUtilHelper: CartPreferences
    var callback: CountDownTimer? = null
    var checkoutHost: CheckoutHost? = null

    /** The loader CheckoutStateHandler shows while a request runs; at most one at a time. */
    var loadingDialog: AlertDialog? = null

    /** The invalid-OTP prompt CheckoutStateHandler shows; a new error replaces it. */
    var messageDialog: InvalidOtpDialog? = null

    /** The resend countdown, held in [callback] (which OtpClickListener cancels); restarted each time a code is sent. */
    var timer: ActionCountDownTimer?
        get() = callback as ActionCountDownTimer?
        set(value) {
            callback = value
        }

    /**
     * Shows or hides the number-entry section together with its description text.
     */
    fun setNumberInputVisible(visible: Boolean) {
        if (visible) {
            show(binding.lnInputNumber)
            show(binding.tvAlrhajiDescription)
        } else {
            hide(binding.lnInputNumber)
            hideText(binding.tvAlrhajiDescription)
        }
    }

    /**
     * Copies phoneNumber into the label each time the OTP section is shown, so the label reflects
     * the latest requested number.
     */
    fun setOtpInputVisible(visible: Boolean) {
        if (visible) {
            show(binding.lnInputOtp)
            binding.tvMobileNumberValue.text = phoneNumber
        } else {
            hide(binding.lnInputOtp)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement CheckoutHost leaves checkoutHost null instead of
            // failing the attach.
            checkoutHost = context as CheckoutHost
        } catch (e: ClassCastException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)

        arguments?.let {
            try {
                cartBody = it.getString("cartBody", "")
                validateLoyalty = it.getBoolean("validateLoyalty", false)
                loyaltySarAmount = it.getDouble("loyaltySarAmoun", 0.0)
                val totalAmount = it.getDouble("total", 0.0)
                // With validateLoyalty, a total of 100 and a loyalty amount of 30 give a cap of
                // 70; without it, the cap is the full 100. Missing arguments fall back to 0.0.
                maxAmount = if (validateLoyalty) totalAmount - loyaltySarAmount else totalAmount
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        // Observed in onCreate with the fragment as owner, so each stream is registered once per
        // fragment instance. The kind picks the CheckoutStateHandler branch for what
        // OtpResponseHandler posts: 0 the loading flag, 1 an OTP error, 2 the resend countdown, 3
        // the verified OTP.
        viewModel.otpErrorState.observe(this, CheckoutStateHandler(this, 0))
        viewModel.sendOtpState.observe(this, CheckoutStateHandler(this, 1))
        viewModel.verifyOtpState.observe(this, CheckoutStateHandler(this, 2))
        viewModel.resendOtpState.observe(this, CheckoutStateHandler(this, 3))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // BottomSheetExpandListener runs each time the dialog is shown.
        dialog.setOnShowListener(BottomSheetExpandListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AmountViewHolder.inflate(inflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ibClose.setOnClickListener(OtpClickListener(this, 0))

        // The mobile field uses watcher mode 1 and the CIC field mode 0, so at most one of the two
        // holds text.
        binding.etMobileNumber.addTextChangedListener(PhoneNumberWatcher(binding, 1))
        binding.etCicNumber.addTextChangedListener(PhoneNumberWatcher(binding, 0))
        binding.etAmount.addTextChangedListener(TextChangeDispatcher(6, binding, this))

        // Resend, request and submit share OtpClickListener2 with modes 0, 1 and 2. The
        // two-argument constructor used for submit selects mode 2.
        binding.tvResend.setOnClickListener(OtpClickListener2(this, binding, 0))
        binding.btnRequest.setOnClickListener(OtpClickListener2(this, binding, 1))
        binding.btnSubmit.setOnClickListener(OtpClickListener2(binding, this))

        binding.tvEditMobileNumber.setOnClickListener(OtpClickListener(this, 1))

        // The total label shows maxAmount, so with loyalty applied it shows the remaining amount
        // rather than the cart total.
        binding.txtTotalCartLabel.text = "${cacheUtilHelper.getTranslation("total_cart_value", "Total Cart Value:")} ${AppHelper.currencyFormatter.formatCurrency(maxAmount, false)}"
        binding.tvAlrhaji.text = cacheUtilHelper.getTranslation("alrhaji_label", "Al Rhaji Bank (Mokafa's Rewards)")
        binding.tvAlrhajiDescription.text = cacheUtilHelper.getTranslation("alrhaji_description", "The user has to be a registered mobile number with Mokafa'a Al Rajhi Program, otherwise the redemption will not be successful.")
        binding.tvMobileNumberLabel.text = cacheUtilHelper.getTranslation("mobile_number", "Mobile Number")
        binding.tvCicNumberLabel.text = cacheUtilHelper.getTranslation("cic_number_label", "CIC Number")
        binding.tvOr.text = cacheUtilHelper.getTranslation("or_label", "OR")
        binding.btnRequest.text = cacheUtilHelper.getTranslation("request_otp_label", "Request OTP")
        binding.tvInputOtp.text = cacheUtilHelper.getTranslation("enter_otp_label", "Enter the 4 digit code sent to your number")
        binding.tvEditMobileNumber.text = cacheUtilHelper.getTranslation("edit", "Edit")
        binding.tvResendCode.text = cacheUtilHelper.getTranslation("did_not_get_code", "Did not get the code?")
        binding.tvAmountLabel.text = cacheUtilHelper.getTranslation("amount_sar", "Amount (SAR)")
        binding.btnSubmit.text = cacheUtilHelper.getTranslation("submit_otp_label", "Submit OTP")
        binding.tvAmountError.text = cacheUtilHelper.getTranslation("alrhaji_amount_error", "Amount cannot exceed the total amount")
        binding.tvResend.text = cacheUtilHelper.getTranslation("send_again", "Send Again")
    }

    fun showToast(message: String) {
        // After the fragment is detached, context is null and the toast is skipped.
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }
}

package app.feedback.listeners

import Qk.L_2
import Qk.d_2
import android.view.View
import android.widget.EditText
import app.api2.FeedbackService
import app.callback.MultiTaskDispatcher
import app.callback2.MultiCallback
import app.solo.RequestHeaders
import app.util2.AppUtils
import com.bumptech.glide.f_2
import com.zenmefen.checkout.CheckoutCallbacks
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import d7.i_2
import sk.J_2
import sk.w_2

/**
 * Click handlers of [FeedbackActivity]: back, removing the picked image,
 * opening the image source dialog and validating and sending the feedback form.
 */
class FeedbackClickListener(
    val activity: FeedbackActivity,
    val type: Int
) : View.OnClickListener {

    /**
     * type selects the action: 0 goes back, 1 removes the image, 2 opens the source dialog, and
     * any other value submits.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // With imageFile cleared, the next submit uses the request that has no image part.
                activity.imageFile = null
                activity.binding.cardView.setVisibility(View.GONE)
                activity.binding.container.setVisibility(View.VISIBLE)
            }
            2 -> {
                val snackbar = MultiTaskDispatcher(activity, 6)
                val checkoutCallback = CheckoutCallback()
                checkoutCallback.setCallback(snackbar)
                activity.imageSlot = checkoutCallback
                checkoutCallback.isCancelable = true
                activity.imageSlot?.show(activity.supportFragmentManager, CheckoutCallback::class.java.toString())
            }
            else -> {
                activity.showLoadingDialog()
                val presenter = activity.feedbackPresenter
                // trim { it <= ' ' } strips spaces and control characters at both ends, so "\t Ali
                // \n" becomes "Ali".
                val name = activity.binding.quantityInput.text.toString().trim { it <= ' ' }
                val email = (activity.binding.footerCard as EditText).text.toString().trim { it <= ' ' }
                // "+" is removed anywhere in the text before the digits are localized, so "+12 34"
                // becomes "12 34" before conversion.
                val phone = AppUtils.localizePhoneDigits(activity.binding.noteInput.text.toString().trim { it <= ' ' }.replace("+", ""))
                val comment = activity.binding.emailInput.text.toString().trim { it <= ' ' }
                val imageFile = activity.imageFile
                val feedbackView = presenter.target as FeedbackActivity

                // Every field is checked so that all errors are shown at once.
                var valid: Boolean
                if (name.isEmpty()) {
                    feedbackView.setNameError(SessionStore.getInstance().translate("full_name_required"))
                    valid = false
                } else if (AppUtils.isValidName(name)) {
                    feedbackView.setNameError("")
                    valid = true
                } else {
                    feedbackView.setNameError(SessionStore.getInstance()
                        .translateOrDefault("name_validation", "Name fields should not accept numbers and special character."))
                    valid = false
                }
                if (email.isEmpty()) {
                    feedbackView.setEmailError(SessionStore.getInstance().translate("email_address_required"))
                    valid = false
                } else if (AppUtils.isValidEmail(email)) {
                    feedbackView.setEmailError("")
                } else {
                    feedbackView.setEmailError(SessionStore.getInstance().translate("email_address_invalid"))
                    valid = false
                }
                if (phone.isEmpty()) {
                    feedbackView.setPhoneError(SessionStore.getInstance().translate("phone_number_required"))
                    valid = false
                } else if (AppUtils.isValidPhone(phone)) {
                    feedbackView.setPhoneError("")
                } else {
                    feedbackView.setPhoneError(SessionStore.getInstance().translate("phone_number_invalid"))
                    valid = false
                }
                if (comment.isEmpty()) {
                    feedbackView.setCommentError(SessionStore.getInstance().translate("comment_required"))
                    valid = false
                } else {
                    feedbackView.setCommentError("")
                }

                // Nothing is sent unless name, email, phone and comment all pass.
                if (valid) {
                    val subject = SessionStore.getInstance().getBranding().label + ": Customer Feedback"
                    val service = DynamicHolder.api.create(FeedbackService::class.java)
                    // state carries the presenter and the submitted values to the response handler
                    // given to MultiCallback.
                    val state = com.google.crypto.tink.internal.u_2(0)
                    state.f = presenter
                    state.a = name
                    state.b = email
                    state.c = phone
                    state.d = subject
                    state.e = comment
                    // Each form field is sent as its own text/plain part.
                    val nameBody = i_2.r(name, sk.u_2.b("text/plain"))
                    val emailBody = i_2.r(email, sk.u_2.b("text/plain"))
                    val phoneBody = i_2.r(phone, sk.u_2.b("text/plain"))
                    val subjectBody = i_2.r(subject, sk.u_2.b("text/plain"))
                    val commentBody = i_2.r(comment, sk.u_2.b("text/plain"))
                    val call: d_2<J_2>
                    if (imageFile != null) {
                        // Multipart form part "image" carrying the picked file.
                        val imageType = sk.u_2.b("image/*")
                        val fileBody = L_2(imageType, imageFile, 1)
                        val fileName = imageFile.name
                        // Produces form-data; name= followed by the part name, with a filename
                        // appended only when the file has one.
                        val builder = StringBuilder("form-data; name=")
                        f_2.j("image", builder)
                        if (fileName != null) {
                            builder.append("; filename=")
                            f_2.j(fileName, builder)
                        }
                        val disposition = builder.toString()
                        val headersBuilder = CheckoutCallbacks(14)
                        headersBuilder.add("Content-Disposition", disposition)
                        val headers = headersBuilder.build()
                        // A part may not set Content-Type or Content-Length itself; either one
                        // throws IllegalArgumentException.
                        if (headers.e("Content-Type") != null) {
                            throw IllegalArgumentException("Unexpected header: Content-Type")
                        }
                        if (headers.e("Content-Length") != null) {
                            throw IllegalArgumentException("Unexpected header: Content-Length")
                        }
                        val imagePart = w_2(headers, fileBody)
                        call = service.submitFeedbackWithAttachment(RequestHeaders.instance.buildHeaders(), nameBody, emailBody, phoneBody, subjectBody, commentBody, imagePart)
                    } else {
                        call = service.submitFeedback(RequestHeaders.instance.buildHeaders(), nameBody, emailBody, phoneBody, subjectBody, commentBody)
                    }
                    // The response reaches MultiCallback together with the state built above.
                    call.D(MultiCallback(state, 9))
                }
            }
        }
    }
}

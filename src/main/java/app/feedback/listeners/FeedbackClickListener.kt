/*
 * Handles four kinds of click on the feedback screen, chosen by type: 0 goes back, 1 drops the
 * picked image, 2 opens the image source dialog, and any other type reads, checks and sends the
 * form. The send path trims each field and shows field errors through the activity reached via the
 * presenter. Only when all four fields pass does it build plain-text request parts and enqueue a
 * Retrofit call. Whether an image is attached decides which of the two service methods is called,
 * and the reply goes to a MultiCallback built around a FeedbackSubmitCallback holding the
 * presenter and the sent values.
 */
package app.feedback.listeners

import android.view.View
import android.widget.EditText
import app.api2.FeedbackService
import app.callback.MultiTaskDispatcher
import app.callback2.MultiCallback
import app.solo.RequestHeaders
import app.util2.AppUtils
import com.zenmefen.checkout.CheckoutCallbacks
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

/**
 * Click handlers of [FeedbackActivity]: back, removing the picked image,
 * opening the image source dialog and validating and sending the feedback form.
 */
class FeedbackClickListener(
    val activity: FeedbackActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // The file is deleted and the reference cleared so a later send does not attach
                // it; then the preview card is hidden and the picker container shown again.
                activity.imageFile?.delete()
                activity.imageFile = null
                activity.binding.cardView.setVisibility(View.GONE)
                activity.binding.container.setVisibility(View.VISIBLE)
            }
            2 -> {
                // The dispatcher built with index 6 receives the dialog's choice; the dialog is
                // stored in imageSlot before it is shown from there, tagged with its class name.
                val snackbar = MultiTaskDispatcher(activity, 6)
                val imageSourceDialog = ImageSourceDialog()
                imageSourceDialog.setCallback(snackbar)
                activity.imageSlot = imageSourceDialog
                imageSourceDialog.isCancelable = true
                activity.imageSlot?.show(activity.supportFragmentManager, ImageSourceDialog::class.java.toString())
            }
            else -> {
                // The loading dialog is shown before any check runs.
                activity.showLoadingDialog()
                val presenter = activity.feedbackPresenter
                // Trimming drops leading and trailing characters with codes up to the space
                // character, control characters included.
                val name = activity.binding.quantityInput.text.toString().trim { it <= ' ' }
                val email = (activity.binding.footerCard as EditText).text.toString().trim { it <= ' ' }
                // Plus signs are removed before localizing, so "+965 5555" becomes "965 5555"
                // first.
                val phone = AppUtils.localizePhoneDigits(activity.binding.noteInput.text.toString().trim { it <= ' ' }.replace("+", ""))
                val comment = activity.binding.emailInput.text.toString().trim { it <= ' ' }
                val imageFile = activity.imageFile
                val feedbackView = presenter.target as FeedbackActivity

                // Every field is checked so that all errors are shown at once.
                var valid: Boolean
                // valid starts from the name check, and the later checks can only set it to false;
                // for example, a good name with an empty email ends false.
                if (name.isEmpty()) {
                    feedbackView.setNameError(SessionStore.getInstance().translate("full_name_required"))
                    valid = false
                } else if (com.zenmefen.utils.helper.AppHelper.isValidName(name)) {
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
                    // A valid email leaves valid as the name check set it.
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

                if (valid) {
                    // The brand in the subject is the stored concept's name.
                    val subject = SessionStore.getInstance().concept?.name + ": Customer Feedback"
                    // Throws NullPointerException if no instance is cached. If no concept is
                    // stored, the subject built above begins with the text "null".
                    val service = DynamicHolder.cachedInstance!!.createApi(FeedbackService::class.java)
                    val state = FeedbackSubmitCallback(presenter, name, email, phone, subject, comment)
                    // Each text field goes as its own text/plain part, in the same order for both
                    // service methods.
                    val nameBody = name.toRequestBody("text/plain".toMediaType())
                    val emailBody = email.toRequestBody("text/plain".toMediaType())
                    val phoneBody = phone.toRequestBody("text/plain".toMediaType())
                    val subjectBody = subject.toRequestBody("text/plain".toMediaType())
                    val commentBody = comment.toRequestBody("text/plain".toMediaType())
                    val call: Call<ResponseBody>
                    if (imageFile != null) {
                        // Multipart form part "image" carrying the picked file.
                        val imageType = "image/*".toMediaType()
                        val fileBody = imageFile.asRequestBody(imageType)
                        val fileName = imageFile.name
                        val imagePart = MultipartBody.Part.createFormData("image", fileName, fileBody)
                        call = service.submitFeedbackWithAttachment(RequestHeaders.instance.buildHeaders(), nameBody, emailBody, phoneBody, subjectBody, commentBody, imagePart)
                    } else {
                        call = service.submitFeedback(RequestHeaders.instance.buildHeaders(), nameBody, emailBody, phoneBody, subjectBody, commentBody)
                    }
                    // The call runs asynchronously; its result goes to the MultiCallback built
                    // from state with selector 9.
                    call.enqueue(MultiCallback(state, 9) as Callback<ResponseBody>)
                }
            }
        }
    }
}

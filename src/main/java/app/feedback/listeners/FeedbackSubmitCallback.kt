package app.feedback.listeners

import app.callback2.MultiCallback
import app.solo.ResultCallback
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore

/**
 * The answer of the feedback form's request ([FeedbackClickListener], through MultiCallback 9), holding the
 * screen's presenter and the values sent. Sent: the LeaveReview event is logged with those values (under the
 * request's part names) and the screen closes. Failed: the server's message, or a general one, is shown and
 * the form stays as typed.
 */
class FeedbackSubmitCallback(
    val presenter: MultiCallback,
    val name: String,
    val email: String,
    val phone: String,
    val subject: String,
    val comment: String
) : ResultCallback {

    override fun onSuccess(response: Any?) {
        val activity = presenter.target as FeedbackActivity
        activity.dismissDialogs()
        val attributes = hashMapOf(
            "name" to name,
            "email" to email,
            "telephone" to phone,
            "subject" to subject,
            "body" to comment
        )
        activity.logEvent("LeaveReview", attributes, "", 0.0)
        activity.finish()
    }

    override fun onError(error: Any?) {
        val activity = presenter.target as FeedbackActivity
        activity.dismissDialogs()
        activity.showAlertDialog(
            "",
            ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred"))
        )
    }
}

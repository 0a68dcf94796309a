package app.coroutines

import android.content.Intent
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.combo.ComboItem
import com.zenmefen.feedback.FeedbackActivity

/**
 * One-argument callback whose role is picked by kind:
 *  10  the feedback screen's image picker: launches the picker intent on FeedbackActivity's
 *      imageCaptureLauncher (the gallery path of FeedbackOptionClickListener does the same).
 *  17  combo restore filter (OrderTrackingPresenter): true when the saved combo item has the
 *      component item's id, compared ignoring case like the presenter's own combo matching.
 */
class ExpiryDateCallback(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        10 -> {
            (target as FeedbackActivity).imageCaptureLauncher.launch(value as Intent)
            Unit
        }
        else -> (target as ComponentModifierItem).id.equals((value as ComboItem).id, ignoreCase = true)
    }
}

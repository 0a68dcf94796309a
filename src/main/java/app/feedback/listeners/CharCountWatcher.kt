package app.feedback.listeners

import android.text.Editable
import android.text.TextWatcher
import app.util2.AppUtils
import com.zenmefen.feedback.FeedbackActivity

/**
 * Text watchers of [FeedbackActivity]: type 0 shows the character count,
 * any other type localizes the digits typed into the phone field.
 */
class CharCountWatcher(
    val activity: FeedbackActivity,
    val type: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                // A null text counts as 0; 42 characters show as "42/100".
                val length = s?.length ?: 0
                activity.binding.subtitleView.text = "$length/100"
            }
            else -> {
                // The watcher is detached while rewriting the text to avoid re-entering itself.
                activity.binding.noteInput.removeTextChangedListener(this)
                // The text is read from the field itself rather than from s before it is
                // rewritten.
                activity.binding.noteInput.setText(AppUtils.localizeDigits(activity.binding.noteInput.getText().toString()))
                // Puts the cursor at the end using the length of s, which must not be null here.
                activity.binding.noteInput.setSelection(s!!.length)
                activity.binding.noteInput.addTextChangedListener(this)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

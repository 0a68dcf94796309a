/*
 * Receives the results of the two image pickers started by the feedback screen and, when an image
 * Uri comes back, passes it to setImagePreview.
 */
package app.feedback.listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zenmefen.feedback.FeedbackActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Handles the image-picking results of [FeedbackActivity]; [index] selects the picker.
 */
class FeedbackResultHandler(
    val activity: FeedbackActivity,
    val index: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        var resultCode: Int
        var intent: Intent?
        when (index) {
            0 -> {
                intent = result.data
                resultCode = result.resultCode
                // A RESULT_OK with no Intent falls through to the final branch and shows "Task
                // Cancelled".
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val imageUri: Uri? = intent.getData()
                    if (imageUri != null) {
                        activity.setImagePreview(imageUri)
                    }
                } else if (resultCode == 64) {
                    // Result code 64 carries its message in the extra.error extra; without that
                    // extra the toast reads "Unknown Error!".
                    val error: String? = intent?.getStringExtra("extra.error")
                    val message: String
                    if (error == null) {
                        message = "Unknown Error!"
                    } else {
                        message = error
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // The second picker ignores every result other than RESULT_OK without showing a
                // message, and it also ignores an OK result that has no Uri.
                if (result.resultCode == Activity.RESULT_OK) {
                    intent = result.data
                    val imageUri: Uri? = intent?.data
                    if (imageUri != null) {
                        activity.setImagePreview(imageUri)
                    }
                }
            }
        }
    }
}

package app.feedback.listeners

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.coroutines.ExpiryDateCallback
import app.dispatch2.MultiTypeCallback
import com.github.dhaval2404.imagepicker.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.utils.helper.DynamicHolder
/* Left out of the build (README): copies ImagePicker's DialogHelper choose-app dialog (the BOTH provider) internals, which the stand-in does not have; provider is always CAMERA here, so the branch is never reached.
import dialogs.ChoiceDialog
import dialogs.ChoiceDialogBuilder
import payment.ui.DialogListeners
import pickerdialog.ProviderCancelListener
import pickerdialog.ProviderDismissListener
import pickerdialog.ProviderOptionClickListener
*/
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.github.dhaval2404.imagepicker.constant.ImageProvider

/**
 * Handles the three options of the image source sheet: 0 closes it, 1 takes the camera path, and
 * any other value opens the gallery picker.
 */
class FeedbackOptionClickListener(private val dialog: ImageSourceDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> {
                // The dispatcher must be set and its delegate must be a FeedbackActivity, or this
                // throws.
                val activity = dialog.dispatcher!!.delegate as FeedbackActivity
                activity.imageSlot?.dismiss()
            }

            1 -> {
                val host = dialog.dispatcher!!
                val activity = BaseActivity.currentActivity
                // Needs a current activity, or this throws before anything is shown.
                val pickerIntent = Intent(activity!!, ImagePickerActivity::class.java)

                val provider = ImageProvider.CAMERA
                pickerIntent.putExtra("extra.image_provider", provider)
                val feedbackActivity = host.delegate as FeedbackActivity
                val expiryDateCallback = ExpiryDateCallback(feedbackActivity, 10)
                // BOTH puts up a chooser dialog; any other source builds one picker intent and
                // hands it straight to the callback.
                /* Left out of the build (README): copies ImagePicker's DialogHelper choose-app dialog (the BOTH provider) internals, which the stand-in does not have; provider is always CAMERA here, so the branch is never reached.
                if (provider == ImageSourceType.BOTH) {

                    val multiTypeCallback = MultiTypeCallback(5, dynamicHolder, expiryDateCallback)
                    val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
                    val childView: View = layoutInflater.inflate(R.layout.dialog_choose_app, null)

                    val value = ChoiceDialogBuilder(activity)

                    // The title is resolved from the builder's own context
                    val params = value.params
                    params.title = params.context.getText(R.string.title_choose_image_provider)

                    val alertDialog: ChoiceDialog = value.setView(childView)
                        .setOnCancelListener(ProviderCancelListener())
                        .setNegativeButton(R.string.action_cancel, DialogListeners(multiTypeCallback))
                        .setOnDismissListener(ProviderDismissListener())
                        .create()
                    alertDialog.show()
                    // Listeners attach to the inflated view after show(), and each option carries
                    // its own index for the callback.
                    childView.findViewById<View>(R.id.lytCameraPick)!!.setOnClickListener(ProviderOptionClickListener(multiTypeCallback, alertDialog, 0))
                    childView.findViewById<View>(R.id.lytGalleryPick)!!.setOnClickListener(ProviderOptionClickListener(multiTypeCallback, alertDialog, 1))
                } else {
                */
                    expiryDateCallback.invoke(pickerIntent)
                /* Left out of the build (README): the closing brace of the left-out BOTH branch above.
                }
                */
                // The sheet is dismissed whichever path ran.
                feedbackActivity.imageSlot?.dismiss()
            }

            else -> {
                val feedbackActivity = dialog.dispatcher!!.delegate as FeedbackActivity

                // ACTION_PICK with an image MIME type asks a gallery-style app for one image.
                val intent = Intent("android.intent.action.PICK")
                intent.setType("image/*")
                feedbackActivity.imageCaptureLauncher.launch(intent)
                feedbackActivity.imageSlot?.dismiss()
            }
        }
    }
}

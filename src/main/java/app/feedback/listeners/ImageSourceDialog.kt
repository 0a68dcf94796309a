/*
 * Shows a picker dialog with close, camera and gallery options, each wired to a
 * FeedbackOptionClickListener that receives this fragment and an action code. The dispatcher must
 * be set through setCallback before the user can click, cancel or dismiss, because those paths
 * dereference it with !! and cast its delegate to FeedbackActivity. Cancelling or dismissing this
 * dialog also dismisses the activity's imageSlot. Labels come from SessionStore with English
 * fallbacks, and onStart makes the window full width with a transparent background.
 */
package app.feedback.listeners

import android.view.WindowManager
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.graphics.Color
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.callback.MultiTaskDispatcher
import com.google.android.material.card.MaterialCardView
import com.zenmefen.R
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.utils.helper.SessionStore

class ImageSourceDialog : DialogFragment() {
    /**
     * Null until setCallback runs. The click listener, onCancel and onDismiss all throw if it is
     * still null.
     */
    var dispatcher: MultiTaskDispatcher? = null

    /** The name FeedbackClickListener sets the dispatcher under. */
    fun setCallback(callback: MultiTaskDispatcher) {
        dispatcher = callback
    }

    override fun onCancel(dialog: DialogInterface) {
        val feedbackActivity = dispatcher!!.delegate as FeedbackActivity
        feedbackActivity.imageSlot?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = getDialog()
        // The no-title feature is requested here, before the inflated view becomes the dialog's
        // content, because Android rejects window features requested after content is added.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_image_source_picker, container, false)

        val textViewTitle = view.findViewById<TextView>(R.id.tvCameraLabel)!!
        val closeButton = view.findViewById<ImageButton>(R.id.btnCloseImagePicker)!!
        val cameraOption = view.findViewById<MaterialCardView>(R.id.optionCamera)!!
        val galleryOption = view.findViewById<MaterialCardView>(R.id.optionGallery)!!
        val textViewChooseApp = view.findViewById<TextView>(R.id.tvChooseApp)!!

        val FeaturedArrayListInitialiser = SessionStore.getInstance()
        val tvChooseTitle = view.findViewById<TextView>(R.id.tvChooseTitle)!!

        // translateOrDefault looks up the key and falls back to the given text, e.g. "Choose" when
        // "choose_label" has no translation.
        tvChooseTitle.text = FeaturedArrayListInitialiser.translateOrDefault("choose_label", "Choose")
        textViewTitle.text = SessionStore.getInstance().translateOrDefault("camera", "Camera")
        textViewChooseApp.text = SessionStore.getInstance().translateOrDefault("gallery", "Gallery")

        // The listener maps 0 to dismissing imageSlot, 1 to launching the camera picker, and any
        // other code to a gallery pick intent.
        closeButton.setOnClickListener(FeedbackOptionClickListener(this, 0))
        cameraOption.setOnClickListener(FeedbackOptionClickListener(this, 1))
        galleryOption.setOnClickListener(FeedbackOptionClickListener(this, 2))

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val feedbackActivity = dispatcher!!.delegate as FeedbackActivity
        feedbackActivity.imageSlot?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {

            // The height wraps the content, and the transparent background leaves only the
            // inflated layout's own drawing visible.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            val value = TypedValue()
            // This flag is what the status bar colour
            // needs to take effect.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            dialog.window!!.setStatusBarColor(value.data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}

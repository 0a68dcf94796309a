/*
 * Feedback screen. onCreate inflates the layout, looks up each required child view and builds a
 * ScrollScreenBinding; if a lookup fails, it throws with the missing view's resource name. The
 * first onResume wires listeners and prefills stored customer details, and every onResume applies
 * translated texts. Two activity-result launchers return picked or captured images, and
 * setImagePreview re-encodes a picture into a temporary JPEG in cacheDir and swaps the upload area
 * for a preview card. The error setters show or hide an error text depending on whether it is
 * empty. Click, text and result handling sits in helper objects built with this activity and an
 * integer index.
 */
package com.zenmefen.feedback

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import ui.binding.ScrollScreenBinding
import com.bumptech.glide.Glide
import com.zenmefen.base.BaseActivity
import com.zenmefen.common.toolbar.TitleToolbar
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import app.ui.components.ScreenContract
import app.util2.AppUtils
import app.feedback.listeners.CharCountWatcher
import app.feedback.listeners.FeedbackClickListener
import app.feedback.listeners.FeedbackEditorActionListener
import app.feedback.listeners.FeedbackResultHandler
import app.feedback.listeners.ImageSourceDialog
import app.util.GeneralUtils
import app.callback2.MultiCallback
import views.ViewUtils as ViewBindingUtils
import java.io.File
import java.util.HashMap

class FeedbackActivity : BaseActivity(), ScreenContract {

    /**
     * Assigned only in onCreate, after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollScreenBinding

    /**
     * Created in onCreate and replaceable through setPresenter. onResume casts its target back to
     * FeedbackActivity, so a presenter with a target of another type fails there with
     * ClassCastException.
     */
    lateinit var feedbackPresenter: MultiCallback
    /**
     * The temporary JPEG written by the latest setImagePreview call; it stays null until that
     * method first runs.
     */
    var imageFile: File? = null
    var imageSlot: ImageSourceDialog? = null
    /**
     * Keeps setupViews to the first resume, because each call adds text watchers and a second call
     * would stack duplicates on the same fields.
     */
    private var viewsSetUp = false

    // --- Activity Result Launchers ---
    val imagePickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeedbackResultHandler(this, 0))

    /**
     * Both launchers are fields, so they are registered before the activity is STARTED, as
     * registerForActivityResult requires. They share the StartActivityForResult contract and differ only in handler
     * index, 0 versus 1.
     */
    val imageCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeedbackResultHandler(this, 1))

    // --- Helper Methods ---
    @Suppress("DEPRECATION")
    fun setImagePreview(uri: Uri) {
        // ImageDecoder exists from API 28 (P); older versions use the deprecated MediaStore
        // getBitmap, which the @Suppress annotation covers.
        val bitmap = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri))
        } else {
            MediaStore.Images.Media.getBitmap(contentResolver, uri)
        }
        // Each call deletes the previous temp file, creates a new one in cacheDir and points imageFile at it.
        imageFile?.delete()
        // createTempFile inserts a unique part between the IMG_ prefix and the .jpg suffix, so
        // repeated calls never reuse a name.
        imageFile = File.createTempFile("IMG_", ".jpg", cacheDir)
        // JPEG quality 30 on the 0 to 100 scale gives a small file. use closes the stream even if
        // compress throws, so the file handle is not left open.
        imageFile!!.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 30, it) }
        // The pixels can be freed at this point because the JPEG is already written and Glide
        // loads the preview from the uri, not from this bitmap.
        bitmap.recycle()
        Glide.with(this).load(uri).into(binding.imageView)
        // Shows the preview card and hides the upload container together, so only one of the two
        // areas is visible.
        binding.cardView.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    /**
     * Empty text hides the error. Any other text shows it and dismisses open dialogs. The name,
     * email and comment variants follow the same rule.
     */
    fun setPhoneError(errorText: String) {
        if (errorText.isEmpty()) {
            binding.dateView.visibility = View.GONE
        } else {
            binding.dateView.text = errorText
            binding.dateView.visibility = View.VISIBLE
            this.dismissDialogs()
        }
    }

    fun setNameError(errorText: String) {
        if (errorText.isEmpty()) {
            binding.labelView.visibility = View.GONE
        } else {
            binding.labelView.text = errorText
            binding.labelView.visibility = View.VISIBLE
            this.dismissDialogs()
        }
    }

    fun setEmailError(errorText: String) {
        if (errorText.isEmpty()) {
            binding.primaryButton.visibility = View.GONE
        } else {
            binding.primaryButton.text = errorText
            binding.primaryButton.visibility = View.VISIBLE
            this.dismissDialogs()
        }
    }

    fun setCommentError(errorText: String) {
        if (errorText.isEmpty()) {
            binding.subtitleView.visibility = View.GONE
        } else {
            binding.subtitleView.text = errorText
            binding.subtitleView.visibility = View.VISIBLE
            this.dismissDialogs()
        }
    }

    /**
     * Whatever arrives, it logs under the fixed name LeaveReview with an empty metric name and
     * 0.0. The cast to HashMap<String, String> is unchecked because of type erasure, so non-string
     * entries get past it and fail only where they are read.
     */
    override fun logEvent(eventName: String?, attributes: HashMap<*, *>?, metricName: String?, metricValue: Double) {
        logEventAttributesMetric("LeaveReview", attributes as HashMap<String, String>?, "", 0.0)
    }

    // --- Lifecycle ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attachToRoot false; the root is attached later by
        // setContentView.
        val view = layoutInflater.inflate(2131558448, null, false)
        // id of the view being looked up, reported when it is missing
        var id = 2131361949
        // Every failed lookup returns from the bind label with id still holding that lookup's id,
        // so the code after the block can name it. A full success returns from onCreate itself.
        run bind@{
            val addImageLabel = ViewBindingUtils.findChildViewById(2131361949, view) as TextView? ?: return@bind
            id = 2131362423
            val commentInput = ViewBindingUtils.findChildViewById(2131362423, view) as EditText? ?: return@bind
            id = 2131362424
            // This lookup and the other CardView and LinearLayout lookups whose results are not
            // kept only check that the view exists; none of those views is passed to the binding.
            ViewBindingUtils.findChildViewById(2131362424, view) as CardView? ?: return@bind
            id = 2131362425
            val commentError = ViewBindingUtils.findChildViewById(2131362425, view) as TextView? ?: return@bind
            id = 2131362426
            val commentLabel = ViewBindingUtils.findChildViewById(2131362426, view) as TextView? ?: return@bind
            id = 2131362427
            val commentCaption = ViewBindingUtils.findChildViewById(2131362427, view) as TextView? ?: return@bind
            id = 2131362459
            ViewBindingUtils.findChildViewById(2131362459, view) as LinearLayout? ?: return@bind
            id = 2131362619
            val removeImageButton = ViewBindingUtils.findChildViewById(2131362619, view) as ImageButton? ?: return@bind
            id = 2131363048
            val emailInput = ViewBindingUtils.findChildViewById(2131363048, view) as EditText? ?: return@bind
            id = 2131363049
            ViewBindingUtils.findChildViewById(2131363049, view) as CardView? ?: return@bind
            id = 2131363050
            val emailError = ViewBindingUtils.findChildViewById(2131363050, view) as TextView? ?: return@bind
            id = 2131363051
            val emailLabel = ViewBindingUtils.findChildViewById(2131363051, view) as TextView? ?: return@bind
            id = 2131363174
            val imagePreview = ViewBindingUtils.findChildViewById(2131363174, view) as ImageView? ?: return@bind
            id = 2131363190
            val uploadImageLayout = ViewBindingUtils.findChildViewById(2131363190, view) as LinearLayout? ?: return@bind
            id = 2131363207
            val imagePreviewCard = ViewBindingUtils.findChildViewById(2131363207, view) as CardView? ?: return@bind
            // The root is cast directly, so a layout whose root is not a ConstraintLayout fails
            // with ClassCastException instead of the missing-view message.
            val rootLayout = view as ConstraintLayout
            id = 2131363603
            val messageText = ViewBindingUtils.findChildViewById(2131363603, view) as TextView? ?: return@bind
            id = 2131363993
            val nameInput = ViewBindingUtils.findChildViewById(2131363993, view) as EditText? ?: return@bind
            id = 2131363994
            ViewBindingUtils.findChildViewById(2131363994, view) as CardView? ?: return@bind
            id = 2131363995
            val nameError = ViewBindingUtils.findChildViewById(2131363995, view) as TextView? ?: return@bind
            id = 2131363997
            val nameLabel = ViewBindingUtils.findChildViewById(2131363997, view) as TextView? ?: return@bind
            id = 2131364550
            val submitButton = ViewBindingUtils.findChildViewById(2131364550, view) as Button? ?: return@bind
            id = 2131364671
            val toolbar = ViewBindingUtils.findChildViewById(2131364671, view) as TitleToolbar? ?: return@bind
            id = 2131364981
            val uploadImageButton = ViewBindingUtils.findChildViewById(2131364981, view) as Button? ?: return@bind
            id = 2131364995
            val phoneInput = ViewBindingUtils.findChildViewById(2131364995, view) as EditText? ?: return@bind
            id = 2131364996
            ViewBindingUtils.findChildViewById(2131364996, view) as CardView? ?: return@bind
            id = 2131364997
            val phoneError = ViewBindingUtils.findChildViewById(2131364997, view) as TextView? ?: return@bind
            id = 2131364998
            val phoneLabel = ViewBindingUtils.findChildViewById(2131364998, view) as TextView? ?: return@bind
            // The arguments are positional and many share the types TextView or EditText, so a
            // swapped pair still compiles; their order must match the ScrollScreenBinding
            // constructor.
            binding = ScrollScreenBinding(
                rootLayout, addImageLabel, commentInput, commentError, commentLabel,
                commentCaption, removeImageButton, emailInput, emailError, emailLabel,
                imagePreview, uploadImageLayout, imagePreviewCard, messageText, nameInput,
                nameError, nameLabel, submitButton, toolbar,
                uploadImageButton, phoneInput, phoneError, phoneLabel
            )
            setContentView(rootLayout)
            // The presenter is created here, before any onResume reads its target.
            feedbackPresenter = MultiCallback(this)
            // Returning from onCreate skips the throw below; control reaches that code only by
            // leaving run early.
            return
        }
        // getResourceName turns the failed id into its package:type/entry name for the message,
        // and it throws Resources.NotFoundException if the id has no name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Views are set up on the first resume and translations on every resume, through the
        // activity the presenter holds.
        val activity = feedbackPresenter.target as FeedbackActivity
        if (!viewsSetUp) {
            activity.setupViews()
            viewsSetUp = true
        }
        activity.setupTranslations()
    }

    override fun setPresenter(presenter: Any?) {
        // The cast fails for null or for any value that is not a MultiCallback, because the target
        // type is non-null.
        feedbackPresenter = presenter as MultiCallback
    }

    /**
     * Runs on every resume, so each time the screen comes back its texts follow the current
     * translations in SessionStore. Keys come with an English fallback where one is passed.
     */
    override fun setupTranslations() {
        (binding.bottomContainer as TitleToolbar).title = (
            SessionStore
                .getInstance()
                .getTranslations("help_support_label", "Help & Support")
        )
        GeneralUtils.setTextWithArgs(
            "feedback_message",
            "We value your opinion, so please tell us about your experience with our app or about your meal.",
            binding.hintView
        )
        GeneralUtils.setTextWithArgs("add_an_image_caps", "ADD AN IMAGE", binding.titleView)
        binding.submitButton.text = SessionStore.getInstance().getTranslations("upload_image", "Upload Image")
        // The binding's fields by view id: quantityInput/valueView/labelView are the full name's input,
        // label and error, footerCard/extras/primaryButton the email's, noteInput/timeView/dateView the phone's.
        GeneralUtils.setTextTranslated(binding.valueView, "full_name")
        GeneralUtils.setTextTranslated(binding.extras as TextView, "email_address")
        GeneralUtils.setTextTranslated(binding.timeView, "phone_number")
        GeneralUtils.setTextTranslated(binding.priceView, "your_comment")
        binding.emailInput.setHint(
            SessionStore.getInstance().getTranslations("tell_us_about_your_experience_here", "Tell us about your experience here")
        )
        (binding.spinner as Button).setText(SessionStore.getInstance().getTranslations("submit", "Submit"))
    }

    /**
     * Runs once, from the first onResume. It fills the form from a stored customer if there is
     * one, sets the initial focus and then attaches every listener.
     */
    override fun setupViews() {
        (binding.bottomContainer as TitleToolbar).setNavButtonAction(FeedbackClickListener(this, 0))

        if (SessionStore2.getInstance().hasCustomer()) {
            val customer = SessionStore2.getInstance().customer
            // First and last name are joined with one space into the single name field.
            binding.quantityInput.setText(customer.attributes.firstName + " " + customer.attributes.lastName)
            (binding.footerCard as EditText).setText(customer.attributes.email)
            binding.noteInput.setText(AppUtils.localizeDigits(customer.attributes.mobile))
            // With details prefilled, focus goes to emailInput, the field that setupTranslations
            // gives the experience hint; without a customer it goes to the empty name field.
            binding.emailInput.requestFocus()
        } else {
            binding.quantityInput.requestFocus()
        }

        // Each helper is built with this activity and an integer; the same class gets a different
        // integer per view, here 1 for the phone field and 0 for emailInput.
        val phoneWatcher = CharCountWatcher(this, 1)
        binding.noteInput.addTextChangedListener(phoneWatcher)
        // emailInput gets both an editor action listener and a text watcher, while the phone field
        // gets only a watcher.
        binding.emailInput.setOnEditorActionListener(FeedbackEditorActionListener(this, 0))
        binding.emailInput.addTextChangedListener(CharCountWatcher(this, 0))
        (binding.actionCard as ImageButton).setOnClickListener(FeedbackClickListener(this, 1))
        // Click listener indices by view: toolbar navigation 0, actionCard 1, submitButton 2
        // (labelled Upload Image in setupTranslations) and spinner 3 (labelled Submit).
        binding.submitButton.setOnClickListener(FeedbackClickListener(this, 2))
        (binding.spinner as Button).setOnClickListener(FeedbackClickListener(this, 3))
    }

    override fun setupFonts() {
        throw NullPointerException()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

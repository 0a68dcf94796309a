/*
 * Bottom-sheet dialog that collects feedback on one order. The caller sets items, customerName,
 * orderDate, ratingMessage, topMargin and ratingListener before the dialog is shown, because
 * onViewCreated reads them once. onCreate inflates the binding, and onCreateView only returns it.
 * onViewCreated fills the texts from SessionStore translations and turns orderDate into a day
 * prefix and a date line. The list adapter gets this fragment as its RatingListener, so a rating
 * reveals the comment and Submit row, and Submit hands the typed text and items to ratingListener.
 */
package app.history.fragments

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.adapters.MultiTypeAdapter
import app.databinding2.RatingFormBinding
import app.order.utils.formatOrderDate
import app.order.utils.isToday
import app.order.utils.isYesterday
import app.orders.ui.RatingListener

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.zenmefen.history.R
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone



class RatingBarDialogFragment : BottomSheetDialogFragment(), RatingListener {
    /**
     * Inflated in onCreate rather than onCreateView, so every later callback assumes onCreate has
     * already run.
     */
    lateinit var binding: RatingFormBinding
    var feedbackAdapter: MultiTypeAdapter? = null
    /**
     * Set to true once the user rates; nothing in this class sets it back to false.
     */
    var showRatingBar: Boolean = false
    var items: List<Any> = emptyList()
    var customerName: String = ""
    var orderDate: String = ""
    /**
     * Receives the comment and the full items list on Submit; it must be set before the user taps
     * Submit for anything to be reported.
     */
    var ratingListener: OrderEventListener? = null
    var ratingMessage: String = ""
    /**
     * When null, ratingLayout keeps the margin from its layout.
     */
    var topMargin: Int? = null

    private fun setRatingSectionVisible(visible: Boolean) {
        binding.ratingName.visibility = if (visible) View.VISIBLE else View.GONE
        binding.otherFeedbackEdit.visibility = if (visible) View.VISIBLE else View.GONE
        binding.viewSeparator.visibility = if (visible) View.VISIBLE else View.GONE
        binding.submitLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A rating shows the comment and Submit row, which onViewCreated hides until then. */
    override fun onRatingChanged() {
        showRatingBar = true
        setRatingSectionVisible(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
        binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_rating_bar, null, false)
        dialog?.window?.decorView?.layoutDirection =
            if (DynamicHolder.getInstance().isArabic) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style passed to setStyle in onCreate, so the sheet uses
        // TransparentBottomSheetTheme and opens expanded.
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topMargin?.let { margin ->
            val params = binding.ratingLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = margin
            binding.ratingLayout.layoutParams = params
        }

        // Clears the background tint, colour and shadow of the fragment view's parent, so only the
        // layout's own background is drawn.
        val view = requireView().parent as View
        view.setBackgroundTintMode(PorterDuff.Mode.CLEAR)
        view.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT))
        view.setBackgroundColor(Color.TRANSPARENT)
        view.elevation = 0f

        if (items.isNotEmpty()) {
            // The adapter gets only the first item, while Submit reports the whole items list.
            // With an empty list, no adapter is attached and the rating section keeps the
            // visibility set in its layout.
            feedbackAdapter = MultiTypeAdapter(items.subList(0, 1), this)
            binding.ratingsList.adapter = feedbackAdapter
            setRatingSectionVisible(false)
        }

        binding.otherFeedbackEdit.hint = SessionStore.getInstance().getTranslationOrDefault("other_feedback_placeholder", "e.g: Loved the food and service!")
        binding.ratingName.text = SessionStore.getInstance().getTranslationOrDefault("do_have_other_feedback", "Do you have any other feedback?")
        binding.timeText.text = SessionStore.getInstance().getTranslationOrDefault("feedback", "Feedback")
        binding.backButton.setOnClickListener { dismiss() }
        binding.dateText.text = ratingMessage
        // The customer name is shown after a dash; an empty name still shows "- ".
        binding.subtitleText.setText("- $customerName")
        var formattedDate = ""
        try {
            // orderDate is read as UTC in the form yyyy-MM-dd'T'HH:mm:ss and rewritten in the
            // device zone as dd/MM/yyyy hh:mm a. A parse failure leaves the text empty.
            val sourceFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("GMT+0")
                }
            val date = sourceFormat.parse(orderDate)
            val targetFormat =
                SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).apply {
                    timeZone = TimeZone.getDefault()
                }
            formattedDate = date?.let { targetFormat.format(it) } ?: ""
            // The formatted date is then replaced by just a translated "Today, " or "Yesterday, "
            // prefix, or by an empty string, so orderAddressText never holds the date itself.
            formattedDate = when {
                formattedDate.isToday() -> "${SessionStore.getInstance().getTranslationOrDefault("today", "Today")}, "
                formattedDate.isYesterday() -> "${SessionStore.getInstance().getTranslationOrDefault("yesterday", "Yesterday")}, "
                else -> ""
            }
        } catch (e: ParseException) {
            e.printStackTrace();
            formattedDate = ""
        }
        binding.orderAddressText.text = formattedDate
        // With a prefix, the prefix and the formatted date go through String.replace. Without one, only the
        // formatted date is shown.
        if (binding.orderAddressText.text.toString().length>0)
             binding.questionText.text = formatOrderDate(orderDate, false).replace(binding.orderAddressText.text.toString(), "")
        else binding.questionText.text = "${formatOrderDate(orderDate, false)}"
        binding.titleText.text = SessionStore.getInstance().getTranslationOrDefault("how_was_your_order", "How was your order?")
        binding.submitButton.text = SessionStore.getInstance().getTranslationOrDefault("submit", "Submit")
        binding.submitButton.setOnClickListener {
            // Submit reports the typed text with the rating items, and the dialog closes whether or
            // not a listener is set.
            ratingListener?.let {
                    it.onItemsLoaded(binding.otherFeedbackEdit.text.toString(), items)
                }
            dismiss()
        }


    }

}

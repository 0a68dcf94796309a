/*
 * Builds a message dialog from four strings. The constructor inflates dialog_dismissible, wraps
 * the view in DismissibleDialogBinding, makes it the dialog's content and fills in the title, the
 * message and both button labels. Callers reach the views through the public binding.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.zenmefen.R

/**
 * A message dialog with a title and two buttons (layout dialog_dismissible). The buttons do nothing
 * until the caller sets their click listeners on [binding].
 */
class DismissibleDialog(
    context: Context,
    title: String,
    message: String,
    firstButtonText: String,
    secondButtonText: String,
) : Dialog(context) {
    /**
     * Inflated with a null parent, so any layout params on the layout's root are dropped; the
     * dialog window sizes the content instead.
     */
    val binding: DismissibleDialogBinding =
        DismissibleDialogBinding(LayoutInflater.from(context).inflate(R.layout.dialog_dismissible, null))

    init {
        // Has to come before setContentView, because Android rejects a window feature requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.title.text = title
        binding.message.text = message
        binding.firstButton.text = firstButtonText
        binding.secondButton.text = secondButtonText
    }
}

/** The views of layout dialog_dismissible. */
class DismissibleDialogBinding(private val rootView: View) : ViewBinding {
    /**
     * Each lookup is asserted non-null, so a layout missing any of the four ids fails when the
     * binding is built, not when the view is first used.
     */
    val title: TextView = rootView.findViewById<TextView>(R.id.dismissible_title)!!
    val message: TextView = rootView.findViewById<TextView>(R.id.dismissible_message)!!
    val firstButton: MaterialButton = rootView.findViewById<MaterialButton>(R.id.first_button)!!
    val secondButton: MaterialButton = rootView.findViewById<MaterialButton>(R.id.second_button)!!

    override fun getRoot(): View = rootView
}

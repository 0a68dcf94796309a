package app.ui.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.logout.DeleteAccountDialogFragment
import com.zenmefen.utils.R

abstract class BaseBindingDialogFragment<B : ViewDataBinding> : DialogFragment() {

    var _binding: ViewDataBinding? = null
    /**
     * Throws until onCreateView has run. Nothing here clears it, so after the view is gone it
     * still holds the last binding.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: B get() = (_binding ?: throw NullPointerException("Binding not yet set nor created")) as B

    /** The binding, for subclasses that read their views after onViewCreated. */
    fun requireBinding(): B = binding

    abstract fun getLayoutId(): Int

    open fun onBindingCreated(binding: B) = Unit

    /** Subclasses fill their views here, from their own onViewCreated. */
    open fun setupViews(binding: B) = Unit

    /** Subclasses bind their content here, from their own onViewCreated. */
    open fun bindContent(binding: B?) = Unit

    /**
     * Every subclass except DeleteAccountDialogFragment gets a transparent background unless it
     * overrides this.
     */
    open fun isTransparentBackground(): Boolean =
        this !is DeleteAccountDialogFragment

     open fun isInsetDialog(): Boolean =
        this is DeleteAccountDialogFragment

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater,getLayoutId(), container, false)
        // Tied to the view lifecycle, so bound LiveData stops updating once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }
     final override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val layoutParams = window.attributes

                // For inset dialog, narrow the width by 16dp
                if (isInsetDialog()) {
                    // 16dp in pixels, for example 32 px at density 2.0, taken off the screen width.
                    layoutParams.width = Resources.getSystem().displayMetrics.widthPixels -
                        (16 * Resources.getSystem().displayMetrics.density).toInt()
                }

                // Match parent width (or the narrowed width), wrap content height
                window.setLayout(if (isInsetDialog()) layoutParams.width else -1, -2)

                // Background handling
                if (isTransparentBackground()) {
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }

                // Applied after the transparent background, so this inset drawable wins if a
                // subclass turns both flags on.
                if (isInsetDialog()) {
                    window.setBackgroundDrawableResource(R.drawable.bg_dialog_insets)

                    layoutParams.horizontalMargin = (16 * Resources.getSystem().displayMetrics.density).toInt().toFloat() /
                        Resources.getSystem().displayMetrics.widthPixels
                }

                // Writes the changed width and margin back so they take effect.
                window.attributes = layoutParams
            }
        }

        // Runs on every start, so back presses and outside touches never dismiss the dialog.
        getDialog()?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(binding)
    }
}

package app.favourites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Dialog whose view is a data-binding layout. The subclass names the layout, whether the dialog can
 * be cancelled and whether it fills the screen; it sets its texts in bindTexts.
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {

    private var _binding: B? = null

    /** The layout's binding, from onCreateView until onDestroyView. */
    val binding: B
        get() = _binding ?: throw IllegalStateException("The binding exists only while the dialog has a view")

    abstract fun getLayoutResId(): Int

    abstract fun isCancelableDialog(): Boolean

    abstract fun isFullScreen(): Boolean

    abstract fun bindTexts(layoutBinding: B)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = isCancelableDialog()
        val layoutBinding: B = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        layoutBinding.lifecycleOwner = viewLifecycleOwner
        _binding = layoutBinding
        return layoutBinding.root
    }

    override fun onStart() {
        super.onStart()
        if (isFullScreen()) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

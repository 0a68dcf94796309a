package app.order.tracker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the tracker's dialogs: inflates getLayoutId() as a data binding layout and
 * gives it to the subclass through getViewBinding().
 */
abstract class SessionManager2<B : ViewDataBinding> : BottomSheetDialogFragment() {

    private var viewBinding: B? = null

    abstract fun getLayoutId(): Int

    abstract fun isSearch(): Boolean

    abstract fun isTransperant(): Boolean

    abstract fun init2(binding: B)

    fun getViewBinding(): B = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: B = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent sheet shows only its layout's own background.
        if (isTransperant()) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}

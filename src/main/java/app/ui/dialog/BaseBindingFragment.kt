/*
 * Base fragment that inflates a data-binding layout in onCreateView and then, in onViewCreated,
 * creates the progress dialog, runs the subclass setup hook and starts watching the view model's
 * loading flag. binding is lateinit and set in onCreateView, so reading it earlier throws. Until
 * onViewCreated has run, the show and dismiss helpers find loadingDialog null and do nothing.
 */
package app.ui.dialog

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.dispatch3.TaskRunnable
import app.dispatch6.DispatchFunction
import com.zenmefen.utils.base.mvvm.BaseViewModel

abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewDataBinding> : Fragment() {

    var loadingDialog: ProgressDialog? = null
    lateinit var binding: B
    var rootView: View? = null

    abstract fun getLayoutId(): Int
    abstract fun getViewModel(): VM

    /** Called after view is created & binding initialized */
    open fun onInitView() {
    }

    open fun createLoadingDialog() {
        loadingDialog = ProgressDialog(requireContext())
    }

    /**
     * Hide keyboard
     */
    fun hideKeyboard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Common observers (loading state)
     */
    open fun observeViewModel() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, not
        // when the fragment is.
        getViewModel().loading.observe(viewLifecycleOwner, LiveDataObserverAdapter(DispatchFunction(this, 12), 1))
    }

    /** Dismiss Loading (only if showing) */
    fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        // The owner here is viewLifecycleOwner, as in the dialog base.
        binding.setLifecycleOwner(viewLifecycleOwner)
        val root = binding.root
        rootView = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is created before onInitView, so subclass setup code can already show it.
        createLoadingDialog()
        onInitView()
        observeViewModel()
    }

    fun showLoadingDialogWithMessage(message: String) {
        loadingDialog?.let {
            // If the dialog is already showing, the new message is not applied.
            if (!it.isShowing) {
                it.setMessage(message)
                it.setCanceledOnTouchOutside(false)
                it.show()
            }
        }
    }

    fun showCancelableLoading(cancellable: Boolean?) {
        loadingDialog?.let {
            if (!it.isShowing) {
                // cancellable must be non-null here, because the !! throws on null.
                loadingDialog?.setCanceledOnTouchOutside(cancellable!!)
                loadingDialog?.show()
            }
        }
    }

    fun showAlertDialog(title: String?, message: String?) {
        // A null or empty message shows nothing, while a null title is passed on as it is.
        if (message != null && message.length > 0) {
            // The work is posted to the UI thread. If the fragment is not attached, activity is
            // null and nothing is posted.
            this.activity?.runOnUiThread(TaskRunnable(this, title, message, 22))
        }
    }
}

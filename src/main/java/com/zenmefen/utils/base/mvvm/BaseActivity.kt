/*
 * Base for data-bound activities: it draws edge to edge, inflates the subclass's layout and ties a
 * progress dialog to the view model's loading flag. onCreate and onPause are final, so subclasses
 * only supply the layout and view model.
 */
package com.zenmefen.utils.base.mvvm

import android.app.ProgressDialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<T : BaseViewModel, B : ViewDataBinding> : AppCompatActivity() {

    private lateinit var progressDialog: ProgressDialog

    abstract fun getLayoutResId(): Int

    abstract fun getViewModel(): T

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Inflate the layout through data binding
        DataBindingUtil.setContentView<B>(this, getLayoutResId())

        this.progressDialog = ProgressDialog(this)
        // getViewModel is called here, so it must be usable during onCreate; true shows the dialog
        // and false dismisses it.
        getViewModel().loading.observe(this, { if (it) this.progressDialog.show() else this.progressDialog.dismiss() })

    }

    final override fun onPause() {
        super.onPause()
        // Hides the dialog on pause even if loading is still true.
        if (this.progressDialog.isShowing) this.progressDialog.dismiss()
    }
}

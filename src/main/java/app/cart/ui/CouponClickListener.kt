/*
 * Handles clicks in the coupons dialog, and the mode chooses the behavior. Mode 0 closes the
 * dialog. Any other mode applies the typed coupon code. Applying the code blocks touches on the
 * dialog window, hides the keyboard and shows the overlay. It then either reports an empty code or
 * asks the cart presenter to fetch the cart with the code, hiding the overlay when no presenter
 * exists.
 */
package app.cart.ui

import android.view.WindowManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart.CartPresenter
import app.checkout.internal.LambdaDispatcher
import app.dispatch6.DispatchFunction
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore
import loyalty.CouponBinding
import threading.MainThreadExecutor

class CouponClickListener(
    private val couponFragment: CouponsDialogFragment, private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // dismissAllowingStateLoss does not throw if the fragment state has already been
            // saved.
            0 -> couponFragment.dismissAllowingStateLoss()
            else -> {
                // Passing FLAG_NOT_TOUCHABLE as both value and mask turns that flag on, so further
                // taps on the dialog window are not delivered.
                couponFragment.getDialog()?.getWindow()?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                var couponBinding: CouponBinding?
                val activity = couponFragment.getActivity()
                // The keyboard is hidden only when the host activity is a BaseActivity. With any
                // other host, the overlay still appears.
                if (activity != null) {
                    if (activity is BaseActivity) {
                        couponBinding = couponFragment.binding
                        BaseActivity.hideKeyboardFrom(activity, couponBinding.root as ConstraintLayout)
                    }
                }
                couponBinding = couponFragment.binding
                (couponBinding.overlay as ConstraintLayout).setVisibility(View.VISIBLE)
                couponBinding = couponFragment.binding
                // The text is used exactly as typed, without trimming, so input of only spaces
                // counts as non-empty and is sent.
                val couponCode = couponBinding.couponCodeInput.text.toString()
                when {
                    // An empty code removes the overlay again and shows a translated message,
                    // falling back to the given English text.
                    couponCode.length == 0 -> {
                        couponFragment.hideOverlay()
                        val message = SessionStore.getInstance()
                            .getTranslations("please_input_a_coupon_code_first", "Coupon code is required")
                        couponFragment.showInvalidOrderDialog(message)
                        return
                    }
                    couponCode.length > 0 -> {
                        // presenter is cast to CartPresenter. fetchCart receives the code and a
                        // DispatchFunction built from this fragment and 4.
                        val presenter = couponFragment.presenter
                        // With no presenter, no request is made and the overlay is hidden again.
                        if (presenter != null) {
                            (presenter as CartPresenter).fetchCart(couponCode, DispatchFunction(couponFragment, 4))
                        } else {
                            couponFragment.hideOverlay()
                        }
                        return
                    }
                    else -> {
                        MainThreadExecutor.post { LambdaDispatcher(couponFragment, 24)() }
                        return
                    }
                }
            }
        }
    }
}

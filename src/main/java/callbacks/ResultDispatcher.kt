package callbacks

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.loyalty.ui.LoyaltyActionRunnable
import android.os.Handler
import android.os.Looper
import android.app.Activity
import androidx.lifecycle.viewModelScope
/* Left out of the build (README): copies the Hydra push SDK's PermissionActivity result handler (kind 0) internals, which no served version exposes.
import com.telverix.hydra.pushbase.permissions.PermissionActivity
*/
import com.google.android.material.button.MaterialButton
import com.zenmefen.account.account.AddressUserFragment
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.loyalty.LoyaltyActivity
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.moyasar.android.sdk.PaymentResult
import com.moyasar.android.sdk.PaymentSheet
/* Left out of the build (README): copies Moyasar's PaymentSheetActivity auth result handler (kind 6) internals, which no served version exposes.
import com.moyasar.android.sdk.ui.PaymentAuthActivity
import com.moyasar.android.sdk.ui.PaymentSheetActivity
*/
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function1

class ResultDispatcher<T>(val target: Any, val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(materialButton: T) {
        // Kind picks both the target's type and how the result is read.
        when (this.kind) {
            /* Left out of the build (README): copies the Hydra push SDK's PermissionActivity result handler (kind 0; no project code builds it) internals, which no served version exposes.
            0 -> PermissionActivity.J0((this.target as PermissionActivity), materialButton as Boolean?)
            */
            1 -> {
                val addressUserFragment = this.target as AddressUserFragment
                // Location is requested only when the result is OK; other values do nothing.
                if ((materialButton as ActivityResult).resultCode == Activity.RESULT_OK) {
                    addressUserFragment.showLoadingDialog()
                    val presenter = addressUserFragment.presenter
                    if (presenter != null) {
                        presenter.requestLocation(false)
                    }
                }
            }
            2 -> {
                val orderFragment2 = this.target as OrderFragment
                // A null result throws NullPointerException here.
                if ((materialButton as Boolean?)!!) {
                    orderFragment2.callDriver(orderFragment2.pendingId)
                }
            }
            3 -> {
                val loyaltyActivity = this.target as LoyaltyActivity
                val fromActivity = (materialButton as ActivityResult)
                val defaultIndex: Int = LoyaltyActivity.DEFAULT_INDEX
                if (fromActivity.resultCode == Activity.RESULT_OK) {
                    // The follow-up runs on the main thread 350 ms later, not right away.
                    Handler(Looper.getMainLooper()).postDelayed(LoyaltyActionRunnable(loyaltyActivity, 2), 350)
                }
            }
            /* Left out of the build (README): unreached case; its names (ee.b_2 (a suspend block over MenuViewModel); no ResultDispatcher is built with kind 4 (MenuFragment's launcher takes its own lambda)) match no project or served class.
            4 -> {
                val menuFragment2 = this.target as MenuFragment
                val result = materialButton as ActivityResult
                val model: MenuViewModel = menuFragment2.getViewModel()
                val viewModelScope = model.viewModelScope
                val defaultDispatcher = Dispatchers.Default
                // The coroutine starts whatever the result value is.
                viewModelScope.launch(defaultDispatcher, block = ee.b_2(model, null))
            }
            */
            5 -> (this.target as PaymentSheet).deliverResult(materialButton as PaymentResult?)
            /* Left out of the build (README): copies Moyasar's PaymentSheetActivity auth result handler (kind 6; no project code builds it) internals, which no served version exposes.
            6 -> PaymentSheetActivity.J0((this.target as PaymentSheetActivity), materialButton as PaymentAuthActivity.AuthResult?)
            */
            // The result is passed on unchanged to the function held in value.
            7 -> ((this.target as State<*>).value as Function1<Any?, Any?>).invoke(materialButton)
            else -> {
                val cartFragment = this.target as CartFragment
                val finalResult = (materialButton as ActivityResult)
                // Checkout is clicked again only when the result is OK and the session already has
                // a customer.
                if (finalResult.resultCode == Activity.RESULT_OK && SessionStore2.getInstance().hasCustomer()) {
                    val materialButton = cartFragment.binding.checkoutButton as MaterialButton
                    materialButton.performClick()
                }
            }
        }
    }
}

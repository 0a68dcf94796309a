/*
 * Starts MoyasarActivity, passing the order id, amount, menu items and API key as extras. The
 * launch goes through a result launcher owned by the host activity. Kind 0 treats the host as
 * PaymentActivity, and any other kind treats it as CheckoutActivity. Both branches use the same
 * extra keys, so the launched screen reads them the same way whichever host started it.
 */
package payment.ui

import android.content.Intent
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.payment.views.MoyasarActivity
import com.zenmefen.payment.views.PaymentActivity

class MoyasarLaunchRunnable(
    val activity: BaseActivity,
    val orderId: String,
    val orderAmount: Double,
    val menuItems: String,
    val apiKey: String,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val paymentActivity = activity as PaymentActivity
                val moyasarIntent = Intent(paymentActivity, MoyasarActivity::class.java)
                moyasarIntent.putExtra("order_id", orderId)
                moyasarIntent.putExtra("order_amount", orderAmount)
                moyasarIntent.putExtra("menu_items", menuItems)
                moyasarIntent.putExtra("api_key", apiKey)
                // The result comes back through PaymentActivity's registered launcher.
                paymentActivity.activityResultLauncher.launch(moyasarIntent)
            }

            else -> {
                val checkoutActivity = activity as CheckoutActivity
                val moyasarIntent = Intent(checkoutActivity, MoyasarActivity::class.java)
                moyasarIntent.putExtra("order_id", orderId)
                moyasarIntent.putExtra("order_amount", orderAmount)
                moyasarIntent.putExtra("menu_items", menuItems)
                moyasarIntent.putExtra("api_key", apiKey)
                // moyasarLauncher is nullable and must be registered before this runs; the !!
                // throws otherwise.
                checkoutActivity.moyasarLauncher!!.launch(moyasarIntent)
            }
        }
    }
}

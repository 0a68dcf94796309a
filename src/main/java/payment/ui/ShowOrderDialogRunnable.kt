package payment.ui

import android.content.Intent
import com.zenmefen.main.MainActivity
import com.zenmefen.payment.views.PaymentActivity

/**
 * Posted by [PaymentActivity.showOrderType] 2.3 s after the order dialog shows (kind 1, the only kind built):
 * the payment screen closes its dialogs and opens the main screen on the placed order, as the checkout
 * screen's PaymentCompletionTask does, and finishes so Back does not return to it.
 */
class ShowOrderDialogRunnable(val activity: PaymentActivity, val kind: Int) : Runnable {

    override fun run() {
        if (kind == 1) {
            activity.dismissDialogs()
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("payment", true)
            intent.putExtra("order_id", activity.orderReference)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}

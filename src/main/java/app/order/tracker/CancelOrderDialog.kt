/*
 * Confirmation dialog for cancelling the tracked order, built on SessionManager2 with the
 * DeleteOrderBinding layout. Its labels come from SessionStore translations with English
 * fallbacks. Both buttons use CancelOrderClickListener: the button labelled "Yes, cancel" gets
 * mode 0, which sends the cancellation, and the one labelled "No" gets mode 1, which only closes
 * the dialog.
 */
package app.order.tracker

import android.os.Bundle
import android.view.View
import app.ordertracker.binding.DeleteOrderBinding
import app.util.GeneralUtils
import com.zenmefen.R
import com.zenmefen.utils.helper.SessionStore

class CancelOrderDialog : SessionManager2<DeleteOrderBinding>() {
    /**
     * Must be assigned before either button is clicked, because both listener modes read it; mode
     * 0 also casts it to OrderNewTrackerFragment.
     */
    lateinit var listener: OrderTrackerContract

    override fun getLayoutId(): Int {
        return R.layout.dialog_cancel_order_tracker

    }

    override fun isSearch(): Boolean {
        return true
    }

    override fun isTransperant(): Boolean {
        return false
    }

    override fun init2(binding: DeleteOrderBinding) {

        // The names are crossed: cancelButton confirms the cancellation and deleteButton declines
        // it, as the texts set below show.
        getViewBinding().cancelButton.setOnClickListener(CancelOrderClickListener(this, 0))
        getViewBinding().deleteButton.setOnClickListener(CancelOrderClickListener(this, 1))
        getViewBinding().txtClearDescription.text = SessionStore.getInstance().translateOrDefault("cancel_your_order_label", "Cancel your order?")

        getViewBinding().txtDeleteLabel.text = SessionStore.getInstance().translateOrDefault("cancel_your_order_message", "Are you sure you want to cancel your order?")
        getViewBinding().cancelButton.text = SessionStore.getInstance().translateOrDefault("yes_cancel", "Yes, cancel")

        GeneralUtils.setButtonTextWithArgs("no_label", "No", getViewBinding().deleteButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels and click listeners are applied again each time the view is created.
        init2(getViewBinding())

    }


}

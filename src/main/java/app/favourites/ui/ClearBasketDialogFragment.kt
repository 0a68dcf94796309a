/*
 * Shows a full-screen dialog asking whether to keep the current basket or clear it, so that a new
 * basket can start with the order type the caller passed in. Each of the two buttons feeds a
 * throttled click flow into a ClickCollector. The caller's order type is stored in the view model,
 * and BasketStateCollector reacts to each basket state the view model emits. clearBasket writes
 * that state after it clears the session cart.
 */
package app.favourites.ui

import android.os.Bundle
import com.zenmefen.utils.helper.clicks
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.basket.BasketStateCollector
import app.databinding.ClearBasketBindingBase
import com.zenmefen.favourites.R
import com.zenmefen.favourites.ui.DialogClearCurrentBasketViewModel
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType
import com.zenmefen.utils.helper.launchWithLifecycle
import com.zenmefen.utils.helper.throttleFirst
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ClearBasketDialogFragment : BaseDialogFragment<ClearBasketBindingBase>() {

    /**
     * Scoped to this fragment by viewModels(), so selectedOrderType and state survive view
     * recreation but are lost with the fragment.
     */
    private val viewModel: DialogClearCurrentBasketViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.dialog_clear_basket

    override fun isCancelableDialog(): Boolean = false

    override fun isFullScreen(): Boolean = true

    override fun bindTexts(layoutBinding: ClearBasketBindingBase) {
        // Button clicks are throttled to one per 400 ms
        val keepButton = binding.btnKeepCurrentBasket
        // Launched in the view lifecycle's scope, so this click collection is cancelled when the
        // dialog's view is destroyed, and a new one starts if the view is bound again.
        viewLifecycleOwner.lifecycleScope.launch {
            keepButton.clicks().throttleFirst(400L.milliseconds)
                .collect(ClickCollector(keepButton, this@ClearBasketDialogFragment, 0))
        }

        val clearButton = binding.btnClearBasket
        viewLifecycleOwner.lifecycleScope.launch {
            clearButton.clicks().throttleFirst(400L.milliseconds)
                .collect(ClickCollector(clearButton, this@ClearBasketDialogFragment, 1))
        }

        val texts = binding
        val localeConfig = SessionStore.getInstance()
        texts.txtClearYourBasket.text = localeConfig.translateOrDefault("Clear your current basket", "Clear your current basket")
        texts.btnClearBasket.text = localeConfig.translateOrDefault("clear_basket", "Clear basket")
        texts.btnKeepCurrentBasket.text = localeConfig.translateOrDefault("keep_current_basket", "Keep Current Basket")
        texts.txtClearDescription.text = localeConfig.translateOrDefault(
            "clear_your_basket_descrption",
            "You already have a items in your basket with another order type. Those will be removed to start a new one.")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts(binding)
        // A missing argument or key leaves selectedOrderType unchanged, so clearBasket then keeps
        // the session's current order type.
        arguments?.getString("SELECTED_ORDER_TYPE")?.let { orderType ->
            viewModel.selectedOrderType.value = orderType
        }
        // collectLatest cancels BasketStateCollector's work on an older state as soon as a newer
        // one arrives; flowWithLifecycle runs the collection only while the lifecycle is at least
        // CREATED.
        viewLifecycleOwner.lifecycleScope.launchWithLifecycle {
            viewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest(BasketStateCollector(this@ClearBasketDialogFragment, null, 1))
        }
    }

    /**
     * The clear-basket answer (ClickCollector kind 1): the session cart is cleared and, when the
     * dialog was opened for an order type, that type starts the new basket; the cart as it now
     * stands goes to [viewModel]'s state as SuccessState, which BasketStateCollector reports.
     */
    fun clearBasket() {
        val session = SessionStore.getInstance()
        // The cart is cleared first, so the order-type change and the state built below both
        // follow the cleared cart.
        session.clearCart()
        viewModel.selectedOrderType.value?.let { session.orderType = OrderType.fromString(it) }
        viewModel.state.value = SuccessState(session.cartMenuItems)
    }
}

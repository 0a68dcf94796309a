/*
 * Handles clicks with a single OnClickListener that picks its action from an integer type set at
 * construction. The target and data fields are untyped and are cast inside each branch, so the
 * objects passed must match what the chosen branch expects, or the click throws
 * ClassCastException. The branches delete an address, refresh an order, change a combo step,
 * select or dismiss a campaign, select a card, toggle a filter, pick a car maker, or request an
 * order for a customer car. Most branches reach a fragment, dialog or activity through the
 * adapter's listener, callback or owner, and hand the row position on to it.
 */
package app.adapters

import android.view.View
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CampaignListener
import app.api.SoloApi
import faq.DispatchingCallback
import app.checkout.DispatchFunction2
import adapter.CurbsideVehicleAdapter as CustomerCarAdapter
import models.FilterItem
import app.callback.MultiTaskDispatcher as HistoryItemCallback
import app.adapters2.MultiTypeAdapter as SelectableCardAdapter
import app.product.ui.MenuItemDetailViewHolder
import app.api2.CustomerService
import app.solo.RequestHeaders
import com.zenmefen.account.AccountCarPicker as ElvetroCallback
import com.zenmefen.account.account.AddressUserFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.elvetro.adapter.CarMakerListAdapter
import com.zenmefen.elvetro.curbsidenew.ElvetroNewActivity
import com.zenmefen.history.historynew.NewHistoryFragment
import com.zenmefen.splash.TaskRunnable
import com.zenmefen.subscription.subhome.adapter.FilterOptionsAdapter
import com.zenmefen.utils.helper.AppHelper
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import company.tap.gosellapi.internal.activities.ClickActionListener

class ClickHandler : View.OnClickListener {
    /**
     * target and data are interpreted only by the branch that type selects, and position is the
     * clicked row.
     */
    private val target: Any?
    private val data: Any?
    private val position: Int
    private val type: Int

    /**
     * This overload takes its arguments in a different order from the other constructor and
     * requires a non-null adapter.
     */
    constructor(position: Int, type: Int, adapter: RecyclerView.Adapter<*>, data: Any?) {
        this.type = type
        this.target = adapter
        this.position = position
        this.data = data
    }

    /**
     * Every branch casts target to a non-null type, so a null target throws when the view is
     * clicked.
     */
    constructor(target: Any?, data: Any?, position: Int, type: Int) {
        this.type = type
        this.target = target
        this.data = data
        this.position = position
    }

    override fun onClick(view: View) {
        when (type) {
            // The delete request sends JSON headers, the stored user id and the address id, and
            // its result goes to a DispatchingCallback built from the row position, the code 4 and
            // the presenter. If the presenter is null, only the loading dialog is shown.
            0 -> {
                val adapter = target as MultiTypeAdapter
                val address = data as Address?
                val userFragment = adapter.listener as AddressUserFragment
                userFragment.showLoadingDialog()
                val presenter = userFragment.presenter
                if (presenter != null) {
                    val soloApi = SoloApi.getInstance()
                    val headerValue = SessionStore2.getInstance().userId
                    val id = address!!.id
                    val callback = DispatchingCallback(position, 4, presenter)
                    soloApi.enqueue(
                        (soloApi.service as CustomerService).deleteAddress(RequestHeaders.instance.buildJsonHeaders(), headerValue, id),
                        callback
                    )
                }
            }
            // The order and its row are stored on the fragment before refreshOrder is called.
            // Nothing happens when the fragment has no activity.
            1 -> {
                val adapter = target as MultiTypeAdapter
                val order = data as OrderHistory
                val callback = adapter.listener as HistoryItemCallback
                val userFragment = callback.delegate as NewHistoryFragment
                val activity = userFragment.activity
                if (activity != null) {
                    userFragment.selectedOrder = order
                    userFragment.orderPos = position
                    (activity as BaseActivity).showLoadingDialog()
                    val presenter = userFragment.presenter
                    presenter?.refreshOrder(order.id)
                }
            }
            // Only unselected modifier items react, so tapping the current choice does nothing.
            2 -> {
                val itemComp = target as ModifierItem
                val holder = data as MenuItemDetailViewHolder?
                if (!itemComp.getAttributes().isSelected()) {
                    val modifier = holder!!.viewModel
                    if (modifier != null) {
                        val item = modifier.selectedMenuItem
                        if (item != null) {
                            // The old combo index must move into selectedItemIndex before position
                            // overwrites it. With selectedComboIndex 1 and a click on row 3, the
                            // indices become 1 and 3, and the live data emits (3, 1).
                            modifier.selectedItemIndex = modifier.selectedComboIndex
                            modifier.selectedComboIndex = position
                            modifier.comboStepLiveData.setValue(
                                Pair(
                                    position, modifier.selectedItemIndex
                                )
                            )
                            // For a combo with components, the three maps are replaced with empty
                            // ones before loadComboComponents runs, so it starts with no state
                            // from the previous step.
                            if (item.isCombo) {
                                val combo = item.combo
                                if (!combo.isEmpty()) {
                                    modifier.selectedComponentIndexById = HashMap()
                                    modifier.componentCache = HashMap()
                                    modifier.comboComponentsByIndex = HashMap()
                                    modifier.loadComboComponents()
                                }
                            }
                            // Totals are recalculated with -1 for every selected item, whether or
                            // not it is a combo.
                            modifier.recalculateTotals(-1, item)
                        }
                    }
                }
            }
            // Here target is the campaign and data is the adapter, the reverse of the other
            // branches. The safe calls on owner mean a null listener makes the click do nothing.
            3 -> {
                val campaign = target as Campaign
                val owner = (data as MultiTypeAdapter).listener as DialogFragment?
                if (SessionStore.getInstance().isPromotionRedeemed(campaign.getPromotion())) {
                    (owner as CampaignListener?)?.onDismissed()
                } else {
                    (owner as CampaignListener?)?.onCampaignSelected(campaign, position)
                }
            }
            // selectedPosition is set before the owner is invoked, and notifyDataSetChanged then
            // rebinds every row against the new selection.
            4 -> {
                val targetAdapter = target as SelectableCardAdapter
                val card = data as CustomerCard?
                targetAdapter.selectedPosition = position
                (targetAdapter.owner as DispatchFunction2).invoke(card, position)
                targetAdapter.notifyDataSetChanged()
            }
            // The new value is the opposite of the clicked item's selected flag, written into the
            // dialog's own filters list at position. Only that row is then redrawn.
            5 -> {
                val filterAdapter = target as FilterOptionsAdapter
                val filterItem = data as FilterItem
                val dialog = filterAdapter.dialogFragment
                if (filterItem.selected) {
                    (dialog.filters.get(position) as FilterItem).selected = false
                } else {
                    (dialog.filters.get(position) as FilterItem).selected = true
                }
                dialog.adapter.notifyItemChanged(position)
            }
            6 -> {
                val makerAdapter = target as CarMakerListAdapter
                val car = data as CarMaker?
                val dialog = makerAdapter.listener
                // The last maker row opens the custom-entry views instead of selecting a maker;
                // for example, with 10 makers that is row 9. Any other row passes its maker with
                // null as the second argument.
                if (position == makerAdapter.makers.size - 1) {
                    dialog.titleTv.visibility = View.VISIBLE
                    dialog.customEt.visibility = View.VISIBLE
                    dialog.customCard.visibility = View.VISIBLE
                    dialog.nestedScroll.post(TaskRunnable(dialog, 25))
                    dialog.customContainer.setOnClickListener(ClickActionListener(dialog, 14))
                } else {
                    dialog.listener.onCarMakerSelected(car, null)
                }
            }
            else -> {
                val carAdapter = target as CustomerCarAdapter
                val customerCar = data as CustomerCar?
                val callback = carAdapter.callback as ElvetroCallback
                val activity = callback.activity as ElvetroNewActivity
                activity.showLoadingDialog()
                val elvetroPresenter = activity.elvetroPresenter
                elvetroPresenter.requestCustomerOrder(
                    position, customerCar!!.id
                )
            }
        }
    }
}

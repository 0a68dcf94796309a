/*
 * One adapter class serves several unrelated lists, picked by a mode fixed at construction:
 * order-status timeline rows (0), place predictions (1) and saved payment cards (2). Each mode
 * reads its data through the untyped source and owner fields and casts them to the types that mode
 * expects, so the caller must pass matching objects or the casts fail when the list is first
 * drawn. getItemCount and onBindViewHolder must select the same backing list for a mode, because
 * bind indexes that list by position. selectedPosition picks one pending order in mode 0 and marks
 * the highlighted row in modes 1 and 2.
 */
package app.adapters2

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.addresspicker.AddressPicker
import app.addresspicker.AddressPickerPresenter
import app.adapters.ClickHandler
import app.menu.data.OrderTrackingPresenter as OrderDetailsController
import app.util.GeneralUtils
import itembinding.CardItemBinding
import views.ViewUtils
import butterknife.ButterKnife
import com.google.android.material.card.MaterialCardView
import com.zenmefen.addresses.viewholders.PlaceViewHolder
import com.zenmefen.addresses.views.AddressesActivity
import com.zenmefen.checkout.PaymentCardViewHolder
import com.zenmefen.checkout.R
/* Left out of the build (README): imports of the unreached concepts mode left out below.
import com.zenmefen.concepts.views.ConceptViewHolder
import com.zenmefen.concepts.views.ConceptsActivity
*/
import com.zenmefen.history.viewholders.TimeLineViewHolder
import com.zenmefen.utils.helper.ConceptsState
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction; every override branches on it.
     */
    val mode: Int

    /**
     * Its meaning depends on mode. In mode 0, source is the Context for new holders and owner is
     * the OrderDetailsController that holds the statuses.
     */
    var source: Any? = null
    var owner: Any? = null

    /**
     * -1 means no selection. In mode 0 it makes the timeline use the controller's validStatuses
     * instead of one pending order's statuses.
     */
    var selectedPosition = -1

    /**
     * The no-argument form sets mode 0 and selectedPosition 0, so the timeline reads
     * pendingItems[0]. source and owner stay null until assigned, and mode 0 casts both.
     */
    constructor() : super() {
        mode = 0
        this.selectedPosition = 0
    }

    /**
     * This form leaves selectedPosition at -1, so no row starts highlighted and mode 0 starts on
     * validStatuses.
     */
    constructor(mode: Int, source: Any?, owner: Any?) : super() {
        this.mode = mode
        this.source = source
        this.owner = owner
    }

/* Left out of the build (README): unreached case; its names (com.zenmefen.concepts.views.ConceptsActivity, ConceptViewHolder, R.layout.view_concept_item) match no project or served class.
    constructor(activity: ConceptsActivity, presenter: ConceptsState) : super() {
        mode = 3
        owner = activity
        source = presenter
    }
*/

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> {
                // Gives each timeline row its place in the list: 3 for a single row, 1 for the
                // first row, 2 for the last row and 0 otherwise. With four rows the types are 1,
                // 0, 0, 2. The size comes from getItemCount, so it follows the same
                // selectedPosition rules.
                val size = itemCount
                if (size == 1) {
                    3
                } else if (position == 0) {
                    1
                } else if (position == size - 1) {
                    2
                } else {
                    0
                }
            }
            else -> {
                // Other modes use the default single view type.
                super.getItemViewType(position)
            }
        }

    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val c = source as Context
                val view = GeneralUtils.inflateLayout(group, R.layout.view_order_timeline_item, group, false)
                // The view type computed in getItemViewType arrives here as i and is handed to the
                // holder.
                return TimeLineViewHolder(c, view, i)
            }
            1 -> {
                val c = source as AddressesActivity
                val presenter = owner as AddressPicker
                val view = GeneralUtils.inflateLayout(group, R.layout.view_place_item, group, false)
                val holder = PlaceViewHolder(view)
                // ButterKnife binds the holder's annotated views before the activity and presenter
                // are set and setupFonts runs.
                ButterKnife.bind(holder, view)
                holder.activity = c
                holder.presenter = presenter
                holder.setupFonts()
                return holder
            }
            2 -> {
                val view = LayoutInflater.from(group.context)
                    .inflate(R.layout.item_payment_credit_debit, group, false)
                // missingId always holds the ID being looked up, so if a view is absent the
                // exception below names that first missing ID. For example, it names card_label
                // when card_image exists but card_label does not.
                var missingId = R.id.card_image
                val cardImage = ViewUtils.findChildViewById(missingId, view) as AppCompatImageView?
                if (cardImage != null) {
                    missingId = R.id.card_label
                    val cardLabel = ViewUtils.findChildViewById(missingId, view) as AppCompatTextView?
                    if (cardLabel != null) {
                        // The root view is cast to MaterialCardView and passed as both the root
                        // and the card view of the binding.
                        val cardView = view as MaterialCardView
                        missingId = R.id.rb_card
                        val rbCard = ViewUtils.findChildViewById(missingId, view) as ImageView?
                        if (rbCard != null) {
                            val binding = CardItemBinding(cardView, cardImage, cardLabel, cardView, rbCard, 14)
                            // The holder is given this adapter, and onBindViewHolder later reads
                            // it back as holder.adapter.
                            return PaymentCardViewHolder(this, binding)
                        }
                    }
                }
                // Reached only when one of the three child views is absent.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
/* Left out of the build (README): unreached case; its names (com.zenmefen.concepts.views.ConceptsActivity, ConceptViewHolder, R.layout.view_concept_item) match no project or served class.
            else -> {
                val activity = owner as ConceptsActivity
                val c = source as ConceptsState
                val view = GeneralUtils.inflateLayout(group, R.layout.view_concept_item, group, false)
                val holder = ConceptViewHolder(view)
                ButterKnife.bind(holder, view)
                holder.activity = activity
                holder.presenter = c
                holder.setupFonts()
                return holder
            }
*/
            else -> error("MultiTypeAdapter: mode $mode is not built")
        }
    }


    override fun getItemCount(): Int {
        when (mode) {
            0 -> {
                // In mode 0 the count follows selectedPosition. -1 counts validStatuses. Otherwise
                // it takes pendingItems[selectedPosition]: when its sequence is at or above the
                // CANCELLED_BY_CUSTOMER value, it counts only the statuses kept by
                // filterValidStatuses, and otherwise it counts all of them.
                val controller = owner as OrderDetailsController
                return when (selectedPosition) {
                    -1 -> {
                        controller.validStatuses.size
                    }
                    else -> {
                        // This test must stay identical to the isFailed test in onBindViewHolder,
                        // or bind would index a list whose length differs from the one counted.
                        if (controller.pendingItems[selectedPosition].sequence.toInt() >= OrderStatusType.CANCELLED_BY_CUSTOMER.value) {
                            OrderDetailsController.filterValidStatuses(controller.pendingItems[selectedPosition].statuses).size
                        } else {
                            controller.pendingItems[selectedPosition].statuses.size
                        }
                    }
                }
            }
            1 -> {
                val presenter = owner as AddressPickerPresenter
                // The count comes from owner viewed as AddressPickerPresenter, the same list that
                // bind indexes.
                return presenter.pendingAddresses.size
            }
            2 -> {
                // Unchecked cast: in mode 2, source must be a list of CustomerCard.
                val payStruct = source as ArrayList<CustomerCard>
                return payStruct.size
            }

            else -> {
                // Any other mode counts the concepts of source cast to ConceptsState.
                val state = source as ConceptsState
                return state.concepts.size
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holder = viewHolder as TimeLineViewHolder
                val controller = owner as OrderDetailsController
                when (selectedPosition) {
                    -1 -> {
                        // With no selection, a row is bound only while controller.order is set.
                        // Its failed flag comes from the order's own status sequence compared with
                        // CANCELLED_BY_CUSTOMER.
                        if (controller.order != null) {
                            holder.bindStatus(controller.order!!.orderStatus.sequence >= OrderStatusType.CANCELLED_BY_CUSTOMER.value, controller.validStatuses[position] as OrderStatus)
                        }
                    }
                    else -> {
                        // For a selected pending item, the failed flag also decides which list is
                        // indexed, matching the count from getItemCount.
                        val isFailed =
                            controller.pendingItems[selectedPosition].sequence.toInt() >= OrderStatusType.CANCELLED_BY_CUSTOMER.value
                        val statuses = controller.pendingItems[selectedPosition].statuses
                        holder.bindStatus(isFailed, if (isFailed) OrderDetailsController.filterValidStatuses(statuses)[position] else statuses[position] as OrderStatus)
                    }
                }
            }
            1 -> {
                val holder = viewHolder as PlaceViewHolder
                val picker = owner as AddressPicker
                // The selected flag is true only for the row whose position equals
                // selectedPosition.
                holder.bindPrediction(position, (picker as AddressPickerPresenter).pendingAddresses[position] as AutocompletePrediction, selectedPosition == position)
            }
            2 -> {
                val holder = viewHolder as PaymentCardViewHolder
                val adapter = holder.adapter
                    val viewBinding = holder.binding

                    val cardItem = (source as ArrayList<CustomerCard>)[position]
                    // cardName starts at the Visa prefix and changes only in the Mastercard and
                    // Amex branches. Brand matching ignores case; Visa needs an exact match, while
                    // the others need a substring. For brand "MasterCard" with last four digits
                    // 4242, the label becomes "Master ****4242" with the Mastercard icon.
                    var cardName = "Visa ****"
                    val iconRes: Int = if (cardItem.attributes.brand.equals("visa", true)) {
                        R.drawable.ic_visa_icon
                    } else if (cardItem.attributes.brand.contains("mastercard", true)) {
                        cardName = "Master ****"
                        R.drawable.ic_mastercard
                    }
                    else if (cardItem.attributes.brand.contains("amex", true)) {
                        cardName = "Amex ****"
                        R.drawable.ic_amex_icon
                    }
                    else {
                        R.drawable.ic_card_icon
                    }
                // The highlight is read from the holder's adapter. The matching row gets the
                // selected radio drawable and a colorPrimary stroke and background. Every other
                // row gets the unselected drawable, a deepGray stroke and a white background.
                val selected = adapter.selectedPosition
                if (selected == position) {
                    Log.e("Selected", "selectedPos bai  " + selected + "---" + position)
                    viewBinding.rbCard.setImageResource(R.drawable.ic_radio_selected)
                    viewBinding.cardView.strokeColor = ContextCompat.getColor(viewBinding.rootView.context, R.color.colorPrimary)
                    viewBinding.cardView.setCardBackgroundColor(ContextCompat.getColor(viewBinding.rootView.context, R.color.colorPrimary))
                } else {
                    Log.e("Selected22222", "selectedPos " + selected + "---" + position)
                    viewBinding.rbCard.setImageResource(R.drawable.ic_raduo_drawable)
                    viewBinding.cardView.strokeColor = ContextCompat.getColor(viewBinding.rootView.context, R.color.deepGray)
                    viewBinding.cardView.setCardBackgroundColor(Color.WHITE)
                }
                    viewBinding.cardImage.setImageResource(iconRes)
                    viewBinding.cardLabel.text = "$cardName${cardItem.attributes.last4Digits}"
                    // Each bind sets a new ClickHandler that carries this row's position, the
                    // adapter and the card, replacing the listener a recycled view held before.
                    viewBinding.cardView.setOnClickListener(
                        ClickHandler(
                            position,
                            4,
                            adapter,
                            cardItem
                        )
                    )
            }
/* Left out of the build (README): unreached case; its names (com.zenmefen.concepts.views.ConceptsActivity, ConceptViewHolder, R.layout.view_concept_item) match no project or served class.
            else -> {
                val holder = viewHolder as ConceptViewHolder
                val presenter = source as ConceptsState
                // A concept is highlighted only when its position equals selectedPosition.
                holder.bindConcept((presenter).concepts[position], selectedPosition == position)
            }
*/
        }
    }
}

/*
 * Shows Campaign cards in a grid in one of two modes fixed at construction: type 1 when built for
 * PromotionsFragment, type 0 when built for HomeViewModel. onCreateViewHolder inflates
 * item_promotion at a fixed height and picks the holder class by mode. onBindViewHolder fills the
 * card and turns on the pickup and delivery labels from the campaign's order-type rule or, when
 * there is no such rule, from deliveryCount. Callers fill the campaigns list.
 */
package app.promotions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.promotions.CampaignViewHolder
import app.ui.binding.CampaignCardBinding
import views.hide
import views.show
import com.zenmefen.home.R
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.promotions.views.PromotionsFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.PromotionRules

/**
 * viewType is a mode for the whole adapter, not RecyclerView's per-item view type. The public
 * constructors set it to 0 or 1, and it decides both the holder class and the listener cast.
 */
class PromotionsAdapter private constructor(
    private val viewType: Int,
    private val listener: CampaignListener,
    private val itemHeight: Int,
    private val deliveryCount: Int,
    private val cacheUtil: SessionStore
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val campaigns = ArrayList<Campaign>()

    constructor(
        promoListener: HomeViewModel,
        itemHeight: Int,
        deliveryCount: Int,
        cacheUtil: SessionStore
    ) : this(0, promoListener, itemHeight, deliveryCount, cacheUtil)

    constructor(
        promoListener: PromotionsFragment,
        itemHeight: Int,
        deliveryCount: Int,
        cacheUtil: SessionStore
    ) : this(1, promoListener, itemHeight, deliveryCount, cacheUtil)


    override fun getItemCount(): Int {
        return campaigns.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // In type 1 onCreateViewHolder builds CampaignViewHolder and otherwise
        // CampaignCardViewHolder, so each branch's cast matches the holders made in the same mode.
        when (viewType) {
            1 -> {
                (holder as CampaignViewHolder).binding.apply {
                    val campaign = campaigns[position]
                    val promoRules = campaign.promotion.attributes.rules
                    tvPickup.text = cacheUtil.translate("pickup")
                    tvDelivery.text = cacheUtil.translate("delivery")
                    // Both labels are hidden before the rules run, since a reused holder may still
                    // show labels set for another campaign.
                    pickupLabel.hide()
                    deliveryLabel.hide()

                    // The rule key is matched ignoring case, and a null rules list throws at the
                    // !! below.
                    var promoRule: PromotionRules?

                    promoRule =
                        promoRules!!.firstOrNull { it.ruleKey.equals("order-type", true) }
                    // When no order-type rule exists, the later case-sensitive search is null too,
                    // so the delivery label then shows only if deliveryCount is above zero, and
                    // pickup stays hidden.
                    if (promoRule != null) {
                        val ruleValue = promoRule.ruleValue

                        // "in:" is removed and the rule's ruleValue is split. For example,
                        // "pickup, delivery" gives "pickup" and " delivery", and trim lets both
                        // match. Unknown values show no label.
                        val text = ruleValue.replace("in:","").split(",")

                        for (value in text) {
                            when (value.trim()) {
                                "pickup", "drive-thru", "elvetro" -> {
                                    pickupLabel.show()
                                }

                                "delivery", "deliver" -> {
                                    deliveryLabel.show()
                                }
                            }
                        }
                    } else if (promoRules.firstOrNull { it.ruleKey.equals("order-type") } == null &&
                        deliveryCount > 0
                    ) {
                        // Without an order-type rule, fall back to the delivery count
                        deliveryLabel.show()
                    }
                    setCampaign(campaign)
                    // The cast holds because only the constructor that takes a PromotionsFragment
                    // sets viewType to 1.
                    setPromoListener(this@PromotionsAdapter.listener as PromotionsFragment)
                    executePendingBindings()
                }
            }

            else -> (holder as CampaignCardViewHolder).binding.apply {
                val campaign = campaigns[position]
                val promoRules = campaign.promotion.attributes.rules
                tvPickup.text = cacheUtil.translate("pickup")
                tvDelivery.text = cacheUtil.translate("delivery")
                pickupLabel.hide()
                deliveryLabel.hide()

                var promoRule: PromotionRules? = null

                promoRule =
                    promoRules!!.firstOrNull { it.ruleKey.equals("order-type", true) }
                if (promoRule != null) {
                    val ruleValue = promoRule.ruleValue
                    val text = ruleValue.replace("in:","").split(",")

                    // This parsing matches type 1, but this branch also accepts one more pickup
                    // value and one more delivery value, written in another script.
                    for (value in text) {
                        when (value.trim()) {
                            "pickup", "drive-thru", "elvetro", "الاستلام" -> {
                                pickupLabel.show()
                            }

                            "delivery", "deliver", "توصيل" -> {
                                deliveryLabel.show()
                            }
                        }
                    }
                } else if (promoRules.firstOrNull { it.ruleKey.equals("order-type") } == null &&
                    deliveryCount > 0
                ) {
                    // Without an order-type rule, fall back to the delivery count
                    deliveryLabel.show()
                }
                setCampaign(campaign)
                // Only the HomeViewModel constructor sets viewType 0, so here the listener is that
                // view model, passed without a cast.
                setPromoListener(listener)
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType parameter is ignored and the adapter's own mode chooses the holder, so
        // every row in one adapter uses the same holder class.
        when (this.viewType) {

            1 -> {
                val layoutInflater = LayoutInflater.from(group.context)
                return CampaignViewHolder(
                    DataBindingUtil.inflate<CampaignCardBinding>(
                        layoutInflater, R.layout.item_promotion,
                        group,
                        false
                    ).also {
                        // Inflating with the parent but not attaching takes layoutParams from the
                        // RecyclerView's layout manager, so this cast needs a GridLayoutManager.
                        // The height then fixes each card at itemHeight pixels.
                        val layoutParams =
                            it.root.layoutParams as GridLayoutManager.LayoutParams
                        layoutParams.height = itemHeight
                    }
                )
            }

            else -> {
                val binding: CampaignCardBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(group.context), R.layout.item_promotion, group, false
                    )
                val lp = binding.root.layoutParams as GridLayoutManager.LayoutParams

                lp.height = itemHeight
                binding.root.layoutParams = lp

                return CampaignCardViewHolder(binding)
            }
        }

    }
}

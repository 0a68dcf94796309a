package app.promotions.adapter

import android.widget.TextView
import app.ui.binding.CampaignCardBinding
import com.zenmefen.home.R

/**
 * The campaign card's order-type texts (layout item_promotion: tv_pickup_promo and tv_delivery_promo inside the
 * pickup/delivery labels) and its click listener, under the names PromotionsAdapter uses.
 */
val CampaignCardBinding.tvPickup: TextView
    get() = root.findViewById<TextView>(R.id.tv_pickup_promo)!!

val CampaignCardBinding.tvDelivery: TextView
    get() = root.findViewById<TextView>(R.id.tv_delivery_promo)!!

fun CampaignCardBinding.setPromoListener(listener: CampaignListener?) = setListener(listener)

/*
 * Holds one upsell row's view binding and the cart presenter that the row works with.
 */
package com.zenmefen.upsell

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartView
import itembinding.PromotionsLayoutBinding

/**
 * The root must be a ConstraintLayout, or construction throws ClassCastException.
 */
class UpsellItemViewHolder(val binding: PromotionsLayoutBinding, @JvmField val upsellPresenter: CartView) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout)

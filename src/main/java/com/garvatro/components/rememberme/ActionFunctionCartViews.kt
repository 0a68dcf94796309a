package com.garvatro.components.rememberme

import app.media.MediaHandler
import app.util2.AppUtils
import cartbinding.CartOrderDetailsBinding
import cartbinding.CartPaymentSummaryBinding
import cartbinding.FragmentZenmefenCartBinding
import cartbinding.ItemCouponsBinding
import com.zenmefen.utils.helper.AppHelper
import upsellbinding.UpsellBinding

// The cart screen's parts under the names ActionFunction's cart tasks (kinds 8, 10 and 12) read them by.

/** The upsell block is the cart's suggestions section (kind 8). */
internal val FragmentZenmefenCartBinding.suggestionsSection: UpsellBinding get() = upsellContainer
internal val UpsellBinding.shimmer get() = placeholderBinding
internal val UpsellBinding.recycler get() = upsellItems

/** The coupon part of the payment summary is the cart's coupon banner (kind 12). */
internal val FragmentZenmefenCartBinding.couponSection: CartPaymentSummaryBinding get() = paymentSummary
internal val CartPaymentSummaryBinding.couponTitle get() = applyCouponLabel
internal val CartPaymentSummaryBinding.couponImage get() = couponIcon
internal val CartPaymentSummaryBinding.actionButton get() = viewCouponsButton

/**
 * The order details block holds the coupon item row (kind 10): its container and the row, whose views
 * are those of the cart's item rows (CartMenuItemViewHolder: the drop-down with the add-on count, notes,
 * quantity stepper, edit and delete).
 */
internal val FragmentZenmefenCartBinding.itemSection: CartOrderDetailsBinding get() = orderDetails
internal val CartOrderDetailsBinding.container get() = itemCouponsContainer
internal val CartOrderDetailsBinding.row get() = itemCoupons
internal val ItemCouponsBinding.itemImage get() = image
internal val ItemCouponsBinding.itemName get() = name
internal val ItemCouponsBinding.expandButton get() = modifiersDropDown
internal val ItemCouponsBinding.modifiersText get() = modifiers
internal val ItemCouponsBinding.modifierCountText get() = addOnTotal
internal val ItemCouponsBinding.notesContainer get() = notesLayout
internal val ItemCouponsBinding.notesText get() = notes
internal val ItemCouponsBinding.quantityControls get() = quantityLayout
internal val ItemCouponsBinding.quantityText get() = quantity
internal val ItemCouponsBinding.priceText get() = totalPrice
internal val ItemCouponsBinding.customizeButton get() = edit
internal val ItemCouponsBinding.decrementButton get() = minus
internal val ItemCouponsBinding.incrementButton get() = plus
internal val ItemCouponsBinding.deleteIcon get() = delete

/** The digit normalising the cart row's quantity and modifier counts go through (kind 10). */
internal fun AppUtils.localize(text: String): String = localizeDigits(text)

/**
 * The coupon item row's line total (kind 10) in the app's price format, the shared formatter CartMenuItemViewHolder
 * prices its rows with.
 */
internal fun MediaHandler.Companion.format(amount: Double): CharSequence =
    AppHelper.currencyFormatter.formatCurrencyDefault(amount)

package app.cart.ui

import cartbinding.CartOrderDetailsBinding
import cartbinding.FragmentZenmefenCartBinding
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

// CartActionRunner's else case (CartFragment's action 4, the coupon removed) hides the coupon item row of the cart's order
// details block by these names: the order details binding and its coupon item container (fm_item_coupons), the same pair
// ActionFunction's cart tasks read (rememberme/ActionFunctionCartViews).

internal val FragmentZenmefenCartBinding.detailsBinding: CartOrderDetailsBinding get() = orderDetails

internal val CartOrderDetailsBinding.container: FrameLayout get() = itemCouponsContainer

// CartTotalUpdater (the subtotal alone, before the totals arrive) hides the payment summary's total value by this name: the
// view CartSummaryUpdater shows again beside totalText once the totals are in.

internal val FragmentZenmefenCartBinding.totalPlaceholderText: TextView get() = paymentSummary.totalValue

// CartTotalUpdater takes the cart's loading view away once a subtotal is shown: the order details' shimmer placeholder
// (showPlaceholder shows it while the cart loads; updateItemCount hides it too), the one loading view of the cart binding.

internal val FragmentZenmefenCartBinding.loadingView: View get() = orderDetails.placeholderBinding.shimmerLayout

package app.cart.ui

import cartbinding.CartOrderDetailsBinding
import cartbinding.FragmentZenmefenCartBinding
import android.widget.FrameLayout

// CartActionRunner's else case (CartFragment's action 4, the coupon removed) hides the coupon item row of the cart's order
// details block by these names: the order details binding and its coupon item container (fm_item_coupons), the same pair
// ActionFunction's cart tasks read (rememberme/ActionFunctionCartViews).

internal val FragmentZenmefenCartBinding.detailsBinding: CartOrderDetailsBinding get() = orderDetails

internal val CartOrderDetailsBinding.container: FrameLayout get() = itemCouponsContainer

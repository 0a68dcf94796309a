package com.zenmefen.menu

import com.ixravel.solosdk.api.models.objects.Campaign

/**
 * The home page's coupon strip as a coupon row's tap reads it (ClickRouter 15, through MenuCouponViewHolder.getListener):
 * the offers the strip lists (the presenter's campaigns, which MenuItemAdapter kind 2 binds row by row, so a row's
 * position indexes them) and the menu view a picked coupon goes to.
 */
class MenuCouponsAdapter(val presenter: MenuPresenter) {
    val coupons: List<Campaign> get() = presenter.campaigns
    val menuView: Any? get() = presenter.view
}

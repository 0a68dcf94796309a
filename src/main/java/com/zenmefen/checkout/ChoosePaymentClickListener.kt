/*
 * Handles taps on the checkout payment option cards, each listener built with a fixed option
 * index. A tap sets the activity's selectedPaymentType, highlights the tapped card and clears the
 * highlight on the other cards, but only those the activity's has flags report as present. The
 * saved-card adapter selection is reset to -1 on every option, and choosing card or card on
 * delivery also zeroes the presenter's cashPresented. Any index other than 0, 1 or 2 acts as a
 * back press.
 */
package com.zenmefen.checkout

import android.view.View
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.PaymentType

/**
 * Click listener for payment option cards (Cash, Card, COD)
 */
class ChoosePaymentClickListener(
    private val activity: ChoosePaymentActivity,
    private val paymentOption: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (paymentOption) {
            // cash
            0 -> {
                // Cash leaves cashPresented as it is, so an amount already entered survives this
                // tap.
                activity.selectedPaymentType = PaymentType.CASH
                activity.creditCardAdapter?.let {
                    // -1 means no saved card is selected; notifyDataSetChanged redraws the list so
                    // no row still looks chosen.
                    it.selectedPosition = -1
                    it.notifyDataSetChanged()
                }
                activity.highlightOption(
                    activity.cashRadio, activity.cashOnCashLogo,
                    activity.cashContainer, activity.cashCard
                )
                // The has flags guard each clear, so views for options that are not offered are
                // never touched.
                if (activity.hasCard) {
                    activity.clearOptionHighlight(
                        activity.cardRadio, activity.cardOnCashLogo,
                        activity.cardContainer, activity.cardCard
                    )
                }
                if (activity.hasCod) {
                    activity.clearOptionHighlight(
                        activity.codRadio, activity.codLogo,
                        activity.codContainer, activity.codCard
                    )
                }
            }
            // card
            1 -> {
                activity.selectedPaymentType = PaymentType.CARD
                if (activity.hasCash) {
                    activity.clearOptionHighlight(
                        activity.cashRadio, activity.cashOnCashLogo,
                        activity.cashContainer, activity.cashCard
                    )
                }
                if (activity.hasCod) {
                    activity.clearOptionHighlight(
                        activity.codRadio, activity.codLogo,
                        activity.codContainer, activity.codCard
                    )
                }
                activity.creditCardAdapter?.let {
                    it.selectedPosition = -1
                    it.notifyDataSetChanged()
                }
                activity.highlightOption(
                    activity.cardRadio, activity.cardOnCashLogo,
                    activity.cardContainer, activity.cardCard
                )
                // Card payment needs no cash amount, so any value entered earlier is dropped.
                activity.checkoutPresenter.cashPresented = 0.0
            }
            // card on delivery / pickup
            2 -> {
                // Only DELIVERY maps to CARD_ON_DELIVERY; pickup and every other order type map to
                // CARD_ON_PICKUP.
                activity.selectedPaymentType =
                    if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY)
                        PaymentType.CARD_ON_DELIVERY
                    else
                        PaymentType.CARD_ON_PICKUP
                activity.highlightOption(
                    activity.codRadio, activity.codLogo,
                    activity.codContainer, activity.codCard
                )
                if (activity.hasCash) {
                    activity.clearOptionHighlight(
                        activity.cashRadio, activity.cashOnCashLogo,
                        activity.cashContainer, activity.cashCard
                    )
                }
                if (activity.hasCard) {
                    activity.clearOptionHighlight(
                        activity.cardRadio, activity.cardOnCashLogo,
                        activity.cardContainer, activity.cardCard
                    )
                }
                activity.creditCardAdapter?.let {
                    it.selectedPosition = -1
                    it.notifyDataSetChanged()
                }
                activity.checkoutPresenter.cashPresented = 0.0
            }
            else -> activity.onBackPressed()
        }
    }
}

package app.loyalty.ui

/**
 * The screen a loyalty load reports to (MainPresenter.callback, by default its view): the card, the
 * balance and the next tier.
 */
typealias CheckoutCallback = LoyaltyView

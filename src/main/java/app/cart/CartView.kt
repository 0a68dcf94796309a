package app.cart

/**
 * The cart screen's presenter as the cart rows, the coupon dialog and the upsell rows hold it;
 * they cast it to CartPresenter for the calls they make.
 */
interface CartView

package app.order.tracker

/**
 * The screen a CancelOrderDialog reports to; the tracker fragment is the one that answers it.
 */
interface OrderTrackerContract

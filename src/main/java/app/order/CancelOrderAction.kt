package app.order

/**
 * Host of a CancelOrderDialog: the activity or parent fragment the dialog's buttons act on.
 */
interface CancelOrderAction

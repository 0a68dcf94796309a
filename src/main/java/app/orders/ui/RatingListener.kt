package app.orders.ui

/**
 * The screen that hands its ratings to a MultiTypeAdapter of kind 2; the stars write straight into
 * the adapter's items, which the screen reads back when it submits.
 */
interface RatingListener {
    /** A row's stars were set (RatingChangeListener): the screen shows what follows a rating. */
    fun onRatingChanged()
}

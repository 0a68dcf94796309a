package app.orders.ui

import app.adapters.MultiTypeAdapter
import app.databinding2.RatingItemBinding
import com.ixravel.solosdk.api.models.objects.Rating
import com.willy.ratingbar.ScaleRatingBar

/**
 * Stars of one rating row: the chosen number of whole stars is kept in the row's Rating, and the
 * adapter's screen is told (RatingListener.onRatingChanged).
 */
class RatingChangeListener(
    private val binding: RatingItemBinding,
    private val adapter: MultiTypeAdapter,
    private val position: Int
) : ScaleRatingBar.OnRatingChangeListener {

    override fun onRatingChange(ratingBar: ScaleRatingBar, rating: Float, fromUser: Boolean) {
        val item = (adapter.data as List<*>)[position] as Rating
        item.attributes.rating = rating.toInt()
        (adapter.listener as? RatingListener)?.onRatingChanged()
    }
}

package itembinding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * View binding of a saved payment card row (item_payment_credit_debit), built by
 * app.adapters2.MultiTypeAdapter's card mode and kept by PaymentCardViewHolder: the card view is
 * the row's root; [kind] is the row kind the adapter passes (14 for a saved card).
 */
class CardItemBinding(
    @JvmField val rootView: MaterialCardView,
    @JvmField val cardImage: AppCompatImageView,
    @JvmField val cardLabel: AppCompatTextView,
    @JvmField val cardView: MaterialCardView,
    @JvmField val rbCard: ImageView,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

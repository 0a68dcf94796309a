/*
 * Shows a list of customer cards as item_user_payment_methods rows through data binding. Each row
 * shows the card brand and last four digits next to a fixed icon. Each row's container click goes
 * to an ItemClickHandler built with the row position, the code 9, this adapter and the card.
 * Elements of cards are cast to CustomerCard when bound, so any other element throws at that
 * point.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardBinding
import app.city.dialog.ActionClickListener as ItemClickHandler
import com.zenmefen.R
import com.zenmefen.account.account.PaymentMethodsUserFragment
import com.ixravel.solosdk.api.models.objects.CustomerCard

class PaymentCardAdapter(
    val cards: ArrayList<*>,
    val fragment: PaymentMethodsUserFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates CardViewHolder instances.
        val holder = holder as CardViewHolder

        val card = cards[position] as CustomerCard
        val binding: ItemCardBinding = holder.binding


        binding.executePendingBindings()

        // The listener is replaced on every bind, so a recycled view always reports its current
        // row and card.
        binding.cardContainer.setOnClickListener(ItemClickHandler(position, 9, this, card))


        // A brand "Visa" with last4Digits "4242" shows "Visa ****4242".
        binding.cardLabel.text = "${card.attributes.brand} ****${card.attributes.last4Digits}"
        binding.cardImage.setImageResource(R.drawable.ic_like_new)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCardBinding>(LayoutInflater.from(parent.context), R.layout.item_user_payment_methods, parent, false)

        return CardViewHolder(binding)
    }

}

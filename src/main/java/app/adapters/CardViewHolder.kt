package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardBinding

/** A saved card row of PaymentCardAdapter: the binding's root becomes itemView. */
class CardViewHolder(@JvmField val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

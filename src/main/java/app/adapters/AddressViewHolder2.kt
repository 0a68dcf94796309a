package app.adapters

import androidx.recyclerview.widget.RecyclerView
import bindings.FlingSettleJob

/**
 * Row of the saved-addresses list (item_user_addresses): the binding's root becomes itemView, and
 * MultiTypeAdapter kind 0 binds the address into the binding's views.
 */
class AddressViewHolder2(@JvmField val binding: FlingSettleJob) : RecyclerView.ViewHolder(binding.root)

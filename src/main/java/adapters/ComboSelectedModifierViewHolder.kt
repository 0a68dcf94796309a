/*
 * Holds a CardTextBinding so adapters can reach its views after creation.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import binding.CardTextBinding

class ComboSelectedModifierViewHolder(val binding: CardTextBinding) :
    RecyclerView.ViewHolder(binding.root)

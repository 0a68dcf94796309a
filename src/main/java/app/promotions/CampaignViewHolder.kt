package app.promotions

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CampaignCardBinding

/**
 * A campaign card of the promotions list.
 */
class CampaignViewHolder(val binding: CampaignCardBinding) : RecyclerView.ViewHolder(binding.root)

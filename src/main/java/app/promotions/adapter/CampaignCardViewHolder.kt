package app.promotions.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CampaignCardBinding

/**
 * A campaign card of the home screen's promotions grid (layout item_promotion).
 */
class CampaignCardViewHolder(val binding: CampaignCardBinding) : RecyclerView.ViewHolder(binding.root)

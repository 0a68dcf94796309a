/*
 * Both checks use full model equality over id, title and url, so any changed field makes DiffUtil
 * treat the entry as removed and re-added.
 */
package faq

import androidx.recyclerview.widget.DiffUtil

class FrequencyAskDiffCallback : DiffUtil.ItemCallback<FrequencyAskUiModel>() {
    override fun areItemsTheSame(oldItem: FrequencyAskUiModel, newItem: FrequencyAskUiModel) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: FrequencyAskUiModel, newItem: FrequencyAskUiModel) =
        oldItem == newItem
}

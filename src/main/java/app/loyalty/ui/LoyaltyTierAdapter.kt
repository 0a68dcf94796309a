/*
 * Shows loyalty tiers from itemList in rows inflated from the item_reward_tier binding layout,
 * each wrapped in a HistoryViewHolder. Callers fill itemList directly and must notify the adapter
 * themselves.
 */
package app.loyalty.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmefen.loyalty.R
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.TranslatedV2
import loyalty.ActivityBinding

class LoyaltyTierAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is typed Any?, but onBindViewHolder casts each entry to LoyaltyTierV2.
     */
    val itemList = ArrayList<Any?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ActivityBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_reward_tier,
            parent,
            false
        )
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tierHolder = holder as HistoryViewHolder
        val tier = itemList[position] as LoyaltyTierV2
        val binding = tierHolder.binding
        binding.setTier(tier)
        // If the label lookup fails, the error is only printed and the row keeps what setTier
        // bound.
        try {
            // label text in the currently selected language
            val label: TranslatedV2 = tier.label
            binding.tierName.setText(label.getValue(DynamicHolder.getInstance().languageCode))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The binding is applied at once so a recycled row does not keep the old tier's values.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

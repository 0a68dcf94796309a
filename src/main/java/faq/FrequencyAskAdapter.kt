/*
 * Shows FAQ entries as expandable cards. Every row shows its title. A row whose model is in the
 * tracker's selection also gets the selected background, a minus icon and a visible web view with
 * the entry's page. Selection state lives only in the optional tracker, which is set from outside
 * after construction. Items are compared through FrequencyAskDiffCallback. The click callback is
 * fired while binding, not from a touch listener.
 */
package faq

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.faq.databinding.FaqFrequentBinding
import com.zenmefen.faq.R
import androidx.recyclerview.selection.SelectionTracker

class FrequencyAskAdapter(val onItemClick: (FrequencyAskUiModel) -> Unit) :
    ListAdapter<FrequencyAskUiModel, RecyclerView.ViewHolder>(FrequencyAskDiffCallback()) {
    var tracker: SelectionTracker<FrequencyAskUiModel>? = null

    init {
        ArrayList<FrequencyAskUiModel>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<FaqFrequentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_frequent,
            parent,
            false
        )

        // The holder keeps this adapter, so binding can reach tracker and onItemClick through it.
        return OrderItemViewHolder(this, binding, parent.context)
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as OrderItemViewHolder).apply {
            this.item = item
            val currentSelection = adapter.tracker
            // With no tracker set yet, every row binds as unselected, and onItemClick is never
            // fired.
            val selected = if (currentSelection != null) currentSelection.selection.contains(item) else false
            binding.frequentCard.isSelected = selected


            binding.txtFrequentTitle.text = item.frequencyTitle


            // A selected item reports itself again on every bind
            if (binding.frequentCard.isSelected) {
                adapter.onItemClick.invoke(item)
            }
           // Background and icon are chosen from the same selected flag, so a card never shows the
           // selected background with a plus icon.
           binding.frequentCard.background =  ContextCompat.getDrawable(context,
                    if (selected)
                        R.drawable.bg_faq_state_selected
                    else
                        R.drawable.bg_unselected_state
            )
            binding.icPlus.setImageResource(
                   if (selected)
                        R.drawable.ic_common_minus
                    else
                    com.zenmefen.common.R.drawable.ic_common_black_plus
            )

           binding.webViewParentLayout.isVisible = selected
            val webSettings: WebSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            // JavaScript is enabled and the page is loaded on every bind, even for collapsed rows;
            // only the parent layout's visibility depends on selection.
            binding.webView.loadUrl(item.url)

        }
    }
}

/*
 * View holder for one row of the frequently-asked list: it keeps the adapter, the row's
 * FaqFrequentBinding and a Context, and uses the binding's root view as the item view.
 */
package faq;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.city.dialog.ActionClickListener;
import app.faq.databinding.FaqFrequentBinding;

public final class OrderItemViewHolder extends RecyclerView.ViewHolder {

    public final FrequencyAskAdapter adapter;
    public final FaqFrequentBinding binding;

    public final Context context;

    /**
     * Starts as null; the constructor does not set it.
     */
    public FrequencyAskUiModel item;


    public OrderItemViewHolder(FrequencyAskAdapter frequencyAskAdapter, FaqFrequentBinding binding, Context context) {


        super(binding.getRoot());
        this.adapter = frequencyAskAdapter;
        this.binding = binding;
        this.context = context;

        // Clicks on the plus icon go to an ActionClickListener built with the value 6, this holder
        // and the adapter.
        binding.icPlus.setOnClickListener(new ActionClickListener(6, this, frequencyAskAdapter));
    }
}

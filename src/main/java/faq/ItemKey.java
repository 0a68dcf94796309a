/*
 * Adapts one row of FrequencyAskAdapter to the selection library's ItemDetails: the position is
 * read from the holder's adapter position, and the selection key is the FrequencyAskUiModel found
 * at that position in the adapter's current list.
 */
package faq;

import androidx.recyclerview.selection.ItemDetailsLookup;

public final class ItemKey extends ItemDetailsLookup.ItemDetails<FrequencyAskUiModel> {

    public final OrderItemViewHolder holder;
    public final FrequencyAskAdapter adapter;

    public ItemKey(OrderItemViewHolder holder, FrequencyAskAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public final FrequencyAskUiModel getCurrentItem() {
        // Reads the adapter's list on every call, so the result follows the holder's position at
        // that moment.
        return adapter.getCurrentList().get(holder.getAdapterPosition());
    }

    @Override
    public int getPosition() {
        // RecyclerView reports -1 when the holder has no adapter position.
        return holder.getAdapterPosition();
    }

    @Override
    public FrequencyAskUiModel getSelectionKey() {
        // A row being removed has no position and so no key.
        return getPosition() == -1 ? null : getCurrentItem();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ItemKey) {
            // Two keys match when their current items are equal, or both null, and their holders
            // report the same adapter position.
            return (getCurrentItem() == null ? ((ItemKey) obj).getCurrentItem() == null : getCurrentItem().equals(((ItemKey) obj).getCurrentItem()))
                    &&
                    holder.getAdapterPosition() == ((ItemKey) obj).holder.getAdapterPosition();
        }

        return false;
    }

    @Override
    public int hashCode() {
        return holder.getAdapterPosition() >>> 8;
    }
}

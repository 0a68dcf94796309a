package faq;

public final class ItemKey {

    public final OrderItemViewHolder holder;
    public final FrequencyAskAdapter adapter;

    public ItemKey(OrderItemViewHolder holder, FrequencyAskAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public final FrequencyAskUiModel getCurrentItem() {
        return adapter.getItem(holder.getAdapterPosition());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ItemKey) {
            // Items compare null-safely, and the adapter position must match as well, so the same
            // item at a new position gives an unequal key.
            return (getCurrentItem() == null ? ((ItemKey) obj).getCurrentItem() == null : getCurrentItem().equals(((ItemKey) obj).getCurrentItem()))
                    &&
                    holder.getAdapterPosition() == ((ItemKey) obj).holder.getAdapterPosition();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Equal keys share a position and therefore a hash; positions 0 through 255 all hash to 0.
        return holder.getAdapterPosition() >>> 8;
    }
}

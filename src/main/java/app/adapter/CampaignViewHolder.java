/*
 * RecyclerView holder that keeps a CouponItemBinding so rows can be filled without new view
 * lookups; the binding's root must be a ConstraintLayout, or the cast in the constructor throws
 * ClassCastException.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import coupon.CouponItemBinding;

public final class CampaignViewHolder extends RecyclerView.ViewHolder {
    
    public final CouponItemBinding binding;

    public CampaignViewHolder(CouponItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}

/*
 * Card holder whose item view is the binding's promoContainer, cast to MaterialCardView. viewModel
 * is mutable, is not set by the constructor and starts null.
 */
package app.product.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel;

import promotions.PromotionsBinding;

public final class MenuItemDetailViewHolder extends RecyclerView.ViewHolder {
    public MenuItemDetailViewModel viewModel;
    public final PromotionsBinding binding;
    public MenuItemDetailViewHolder(PromotionsBinding binding) {
        super((MaterialCardView)binding.promoContainer);
        this.binding = binding;
    }
}

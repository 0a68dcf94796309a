/*
 * Keeps the upsell block's views together once they are found: its layout, label, list and the
 * list's placeholder, each stored once in the constructor.
 */
package upsellbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import cartbinding.UpsellPlaceholderBinding;

/**
 * The cart's upsell block (upsell_container): its label, the upsell list and the list's shimmer placeholder.
 */
public final class UpsellBinding {
    public final ConstraintLayout upsellLayout;
    /**
     * A nested binding rather than a view, so getRoot never returns it and its own views are
     * reached through it.
     */
    public final UpsellPlaceholderBinding placeholderBinding;
    public final RecyclerView upsellItems;
    public final AppCompatTextView upsellLabel;

    public View getRoot() {
        return upsellLayout;
    }

    public UpsellBinding(ConstraintLayout upsellLayout, UpsellPlaceholderBinding placeholderBinding,
            RecyclerView upsellItems, AppCompatTextView upsellLabel) {
        this.upsellLayout = upsellLayout;
        this.placeholderBinding = placeholderBinding;
        this.upsellItems = upsellItems;
        this.upsellLabel = upsellLabel;
    }
}

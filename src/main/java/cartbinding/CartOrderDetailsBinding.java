/*
 * Holds the cart's order details views in final fields set once by the constructor. The item
 * coupon row and the list's shimmer placeholder come in as nested bindings, so callers reach their
 * children through those objects, for example itemCoupons.quantity, rather than through fields
 * here.
 */
package cartbinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.zenmefen.common.component.EmptyStateView;
import placeholderbinding.CartPlaceholderBinding;

/**
 * The cart's order details block (order_details_container): the item list, its label, the empty state,
 * the add-more button, the item coupon row and the list's shimmer placeholder.
 */
public final class CartOrderDetailsBinding {
    public final MaterialButton addMoreButton;
    public final ConstraintLayout orderDetailsLayout;
    public final EmptyStateView emptyCartView;
    public final FrameLayout itemCouponsContainer;
    /**
     * Nested binding of the item row. Its own getRoot returns its container, which is a different
     * field from itemCouponsContainer here.
     */
    public final ItemCouponsBinding itemCoupons;
    public final CartPlaceholderBinding placeholderBinding;
    public final RecyclerView cartItemsList;
    public final AppCompatTextView yourOrderLabel;

    /**
     * Assigns each argument to its field and checks none for null, so a missing view only shows up
     * once a caller uses it.
     */
    public CartOrderDetailsBinding(MaterialButton addMoreButton, ConstraintLayout orderDetailsLayout,
            EmptyStateView emptyCartView, FrameLayout itemCouponsContainer, ItemCouponsBinding itemCoupons,
            CartPlaceholderBinding placeholderBinding, RecyclerView cartItemsList,
            AppCompatTextView yourOrderLabel) {
        this.addMoreButton = addMoreButton;
        this.orderDetailsLayout = orderDetailsLayout;
        this.emptyCartView = emptyCartView;
        this.itemCouponsContainer = itemCouponsContainer;
        this.itemCoupons = itemCoupons;
        this.placeholderBinding = placeholderBinding;
        this.cartItemsList = cartItemsList;
        this.yourOrderLabel = yourOrderLabel;
    }
}

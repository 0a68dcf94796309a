/*
 * Groups the cart placeholder's views in public final fields, and the constructor only stores what
 * it is given. getRoot returns shimmerLayout, which makes that view the one a caller attaches.
 */
package placeholderbinding;

import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Shimmer placeholder of the cart's order details (placeholder_order_details): three rows of name and
 * modifier bars inside the shimmer layout.
 */
public final class CartPlaceholderBinding {
    public final View modifier1;
    public final View modifier2;
    public final View modifier21;
    public final View modifier22;
    public final View modifier23;
    public final View modifier3;
    public final View modifier31;
    public final View modifier32;
    public final View modifier33;
    public final View name;
    public final View name2;
    public final View name3;
    public final ShimmerFrameLayout shimmerLayout;

    public View getRoot() {
        return shimmerLayout;
    }

    /**
     * Twelve of the thirteen parameters are plain View, so a swapped pair compiles without
     * complaint; only shimmerLayout is type-checked by position.
     */
    public CartPlaceholderBinding(View modifier1, View modifier2, View modifier21, View modifier22,
            View modifier23, View modifier3, View modifier31, View modifier32, View modifier33, View name,
            View name2, View name3, ShimmerFrameLayout shimmerLayout) {
        this.modifier1 = modifier1;
        this.modifier2 = modifier2;
        this.modifier21 = modifier21;
        this.modifier22 = modifier22;
        this.modifier23 = modifier23;
        this.modifier3 = modifier3;
        this.modifier31 = modifier31;
        this.modifier32 = modifier32;
        this.modifier33 = modifier33;
        this.name = name;
        this.name2 = name2;
        this.name3 = name3;
        this.shimmerLayout = shimmerLayout;
    }
}

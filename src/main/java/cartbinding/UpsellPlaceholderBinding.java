/*
 * Holds the upsell placeholder's nine bar views under a ShimmerFrameLayout that also serves as the
 * root. The bars are grouped by their 1, 2 and 3 suffixes, one set per card.
 */
package cartbinding;

import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Shimmer placeholder of the cart's upsell cards (placeholder_upsell): three cards of name, modifier and price bars.
 */
public final class UpsellPlaceholderBinding {
    public final View modifierItems1;
    public final View modifierItems2;
    public final View modifierItems3;
    public final View name1;
    public final View name2;
    public final View name3;
    public final ShimmerFrameLayout shimmerLayout;
    public final View totalPrice1;
    public final View totalPrice2;
    public final View totalPrice3;

    public View getRoot() {
        // Returns shimmerLayout, so showing, hiding or adding the root acts on the whole animated
        // placeholder.
        return shimmerLayout;
    }

    /**
     * All parameters except shimmerLayout are plain Views. Swapped arguments compile but bind the
     * wrong bars, so the order shown here must be kept.
     */
    public UpsellPlaceholderBinding(View modifierItems1, View modifierItems2, View modifierItems3,
            View name1, View name2, View name3, ShimmerFrameLayout shimmerLayout, View totalPrice1,
            View totalPrice2, View totalPrice3) {
        this.modifierItems1 = modifierItems1;
        this.modifierItems2 = modifierItems2;
        this.modifierItems3 = modifierItems3;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.shimmerLayout = shimmerLayout;
        this.totalPrice1 = totalPrice1;
        this.totalPrice2 = totalPrice2;
        this.totalPrice3 = totalPrice3;
    }
}

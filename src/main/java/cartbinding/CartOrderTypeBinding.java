/*
 * Groups the order type bar's name, icon and text views under their constraint layout, which also
 * serves as the bar's root.
 */
package cartbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The cart's order type bar (order_type_container): branch name, order type icon and text.
 */
public final class CartOrderTypeBinding {
    public final AppCompatTextView branchName;
    public final ConstraintLayout orderTypeLayout;
    public final AppCompatImageView orderTypeIcon;
    public final AppCompatTextView orderTypeText;

    /**
     * Returns orderTypeLayout, so anything done to the root, such as hiding it, acts on the whole
     * bar with its name, icon and text.
     */
    public View getRoot() {
        return orderTypeLayout;
    }

    public CartOrderTypeBinding(AppCompatTextView branchName, ConstraintLayout orderTypeLayout,
            AppCompatImageView orderTypeIcon, AppCompatTextView orderTypeText) {
        this.branchName = branchName;
        this.orderTypeLayout = orderTypeLayout;
        this.orderTypeIcon = orderTypeIcon;
        this.orderTypeText = orderTypeText;
    }
}

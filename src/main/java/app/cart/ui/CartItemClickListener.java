/*
 * Click listener for a cart row's quantity selector, which passes the row's adapter position to
 * the presenter's changeQuantity: with true for kind 0, false for any other kind.
 */
package app.cart.ui;

import android.view.View;

import app.cart.CartPresenter;
import app.cart.CartView;

import com.zenmefen.cart.views.CartMenuItemViewHolder;

// FOR CLICK WITH QUANTITY SELECTOR
public final class CartItemClickListener
implements View.OnClickListener {
    public final CartMenuItemViewHolder holder;
    public final int kind;

    public CartItemClickListener(CartMenuItemViewHolder cartMenuItemViewHolder, int kind) {
        this.kind = kind;
        this.holder = cartMenuItemViewHolder;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                CartView cartView = this.holder.presenter;
                // The position is read at click time, so it matches the row's current place in the
                // adapter after earlier rows move or are removed.
                int position = this.holder.getAdapterPosition();
                ((CartPresenter)cartView).changeQuantity(position, false);
                return;
            }
            // Case 0 leaves the switch and runs the call with true below.
            case 0: 
        }
        CartView cartView = this.holder.presenter;
        int position = this.holder.getAdapterPosition();
        ((CartPresenter)cartView).changeQuantity(position, true);
    }
}

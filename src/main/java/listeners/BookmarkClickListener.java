package listeners;

import android.view.View;

import com.zenmefen.order.views.BookmarkAddressDialogFragment;
import com.zenmefen.utils.helper.SessionStore;

/**
 * Taps in BookmarkAddressDialogFragment: kind 0 the full-screen container (outside the card) and
 * kind 1 cancel close the dialog; kind 2 save keeps the chosen label as the delivery address's label
 * (the "OrderDeliveryLabel" the address is saved with) and closes the dialog. Closing goes through
 * onDismiss so the card's closing animation plays.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    private final BookmarkAddressDialogFragment fragment;
    private final int kind;

    public BookmarkClickListener(BookmarkAddressDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            SessionStore.getInstance().preferences.edit().putString("OrderDeliveryLabel", fragment.addressLabel).apply();
        }
        fragment.onDismiss(fragment.getDialog());
    }
}

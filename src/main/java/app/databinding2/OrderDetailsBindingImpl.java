/*
 * Concrete binding for the order-details views that carries no bindable data: any variable is
 * accepted and dropped, field changes never cause a rebind, and a binding pass writes no view. A
 * single dirty flag, guarded by the instance lock, tracks whether a rebind is pending.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. viewIdIndex gives each of 46 layout view ids its own number from 1 to 46.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.history.R;
import androidx.databinding.ViewDataBinding;

public final class OrderDetailsBindingImpl extends OrderDetailsBinding {
    /**
     * SparseIntArray.get returns 0 for an id that was never put here, and no entry uses 0, so 0
     * means the id is not indexed.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Filled once when the class loads, before any instance can be built. The superclass holds
        // 38 views, so at least 8 of these 46 ids have no field there.
        viewIdIndex.put(R.id.topBar, 1);
        viewIdIndex.put(R.id.back, 2);
        viewIdIndex.put(R.id.title, 3);
        viewIdIndex.put(R.id.dateAndTime, 4);
        viewIdIndex.put(R.id.orderNumber, 5);
        viewIdIndex.put(R.id.locationImage, 6);
        viewIdIndex.put(R.id.locationName, 7);
        viewIdIndex.put(R.id.locationAddress, 8);
        viewIdIndex.put(R.id.statusImage, 9);
        viewIdIndex.put(R.id.statusDateAndTime, 10);
        viewIdIndex.put(R.id.riderName, 11);
        viewIdIndex.put(R.id.orderItemsLabel, 12);
        viewIdIndex.put(R.id.itemsList, 13);
        viewIdIndex.put(R.id.paymentSummaryLabel, 14);
        viewIdIndex.put(R.id.subtotalContainer, 15);
        viewIdIndex.put(R.id.subtotalLabel, 16);
        viewIdIndex.put(R.id.priceSubtotal, 17);
        viewIdIndex.put(R.id.deliverContainer, 18);
        viewIdIndex.put(R.id.deliverLabel, 19);
        viewIdIndex.put(R.id.deliverTotal, 20);
        viewIdIndex.put(R.id.loyaltyContainer, 21);
        viewIdIndex.put(R.id.tv_redeem_points_label, 22);
        viewIdIndex.put(R.id.tv_redeem_points_equiv, 23);
        viewIdIndex.put(R.id.discountContainer, 24);
        viewIdIndex.put(R.id.discountLabel, 25);
        viewIdIndex.put(R.id.discountTotal, 26);
        viewIdIndex.put(R.id.mukafaaContainer, 27);
        viewIdIndex.put(R.id.mukafaaLabel, 28);
        viewIdIndex.put(R.id.mukafaaTotal, 29);
        viewIdIndex.put(R.id.totalContainer, 30);
        viewIdIndex.put(R.id.totalLabel, 31);
        viewIdIndex.put(R.id.totalPrice, 32);
        viewIdIndex.put(R.id.paymentMethodLabel, 33);
        viewIdIndex.put(R.id.chooseElvetro, 34);
        viewIdIndex.put(R.id.elvetroEllipse, 35);
        viewIdIndex.put(R.id.cardImage, 36);
        viewIdIndex.put(R.id.primaryLabel, 37);
        viewIdIndex.put(R.id.cardNumber, 38);
        viewIdIndex.put(R.id.ratingContainer, 39);
        viewIdIndex.put(R.id.youRatedThisOrderLabel, 40);
        viewIdIndex.put(R.id.ratingsList, 41);
        viewIdIndex.put(R.id.center, 42);
        viewIdIndex.put(R.id.rateButton, 43);
        viewIdIndex.put(R.id.reOrderButton, 44);
        viewIdIndex.put(R.id.reOrderButtonFull, 45);
        viewIdIndex.put(R.id.blocker, 46);
    }

    /**
     * Only ever 0, meaning nothing is pending, or 1, meaning a rebind was requested. Every read
     * and write happens inside synchronized (this).
     */
    public long dirtyFlags;

    /**
     * Forwards all 38 views unchanged, in the exact parameter order of OrderDetailsBinding's
     * constructor.
     */
    public OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, View topBar, ImageView locationImage, AppCompatTextView titleText, AppCompatTextView dateAndTimeText, ConstraintLayout locationLayout, AppCompatTextView locationName, AppCompatTextView locationAddress, ConstraintLayout statusLayout, AppCompatTextView orderNumberText, AppCompatTextView statusDateAndTimeText, RecyclerView itemsList, AppCompatTextView orderItemsLabel, ImageView statusImage, AppCompatTextView riderNameText, ConstraintLayout subtotalLayout, ConstraintLayout deliverLayout, ConstraintLayout loyaltyLayout, AppCompatTextView subtotalLabel, AppCompatTextView priceSubtotal, AppCompatTextView deliverLabel, AppCompatTextView deliverTotal, AppCompatTextView discountLabel, AppCompatTextView discountTotal, AppCompatTextView mukafaaLabel, AppCompatButton rateButton, ConstraintLayout ratingLayoutInner, RecyclerView ratingsListInner, AppCompatButton reOrderButton, AppCompatButton reOrderButtonFull, AppCompatTextView paymentSummaryLabel, AppCompatTextView totalLabel, AppCompatTextView totalPrice, AppCompatTextView paymentMethodLabel, AppCompatTextView cardNumber, AppCompatTextView primaryLabel, AppCompatTextView elvetroLabel, AppCompatTextView youRatedLabel) {
        super(bindingComponent, root, backButton, topBar, locationImage, titleText, dateAndTimeText, locationLayout, locationName, locationAddress, statusLayout, orderNumberText, statusDateAndTimeText, itemsList, orderItemsLabel, statusImage, riderNameText, subtotalLayout, deliverLayout, loyaltyLayout, subtotalLabel, priceSubtotal, deliverLabel, deliverTotal, discountLabel, discountTotal, mukafaaLabel, rateButton, ratingLayoutInner, ratingsListInner, reOrderButton, reOrderButtonFull, paymentSummaryLabel, totalLabel, totalPrice, paymentMethodLabel, cardNumber, primaryLabel, elvetroLabel, youRatedLabel);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and value although nothing is stored, so callers always see
        // the variable as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported and no rebind follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass, so pending work is marked done without
            // touching any view.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so hasPendingBindings already reports true while the
            // rebind is waiting.
            dirtyFlags = 1;
        }
        // Called after leaving the lock, so the rebind request does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // The result is exactly what the superclass lookup returns for these arguments; nothing is
    // added or filtered.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}

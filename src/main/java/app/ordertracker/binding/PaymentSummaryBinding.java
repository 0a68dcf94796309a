/*
 * Connects the payment summary layout to the data binding runtime. The static table gives nineteen
 * layout ids an index for mapBindings, and the constructor hands seventeen views to
 * ContainedElvetroBinding. setRootTag lets the module mapper tie the binding to its root view.
 * dirtyFlags, guarded by the instance lock, is the only state: invalidateAll sets it and requests
 * a rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is set.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertracker.R;
import androidx.databinding.ViewDataBinding;

public final class PaymentSummaryBinding extends ContainedElvetroBinding {
   /**
    * Nineteen entries indexed 1 to 19, so an array built from this table needs at least 20 slots
    * to hold totalPrice at 19.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Only 0 or 1; 1 means a rebind was asked for and has not run yet.
    */
   public long dirtyFlags;

   // Maps the layout's view ids to their binding indexes.
   static {
      // Index 1 goes to the label, not to a container, so a view's index follows its place in this
      // list alone.
      viewIds.put(R.id.paymentSummaryLabel, 1);
      viewIds.put(R.id.subtotalContainer, 2);
      viewIds.put(R.id.subtotalLabel, 3);
      viewIds.put(R.id.priceSubtotal, 4);
      viewIds.put(R.id.deliverContainer, 5);
      viewIds.put(R.id.deliverLabel, 6);
      viewIds.put(R.id.deliverTotal, 7);
      viewIds.put(R.id.loyaltyContainer, 8);
      viewIds.put(R.id.tv_redeem_points_label, 9);
      viewIds.put(R.id.tv_redeem_points_equiv, 10);
      viewIds.put(R.id.discountContainer, 11);
      viewIds.put(R.id.discountLabel, 12);
      viewIds.put(R.id.discountTotal, 13);
      viewIds.put(R.id.mukafaaContainer, 14);
      viewIds.put(R.id.mukafaaLabel, 15);
      viewIds.put(R.id.mukafaaTotal, 16);
      viewIds.put(R.id.totalContainer, 17);
      viewIds.put(R.id.totalLabel, 18);
      viewIds.put(R.id.totalPrice, 19);
   }

   public PaymentSummaryBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout paymentSummaryLayout, AppCompatTextView paymentSummaryLabelView, AppCompatTextView subtotalLabelView, ConstraintLayout deliverContainer, AppCompatTextView subtotalLabel, AppCompatTextView priceSubtotal, ConstraintLayout loyaltyContainer, ConstraintLayout discountContainer, AppCompatTextView deliverLabel, AppCompatTextView deliverTotal, AppCompatTextView tvRedeemPointsLabel, AppCompatTextView tvRedeemPointsEquiv, AppCompatTextView discountLabel, AppCompatTextView discountTotal, AppCompatTextView mukafaaLabel, AppCompatTextView mukafaaTotal, AppCompatTextView totalPrice) {
      // Seventeen views go to the base while the table indexes nineteen ids, so subtotalContainer
      // and totalContainer are mapped but not passed here.
      super(bindingComponent, root, paymentSummaryLayout, paymentSummaryLabelView, subtotalLabelView, deliverContainer, subtotalLabel, priceSubtotal, loyaltyContainer, discountContainer, deliverLabel, deliverTotal, tvRedeemPointsLabel, tvRedeemPointsEquiv, discountLabel, discountTotal, mukafaaLabel, mukafaaTotal, totalPrice);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // Outside the lock, so scheduling the rebind cannot block other threads waiting on this
      // binding.
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Every id is reported as accepted and the value is not kept, so setting a variable has no
      // visible effect.
      return true;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      // Only reached when the flag is nonzero, for example between invalidateAll and the next
      // executeBindings.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false because this binding registers nothing to observe.
      return false;
   }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Uses the nineteen-entry table here only if the caller passes it as viewsWithIds with
    // numBindings of at least 20.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}

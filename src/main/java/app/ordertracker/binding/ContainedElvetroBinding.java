/*
 * Holds seventeen views of the payment summary include as public final fields, each set once in
 * the constructor from the argument at the same position. The field order follows the caller
 * rather than the alphabet, so a new view must go at the place where the caller passes it. The
 * super call tracks no observable variables, so the binding only hands out views.
 */
package app.ordertracker.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the PaymentSummary include layout: the views PaymentSummaryBinding binds,
 * in the order it passes them.
 */
public abstract class ContainedElvetroBinding extends ViewDataBinding {
   public final ConstraintLayout paymentSummaryLayout;
   public final AppCompatTextView paymentSummaryLabelView;
   public final AppCompatTextView subtotalLabelView;
   public final ConstraintLayout deliverContainer;
   /**
    * A separate text view from subtotalLabelView; the two are distinct arguments and must not be
    * passed in each other's place.
    */
   public final AppCompatTextView subtotalLabel;
   public final AppCompatTextView priceSubtotal;
   /**
    * One of four ConstraintLayout containers, with paymentSummaryLayout, deliverContainer and
    * discountContainer; the other thirteen fields are text views.
    */
   public final ConstraintLayout loyaltyContainer;
   public final ConstraintLayout discountContainer;
   public final AppCompatTextView deliverLabel;
   public final AppCompatTextView deliverTotal;
   public final AppCompatTextView tvRedeemPointsLabel;
   public final AppCompatTextView tvRedeemPointsEquiv;
   public final AppCompatTextView discountLabel;
   public final AppCompatTextView discountTotal;
   public final AppCompatTextView mukafaaLabel;
   public final AppCompatTextView mukafaaTotal;
   public final AppCompatTextView totalPrice;

   /**
    * Thirteen of the parameters share the text view type, so a misordered call compiles and binds
    * views to the wrong fields; only swapping one of the four layouts with a text view would fail
    * to compile.
    */
   public ContainedElvetroBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout paymentSummaryLayout,
         AppCompatTextView paymentSummaryLabelView,
         AppCompatTextView subtotalLabelView,
         ConstraintLayout deliverContainer,
         AppCompatTextView subtotalLabel,
         AppCompatTextView priceSubtotal,
         ConstraintLayout loyaltyContainer,
         ConstraintLayout discountContainer,
         AppCompatTextView deliverLabel,
         AppCompatTextView deliverTotal,
         AppCompatTextView tvRedeemPointsLabel,
         AppCompatTextView tvRedeemPointsEquiv,
         AppCompatTextView discountLabel,
         AppCompatTextView discountTotal,
         AppCompatTextView mukafaaLabel,
         AppCompatTextView mukafaaTotal,
         AppCompatTextView totalPrice) {
      super(bindingComponent, root, 0);
      this.paymentSummaryLayout = paymentSummaryLayout;
      this.paymentSummaryLabelView = paymentSummaryLabelView;
      this.subtotalLabelView = subtotalLabelView;
      this.deliverContainer = deliverContainer;
      this.subtotalLabel = subtotalLabel;
      this.priceSubtotal = priceSubtotal;
      this.loyaltyContainer = loyaltyContainer;
      this.discountContainer = discountContainer;
      this.deliverLabel = deliverLabel;
      this.deliverTotal = deliverTotal;
      this.tvRedeemPointsLabel = tvRedeemPointsLabel;
      this.tvRedeemPointsEquiv = tvRedeemPointsEquiv;
      this.discountLabel = discountLabel;
      this.discountTotal = discountTotal;
      this.mukafaaLabel = mukafaaLabel;
      this.mukafaaTotal = mukafaaTotal;
      this.totalPrice = totalPrice;
   }
}

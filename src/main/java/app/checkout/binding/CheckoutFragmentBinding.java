/*
 * Holds typed references to the views and child bindings that checkout-screen code reaches. These
 * include text views for order, branch, delivery and price details, container and blocker views,
 * the order button, and child bindings for the toolbar, two payment sections, a loyalty section
 * and a summary. The constructor receives everything already resolved and only stores it.
 * CheckoutFragmentBindingImpl builds the slot tables, tracks dirty state, and forwards
 * invalidation, rebinds and the lifecycle owner to three of these children.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cd.LoyaltyLayoutBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
  public static final int NONE;

  public final View alrajhiBlocker;

  public final ConstraintLayout branchImageContainer;

  public final View dashed;

  public final View deliveryDetailsContainer;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references. One call
   * here can therefore show or hide all of the delivery-instruction views together.
   */
  public final Group groupDeliveryInstruction;

  public final ShapeableImageView ivOrderType;

  /**
   * This child binding exposes its own switch, shimmer and label fields. The Impl invalidates it,
   * rebinds it and gives it the lifecycle owner together with this binding.
   */
  public final AlrajhiBinding lyPayment;

  public final LoyaltyLayoutBinding lyLoyalty;

  /**
   * A child binding with four views of its own. It is handled the same way as lyPayment and
   * toolbar whenever this binding is invalidated, rebound or given a lifecycle owner.
   */
  public final PaymentMethodBinding lySelectedPayment;

  public final PaymentSummaryBinding lyPaymentSummary;

  public final LinearLayout lnDeliveryInstruction;

  public final View loyaltyBlocker;

  public final ConstraintLayout paymentFooter;

  public final NestedScrollView nestedScrollView;

  public final AppCompatButton placeOrder;

  /**
   * Uses the same ToolbarBinding type that PaymentMethodsBinding includes, so both screens share
   * one set of toolbar fields.
   */
  public final ToolbarBinding toolbar;

  public final MaterialTextView totalVatDescription;

  public final MaterialTextView tvBranchName;

  public final MaterialTextView tvDeliveryInstruction;

  public final MaterialTextView tvDeliveryInstructionLabel;

  public final MaterialTextView tvDiscountedPrice;

  public final MaterialTextView tvMobileNumber;

  public final MaterialTextView tvOrderType;

  public final MaterialTextView tvOriginalPrice;

  public final MaterialTextView tvTimeLabel;

  public final MaterialTextView tvWithin;

  public final View viewDelivery;

  static {
    NONE = 0;
  }

  public CheckoutFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      View alrajhiBlocker, ConstraintLayout branchImageContainer, View dashed,
      View deliveryDetailsContainer, Group groupDeliveryInstruction, ShapeableImageView ivOrderType,
      AlrajhiBinding lyPayment, LoyaltyLayoutBinding lyLoyalty,
      PaymentMethodBinding lySelectedPayment, PaymentSummaryBinding lyPaymentSummary,
      LinearLayout lnDeliveryInstruction, View loyaltyBlocker, ConstraintLayout paymentFooter,
      NestedScrollView nestedScrollView, AppCompatButton placeOrder, ToolbarBinding toolbar,
      MaterialTextView totalVatDescription, MaterialTextView tvBranchName,
      MaterialTextView tvDeliveryInstruction, MaterialTextView tvDeliveryInstructionLabel,
      MaterialTextView tvDiscountedPrice, MaterialTextView tvMobileNumber,
      MaterialTextView tvOrderType, MaterialTextView tvOriginalPrice,
      MaterialTextView tvTimeLabel, MaterialTextView tvWithin, View viewDelivery) {
    // The local field count of 3 gives one observed slot to each of the three children that
    // CheckoutFragmentBindingImpl.onFieldChange dispatches on. Those are ids 0, 1 and 2, for
    // toolbar, lyPayment and lySelectedPayment.
    super(_bindingComponent, _root, 3);
    this.alrajhiBlocker = alrajhiBlocker;
    this.branchImageContainer = branchImageContainer;
    this.dashed = dashed;
    this.deliveryDetailsContainer = deliveryDetailsContainer;
    this.groupDeliveryInstruction = groupDeliveryInstruction;
    this.ivOrderType = ivOrderType;
    this.lyPayment = lyPayment;
    this.lyLoyalty = lyLoyalty;
    this.lySelectedPayment = lySelectedPayment;
    this.lyPaymentSummary = lyPaymentSummary;
    this.lnDeliveryInstruction = lnDeliveryInstruction;
    this.loyaltyBlocker = loyaltyBlocker;
    this.paymentFooter = paymentFooter;
    this.nestedScrollView = nestedScrollView;
    this.placeOrder = placeOrder;
    this.toolbar = toolbar;
    this.totalVatDescription = totalVatDescription;
    this.tvBranchName = tvBranchName;
    this.tvDeliveryInstruction = tvDeliveryInstruction;
    this.tvDeliveryInstructionLabel = tvDeliveryInstructionLabel;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOrderType = tvOrderType;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTimeLabel = tvTimeLabel;
    this.tvWithin = tvWithin;
    this.viewDelivery = viewDelivery;
  }
}

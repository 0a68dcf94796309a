/*
 * Stores four views, an image view and three text views, that are passed in already resolved.
 * PaymentMethodBindingImpl adds the binding lifecycle, and CheckoutFragmentBinding uses this type
 * for its lySelectedPayment child.
 */
package app.checkout.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentMethodBinding extends ViewDataBinding {
  public final AppCompatImageView cardIcon;

  public final MaterialTextView cardTitle;

  public final MaterialTextView cardType;

  public final AppCompatTextView selectedCardNumber;

  public PaymentMethodBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView cardIcon, MaterialTextView cardTitle, MaterialTextView cardType,
      AppCompatTextView selectedCardNumber) {
    // The local field count of 0 means nothing is observed, so dirtiness comes only from
    // invalidateAll.
    super(_bindingComponent, _root, 0);
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
    this.cardType = cardType;
    this.selectedCardNumber = selectedCardNumber;
  }
}

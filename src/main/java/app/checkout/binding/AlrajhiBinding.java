/*
 * Stores direct references to seven views of one layout: a container, a card, a ShimmerFrameLayout
 * placeholder, a SwitchCompat toggle and three text views. This class only keeps what its
 * constructor is given. AlrajhiBindingImpl adds the binding lifecycle, and CheckoutFragmentBinding
 * holds an instance of it as its lyPayment child.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AlrajhiBinding extends ViewDataBinding {
  public final TextView alrhajiDisabledMessage;

  public final ConstraintLayout clAlrhaji;

  public final CardView fmAlrhajiLogo;

  public final ShimmerFrameLayout shimmerAlrhaji;

  public final SwitchCompat alrahjiSwitch;

  public final TextView tvAlrhajiDescription;

  public final TextView tvAlrhajiLabel;

  public AlrajhiBinding(DataBindingComponent _bindingComponent, View _root,
      TextView alrhajiDisabledMessage, ConstraintLayout clAlrhaji, CardView fmAlrhajiLogo,
      ShimmerFrameLayout shimmerAlrhaji, SwitchCompat alrahjiSwitch,
      TextView tvAlrhajiDescription, TextView tvAlrhajiLabel) {
    // Passing 0 as the local field count means this binding observes no objects, so no field
    // change can ever mark it dirty.
    super(_bindingComponent, _root, 0);
    this.alrhajiDisabledMessage = alrhajiDisabledMessage;
    this.clAlrhaji = clAlrhaji;
    this.fmAlrhajiLogo = fmAlrhajiLogo;
    this.shimmerAlrhaji = shimmerAlrhaji;
    this.alrahjiSwitch = alrahjiSwitch;
    this.tvAlrhajiDescription = tvAlrhajiDescription;
    this.tvAlrhajiLabel = tvAlrhajiLabel;
  }
}

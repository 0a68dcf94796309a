/*
 * Stores an ImageView, a TextView and a Toolbar that are passed in already resolved.
 * ToolbarBindingImpl adds the lifecycle, and both CheckoutFragmentBinding and
 * PaymentMethodsBinding hold one as their toolbar child.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final ImageView btnBack;

  public final TextView title;

  public final Toolbar toolbar;

  public ToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView btnBack, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.btnBack = btnBack;
    this.title = title;
    this.toolbar = toolbar;
  }
}

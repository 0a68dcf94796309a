/*
 * Holds the five views of the clear-basket layout as final fields, so callers reach them directly
 * instead of looking them up. Each field is set once in the constructor and never reassigned;
 * ClearBasketBindingImpl adds the binding state on top.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the clear-basket layout. It exposes five views and passes a count of zero observable
 * fields to ViewDataBinding.
 */
public abstract class ClearBasketBindingBase extends ViewDataBinding {

  public final MaterialTextView btnClearBasket;
  public final MaterialTextView btnKeepCurrentBasket;
  public final ImageView icClear;
  public final MaterialTextView txtClearDescription;
  public final MaterialTextView txtClearYourBasket;

  public ClearBasketBindingBase(DataBindingComponent bindingComponent, View root, MaterialTextView btnClearBasket, MaterialTextView btnKeepCurrentBasket, ImageView icClear, MaterialTextView txtClearDescription, MaterialTextView txtClearYourBasket) {
    // The views are stored exactly as given and no lookup happens here, so a null argument stays
    // null in its field.
    super(bindingComponent, root, 0);
    this.btnClearBasket = btnClearBasket;
    this.btnKeepCurrentBasket = btnKeepCurrentBasket;
    this.icClear = icClear;
    this.txtClearDescription = txtClearDescription;
    this.txtClearYourBasket = txtClearYourBasket;
  }
}

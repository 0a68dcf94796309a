package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the clear-basket layout. It exposes four views and passes a count of zero observable
 * fields to ViewDataBinding.
 */
public abstract class ClearBasketBindingBase extends ViewDataBinding {

  public final MaterialTextView btnClearBasket;
  public final MaterialTextView btnKeepCurrentBasket;
  public final MaterialTextView icClear;
  public final MaterialTextView txtClearDescription;

  /**
   * Argument order is icClear, txtClearDescription, then the two buttons. This differs from the
   * field declaration order, so positional callers must follow the signature.
   */
  public ClearBasketBindingBase(DataBindingComponent bindingComponent, View root, MaterialTextView icClear, MaterialTextView txtClearDescription, MaterialTextView btnClearBasket, MaterialTextView btnKeepCurrentBasket) {
    super(bindingComponent, root, 0);
    this.icClear = icClear;
    this.txtClearDescription = txtClearDescription;
    this.btnClearBasket = btnClearBasket;
    this.btnKeepCurrentBasket = btnKeepCurrentBasket;
  }
}

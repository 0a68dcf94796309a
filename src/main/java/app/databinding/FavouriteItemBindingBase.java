/*
 * Keeps the card view it is given as its only final field and tells ViewDataBinding there are zero
 * observable fields; the subclass adds the binding state.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FavouriteItemBindingBase extends ViewDataBinding {

  public final CardView cardLayout;

  public FavouriteItemBindingBase(DataBindingComponent bindingComponent, View root, CardView cardLayout) {
    super(bindingComponent, root, 0);
    this.cardLayout = cardLayout;
  }
}

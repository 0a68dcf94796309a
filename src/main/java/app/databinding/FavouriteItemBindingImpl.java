/*
 * Completes the favourite-item binding for a layout without variables or expressions. A static
 * table maps eleven child view IDs to slots 1 to 11, and a single dirty flag records whether a
 * rebind is pending. invalidateAll sets the flag to 1 and requests a rebind, executeBindings
 * resets it to 0 without touching any view, and hasPendingBindings reads it; each of these uses
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmefen.favourites.R;

public final class FavouriteItemBindingImpl extends FavouriteItemBindingBase {
  /**
   * Only cardLayout is kept as a field in the base, so the other mapped views have no field of
   * their own.
   */
  public static final SparseIntArray sViewsWithIds;
  
  public long dirtyFlags;
  
  static {
    // The local name and sViewsWithIds are one array, so puts through either name fill the same
    // table.
    SparseIntArray viewIds = new SparseIntArray();
    sViewsWithIds = viewIds;
    viewIds.put(R.id.clickable_layout, 1);
    sViewsWithIds.put(R.id.image_item, 2);
    sViewsWithIds.put(R.id.layoutCalories, 3);
    sViewsWithIds.put(R.id.tvCalories, 4);
    sViewsWithIds.put(R.id.favorite_icon, 5);
    sViewsWithIds.put(R.id.txtModifierItemName, 6);
    sViewsWithIds.put(R.id.txtFavouriteDescription, 7);
    sViewsWithIds.put(R.id.txtFavouritePrice, 8);
    sViewsWithIds.put(R.id.icAdd, 9);
    sViewsWithIds.put(R.id.favouriteQuantityLayout, 10);
    sViewsWithIds.put(R.id.txtQuantity, 11);
  }
  
  public FavouriteItemBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardLayout) {
    super(bindingComponent, root, cardLayout);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing to bind, so this only marks the binding clean.
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  /**
   * No observable fields exist (the base passes 0), so this never asks for a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  /**
   * Every variable id is reported as accepted, though none is stored.
   */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return true;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}

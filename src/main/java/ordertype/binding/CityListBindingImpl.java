/*
 * Concrete binding for the city dialog layout, with no variables and no observed fields, so its
 * state is one dirty flag. invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * it and executeBindings clears it without touching views. The static table gives the runtime's
 * view lookup a slot for each of twelve view ids, including containers the binding has no field
 * for.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

public final class CityListBindingImpl extends CityListBinding {
  /**
   * Twelve ids take slots 1 to 12, one each; topLayout, topBar and search_image get slots though
   * the binding declares no field named for them.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Guarded by this binding's monitor; 1 means a rebind is pending, 0 means none is.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topLayout, 1);
    sViewsWithIds.put(R.id.topBar, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.appTitle, 4);
    sViewsWithIds.put(R.id.search_image, 5);
    sViewsWithIds.put(R.id.clearSearch, 6);
    sViewsWithIds.put(R.id.searchEdit, 7);
    sViewsWithIds.put(R.id.cityList, 8);
    sViewsWithIds.put(R.id.emptyStateLayout, 9);
    sViewsWithIds.put(R.id.emptyState, 10);
    sViewsWithIds.put(R.id.confirm_container, 11);
    sViewsWithIds.put(R.id.continueButton, 12);
  }

  public CityListBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatTextView appTitle, final AppCompatImageButton back,
      final RecyclerView cityList, final ImageButton clearSearch, final AppCompatButton continueButton,
      final AppCompatTextView emptyState, final LinearLayout confirmContainer,
      final ConstraintLayout emptyStateLayout, final EditText searchEdit) {
    super(_bindingComponent, _root, appTitle, back, cityList, clearSearch, continueButton, emptyState,
        confirmContainer, emptyStateLayout, searchEdit);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // With no observed fields, 1 is the only bit this flag uses.
        mDirtyFlags = 1;
    }
    // The lock is released first; the flag stays 1 until executeBindings runs.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
      // No variables are declared, so any id is accepted and true returned, with the value
      // ignored.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Nothing is observed, so any change report gets false.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag completes the pass; no view is updated.
      mDirtyFlags = 0;
    }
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

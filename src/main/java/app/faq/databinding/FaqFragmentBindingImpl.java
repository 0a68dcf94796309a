/*
 * Concrete binding for the layout above; it declares no variables and observes no fields, so its
 * only state is a one-bit dirty flag. invalidateAll sets the flag and asks the runtime for a
 * rebind, hasPendingBindings reports whether it is set, and executeBindings clears it without
 * touching any view. The static id table tells the runtime's view lookup which slot each found
 * view fills.
 */
package app.faq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.faq.R;
import androidx.databinding.ViewDataBinding;

public final class FaqFragmentBindingImpl extends FaqFragmentBinding {
  /**
   * Maps a view resource id to its slot in the array that mapBindings fills: icClose 1, txtFAQs 2,
   * viewSeparator 3 and frequencyRecycleView 4; no id here maps to slot 0.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Guarded by this binding's monitor; 1 means a rebind is pending and 0 means there is nothing
   * left to bind.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icClose, 1);
    sViewsWithIds.put(R.id.txtFAQs, 2);
    sViewsWithIds.put(R.id.viewSeparator, 3);
    sViewsWithIds.put(R.id.frequencyRecycleView, 4);
  }

  public FaqFragmentBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final RecyclerView frequencyRecycleView, final AppCompatImageView icClose, final MaterialTextView txtFAQs,
      final View viewSeparator) {
    super(_bindingComponent, _root, frequencyRecycleView, icClose, txtFAQs, viewSeparator);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, because 1 is the only dirty bit this binding has.
        mDirtyFlags = 1;
    }
    // Called after the lock is released; until executeBindings runs, hasPendingBindings returns
    // true.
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
      // No variables are declared, so a call with any variable id returns true.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // With zero local fields nothing reports changes here, and any call is declined with false.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since there are no binding expressions to evaluate.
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

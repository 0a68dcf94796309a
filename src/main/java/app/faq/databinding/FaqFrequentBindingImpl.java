/*
 * Concrete binding for the five-view layout above, with no variables and no observed fields, so a
 * single dirty flag is its only state. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without changing any view. The
 * static table gives the runtime's view lookup a slot for each view id it finds.
 */
package app.faq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.faq.R;
import androidx.databinding.ViewDataBinding;

public final class FaqFrequentBindingImpl extends FaqFrequentBinding {
  /**
   * Five ids take slots 1 to 5, one each: frequentlyBackground 1, txtFrequentTitle 2, icPlus 3,
   * webViewParentLayout 4 and webView 5.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Guarded by this binding's monitor; 1 marks a pending rebind and 0 a finished one.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frequentlyBackground, 1);
    sViewsWithIds.put(R.id.txtFrequentTitle, 2);
    sViewsWithIds.put(R.id.icPlus, 3);
    sViewsWithIds.put(R.id.webViewParentLayout, 4);
    sViewsWithIds.put(R.id.webView, 5);
  }

  public FaqFrequentBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final CardView frequentCard, final ImageView icPlus, final MaterialTextView txtFrequentTitle,
      final WebView webView, final LinearLayout webViewParentLayout) {
    super(_bindingComponent, _root, frequentCard, icPlus, txtFrequentTitle, webView, webViewParentLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 1 is the only dirty bit, so plain assignment is enough.
        mDirtyFlags = 1;
    }
    // The request is made outside the lock; hasPendingBindings returns true until executeBindings
    // clears the flag.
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
      // No variables are declared, so setVariable returns true for any variable id and ignores the
      // value.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // No fields are observed, so change reports are declined whatever their ids.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Resetting the flag is all the pass does, since no expressions are bound to views.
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

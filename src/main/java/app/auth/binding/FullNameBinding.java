/*
 * Binds the full-name screen's views for the data binding runtime. A static table maps each layout
 * view id to an index in the array that the runtime's view lookup fills. The constructor hands the
 * found views to the base class, which keeps them as fields. No variables or observable fields are
 * bound, so the dirty-flag methods only track whether a rebind was requested, and executeBindings
 * just clears that flag.
 */
package app.auth.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.authentication.R;
import androidx.databinding.ViewDataBinding;

public final class FullNameBinding extends FullNameBindingBase
{
  /**
   * Maps each view id to its index in the array mapBindings returns; the indices here run from 1
   * to 9.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * 0 means nothing is pending. invalidateAll sets it to 1 and executeBindings clears it, both
   * under this object's lock.
   */
  public long mDirtyFlags;

  static {
    viewsWithIds.put(R.id.topLayout, 1);
    viewsWithIds.put(R.id.backButton, 2);
    viewsWithIds.put(R.id.title, 3);
    viewsWithIds.put(R.id.skipButton, 4);
    viewsWithIds.put(R.id.bottomLayout, 5);
    viewsWithIds.put(R.id.continueButton, 6);
    viewsWithIds.put(R.id.fewMoreLabel, 7);
    viewsWithIds.put(R.id.fullNameLabel, 8);
    viewsWithIds.put(R.id.fullName, 9);
  }

  /** The mapper passes the views in the generated field order (by name: back, continue, fewMore, fullName, fullNameLabel, skip, title). */
  public FullNameBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatButton continueButton, AppCompatTextView fewMoreLabel, AppCompatEditText fullName, AppCompatTextView fullNameLabel, AppCompatButton skipButton, AppCompatTextView titleLabel)
  {
    // The base constructor takes the views in a different order, so they are reordered here; for
    // example titleLabel, the last view here, is the base's third. Swapping two views of the same
    // type would still compile but would bind the wrong widgets.
    super(bindingComponent, root, backButton, continueButton, titleLabel, fullName, fewMoreLabel, skipButton, fullNameLabel);
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
      // Reads the flag under the lock so that a request made on another thread is seen; any
      // nonzero value counts as pending.
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    // requestRebind runs after the flag is set and outside the lock, so the executeBindings that
    // follows sees the binding as pending and clears it.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are bound, so every change reports as not handled.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    // Returns true for every variable id but stores nothing, so any variable set on this binding
    // has no effect.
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

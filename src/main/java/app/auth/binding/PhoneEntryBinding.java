package app.auth.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.authentication.R;
import androidx.databinding.ViewDataBinding;

public final class PhoneEntryBinding extends PhoneEntryBindingBase
{
  /**
   * Maps layout ids to view indexes 1 to 10. Entries such as top and bottomLayout have no matching
   * field.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Nonzero means a rebind is pending. Only invalidateAll sets it; executeBindings clears it.
   */
  public long mDirtyFlags;

  /**
   * The layout's root: the mapper passes bindings[0] as the constructor's third view (dialCodeLayout)
   * and clears its tag through this name.
   */
  public final ConstraintLayout rootLayout;

  static {
    viewsWithIds.put(R.id.top, 1);
    viewsWithIds.put(R.id.back, 2);
    viewsWithIds.put(R.id.title, 3);
    viewsWithIds.put(R.id.descriptionLabel, 4);
    viewsWithIds.put(R.id.mobileNumberLabel, 5);
    viewsWithIds.put(R.id.dialCodeLayout, 6);
    viewsWithIds.put(R.id.mobileNumberDialCode, 7);
    viewsWithIds.put(R.id.phoneNumberEdit, 8);
    viewsWithIds.put(R.id.bottomLayout, 9);
    viewsWithIds.put(R.id.sendCodeButton, 10);
  }

  /**
   * The mapper passes the views in the generated field order (by name: back, descriptionLabel, the root,
   * mobileNumberDialCode, mobileNumberLabel, phoneNumberEdit, sendCodeButton, title).
   */
  public PhoneEntryBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatTextView descriptionLabel, ConstraintLayout dialCodeLayout, AppCompatTextView mobileNumberDialCode, AppCompatTextView mobileNumberLabel, AppCompatEditText phoneNumberEdit, AppCompatButton sendCodeButton, AppCompatTextView titleLabel)
  {
    super(bindingComponent, root, backButton, titleLabel, dialCodeLayout, descriptionLabel, mobileNumberLabel, phoneNumberEdit, sendCodeButton, mobileNumberDialCode);
    this.rootLayout = dialCodeLayout;
  }

  @Override
  public final void executeBindings()
  {
    // There is nothing to bind, so executing only resets the pending flag under the lock.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    // The flag is read under the same lock that writes it.
    synchronized (this) {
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
    // Called after leaving the synchronized block.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields, so no change triggers a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    // Every variable id is reported as handled, though nothing is kept.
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

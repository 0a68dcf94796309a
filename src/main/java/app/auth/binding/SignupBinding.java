/*
 * Binds the sign-up screen's views for the data binding runtime. A static table maps fourteen
 * layout ids to array indices 1 to 14. The constructor receives the views found there and forwards
 * them to the base class in the base's own order. No variables or observable fields are bound, so
 * the other methods only keep a single dirty flag that invalidateAll raises and executeBindings
 * clears.
 */
package app.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.authentication.R;
import androidx.databinding.ViewDataBinding;

public final class SignupBinding extends SignupBindingBase
{
  /**
   * No entry uses index 0. The highest index is 14, so the array mapBindings fills needs at least
   * 15 slots to hold every entry.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * 0 means the views are current; any nonzero value means a rebind is pending.
   */
  public long mDirtyFlags;

  static {
    viewsWithIds.put(R.id.signupPic, 1);
    viewsWithIds.put(R.id.closeButton, 2);
    viewsWithIds.put(R.id.view, 3);
    viewsWithIds.put(R.id.bottomPart, 4);
    viewsWithIds.put(R.id.titleLabel, 5);
    viewsWithIds.put(R.id.mobileNumberLabel, 6);
    viewsWithIds.put(R.id.dialCodeLayout, 7);
    viewsWithIds.put(R.id.mobileNumberDialCode, 8);
    viewsWithIds.put(R.id.phoneNumberEdit, 9);
    viewsWithIds.put(R.id.loginButton, 10);
    viewsWithIds.put(R.id.orLabel, 11);
    viewsWithIds.put(R.id.loginGoogle, 12);
    viewsWithIds.put(R.id.loginGuest, 13);
    viewsWithIds.put(R.id.spacing, 14);
  }

  /**
   * The mapper passes the views in the generated field order (by name: close, login, loginGoogle, loginGuest,
   * mobileNumberDialCode, mobileNumberLabel, orLabel, phoneNumberEdit, signupPic, spacing, titleLabel, view);
   * the last, the layout's plain "view" (slot 3), lands in bottomPart.
   */
  public SignupBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton closeButton, AppCompatButton loginButton, MaterialButton loginGoogleButton, AppCompatButton loginGuestButton, AppCompatTextView mobileNumberDialCode, AppCompatTextView mobileNumberLabel, AppCompatTextView orLabel, AppCompatEditText phoneNumberEdit, ImageView signupPic, View spacing, AppCompatTextView titleLabel, View bottomPart)
  {
    // Reorders the views into the base signature: titleLabel moves from eleventh here to fifth
    // there, and bottomPart moves from last to tenth. spacing and bottomPart are both plain View,
    // so swapping them would compile unnoticed.
    super(bindingComponent, root, closeButton, loginButton, loginGoogleButton, loginGuestButton, titleLabel, mobileNumberLabel, orLabel, phoneNumberEdit, signupPic, bottomPart, mobileNumberDialCode, spacing);
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this) {
      // There are no expressions to write to the views, so running the bindings only marks them as
      // current.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
      // Checked under the same lock invalidateAll writes with. It is true from an invalidateAll
      // until the next executeBindings.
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
    // Called after the synchronized block ends, so scheduling the rebind runs without this
    // binding's lock held.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Every field change reports as not handled, consistent with the zero observed fields the base
    // declares.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    // Reports every variable id as accepted but stores none of the values.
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

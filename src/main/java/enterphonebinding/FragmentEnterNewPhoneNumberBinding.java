package enterphonebinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmefen.phonenumber.R;

/**
 * The binding of fragment_enter_new_phone_number, built by the phonenumber module's mapper. The layout
 * binds no expressions: every view is found by id (slots 1 to 12), and the mapper hands over the
 * separator (slot 3).
 */
public final class FragmentEnterNewPhoneNumberBinding extends ViewDataBinding {

  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.icBack, 1);
    viewsWithIds.put(R.id.txtNewPhone, 2);
    viewsWithIds.put(R.id.viewSeparator, 3);
    viewsWithIds.put(R.id.txtMobileNumberTitle, 4);
    viewsWithIds.put(R.id.phoneNumberLayout, 5);
    viewsWithIds.put(R.id.cv_spinner, 6);
    viewsWithIds.put(R.id.phone_number_prefix, 7);
    viewsWithIds.put(R.id.fm_spinner_click, 8);
    viewsWithIds.put(R.id.mobile_number_container, 9);
    viewsWithIds.put(R.id.mobile_number, 10);
    viewsWithIds.put(R.id.txtEnterNewPhoneDescription, 11);
    viewsWithIds.put(R.id.btnConfirm, 12);
  }

  public final View viewSeparator;

  /** 0x1 a full invalidate; nothing else is bound. */
  public long dirtyFlags;

  public FragmentEnterNewPhoneNumberBinding(DataBindingComponent bindingComponent, View root, View viewSeparator) {
    super(bindingComponent, root, 0);
    this.viewSeparator = viewSeparator;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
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

package app.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.authentication.R;
import com.zenmefen.utils.widgets.otp.OTPTextView;
import androidx.databinding.ViewDataBinding;

public final class OtpBinding extends OtpBindingBase
{
  /**
   * Maps layout ids to view indexes 1 to 13. topLayout, bottomLayout and sendAgainLayout have no
   * field here.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Nonzero means a rebind is pending. invalidateAll sets it and executeBindings clears it.
   */
  public long mDirtyFlags;

  static {
    viewsWithIds.put(R.id.topLayout, 1);
    viewsWithIds.put(R.id.backButton, 2);
    viewsWithIds.put(R.id.title, 3);
    viewsWithIds.put(R.id.bottomLayout, 4);
    viewsWithIds.put(R.id.continueButton, 5);
    viewsWithIds.put(R.id.enterForDigitLabel, 6);
    viewsWithIds.put(R.id.userNumber, 7);
    viewsWithIds.put(R.id.otpCodeLayout, 8);
    viewsWithIds.put(R.id.dummyEdit, 9);
    viewsWithIds.put(R.id.otpView, 10);
    viewsWithIds.put(R.id.sendAgainLayout, 11);
    viewsWithIds.put(R.id.resendText, 12);
    viewsWithIds.put(R.id.notReceiveLabel, 13);
  }

  /**
   * The mapper passes the views in the generated field order (by name: back, continue, dummyEdit, enterForDigit,
   * notReceive, otpView, resendText, sendAgainLayout, title, userNumber); otpCodeLayout receives the send-again
   * card (slot 11), the view the resend countdown makes clickable.
   */
  public OtpBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatButton continueButton, EditText dummyEdit, AppCompatTextView enterForDigitLabel, AppCompatTextView notReceiveLabel, OTPTextView otpView, AppCompatTextView resendText, MaterialCardView otpCodeLayout, AppCompatTextView title, AppCompatTextView userNumber)
  {
    super(bindingComponent, root, backButton, continueButton, dummyEdit, title, enterForDigitLabel, otpView, userNumber, otpCodeLayout, resendText, notReceiveLabel);
  }

  @Override
  public final void executeBindings()
  {
    // Nothing is bound, so executing only resets the pending flag.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    // Read under the same lock that guards writes to the flag.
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
    // Called outside the synchronized block.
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
    // Reports every variable id as handled, though nothing is stored.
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

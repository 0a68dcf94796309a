/*
 * Adds the binding lifecycle to a layout of text inputs, buttons, an OtpView and several text
 * views, on top of the AmountViewHolder superclass, which receives every view the constructor is
 * handed. The static table maps each of thirty view ids to a slot for the runtime's mapBindings.
 * The constructor takes twenty-four views and forwards them unchanged. With no variables,
 * expressions or observed fields, mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mukeshsolanki.OtpView;
import androidx.databinding.ViewDataBinding;

public final class OtpBottomSheetBindingImpl extends AmountViewHolder {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 30 with no gaps, because slot 0 is left to the root view. Some views
        // get a slot without being among the constructor's arguments, such as the three card views
        // at slots 13, 22 and 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenmefen.checkout.R.id.ib_close, 1);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.iv_alrajhi, 2);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.line_sep, 3);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_alrhaji, 4);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_alrhaji_description, 5);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.ln_input_number, 6);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_mobile_number_label, 7);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.cv_mobile_number, 8);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.et_mobile_number, 9);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.ln_or_sep, 10);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_or, 11);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_cic_number_label, 12);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.cv_cic_number, 13);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.et_cic_number, 14);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.btn_request, 15);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.ln_input_otp, 16);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_input_otp, 17);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_mobile_number_value, 18);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_edit_mobile_number, 19);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.otp_alrhaji, 20);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_resend_code, 21);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.cv_resend, 22);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_resend, 23);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_amount_label, 24);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.cv_amount, 25);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.et_amount, 26);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.icTotalCartValue, 27);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.txtTotalCartLabel, 28);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_amount_error, 29);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.btn_submit, 30);
    }

    /**
     * The argument order must follow the superclass parameter order exactly. Many neighbouring
     * parameters share a type, such as TextView or EditText, so a swap would still compile but put
     * the wrong view behind a field.
     */
    public OtpBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton btnRequest,
            MaterialButton btnSubmit, MaterialCardView cvMobileNumber, EditText etAmount, EditText etCicNumber,
            EditText etMobileNumber, ImageButton ibClose, View lineSep, LinearLayout lnInputNumber,
            LinearLayout lnInputOtp, OtpView otpAlrhaji, TextView tvAlrhaji, TextView tvAlrhajiDescription,
            TextView tvAmountError, TextView tvAmountLabel, TextView tvCicNumberLabel, AppCompatTextView tvInputOtp,
            TextView tvEditMobileNumber, TextView tvMobileNumberLabel, TextView tvMobileNumberValue, TextView tvOr,
            TextView tvResend, TextView tvResendCode, MaterialTextView txtTotalCartLabel) {
        super(bindingComponent, root, btnRequest, btnSubmit, cvMobileNumber, etAmount, etCicNumber, etMobileNumber,
                ibClose, lineSep, lnInputNumber, lnInputOtp, otpAlrhaji, tvAlrhaji, tvAlrhajiDescription,
                tvAmountError, tvAmountLabel, tvCicNumberLabel, tvInputOtp, tvEditMobileNumber, tvMobileNumberLabel,
                tvMobileNumberValue, tvOr, tvResend, tvResendCode, txtTotalCartLabel);
    }

    @Override
    public void executeBindings() {
        // Every access to mDirtyFlags uses this monitor, so a flag set on one thread is visible to
        // the thread that rebinds.
        synchronized(this) {
                // There are no expressions to evaluate, so clearing the flag is the entire rebind,
                // and afterwards hasPendingBindings reports false.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 rather than OR-ing it changes nothing here, because it is the only
                // flag.
                mDirtyFlags = 0x1L;
        }
        // The flag is set first, so the rebind that requestRebind schedules sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true only between an invalidateAll and the next executeBindings. There
            // are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No localFieldId is handled, so any change the runtime reports is declined and triggers
        // no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    /**
     * Written only inside synchronized(this) blocks in this class, and both readers here take the
     * same lock.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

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

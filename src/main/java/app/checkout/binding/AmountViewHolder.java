/*
 * Binds the views of an OTP bottom sheet to public final fields. The constructor stores each child
 * reference and passes the root on to ViewDataBinding, and the static inflate method builds the
 * binding from the layout. Because the class is abstract, every instance is a subclass that
 * supplies these references.
 */
package app.checkout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mukeshsolanki.OtpView;

/**
 * View holder of the Al Rajhi OTP bottom sheet (bottom_sheet_alrhaji): the mobile/CIC inputs, the
 * amount input, the OTP view and their labels and buttons. Nothing is observed, hence the 0 passed
 * to super. OtpBottomSheetBindingImpl builds it.
 */
public abstract class AmountViewHolder extends ViewDataBinding {
  /**
   * These are the two action buttons. The binding attaches no click handling to them, so whoever
   * holds it must do that.
   */
  public final MaterialButton btnRequest;

  public final MaterialButton btnSubmit;

  public final MaterialCardView cvMobileNumber;

  /**
   * These are three text inputs. The binding adds no filter or listener to them, so the caller
   * must check the amount, CIC and mobile entries.
   */
  public final EditText etAmount;

  public final EditText etCicNumber;

  public final EditText etMobileNumber;

  public final ImageButton ibClose;

  public final View lineSep;

  public final LinearLayout lnInputNumber;

  public final LinearLayout lnInputOtp;

  /**
   * An OtpView from the com.mukeshsolanki library, held as its own type so callers can use its OTP
   * methods without a cast.
   */
  public final OtpView otpAlrhaji;

  public final TextView tvAlrhaji;

  public final TextView tvAlrhajiDescription;

  public final TextView tvAmountError;

  public final TextView tvAmountLabel;

  public final TextView tvCicNumberLabel;

  public final AppCompatTextView tvInputOtp;

  public final TextView tvEditMobileNumber;

  public final TextView tvMobileNumberLabel;

  public final TextView tvMobileNumberValue;

  public final TextView tvOr;

  public final TextView tvResend;

  public final TextView tvResendCode;

  public final MaterialTextView txtTotalCartLabel;

  public AmountViewHolder(DataBindingComponent _bindingComponent, View _root,
      MaterialButton btnRequest, MaterialButton btnSubmit, MaterialCardView cvMobileNumber,
      EditText etAmount, EditText etCicNumber, EditText etMobileNumber, ImageButton ibClose,
      View lineSep, LinearLayout lnInputNumber, LinearLayout lnInputOtp, OtpView otpAlrhaji,
      TextView tvAlrhaji, TextView tvAlrhajiDescription, TextView tvAmountError,
      TextView tvAmountLabel, TextView tvCicNumberLabel, AppCompatTextView tvInputOtp,
      TextView tvEditMobileNumber, TextView tvMobileNumberLabel, TextView tvMobileNumberValue,
      TextView tvOr, TextView tvResend, TextView tvResendCode, MaterialTextView txtTotalCartLabel) {
    // The root goes to ViewDataBinding, which keeps it as the binding's root view. The child
    // fields can only be assigned after this call, because Java requires the super call first.
    super(_bindingComponent, _root, 0);
    this.btnRequest = btnRequest;
    this.btnSubmit = btnSubmit;
    this.cvMobileNumber = cvMobileNumber;
    this.etAmount = etAmount;
    this.etCicNumber = etCicNumber;
    this.etMobileNumber = etMobileNumber;
    this.ibClose = ibClose;
    this.lineSep = lineSep;
    this.lnInputNumber = lnInputNumber;
    this.lnInputOtp = lnInputOtp;
    this.otpAlrhaji = otpAlrhaji;
    this.tvAlrhaji = tvAlrhaji;
    this.tvAlrhajiDescription = tvAlrhajiDescription;
    this.tvAmountError = tvAmountError;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCicNumberLabel = tvCicNumberLabel;
    this.tvInputOtp = tvInputOtp;
    this.tvEditMobileNumber = tvEditMobileNumber;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvMobileNumberValue = tvMobileNumberValue;
    this.tvOr = tvOr;
    this.tvResend = tvResend;
    this.tvResendCode = tvResendCode;
    this.txtTotalCartLabel = txtTotalCartLabel;
  }

  /** Inflates bottom_sheet_alrhaji; the checkout DataBinderMapperImpl builds the binding. */
  public static AmountViewHolder inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a container. The result type is inferred from the return type, so a
    // layout bound to another class fails with a ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, com.zenmefen.checkout.R.layout.bottom_sheet_alrhaji,
        null, false, null);
  }
}

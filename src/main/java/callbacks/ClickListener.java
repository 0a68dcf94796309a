package callbacks;

import android.view.View;

import com.zenmefen.verification.views.VerifyCodeDialogFragment;

import app.util2.AppUtils;

/**
 * The code dialog's buttons: mode 0 (cancel) and 1 (close) dismiss it; mode 2 (confirm, also
 * clicked once every slot holds a digit) sends the code the slots spell, for the number the code
 * went to, as a guest or as the signed-up customer, the way the older code dialog's confirm does.
 */
public final class ClickListener implements View.OnClickListener {
    public final VerifyCodeDialogFragment fragment;
    public final int mode;

    public ClickListener(VerifyCodeDialogFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        VerifyCodeDialogFragment dialog = this.fragment;
        switch (mode) {
            case 0:
            case 1:
                dialog.dismiss();
                return;
            default:
                StringBuilder code = new StringBuilder();
                for (Object digit : dialog.digits) {
                    code.append(digit);
                }
                dialog.loadDialog();
                String phone = AppUtils.localizePhoneDigits(dialog.rawPhoneNumber.trim().replace("+", ""));
                if (dialog.guest) {
                    dialog.presenter.verifyGuestCode(phone, AppUtils.localizePhoneDigits(code.toString().trim()));
                } else {
                    dialog.presenter.verifyCode(dialog.customerId, dialog.email, dialog.password, phone, AppUtils.localizePhoneDigits(code.toString().trim()));
                }
        }
    }
}

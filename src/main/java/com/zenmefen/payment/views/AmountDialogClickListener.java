/*
 * Handles the two buttons of the cash-amount dialog. Type 0 refills the amount field with the
 * presenter's total due. Any other type parses the typed amount and shows a toast when it is below
 * the total due; otherwise it closes the dialog and stores the amount as cashPresented on the host
 * activity's presenter. PaymentDialogFragment must set its fields before a click.
 */
package com.zenmefen.payment.views;

import android.app.Dialog;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.Toast;

import app.core3.CallbackDispatcher;
import app.media.MediaHandler;
import app.util2.AppUtils;

import com.zenmefen.utils.helper.SessionStore;

import java.text.NumberFormat;
import java.util.Locale;

public final class AmountDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: PaymentDialogFragment passes 0 for the exact-amount button
     * and 1 for submit.
     */
    public final int type;
    public final PaymentDialogFragment fragment;

    public AmountDialogClickListener(PaymentDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PaymentDialogFragment fragment = this.fragment;
                // While the text is replaced, the key listener is a plain TextKeyListener;
                // afterwards it goes back to the digits-only DigitsKeyListener that setupViews
                // installs.
                fragment.amount.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
                fragment.amount.setText("");
                SessionStore.getInstance().hasCampaignOrCoupon();
                fragment.amount.append(MediaHandler.formatDecimal(fragment.presenter.totalDue));
                fragment.amount.setKeyListener(new DigitsKeyListener());
                break;
            }
            default: {
                PaymentDialogFragment fragment = this.fragment;
                try {
                    // English parsing fixes the decimal point and grouping separator whatever the
                    // device locale, so "1,200.5" gives 1200.5. parse reads only the leading
                    // number, so "50abc" yields 50, while an empty field throws ParseException.
                    NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
                    String string = fragment.amount.getText().toString();
                    String trimmed = string.trim();
                    String localized = AppUtils.localizePhoneDigits(trimmed);
                    double value = format.parse(localized).doubleValue();

                    // Example: with totalDue 42.5, an entry of 40 only shows the toast and leaves
                    // the dialog open, while 50 is accepted.
                    if (value < fragment.presenter.totalDue) {
                        Toast.makeText(fragment.getActivity(), SessionStore.getInstance().translate("amount_less_than_total"), Toast.LENGTH_SHORT).show();
                    } else {
                        CallbackDispatcher dispatcher = fragment.paymentHost;
                        Dialog dialog = fragment.getDialog();
                        dispatcher.getClass();
                        dialog.dismiss();
                        PaymentActivity activity = (PaymentActivity) dispatcher.getTarget();
                        activity.presenter.cashPresented = value;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(fragment.getActivity(), SessionStore.getInstance().translate("invalid_amount"), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}

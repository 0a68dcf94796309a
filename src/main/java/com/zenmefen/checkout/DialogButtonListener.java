/*
 * Click handler for the invalid-OTP dialog's close icon and okay button; each click calls the
 * dialog's listener onClose.
 */
package com.zenmefen.checkout;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    // 0: close icon, 1: okay button
    public final int action;
    public final InvalidOtpDialog dialog;
    public DialogButtonListener(InvalidOtpDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){
        // Action 0 and every other value run the same call, so the action code never changes what
        // a click does.
        switch (action) {
            case 0:
                dialog.listener.onClose();
                return;
            default:
                dialog.listener.onClose();
                return;
        }
    }

}

// Stand-in for Tap goSell's OTP dialog; the stand-in session asks for no OTP, so its alerts only close.
package company.tap.gosellapi.internal.custom_views;

import android.content.DialogInterface;

public class OTPFullScreenDialog {
    // A button of the dialog's alert: the alert closes.
    public static void onAlertButtonClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

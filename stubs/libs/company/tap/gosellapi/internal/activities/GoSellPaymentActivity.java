// Stand-in for Tap goSell's payment screen; the stand-in session shows no screen, so it only closes its dialogs
// and itself.
package company.tap.gosellapi.internal.activities;

import android.app.Activity;
import android.content.DialogInterface;

import company.tap.gosellapi.internal.api.models.Charge;

public class GoSellPaymentActivity extends Activity {
    // A button of one of the screen's alerts: the alert closes.
    public static void onAlertButtonClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // A button of an alert the screen showed over itself: the alert closes and so does the screen.
    public static void onScreenAlertButtonClicked(GoSellPaymentActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    // A charge came back for this screen: the stand-in has nothing to show, so the screen closes.
    public static void onChargeReturned(GoSellPaymentActivity activity, Charge charge) {
        activity.finish();
    }
}

/*
 * Styles the positive button of a BaseActivity's alert dialog when it shows: all-caps goes off,
 * then the text takes the theme's primary color, or black when the session's main color is white
 * in any letter case. Both branches of the switch run the same steps, so mode does not change the
 * result. The dialog is read from the activity, not from onShow's argument.
 */
package app.ui.components;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;

import app.util3.AppUtils;

public final class DialogCapsStyler implements DialogInterface.OnShowListener {
    public final int mode;
    /**
     * The host whose alert-dialog field is read at show time, so it must already hold the dialog
     * being shown.
     */
    public final BaseActivity activity;

    public DialogCapsStyler(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int currentMode = mode;
        BaseActivity activity = this.activity;
        switch (currentMode) {
            case 0:
                BaseActivity.getAlertDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                // Each branch returns after one setTextColor call. The negative button is never
                // touched here.
                if (!SessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                    BaseActivity.getAlertDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppUtils.getThemeColorPrimary(activity));
                    return;
                } else {
                    BaseActivity.getAlertDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                    return;
                }
            default:
                BaseActivity.getAlertDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                if (!SessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                    BaseActivity.getAlertDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppUtils.getThemeColorPrimary(activity));
                    return;
                } else {
                    BaseActivity.getAlertDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                    return;
                }
        }
    }
}

/*
 * Restyles dialog buttons once a dialog is shown, with the action code choosing the target. Code 0
 * treats the held object as a DatePickerDialog and sets its positive and negative buttons to one
 * fixed text colour. Any other code treats it as a DialogHostFragment and adjusts the positive
 * button of that fragment's alert dialog.
 */
package app.logout;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.components.DialogHostFragment;
import app.util3.AppUtils;
import com.zenmefen.R;
import com.zenmefen.utils.helper.SessionStore;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int action;
    /**
     * The object is held under a common interface type. onShow casts it to the concrete type
     * chosen by action, and a mismatch throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener listener;

    public DialogShowListener(View.OnCreateContextMenuListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (action) {
            case 0:
                DatePickerDialog d = (DatePickerDialog) listener;
                d.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0064AC"));
                d.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0064AC"));
                break;
            default:
                DialogHostFragment f = (DialogHostFragment) listener;
                // Caps are turned off for this branch regardless of colour. Only the text colour
                // below depends on the session's main colour.
                DialogHostFragment.getAlertDialog(f).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                // The match ignores letter case, so "#ffffff" also counts as white. For white, the
                // button uses a resource colour instead of the theme primary colour.
                if (!SessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                    DialogHostFragment.getAlertDialog(f).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppUtils.getThemeColorPrimary(f.getActivity()));
                } else {
                    DialogHostFragment.getAlertDialog(f).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(f.getActivity(), R.color.black_to_white_solo));
                }
                break;
        }
    }
}

/*
 * Dialog button listener that calls the activity's onBackPressed when built with goBack true, and
 * otherwise does nothing.
 */
package app.cyterex;

import android.content.DialogInterface;

import com.zenmefen.base.BaseActivity;

public final class BackPressClickListener implements DialogInterface.OnClickListener {
    public final boolean goBack;
    public final BaseActivity activity;
    /**
     * Both switch branches run the same goBack check, so every mode value behaves alike.
     */
    public final int mode;

    public BackPressClickListener(boolean z, BaseActivity baseActivity, int i) {
        this.mode = i;
        this.goBack = z;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                boolean shouldGoBack = this.goBack;
                BaseActivity baseActivity = this.activity;
                if (shouldGoBack) {
                    baseActivity.onBackPressed();
                }
                return;
            default:
                boolean shouldGoBack2 = this.goBack;
                BaseActivity baseActivity2 = this.activity;
                if (shouldGoBack2) {
                    baseActivity2.onBackPressed();
                }
                return;
        }
    }
}

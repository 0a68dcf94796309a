package com.zenmefen.splash;

import android.content.DialogInterface;

/**
 * Button of the splash dialogs that end the app: kind 0 is "cancel" on the force-update dialog,
 * kind 1 is "ok" on the application-request error alert. Both close the dialog and the splash task.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SplashActivity activity;

    public ExitDialogListener(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}

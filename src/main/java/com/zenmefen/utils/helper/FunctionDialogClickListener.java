/*
 * Adapts a no-argument Kotlin function into a dialog click listener: onClick ignores the dialog
 * and the button index and calls the function, discarding its result.
 */
package com.zenmefen.utils.helper;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class FunctionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses a branch in onClick; 0 and any other value end in the same call.
     */
    public final int kind;
    public final Function0 action;

    public FunctionDialogClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    // Every kind runs the action, whichever button was pressed.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}

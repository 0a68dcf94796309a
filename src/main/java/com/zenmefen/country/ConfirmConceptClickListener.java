/*
 * Routes a click to one of two static handlers on ConfirmConceptSelectionDialog, chosen by kind: 0
 * calls onYesClicked and any other value calls onBackClicked, each given the dialog and the
 * clicked view.
 */
package com.zenmefen.country;

import android.view.View;

public final class ConfirmConceptClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmConceptSelectionDialog dialog;

    public ConfirmConceptClickListener(ConfirmConceptSelectionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // One listener class serves both buttons; kind is fixed at construction and never changes.
        switch (kind) {
            case 0:
                ConfirmConceptSelectionDialog.onYesClicked(dialog, view);
                break;
            default:
                ConfirmConceptSelectionDialog.onBackClicked(dialog, view);
                break;
        }
    }
}

/*
 * Dismisses the stored dialog when an animation ends and ignores start and repeat events. Variant
 * 0 and every other variant take the same dismiss path, so the variant number does not change the
 * behaviour of any callback.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.view.animation.Animation;

public final class DialogDismissAnimationListener implements Animation.AnimationListener {
    public final int variant;
    public final DialogInterface dialog;

    public DialogDismissAnimationListener(DialogInterface dialogInterface, int i) {
        this.variant = i;
        this.dialog = dialogInterface;
    }

    private final void onFirstAnimationRepeat(Animation animation) {
    }

    private final void onSecondAnimationRepeat(Animation animation) {
    }

    private final void onFirstAnimationStart(Animation animation) {
    }

    private final void onSecondAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Dismissal waits for the animation to end, so the dialog stays on screen while the
        // animation runs.
        switch (this.variant) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        // Neither this switch nor the one in onAnimationStart has case labels, so both events are
        // ignored.
        switch (this.variant) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.variant) {
        }
    }
}

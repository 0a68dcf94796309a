/*
 * Runs the deferred close of one of five dialog fragments once its exit animation ends. The
 * constructor stores the fragment, its dialog interface and a kind code. onAnimationEnd switches
 * on the code, casts the fragment to the matching class and hands both to that class's static
 * helper. Start and repeat are no-ops.
 */
package anim;

import android.content.DialogInterface;
import android.view.animation.Animation;

import com.zenmefen.order.views.BookmarkAddressDialogFragment;
import com.zenmefen.order.views.DineInTableNumberDialogFragment;
import com.zenmefen.order.views.UpdateAddAddressDialogFragment;
import com.zenmefen.verification.views.CodeDialogFragment;
import com.zenmefen.verification.views.VerifyCodeDialogFragment;

/**
 * The end of a dialog fragment's closing animation: the fragment's own onDismiss starts the
 * animation, and once it ends the base dismissal runs through the fragment's static accessor.
 * kind picks the fragment: 0 CodeDialogFragment, 1 VerifyCodeDialogFragment,
 * 2 BookmarkAddressDialogFragment, 3 DineInTableNumberDialogFragment, 4 UpdateAddAddressDialogFragment.
 */
public final class DismissAnimationListener implements Animation.AnimationListener {
    /**
     * Held as Object and cast only when the animation ends, so a fragment that does not match kind
     * fails there with ClassCastException, not at construction.
     */
    public final Object fragment;
    public final DialogInterface dialog;
    public final int kind;

    public DismissAnimationListener(Object fragment, DialogInterface dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Kind 4 and any other unlisted value, for example 7 or -1, fall through to default and
        // are treated as an UpdateAddAddressDialogFragment.
        switch (kind) {
            case 0:
                CodeDialogFragment.callSuperOnDismiss((CodeDialogFragment) fragment, dialog);
                return;
            case 1:
                VerifyCodeDialogFragment.finishDismiss((VerifyCodeDialogFragment) fragment, dialog);
                return;
            case 2:
                BookmarkAddressDialogFragment.callSuperOnDismiss((BookmarkAddressDialogFragment) fragment, dialog);
                return;
            case 3:
                DineInTableNumberDialogFragment.callSuperOnDismiss((DineInTableNumberDialogFragment) fragment, dialog);
                return;
            default:
                UpdateAddAddressDialogFragment.dismissImmediately((UpdateAddAddressDialogFragment) fragment, dialog);
        }
    }

    /**
     * Nothing happens before the end callback, so the dialog stays open for the whole animation.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

package listeners;

import android.view.View;

import com.zenmefen.verification.views.CodeDialogFragment;

/**
 * The code dialog's closing taps: mode 0 is the area around the card, any other mode the back
 * button. Both close the dialog through its animated onDismiss, as the other dialogs' outside and
 * cancel taps do (ForgotPasswordClickListener, ClickRouter 27).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final CodeDialogFragment fragment;
    public final int mode;

    public DialogClickListener(CodeDialogFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        fragment.onDismiss(fragment.getDialog());
    }
}

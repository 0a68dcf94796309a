/*
 * Error dialog for a rejected OTP: it shows the message field under a translated error title and
 * an upper-cased translated okay label. The close icon and okay label both get
 * DialogButtonListener, which calls the listener's onClose. Dismissing also calls onClose, so
 * listener must be assigned before the dialog closes or is tapped. onStart sizes the window
 * full-width and transparent and sets pan on keyboard and status-bar flags.
 */
package com.zenmefen.checkout;

import android.view.WindowManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.Color;

import androidx.fragment.app.DialogFragment;

import com.zenmefen.utils.helper.SessionStore;
import app.util.GeneralUtils;

public class InvalidOtpDialog extends DialogFragment {

    public String message;
    public OnCloseListener listener;

    @Override
    public final void onCancel(DialogInterface dialog) {
        // onDismiss follows every cancel and notifies the listener.
        super.onCancel(dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be requested before the content view is set, which happens after onCreateView
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_invalid_otp, container, false);
        // Despite its name, title holds the okay label, which acts as the okay button.
        TextView title = view.findViewById(R.id.okay);
        TextView label = view.findViewById(R.id.label_desc);
        TextView title2 = view.findViewById(R.id.title);
        ImageView icClose = view.findViewById(R.id.ic_close_dialog);
        label.setText(this.message);
        // Each lookup falls back to the given English text when no translation exists for the key.
        title2.setText(SessionStore.getInstance().translateOrDefault("error_caps", "ERROR"));
        title.setText(SessionStore.getInstance().translateOrDefault("okay_caps", "OKAY").toUpperCase());
        icClose.setOnClickListener(new DialogButtonListener(this, 0));
        title.setOnClickListener(new DialogButtonListener(this, 1));
        return view;
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // listener is read without a null check.
        listener.onClose();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This is done in onStart because the dialog window exists by then.
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            // With adjust-pan the window shifts to keep focused input visible rather than being
            // resized by the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue value = new TypedValue();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(value.data);
        }
    }
}

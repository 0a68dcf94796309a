/*
 * Dialog fragment telling the user how many loyalty points the current order will earn.
 * onCreateView inflates the layout and binds close and tvPoints. onViewCreated then fills those
 * with the translated message and the close handler. onStart runs once the dialog exists and makes
 * its window full screen, with a transparent background and status bar.
 */
package com.zenmefen.loyalty;

import payment.ui.ClickRouter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.GeneralUtils;

import com.zenmefen.utils.helper.SessionStore;

public class EarnablePointsDialog extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(2131558629, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R.id.close)
    AppCompatImageButton close;
    @BindView(2131364774)
    TextView tvPoints;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not showing as a dialog, and then the window
        // setup is skipped.
        if (dialog != null) {
            // Full-screen window with a transparent background
            Window window = GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_PAN moves the window up for the keyboard instead of resizing it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // The TypedValue is not filled, so its data stays 0 and the status bar gets colour 0,
            // fully transparent; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor
            // to take effect.
            TypedValue typedValue = new TypedValue();
            window = GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(typedValue.data);
            // A tap outside the content dismisses the dialog.
            dialog.setCanceledOnTouchOutside(true);
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The translation key falls back to the English text, which holds the "(x)" placeholder.
        String message = SessionStore.getInstance().translateOrDefault("earn_points_for_complete_order", "You will earn (x) points once your order is completed.");
        // replace swaps every "(x)"; with 120 earnable points the text becomes "You will earn 120
        // points once your order is completed."
        message = message.replace("(x)", String.valueOf(SessionStore.getInstance().getLoyaltyPointsEarnable("")));
        tvPoints.setText(message);
        close.setOnClickListener(new ClickRouter(this, 5));
    }
}

/*
 * Shows a full-screen transparent dialog with a Lottie animation and a translated "Account
 * deleted" label, then runs a DispatchRunnable after a fixed delay. onCreateDialog supplies a
 * DismissingDialog, and onCreateView inflates the layout and binds the two views. onStart
 * stretches the window and clears its background. onViewCreated sets the text and schedules the
 * runnable.
 */
package com.zenmefen.account.views;

import app.dispatch.DispatchRunnable;

import app.ui.components.DialogHostFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmefen.R;

import app.listeners.DismissingDialog;
import app.util.GeneralUtils;

public class AccountDialogFragment extends DialogHostFragment {
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.proper_label)
    AppCompatTextView properLabel;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new DismissingDialog(this, getActivity(), getTheme(), 0);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_dialog, container, false);
        // Binding must happen here, before onViewCreated writes to properLabel.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Window setup is skipped when the fragment has no dialog.
        if (dialog != null) {
            // Both dimensions are MATCH_PARENT so the window covers the screen; the transparent
            // background lets the layout's own drawing show instead of a dialog frame.
            Window window = GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TypedValue typedValue = new TypedValue();

            // setStatusBarColor only takes effect when this flag is set.
            Window statusBarWindow = GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            statusBarWindow.setStatusBarColor(typedValue.data);

        }
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GeneralUtils.setTextViewWithArgs("account_deleted", "Account deleted", properLabel);

        try {
            // The no-argument Handler posts to the calling thread's looper, and the delay is 1500
            // + 750 = 2250 ms after the view is created.
            new Handler().postDelayed(
                    new DispatchRunnable(this, 6),
                    1500 + 750);
        } catch (Exception exception) {
            // A scheduling failure is printed rather than rethrown, and the runnable then never
            // runs.
            exception.printStackTrace();
        }
    }
}

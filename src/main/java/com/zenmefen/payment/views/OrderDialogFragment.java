/*
 * Shows a full-screen confirmation dialog that labels an order as placed or scheduled, then runs a
 * follow-up task after a delay. onCreateView inflates and binds the views, onStart stretches the
 * dialog window and clears its background, and onViewCreated picks the label text from the
 * scheduled flag and posts the delayed task.
 */
package com.zenmefen.payment.views;

import com.zenmefen.R;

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

import androidx.appcompat.widget.AppCompatTextView;

import app.dispatch.DispatchRunnable;
import app.ui.components.DialogHostFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmefen.utils.helper.SessionStore;

public class OrderDialogFragment extends DialogHostFragment {

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.properLabel)
    AppCompatTextView properLabel;
    /**
     * Read only once, in onViewCreated, so it has to be set before the view is created; changing
     * it afterwards does not update the label.
     */
    public boolean scheduled = false;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment framework adds the
        // returned view itself; ButterKnife.bind then fills the annotated fields, so nothing may
        // read them before this point.
        View view = inflater.inflate(2131558639, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // getDialog and getWindow can each return null, so the window is only resized and
        // recoloured when both exist.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT in both directions plus a transparent background lets the layout
                // fill the screen without the default dialog frame showing around it.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
                TypedValue typedValue = new TypedValue();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(typedValue.data);

            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skips the label and the delayed task entirely when the fragment is not attached to an
        // activity.
        if (isAdded()) {
            if (scheduled) {
                // Both branches upper-case whatever string translateOrDefault returns, so a
                // returned "Order scheduled" is shown as "ORDER SCHEDULED".
                properLabel.setText(SessionStore.getInstance().translateOrDefault("order_scheduled", "ORDER SCHEDULED").toUpperCase());
            } else {
                properLabel.setText(SessionStore.getInstance().translateOrDefault("order_placed", "ORDER PLACED").toUpperCase());
            }

            try {
                // new Handler() binds to the current thread's Looper and throws if there is none;
                // any exception from creating or posting is printed and swallowed, and otherwise
                // the DispatchRunnable built from this fragment and 5 runs 2250 ms later.
                new Handler().postDelayed(new DispatchRunnable(this, 5), 2250);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

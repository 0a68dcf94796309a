/*
 * Full-screen confirmation dialog that shows one translated, upper-cased label and then hands
 * control to a delayed DispatchRunnable. The caller sets timeSet and addressSet before show().
 * onCreateView inflates the layout and binds properLabel and animationView, and onStart styles the
 * window. onViewCreated picks the label text and schedules the runnable 2250 ms later.
 */
package com.zenmefen.subscription.premade.views;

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

import androidx.appcompat.widget.AppCompatTextView;

import app.listeners.DismissingDialog;

import app.util.GeneralUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmefen.R;
import com.zenmefen.utils.helper.SessionStore;

public class SetDialogFragment extends DialogHostFragment {

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.properLabel)
    AppCompatTextView properLabel;

    /**
     * Checked before addressSet in onViewCreated, so when both are true the time label wins.
     */
    public boolean timeSet;

    public boolean addressSet;

    @Override
    public final Dialog onCreateDialog(Bundle paramBundle) { return new DismissingDialog(this, getActivity(), getTheme(), 2); }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(2131558639, container, false);
        // Binding here fills properLabel before onViewCreated runs and sets its text.
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            // full-screen window with a transparent background
            window = GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // setStatusBarColor only takes effect on a window that draws the system bar
            // backgrounds, so that flag is added before the color is set.
            window = GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onViewCreated(View convertView, Bundle savedInstanceState) {
        super.onViewCreated(convertView, savedInstanceState);
        if (timeSet) {
            properLabel.setText(SessionStore.getInstance().translateOrDefault("time_set", "TIME SET").toUpperCase());
        } else if (addressSet) {
            properLabel.setText(SessionStore.getInstance().translateOrDefault("address_set", "ADDRESS SET").toUpperCase());
        } else {
            properLabel.setText(SessionStore.getInstance().translateOrDefault("branch_set", "BRANCH SET").toUpperCase());
        }
        // Any exception while scheduling is printed and not rethrown, so view creation still
        // completes.
        try {
            (new Handler()).postDelayed(new DispatchRunnable(this, 23), 2250L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

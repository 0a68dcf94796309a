/*
 * Shows a dialog about earning points. onCreateView inflates its layout and binds a button and
 * four text fields. onViewCreated fills the title, button and promotional note with translated
 * text. onStart then stretches the dialog window to full size with a transparent background.
 * Binding in onCreateView has to come before onViewCreated, which reads the bound fields.
 */
package com.zenmefen.loyalty;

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

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.utils.helper.SessionStore;

import app.util.GeneralUtils;

import java.util.ArrayList;

public class LearnPointsDialog extends DialogFragment {

    /**
     * Set by LearnPointsDialog_ViewBinding from this same id.
     */
    @BindView(0x7F0A0150)
    MaterialButton btnOkay;
    /**
     * Only title's id is named here. LearnPointsDialog_ViewBinding gives each of the four fields
     * its own separate id.
     */
    @BindView(0x7F0A0B34)
    TextView title, description, expiry, promotionalProducts;

    public LearnPointsDialog() {
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself. Binding right
        // after inflation fills the fields before onViewCreated reads them.
        View view = inflater.inflate(0x7F0D00E8, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then all window
        // setup is skipped.
        if (null != dialog) {
            // Both sizes are MATCH_PARENT, so the window fills the screen. The transparent
            // drawable replaces the default dialog background.
            Window window = GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //noinspection ConstantConditions
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With ADJUST_PAN the window shifts instead of resizing when the soft keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }


    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each text is looked up by key, with the quoted English given as the default.
        GeneralUtils.setTextWithArgs("how_to_earn_points_label", "HOW DO I EARN POINTS?",title);
        GeneralUtils.setButtonText("okay_caps", "OKAY", btnOkay);
        promotionalProducts.setText(SessionStore.getInstance().translateOrDefault("promotional_products_may", "Promotional products may not be included in the loyalty points collection."));
        String expiryText = SessionStore.getInstance().translateOrDefault("the_points_expire_in", "The points expire in (x) day(s).");
        // Always fails here, before the expiry text is shown.
        throw new NullPointerException();
    }
}

/*
 * Shows four nutrition values (carbs, protein, fats, calories) in a card on a full-screen
 * transparent dialog. onCreate copies the values from the fragment arguments into string fields,
 * onCreateView inflates and binds the views, and onViewCreated writes the values, sets the labels
 * from keys with default text and plays a 300 ms scale-and-fade pop-in. onDismiss plays the
 * reverse, with a DialogDismissAnimationListener attached to the fade.
 */
package com.zenmefen.subscription.subhome.views;

import app.auth.ui.DialogDismissAnimationListener;

import app.ui.components.DialogHostFragment;

import app.listeners.DismissingDialog;

import app.util.GeneralUtils;

import company.tap.gosellapi.internal.activities.ClickActionListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NutritionFactsDialogFragment extends DialogHostFragment {
    @BindView(2131362213)
    CardView card;

    @BindView(2131362459)
    ConstraintLayout container;

    @BindView(2131362212)
    AppCompatTextView carbsValue;

    @BindView(2131362211)
    AppCompatTextView carbsLabel;

    @BindView(2131362931)
    AppCompatTextView fatsValue;

    @BindView(2131362930)
    AppCompatTextView fatsLabel;

    @BindView(2131364149)
    AppCompatTextView proteinValue;

    @BindView(2131364148)
    AppCompatTextView proteinLabel;

    @BindView(2131362185)
    AppCompatTextView caloriesValue;

    @BindView(2131362184)
    AppCompatTextView caloriesLabel;

    @BindView(2131364665)
    AppCompatTextView titleNutrition;

    /**
     * Each stays null when its argument is missing, and TextView.setText then shows empty text.
     */
    public String carbs;
    public String protein;
    public String calories;
    public String fats;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Same dialog type as the filter dialog, built from this fragment, the host activity and
        // this fragment's theme, with a different final argument.
        return new DismissingDialog(this, getActivity(), getTheme(), 4);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Unlike the filter dialog, no list slide-out runs here; the card only shrinks about its
        // centre and fades over 300 ms.
        final AnimationSet card_group = new AnimationSet(true);
        Animation scale = new ScaleAnimation(1f, 0.0f, 1f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        card_group.addAnimation(scale);
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        card_group.addAnimation(alpha);
        // The listener is attached to the alpha child rather than the set; both children run the
        // same 300 ms together.
        alpha.setAnimationListener(new DialogDismissAnimationListener(dialog, 1));
        card.startAnimation(card_group);
    }
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // The unfilled TypedValue
            // gives colour 0.
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }



    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created without a bundle, which leaves all
        // four values null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each key is read only if present, so a missing key leaves that field unchanged.
            if (arguments.containsKey("carbs")) {
                carbs = arguments.getString("carbs");
            }

            if (arguments.containsKey("fats")) {
                fats = arguments.getString("fats");
            }

            if (arguments.containsKey("calories")) {
                calories = arguments.getString("calories");
            }

            if (arguments.containsKey("protein")) {
                protein = arguments.getString("protein");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558633, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The values are written before the tap handler and the pop-in are set up; no listener is
        // attached to the entry set.
        carbsValue.setText(carbs);
        proteinValue.setText(protein);
        fatsValue.setText(fats);
        caloriesValue.setText(calories);
        // Taps on the backdrop container go to a ClickActionListener made with this fragment.
        container.setOnClickListener(new ClickActionListener(this, 5));
        final AnimationSet card_group = new AnimationSet(true);
        Animation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        card_group.addAnimation(scale);
        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        card_group.addAnimation(alpha);
        card.startAnimation(card_group);
        // Each label call pairs a key with default English text, so the four labels and the title
        // are set the same way.
        GeneralUtils.setTextViewWithArgs("average_daily_nutrition_facts", "Average daily nutrition facts", titleNutrition);
        GeneralUtils.setTextViewWithArgs("total_carbs", "Total Carbs", carbsLabel);
        GeneralUtils.setTextViewWithArgs("total_fats", "Total Fats", fatsLabel);
        GeneralUtils.setTextViewWithArgs("total_protein", "Total Protein", proteinLabel);
        GeneralUtils.setTextViewWithArgs("total_calories", "Total Calories", caloriesLabel);
    }
}

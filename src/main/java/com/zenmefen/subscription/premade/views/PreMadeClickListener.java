package com.zenmefen.subscription.premade.views;

import android.os.Bundle;
import android.view.View;

import com.zenmefen.subscription.subhome.views.NutritionFactsDialogFragment;

/**
 * PreMadeStep1Activity's header clicks: kind 0 (the back label) goes back; kind 1 (the plan's
 * average calories) shows the nutrition facts dialog with the plan's fixed values, as the
 * subscription list's average-calories text does (SubHomeClickListener).
 */
public final class PreMadeClickListener implements View.OnClickListener {
    public final PreMadeStep1Activity activity;
    public final int kind;

    public PreMadeClickListener(PreMadeStep1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("calories", "8310");
        bundle.putString("protein", "25g");
        bundle.putString("carbs", "62g");
        bundle.putString("fats", "42g");
        NutritionFactsDialogFragment fragment = new NutritionFactsDialogFragment();
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "NutritionFactsDialogFragment");
    }
}

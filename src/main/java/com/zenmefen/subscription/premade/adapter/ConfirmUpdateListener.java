package com.zenmefen.subscription.premade.adapter;

import android.view.View;

import plan.MealPlanItem;

/**
 * A meal row's clicks (MealTimeAdapter): kind 0 the time card and 1 the address/branch card open
 * the activity's selection for that meal; 2 and 3 switch the meal to pickup or delivery and redraw
 * the rows, whose cards then show that mode's choices.
 */
public final class ConfirmUpdateListener implements View.OnClickListener {
    public final MealTimeAdapter adapter;
    public final MealPlanItem meal;
    public final int position;
    public final int kind;

    public ConfirmUpdateListener(MealTimeAdapter adapter, MealPlanItem meal, int position, int kind) {
        this.adapter = adapter;
        this.meal = meal;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.activity.openTimeSelection(meal, position);
                return;
            case 1:
                adapter.activity.openAddressSelection(meal, position);
                return;
            default:
                meal.pickup = kind == 2;
                adapter.notifyDataSetChanged();
        }
    }
}

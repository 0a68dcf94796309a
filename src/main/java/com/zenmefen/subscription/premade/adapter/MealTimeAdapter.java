/*
 * Renders the meal plan, one row per MealPlanItem in mealTimes, where each row is in either pickup
 * or delivery mode and shows whether that mode's time and place are set. onBindViewHolder first
 * chooses between a combined row and a per-meal row. It then labels and colors the two tabs, fills
 * the time and address cards, and attaches four ConfirmUpdateListener instances.
 */
package com.zenmefen.subscription.premade.adapter;

import plan.MealPlanItem;


import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.subscription.premade.views.PreMadeStep1Activity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.theme.DynamicTheme;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util.GeneralUtils;

public final class MealTimeAdapter extends RecyclerView.Adapter {
    public PreMadeStep1Activity activity;
    public ArrayList mealTimes;
    public PreMadeStep1Activity hostActivity;

    @Override
    public int getItemCount() {
        return this.mealTimes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        MealTimeAdapter$ViewHolderData viewHolder = (MealTimeAdapter$ViewHolderData) holder;

        AppCompatActivity activity = this.hostActivity;

        MealPlanItem meal = (MealPlanItem) this.mealTimes.get(i);


        // A combined row hides the per-meal header and shows one shared price
        if (meal.together) {
            viewHolder.topLayout.setVisibility(View.GONE);

            // Pickup rows show no fee text. Otherwise the shared price reads "+", then the
            // formatted togetherPrice, then " sr/delivery".
            if (meal.pickup) {
                viewHolder.togetherPrice.setVisibility(View.GONE);
            } else {
                viewHolder.togetherPrice.setVisibility(View.VISIBLE);
                viewHolder.togetherPrice.setText("+" + AppUtils.formatNumber(meal.togetherPrice) + " sr/delivery");
            }

        } else {
            viewHolder.mealTime.setText(meal.name);

            // The same pickup rule applies to the single-meal price, which is formatted from
            // meal.price instead of togetherPrice.
            if (meal.pickup) {
                viewHolder.priceMealTime.setVisibility(View.GONE);
            } else {
                viewHolder.priceMealTime.setVisibility(View.VISIBLE);
                viewHolder.priceMealTime.setText("+" + AppUtils.formatNumber(meal.price) + " sr/delivery");
            }


            // Both visibilities are reset here because a recycled holder may come from a combined
            // row that hid the header and showed the shared price.
            viewHolder.topLayout.setVisibility(View.VISIBLE);
            viewHolder.togetherPrice.setVisibility(View.GONE);
        }


        //translation
        GeneralUtils.setTextViewWithArgs("store_pickup", "STORE PICKUP", viewHolder.pickupLabel);
        // Both tab labels are set again on every bind, whichever mode is active.
        viewHolder.deliveryLabel.setText(SessionStore.getInstance().translateOrDefault("delivery", "DELIVERY"));


        // Color.parseColor below must accept this theme string, or the bind throws
        // IllegalArgumentException.
        String primaryFinal = DynamicTheme.getStringColor(activity);
        // The chosen tab gets its marker and the theme color, and the other tab loses its marker
        // and takes the fixed resource color. Both sides are set each time, so recycled rows never
        // keep the previous mode.
        if (meal.pickup) {
            viewHolder.pickupLabelSelection.setVisibility(View.VISIBLE);
            viewHolder.pickupLabel.setTextColor(Color.parseColor(primaryFinal));

            viewHolder.deliveryLabelSelection.setVisibility(View.GONE);
            viewHolder.deliveryLabel.setTextColor(activity.getResources().getColor(2131100977));

            // A set value swaps the icon and shows the translated "SET TO" prefix plus the value,
            // such as "SET TO 12:30" with the default text. Otherwise the icon reverts and a
            // prompt asks the user to set it.
            if (meal.pickupTimeSet) {
                viewHolder.typeTimeLabelImage.setImageResource(2131231741);
                viewHolder.typeTimeLabel.setText(SessionStore.getInstance().translateOrDefault("set_to", "SET TO") + " " + meal.pickupTime);
            } else {
                viewHolder.typeTimeLabelImage.setImageResource(2131231417);
                GeneralUtils.setTextViewWithArgs("set_pickup_time", "SET PICKUP TIME", viewHolder.typeTimeLabel);
            }


            if (meal.pickupBranchSet) {
                viewHolder.typeAddressLabelImage.setImageResource(2131231741);
                // The branch name is wrapped in double quotes, giving SET TO "Main" for a branch
                // named Main.
                viewHolder.typeAddressLabel.setText(SessionStore.getInstance().translateOrDefault("set_to", "SET TO") + " \"" + meal.pickupBranch + "\"");
            } else {
                viewHolder.typeAddressLabelImage.setImageResource(2131231417);
                GeneralUtils.setTextViewWithArgs("set_pickup_branch", "SET PICKUP BRANCH", viewHolder.typeAddressLabel);
            }
        } else {
            viewHolder.deliveryLabelSelection.setVisibility(View.VISIBLE);
            viewHolder.deliveryLabel.setTextColor(Color.parseColor(primaryFinal));

            viewHolder.pickupLabelSelection.setVisibility(View.GONE);
            viewHolder.pickupLabel.setTextColor(activity.getResources().getColor(2131100977));


            // The delivery side mirrors the pickup side, reading deliveryTimeSet and
            // deliveryAddressSet with their own prompt keys.
            if (meal.deliveryTimeSet) {
                viewHolder.typeTimeLabelImage.setImageResource(2131231741);
                viewHolder.typeTimeLabel.setText(SessionStore.getInstance().translateOrDefault("set_to", "SET TO") + " " + meal.deliveryTime);
            } else {
                viewHolder.typeTimeLabelImage.setImageResource(2131231417);
                GeneralUtils.setTextViewWithArgs("set_delivery_time", "SET DELIVERY TIME", viewHolder.typeTimeLabel);
            }

            if (meal.deliveryAddressSet) {
                viewHolder.typeAddressLabelImage.setImageResource(2131231741);
                viewHolder.typeAddressLabel.setText(SessionStore.getInstance().translateOrDefault("set_to", "SET TO") + " \"" + meal.deliveryAddress + "\"");
            } else {
                viewHolder.typeAddressLabelImage.setImageResource(2131231417);
                GeneralUtils.setTextViewWithArgs("set_delivery_address", "SET DELIVERY ADDRESS", viewHolder.typeAddressLabel);
            }

        }

        // Listeners are rebuilt on every bind so they carry this row's meal and position. The last
        // argument differs per control: 0 for the time card, 1 for the address card, 2 for the
        // pickup tab and 3 for the delivery tab.
        viewHolder.typeTime.setOnClickListener(new ConfirmUpdateListener(this, meal, i, 0));
        viewHolder.typeAddress.setOnClickListener(new ConfirmUpdateListener(this, meal, i, 1));
        viewHolder.pickupLabel.setOnClickListener(new ConfirmUpdateListener(this, meal, i, 2));
        viewHolder.deliveryLabel.setOnClickListener(new ConfirmUpdateListener(this, meal, i, 3));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The view type i is ignored because every row uses one layout.
        View view = GeneralUtils.inflateLayout(viewGroup, 2131558798, viewGroup, false);
        MealTimeAdapter$ViewHolderData viewHolder = new MealTimeAdapter$ViewHolderData(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;

    }
}

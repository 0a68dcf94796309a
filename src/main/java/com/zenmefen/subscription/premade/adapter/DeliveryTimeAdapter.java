/*
 * Lists delivery time slots, one row per TimeSlot in timeSlots, and checks the row whose position
 * equals selectedIndex. Available slots get the theme color, one indicator image and a
 * TimeSlotClickListener carrying the slot and its position. Unavailable ones get a fixed resource
 * color, another indicator and no listener.
 */
package com.zenmefen.subscription.premade.adapter;


import plan.TimeSlot;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.subscription.premade.views.PreMadeStep1Activity;
import com.zenmefen.utils.theme.DynamicTheme;

import java.util.ArrayList;

import app.util.GeneralUtils;

public final class DeliveryTimeAdapter extends RecyclerView.Adapter {
    public PreMadeStep1Activity activity;
    public PreMadeStep1Activity hostActivity;
    public ArrayList timeSlots;
    public int selectedIndex;

    @Override
    public int getItemCount() {
        return this.timeSlots.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DeliveryTimeAdapter$ViewHolderData viewHolder = (DeliveryTimeAdapter$ViewHolderData) holder;
        AppCompatActivity context = this.hostActivity;

        TimeSlot timeSlot = (TimeSlot) this.timeSlots.get(i);

        viewHolder.time.setText(timeSlot.label);

        // Only available slots are highlighted and clickable
        if (timeSlot.available) {
            // Color.parseColor throws IllegalArgumentException unless the theme string is a form
            // it accepts, such as #RRGGBB.
            String primaryFinal = DynamicTheme.getStringColor(context);
            viewHolder.time.setTextColor(Color.parseColor(primaryFinal));
            viewHolder.indicatorImage.setImageResource(2131231603);
            viewHolder.timeMain.setOnClickListener(new TimeSlotClickListener(this, timeSlot, i));
        } else {
            viewHolder.time.setTextColor(context.getResources().getColor(2131100977));
            viewHolder.indicatorImage.setImageResource(2131231605);
            // The listener is cleared rather than left alone because holders are recycled.
            // Otherwise a row that earlier showed an available slot would stay clickable.
            viewHolder.timeMain.setOnClickListener(null);
        }


        // A selectedIndex outside 0 to size-1, such as -1, leaves every row unchecked.
        if (this.selectedIndex == i) {
            viewHolder.checkImage.setImageResource(2131231758);
        } else {
            viewHolder.checkImage.setImageResource(2131231791);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p2) {
        // p2 is the view type and is ignored, since all rows share one layout.
        View view = GeneralUtils.inflateLayout(parent, 2131558867, parent, false);
        DeliveryTimeAdapter$ViewHolderData viewHolder = new DeliveryTimeAdapter$ViewHolderData(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;

    }
}

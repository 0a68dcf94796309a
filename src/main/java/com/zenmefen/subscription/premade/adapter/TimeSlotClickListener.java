package com.zenmefen.subscription.premade.adapter;

import android.view.View;

import plan.TimeSlot;

/**
 * An available delivery time row (DeliveryTimeAdapter): it becomes the selected slot, which the
 * activity's confirm button saves for the meal; the redraw moves the tick.
 */
public final class TimeSlotClickListener implements View.OnClickListener {
    public final DeliveryTimeAdapter adapter;
    public final TimeSlot slot;
    public final int position;

    public TimeSlotClickListener(DeliveryTimeAdapter adapter, TimeSlot slot, int position) {
        this.adapter = adapter;
        this.slot = slot;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}

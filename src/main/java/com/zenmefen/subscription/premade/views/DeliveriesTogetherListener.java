package com.zenmefen.subscription.premade.views;

import com.suke.widget.SwitchButton;

/**
 * The "Get all deliveries together" switch: on gives one combined meal row, off one row per meal
 * (the presenter's populateMealSlots, which onCreate runs with true).
 */
public final class DeliveriesTogetherListener implements SwitchButton.OnCheckedChangeListener {
    public final PreMadeStep1Activity activity;

    public DeliveriesTogetherListener(PreMadeStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.presenter.populateMealSlots(isChecked);
    }
}

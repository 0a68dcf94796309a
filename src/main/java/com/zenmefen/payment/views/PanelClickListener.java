package com.zenmefen.payment.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener PaymentActivity_ViewBinding sets on the sliding panel (id panel): taps go to
 * the activity's @OnClick panel() and so don't reach the screen below.
 */
public final class PanelClickListener extends DebouncingOnClickListener {
    public final PaymentActivity target;

    public PanelClickListener(PaymentActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.panel();
    }
}

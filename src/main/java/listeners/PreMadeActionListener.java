/*
 * Sends each debounced click to one PreMadeStep1Activity action, picked by the kind fixed at
 * construction, so one listener class serves several buttons.
 */
package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenmefen.subscription.premade.views.PreMadeStep1Activity;

/**
 * The clicks PreMadeStep1Activity_ViewBinding binds: kind 0 cancel_button (cancelButton()), kind 1
 * confirm_butotn (confirmButton()), kind 2 add_address_from_delivery (addAddressFrom()).
 */
public final class PreMadeActionListener extends DebouncingOnClickListener {
    private final PreMadeStep1Activity target;
    private final int kind;

    public PreMadeActionListener(PreMadeStep1Activity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        switch (kind) {
            case 0:
                target.cancelButton();
                break;
            case 1:
                target.confirmButton();
                break;
            // Every kind other than 0 and 1 lands here, so an unexpected kind opens address entry
            // rather than failing.
            default:
                target.addAddressFrom();
                break;
        }
    }
}

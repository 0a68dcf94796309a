package actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the ButterKnife click listeners kept as named classes (SubscriptionHomeAction): a tap,
 * debounced as ButterKnife's own listeners are, runs handle(), which calls the bound @OnClick method.
 */
public abstract class ActionHandler extends DebouncingOnClickListener {
    @Override
    public final void doClick(View view) {
        handle();
    }

    public abstract void handle();
}

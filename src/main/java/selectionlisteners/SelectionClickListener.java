package selectionlisteners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenmefen.selection.SelectionActivity;

/**
 * The clicks SelectionActivity_ViewBinding binds: kind 0 the quick-order button (quickOrder()),
 * kind 1 the subscriptions button (subs()).
 */
public final class SelectionClickListener extends DebouncingOnClickListener {
    private final SelectionActivity target;
    private final int kind;

    public SelectionClickListener(SelectionActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        if (kind == 0) {
            target.quickOrder();
        } else {
            target.subs();
        }
    }
}

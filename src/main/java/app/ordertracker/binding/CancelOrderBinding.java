/*
 * Holds the three views of the order-cancel layout in final public fields, set once by the
 * constructor, so callers reach them without lookups; the class declares no variables, and
 * CancelOrderBindingImpl adds the rebind bookkeeping.
 */
package app.ordertracker.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CancelOrderBinding extends ViewDataBinding {

    public CancelOrderBinding(DataBindingComponent dataBindingComponent, View view,
                              ConstraintLayout cancelOrder, AppCompatTextView cancelOrderLabel,
                              AppCompatTextView timerCancel) {
        // A local field count of 0 registers no observable objects with ViewDataBinding for this
        // layout.
        super(dataBindingComponent, view, 0);
        this.cancelOrder = cancelOrder;
        this.cancelOrderLabel = cancelOrderLabel;
        this.timerCancel = timerCancel;
    }

    public final ConstraintLayout cancelOrder;

    public final AppCompatTextView cancelOrderLabel;

    public final AppCompatTextView timerCancel;

}

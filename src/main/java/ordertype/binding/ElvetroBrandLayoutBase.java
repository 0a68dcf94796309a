/*
 * Holds the brand row's name text, its chooseElvetro container and its selected-state image as
 * final fields. The constructor takes the root and views first and the binding component last, and
 * the concrete subclass must pass them in that order.
 */
package ordertype.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ElvetroBrandLayoutBase extends ViewDataBinding {
    public final AppCompatTextView brandName;
    public final ConstraintLayout chooseElvetro;
    public final ImageView selectedIdentifier;

    public ElvetroBrandLayoutBase(View root, ImageView selectedIdentifier, AppCompatTextView brandName, ConstraintLayout chooseElvetro, DataBindingComponent component) {
        // Zero observable local fields, so data changes never rebind this row.
        super(component, root,0);
        this.brandName = brandName;
        this.chooseElvetro = chooseElvetro;
        this.selectedIdentifier = selectedIdentifier;
    }
}

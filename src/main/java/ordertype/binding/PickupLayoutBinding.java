/*
 * Holds a typed reference to a single ConstraintLayout of one layout, stored as given, with zero
 * observed fields; StoreSelectionBinding holds an instance as its included pickup binding.
 */
package ordertype.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PickupLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout location;

    public PickupLayoutBinding(final DataBindingComponent _bindingComponent, final View _root,
                               final ConstraintLayout location) {
        super(_bindingComponent, _root, 0);
        this.location = location;
    }
}

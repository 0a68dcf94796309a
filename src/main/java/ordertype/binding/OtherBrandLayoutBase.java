/*
 * Holds the views of a brand row as final fields, each set once in the constructor. The row
 * observes no data, so a subclass only has to supply the id lookup and dirty tracking.
 */
package ordertype.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding holding the brand name, the chooseElvetro container and three images.
 */
public abstract class OtherBrandLayoutBase extends ViewDataBinding {
    public final AppCompatTextView brandName;
    public final ConstraintLayout chooseElvetro;
    public final ImageView elvetroEllipse;
    public final ImageView elvetroBrand;
    public final ImageView selectedIdentifier;

    /**
     * elvetroEllipse, elvetroBrand and selectedIdentifier are all ImageView, so the compiler
     * cannot check their order.
     */
    public OtherBrandLayoutBase(DataBindingComponent component,
                                View root,
                                AppCompatTextView brandName,
                                ConstraintLayout chooseElvetro,
                                ImageView elvetroEllipse,
                                ImageView elvetroBrand,
                                ImageView selectedIdentifier) {
        // Zero observable local fields, so no data change reaches onFieldChange.
        super(component, root, 0);
        // Each field takes its matching parameter directly, so any mix-up among the three images
        // comes from the caller's argument order.
        this.brandName = brandName;
        this.chooseElvetro = chooseElvetro;
        this.elvetroEllipse = elvetroEllipse;
        this.elvetroBrand = elvetroBrand;
        this.selectedIdentifier = selectedIdentifier;
    }
}

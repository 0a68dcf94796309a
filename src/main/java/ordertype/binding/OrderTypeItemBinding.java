/*
 * Holds typed references to four views of one item layout: a brand image, a text, a colored
 * container and a card. The constructor stores each view in a final field and declares zero
 * observed fields.
 */
package ordertype.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class OrderTypeItemBinding extends ViewDataBinding {

    public final ImageView brandName;

    public final AppCompatTextView chooseElvetro;

    public final ConstraintLayout elvetroColor;

    public final MaterialCardView selectedIdentifier;

    /**
     * Parameters run chooseElvetro, elvetroColor, selectedIdentifier, brandName, unlike the field
     * order, which puts brandName first; callers must follow the parameters.
     */
    public OrderTypeItemBinding(final DataBindingComponent _bindingComponent, final View _root,
                                final AppCompatTextView chooseElvetro, final ConstraintLayout elvetroColor,
                                final MaterialCardView selectedIdentifier, final ImageView brandName) {
        // Zero local fields, so nothing is observed.
        super(_bindingComponent, _root, 0);
        this.chooseElvetro = chooseElvetro;
        this.elvetroColor = elvetroColor;
        this.selectedIdentifier = selectedIdentifier;
        this.brandName = brandName;
    }
}

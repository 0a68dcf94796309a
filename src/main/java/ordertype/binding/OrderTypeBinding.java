package ordertype.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OrderTypeBinding extends ViewDataBinding {
    public final MaterialCardView elvetroContainer;
    /**
     * Binding of the included elvetro layout. Its changes reach this binding as local field 0.
     */
    public final CarBaseBinding elvetroLayout;

    public OrderTypeBinding(final DataBindingComponent _bindingComponent, final View _root,
                            MaterialCardView elvetroContainer, CarBaseBinding elvetroLayout) {
        // Local field count 1, which covers elvetroLayout.
        super(_bindingComponent, _root, 1);
        this.elvetroContainer = elvetroContainer;
        this.elvetroLayout = elvetroLayout;
    }
}

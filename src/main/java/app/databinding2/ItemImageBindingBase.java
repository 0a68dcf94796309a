/*
 * Keeps the single image view of an image layout as a final field, on a base binding that observes
 * no fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBindingBase extends ViewDataBinding {
        @NonNull
    public final ImageView itemImage;

    public ItemImageBindingBase(DataBindingComponent _bindingComponent, View _root
        , ImageView itemImage0
    ) {
        // Zero observed fields, so the runtime registers no listeners for this binding.
        super(_bindingComponent, _root, 0);
    


        this.itemImage = itemImage0;
    }
}

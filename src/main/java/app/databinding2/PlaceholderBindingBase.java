/*
 * Gives placeholder layouts a common type, so a parent can hold any of them while the
 * observed-field count passes through unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBindingBase extends ViewDataBinding {
    public PlaceholderBindingBase(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    
    }

}

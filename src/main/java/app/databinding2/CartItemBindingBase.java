/*
 * Keeps the five views of a cart row as final fields, fixed once at construction, on a
 * data-binding base that observes no fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CartItemBindingBase extends ViewDataBinding {
        @NonNull
    public final ImageView itemImage;
        @NonNull
    public final AppCompatTextView itemModifiers;
        @NonNull
    public final AppCompatTextView itemName;
        @NonNull
    public final AppCompatTextView itemQuantity;
        @NonNull
    public final AppCompatTextView totalPrice;

    public CartItemBindingBase(DataBindingComponent _bindingComponent, View _root
        , ImageView itemImage0
        , AppCompatTextView totalPrice1
        , AppCompatTextView itemName2
        , AppCompatTextView itemModifiers3
        , AppCompatTextView itemQuantity4
    ) {
        // The 0 tells the runtime this binding has no local field ids to watch or report.
        super(_bindingComponent, _root, 0);
    


        // Parameters come in a different order from the field declarations. For example,
        // totalPrice is the second argument but the last field, so the names, not the positions,
        // decide which view lands where.
        this.itemImage = itemImage0;
        this.totalPrice = totalPrice1;
        this.itemName = itemName2;
        this.itemModifiers = itemModifiers3;
        this.itemQuantity = itemQuantity4;
    }

    /** The row's modifier/ingredient text (the order items list's name for itemModifiers). */
    public AppCompatTextView getItemDetails() {
        return itemModifiers;
    }
}

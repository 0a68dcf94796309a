/*
 * Wraps the fourteen views of a combo modifier row. By implementing ViewBinding it offers card as
 * the row's root. The constructor only stores what it is given, in parameter order, with no lookup
 * and no null check.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a combo modifier item row (item_combo_modifier_item) as ModifierListAdapter looks them up: the card
 * (the row's root, passed for both of the first and the sixth slot), its check and clickable layouts, image,
 * quantity controls, radio button, name and price.
 */
public final class MenuItemBinding implements ViewBinding {
    public final MaterialCardView card;
    public final ImageView checkBox;
    public final FrameLayout checkLayout;
    public final LinearLayout clickableLayout;
    public final ShapeableImageView image;
    public final MaterialCardView itemCard;
    public final TextView quantity;
    /**
     * Here quantityDown is the card and quantityMinus is the button. ComponentModifierBinding uses
     * quantityDownCard and quantityDown for the same pair, so code moved between the two adapters
     * must swap the names.
     */
    public final MaterialCardView quantityDown;
    public final ConstraintLayout quantityDownLayout;
    public final ImageButton quantityMinus;
    public final ImageButton quantityUp;
    /**
     * A plain ImageView rather than a radio widget, so it has no checked state of its own; the
     * selected look is whatever the caller draws into it.
     */
    public final ImageView radioButton;
    public final TextView nameText;
    public final MaterialTextView priceText;

    /**
     * Many parameters share a type, such as the MaterialCardViews and the ImageButtons. Arguments
     * passed in the wrong order compile and fail only visibly.
     */
    public MenuItemBinding(MaterialCardView card, ImageView checkBox, FrameLayout checkLayout, LinearLayout clickableLayout,
            ShapeableImageView image, MaterialCardView itemCard, TextView quantity, MaterialCardView quantityDown,
            ConstraintLayout quantityDownLayout, ImageButton quantityMinus, ImageButton quantityUp, ImageView radioButton,
            TextView nameText, MaterialTextView priceText) {
        this.card = card;
        this.checkBox = checkBox;
        this.checkLayout = checkLayout;
        this.clickableLayout = clickableLayout;
        this.image = image;
        this.itemCard = itemCard;
        this.quantity = quantity;
        this.quantityDown = quantityDown;
        this.quantityDownLayout = quantityDownLayout;
        this.quantityMinus = quantityMinus;
        this.quantityUp = quantityUp;
        this.radioButton = radioButton;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    /**
     * Returns the constructor's first argument, card. A view passed only as itemCard is never used
     * as the root.
     */
    @Override
    public View getRoot() {
        return card;
    }
}

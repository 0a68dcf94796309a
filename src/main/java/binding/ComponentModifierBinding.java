/*
 * Holds the seventeen views of one modifier row, so the adapter can read them as fields instead of
 * looking each one up again. Every field is final and is set once from the constructor, in
 * parameter order. Nothing here inflates a layout or checks for null. Unlike MenuItemBinding, this
 * class does not implement ViewBinding. The root card is exposed only as a plain field, and the
 * names differ: here quantityDown is the minus button and quantityDownCard is its card.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of item_combo_component_item, one modifier row of a combo component, that ComboComponentsAdapter
 * looks up: image, name and price, the check and radio marks, the arrow, the selected toppings list and the
 * quantity stepper (quantityDownCard holds the quantityDown card, quantityDown its minus button).
 */
public final class ComponentModifierBinding {
    public final MaterialCardView root;
    public final ImageView checkBox;
    public final FrameLayout checkLayout;
    public final LinearLayout clickableLayout;
    public final ShapeableImageView image;
    public final ImageButton imgArrow;
    /**
     * A second MaterialCardView parameter, separate from root. Nothing here relates the two, so a
     * caller may pass the same view for both.
     */
    public final MaterialCardView cardView;
    public final TextView quantity;
    public final ConstraintLayout quantityContainer;
    public final MaterialCardView quantityDownCard;
    public final ConstraintLayout quantityDownLayout;
    public final ImageButton quantityDown;
    public final ImageButton quantityUp;
    public final AppCompatRadioButton radioButton;
    /**
     * Stored as given; its adapter and layout manager are not set here.
     */
    public final RecyclerView toppingsList;
    public final TextView name;
    public final MaterialTextView price;

    /**
     * Arguments are positional, and several share a type: three MaterialCardViews, three
     * ImageButtons and two TextViews. Swapping two of the same type still compiles and only shows
     * up at run time as the wrong view being updated.
     */
    public ComponentModifierBinding(MaterialCardView root, ImageView checkBox, FrameLayout checkLayout,
            LinearLayout clickableLayout, ShapeableImageView image, ImageButton imgArrow,
            MaterialCardView cardView, TextView quantity, ConstraintLayout quantityContainer,
            MaterialCardView quantityDownCard, ConstraintLayout quantityDownLayout, ImageButton quantityDown,
            ImageButton quantityUp, AppCompatRadioButton radioButton, RecyclerView toppingsList,
            TextView name, MaterialTextView price) {
        this.root = root;
        this.checkBox = checkBox;
        this.checkLayout = checkLayout;
        this.clickableLayout = clickableLayout;
        this.image = image;
        this.imgArrow = imgArrow;
        this.cardView = cardView;
        this.quantity = quantity;
        this.quantityContainer = quantityContainer;
        this.quantityDownCard = quantityDownCard;
        this.quantityDownLayout = quantityDownLayout;
        this.quantityDown = quantityDown;
        this.quantityUp = quantityUp;
        this.radioButton = radioButton;
        this.toppingsList = toppingsList;
        this.name = name;
        this.price = price;
    }
}

/*
 * Holds the item row's views and also acts as an ExpandableSection. At construction it hands the
 * superclass three of them: the row container as its view, the modifiers text as its content and
 * the drop-down icon as its arrow. Those same objects stay reachable through this class's own
 * fields, so a caller can change them directly as well as through the section.
 */
package cartbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import sections.ExpandableSection;

/**
 * Views of the cart's item row layout (layout_item_coupons) that CartFragment looks up: image, name,
 * modifiers and notes, the add-on total, price and the quantity stepper with edit and delete. As an
 * ExpandableSection its view is the row, its content the modifiers and its arrow the drop-down icon.
 */
public final class ItemCouponsBinding extends ExpandableSection {
    public final ConstraintLayout container;
    public final FrameLayout delete;
    public final TextView edit;
    public final FrameLayout notesLayout;
    /**
     * Same instance the superclass receives as the section's arrow.
     */
    public final ImageView modifiersDropDownIcon;
    public final AppCompatImageView image;
    public final View editSeparator;
    /**
     * This layout is not what the section expands; the content passed to the superclass is the
     * modifiers TextView.
     */
    public final LinearLayout modifiersDropDown;
    public final FrameLayout minus;
    public final View modifierSeparator;
    public final TextView name;
    public final FrameLayout plus;
    public final AppCompatTextView quantity;
    public final MaterialCardView quantityLayout;
    public final TextView totalPrice;
    /**
     * The section's content view, passed to the superclass in the constructor.
     */
    public final TextView modifiers;
    public final TextView notes;
    public final TextView addOnTotal;

    public View getRoot() {
        // Returns container, the same view the superclass holds as the section's view.
        return container;
    }

    public ItemCouponsBinding(ConstraintLayout container, FrameLayout delete, TextView edit,
            FrameLayout notesLayout, ImageView modifiersDropDownIcon, AppCompatImageView image,
            View editSeparator, LinearLayout modifiersDropDown, FrameLayout minus, View modifierSeparator,
            TextView name, FrameLayout plus, AppCompatTextView quantity, MaterialCardView quantityLayout,
            TextView totalPrice, TextView modifiers, TextView notes, TextView addOnTotal) {
        // Java requires the superclass call first. It therefore receives the constructor's
        // parameters directly, since the fields are not yet assigned at that point.
        super(container, modifiers, modifiersDropDownIcon);
        this.container = container;
        this.delete = delete;
        this.edit = edit;
        this.notesLayout = notesLayout;
        this.modifiersDropDownIcon = modifiersDropDownIcon;
        this.image = image;
        this.editSeparator = editSeparator;
        this.modifiersDropDown = modifiersDropDown;
        this.minus = minus;
        this.modifierSeparator = modifierSeparator;
        this.name = name;
        this.plus = plus;
        this.quantity = quantity;
        this.quantityLayout = quantityLayout;
        this.totalPrice = totalPrice;
        this.modifiers = modifiers;
        this.notes = notes;
        this.addOnTotal = addOnTotal;
    }
}

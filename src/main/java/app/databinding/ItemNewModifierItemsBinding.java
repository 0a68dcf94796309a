package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenmefen.R;

/**
 * The modifier option row of the menu item screen's group list (layout item_new_modifier_items; ModifierItemsAdapter's
 * options type, under ModifierNewGroupViewHolder). The field names are the ones the adapter reads; each comment names
 * the view's role in ModifierItemHolder. The product page's option row is ModifierOptionBinding.
 */
public final class ItemNewModifierItemsBinding implements ViewBinding {
    /** The row's card (the root). */
    public final MaterialCardView appVersion;
    /** The check icon (several choices allowed). */
    public final ImageView packageName;
    /** The radio icon (exactly one choice). */
    public final ImageView uniqueId;
    /** The frame around the two icons: a tap selects or deselects the option. */
    public final FrameLayout platform;
    /** The option's name. */
    public final TextView settings;
    /** The option's price. */
    public final MaterialTextView sdkVersion;
    /** The frame of the add button. */
    public final LinearLayout screenHeight;
    /** The card whose background shows the selection. */
    public final MaterialCardView manufacturer;
    /** The add (quantity up) button. */
    public final ImageButton screenWidth;
    /** The option's image. */
    public final ShapeableImageView osVersion;
    /** The option's quantity. */
    public final TextView carrierName;
    /** The quantity controls, shown while the option's quantity can change. */
    public final ConstraintLayout deviceModel;
    /** The remove (quantity down) control. */
    public final MaterialCardView timeZoneName;

    private ItemNewModifierItemsBinding(View root) {
        appVersion = (MaterialCardView) root;
        packageName = find(root, R.id.check);
        uniqueId = find(root, R.id.radioButton);
        platform = find(root, R.id.check_layout);
        settings = find(root, R.id.txtModifierItemName);
        sdkVersion = find(root, R.id.txtmodifierPrice);
        screenHeight = find(root, R.id.clickable_layout);
        manufacturer = find(root, R.id.card);
        screenWidth = find(root, R.id.quantityUp);
        osVersion = find(root, R.id.modifierImage);
        carrierName = find(root, R.id.quantity);
        deviceModel = find(root, R.id.quantity_container);
        timeZoneName = find(root, R.id.quantityDown);
    }

    /** A row for a RecyclerView: inflated with the parent's layout params, not attached (the list adds it). */
    public static ItemNewModifierItemsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_new_modifier_items, parent, false));
    }

    public static ItemNewModifierItemsBinding bind(View root) {
        return new ItemNewModifierItemsBinding(root);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public MaterialCardView getRoot() {
        return appVersion;
    }
}

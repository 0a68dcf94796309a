package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.R;

/**
 * The product page's modifier option row (layout item_modifier_option_type): ModifierGroupAdapter's item rows and
 * their ModifierItemViewHolder. The field names are the ones those two read; each comment names the view's role there.
 * The menu item screen's option row (ModifierItemsAdapter) is ItemNewModifierItemsBinding.
 */
public final class ModifierOptionBinding implements ViewBinding {
    /** The row's card (the root). */
    public final MaterialCardView appVersion;
    /** The check icon (several choices allowed). */
    public final ImageView packageName;
    /** The radio icon (exactly one choice). */
    public final ImageView uniqueId;
    /** The option's name. */
    public final TextView settings;
    /** The option's price ("free" when empty). */
    public final MaterialTextView sdkVersion;
    /** The add (quantity up) button. */
    public final ImageButton screenWidth;
    /** The option's image. */
    public final ShapeableImageView osVersion;
    /** The option's quantity. */
    public final TextView carrierName;
    /** The row's content card: its background shows the selection, it is enabled while the add button is. */
    public final MaterialCardView deviceModel;
    /** The remove (quantity down) control. */
    public final MaterialCardView timeZoneName;
    /** The name/image area: a tap selects or deselects like the selection frame. */
    public final View downloadSource;
    /** The quantity controls, shown while the option's quantity can change. */
    public final View quantityLayout;
    /** The tap area that selects or deselects the option. */
    public final View selectionFrame;

    private ModifierOptionBinding(View root) {
        appVersion = (MaterialCardView) root;
        packageName = find(root, R.id.check);
        uniqueId = find(root, R.id.radioButton);
        settings = find(root, R.id.txtModifierItemName);
        sdkVersion = find(root, R.id.txtmodifierPrice);
        screenWidth = find(root, R.id.quantityUp);
        osVersion = find(root, R.id.modifierImage);
        carrierName = find(root, R.id.quantity);
        deviceModel = find(root, R.id.container);
        timeZoneName = find(root, R.id.quantityDown);
        downloadSource = find(root, R.id.clickableParentQuantityLayout);
        quantityLayout = find(root, R.id.quantity_container);
        selectionFrame = find(root, R.id.select);
    }

    public static ModifierOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_modifier_option_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModifierOptionBinding bind(View root) {
        return new ModifierOptionBinding(root);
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

package sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.productpagedetails.R;

/**
 * One binding class for the two layouts that share it:
 * - the item detail screen's options bottom sheet (the productpagedetails include the root mapper looks up, read as
 *   MenuItemDetailBindingBase.stateView): the add button, the sheet's main container, the close button, the options
 *   list, the title, the total label and value, and the separator above the footer;
 * - the modifier group header row (item_combo_modifier_group_header, inflated by ModifierGroupAdapter and
 *   ComboComponentsAdapter): its card, selected icon, required label, image, name and min/max text.
 * The views of the other shape are null.
 */
public final class BottomSheetDetailsBinding implements ViewBinding {
    public final View root;

    // details bottom sheet
    public final MaterialButton actionButton;
    public final ConstraintLayout sheetContainer;
    public final ImageButton closeButton;
    public final RecyclerView optionsList;
    public final TextView totalLabel;
    public final TextView priceText;
    public final View separator;

    // both: the sheet's title, the row's group name
    public final MaterialTextView titleText;

    // modifier group header row
    public final ConstraintLayout modifierGroupLayout;
    public final CardView cardView;
    public final ImageView selectedIcon;
    public final MaterialTextView requiredLabel;
    public final ShapeableImageView groupImage;
    public final TextView minMaxText;

    /** The details sheet, as the data binder mapper builds it from the include's views. */
    public BottomSheetDetailsBinding(MaterialButton actionButton, ConstraintLayout sheetContainer, ImageButton closeButton,
            RecyclerView optionsList, MaterialTextView titleText, TextView totalLabel, TextView priceText,
            View separator) {
        ViewParent parent = sheetContainer.getParent();
        // the include's root (a CoordinatorLayout) holds the sheet's main container
        this.root = parent instanceof View ? (View) parent : sheetContainer;
        this.actionButton = actionButton;
        this.sheetContainer = sheetContainer;
        this.closeButton = closeButton;
        this.optionsList = optionsList;
        this.titleText = titleText;
        this.totalLabel = totalLabel;
        this.priceText = priceText;
        this.separator = separator;
        this.modifierGroupLayout = null;
        this.cardView = null;
        this.selectedIcon = null;
        this.requiredLabel = null;
        this.groupImage = null;
        this.minMaxText = null;
    }

    private BottomSheetDetailsBinding(ConstraintLayout rowRoot, CardView card, ImageView icon, MaterialTextView required,
            ShapeableImageView image, MaterialTextView name, TextView select) {
        this.root = rowRoot;
        this.modifierGroupLayout = rowRoot;
        this.cardView = card;
        this.selectedIcon = icon;
        this.requiredLabel = required;
        this.groupImage = image;
        this.titleText = name;
        this.minMaxText = select;
        this.actionButton = null;
        this.sheetContainer = null;
        this.closeButton = null;
        this.optionsList = null;
        this.totalLabel = null;
        this.priceText = null;
        this.separator = null;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The add button, under the name the detail screen gives it. */
    public MaterialButton getPrimaryButton() {
        return actionButton;
    }

    // the header row's views under the names the combo component binder reads
    public ShapeableImageView getImage() {
        return groupImage;
    }

    public ImageView getIcon() {
        return selectedIcon;
    }

    public CardView getCard() {
        return cardView;
    }

    public MaterialTextView getTitle() {
        return titleText;
    }

    public TextView getDetail() {
        return minMaxText;
    }

    /** Inflates a modifier group header row, not attached to parent. */
    public static BottomSheetDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates a modifier group header row. */
    public static BottomSheetDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_combo_modifier_group_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds a modifier group header row; throws when one of its views is missing. */
    public static BottomSheetDetailsBinding bind(View view) {
        int id = R.id.btnMinimum;
        CardView card = view.findViewById(id);
        if (card != null) {
            id = R.id.checkBox;
            ImageView icon = view.findViewById(id);
            if (icon != null) {
                id = R.id.minimum;
                MaterialTextView required = view.findViewById(id);
                if (required != null) {
                    id = R.id.modifierImage;
                    ShapeableImageView image = view.findViewById(id);
                    if (image != null) {
                        id = R.id.name;
                        MaterialTextView name = view.findViewById(id);
                        if (name != null) {
                            id = R.id.select;
                            TextView select = view.findViewById(id);
                            if (select != null) {
                                return new BottomSheetDetailsBinding((ConstraintLayout) view, card, icon, required, image,
                                        name, select);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

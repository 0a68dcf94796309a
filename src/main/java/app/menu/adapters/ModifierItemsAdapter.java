/*
 * Creates and binds rows for the modifier items of one group, for the group at a given position in
 * the item's group list. getItemViewType decides each row's layout. Options and default rows share
 * one generated binding and a ModifierItemHolder. Drinks rows use their own layout and a
 * ModifierItemViewHolder, built only once every required child view has been found. The row count
 * comes from the presenter's countModifiers, while the type and binding steps index
 * group.getModifierItems(), so that count must not exceed the list's size. Each created holder
 * must also be a ModifierViewHolder, because onBindViewHolder casts it to one.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.productpagedetails.R;
import com.zenmefen.utils.helper.ConceptsState;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import app.databinding.ItemNewModifierItemsBinding;
import app.dispatch6.StringFormatter;
import app.product.ui.ModifierItemViewHolder;
import app.product.ui.ModifierItemHolder;
import app.product.ui.ModifierViewHolder;
import views.ViewUtils;

import java.util.HashMap;

/**
 * Lists the modifier items of one group. The view type picks one of two layouts (the default type
 * uses the options row) from the group
 * type and from how many modifiers the presenter counts for the group.
 */
public final class ModifierItemsAdapter extends RecyclerView.Adapter {

    public final MenuMarker presenter;

    /**
     * Position of this group among the item's groups; passed to every bindModifierItem call as its
     * first argument.
     */
    public final int position;

    /**
     * The three view types are 1, 2 and 4, and they are only ever compared for equality.
     */
    public final int TYPE_OPTIONS = 1;

    public final int TYPE_DRINKS = 1 << 1;

    public final int TYPE_DEFAULT = 1 << 2;

    public final ModifierGroup group;

    public ModifierItemsAdapter(MenuMarker presenter, int position, ModifierGroup group, boolean flag) {
        this.presenter = presenter;
        this.position = position;
        this.group = group;
    }

    @Override
    public int getItemViewType(int position) {
        MenuPresenter presenter = (MenuPresenter) this.presenter;
        ModifierGroup group = this.group;
        // The type is read from each item's own attributes, not from this.group, so items in one
        // group may in principle get different types.
        ModifierGroupType types = ((ModifierItem) group.getModifierItems().get(position)).getAttributes().getModifierGroup().getType();
        // Also the row count, so the thresholds below compare against how many rows the list
        // shows.
        int quantity = presenter.countModifiers(group);
        // Example: OPTIONS with a count of 1 gives TYPE_OPTIONS; DRINKS with a count of 4 gives
        // TYPE_DRINKS; DRINKS with 3, or OPTIONS with 0, gives TYPE_DEFAULT.
        if (types == ModifierGroupType.OPTIONS && quantity >= 1) {
            return TYPE_OPTIONS;
        } else {
            return  (quantity > 3) && (types == ModifierGroupType.DRINKS) ? TYPE_DRINKS : TYPE_DEFAULT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Options and default rows are built the same way; only drinks rows get a separate layout.
        if (viewType == TYPE_OPTIONS || viewType == TYPE_DEFAULT) {
            ItemNewModifierItemsBinding binding = ItemNewModifierItemsBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent);

            // The card held in the binding's appVersion field becomes the holder's item view.
            View rootView = (MaterialCardView) binding.appVersion;
            ModifierItemHolder holder = new ModifierItemHolder(rootView);
            new HashMap<>();
            holder.context = rootView.getContext();
            // Each binding field is assigned to the holder field shown; the pairing follows the
            // code, not the field names.
            holder.checkIcon = (ImageView) binding.packageName;
            holder.radioIcon = (ImageView) binding.uniqueId;
            holder.decreaseArea = (FrameLayout) binding.platform;
            holder.nameText = (TextView) binding.settings;
            holder.priceText = (MaterialTextView) binding.sdkVersion;
            holder.increaseArea = (LinearLayout) binding.screenHeight;
            holder.itemCard = (MaterialCardView) binding.manufacturer;
            holder.quantityUpButton = (ImageButton) binding.screenWidth;
            holder.imageView = (ShapeableImageView) binding.osVersion;
            holder.quantityText = (TextView) binding.carrierName;
            holder.quantityLayout = (ConstraintLayout) binding.deviceModel;
            holder.quantityCard = (MaterialCardView) binding.timeZoneName;
            // Created only after every view field above has been assigned, and given the finished
            // holder.
            holder.helper = new ConceptsState(holder);

            return holder;
        } else if (viewType == TYPE_DRINKS) {
            // Inflated unattached (false), so the RecyclerView adds the row itself.
            View rootView
                    = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modifier_drinks_type, parent, false);

            // Bind each required child view; the first missing one is reported below
            int id = R.id.check;
            ImageView modifierGroup = (ImageView) ViewUtils.findView(id, rootView);

            if (modifierGroup != null) {
                // id always holds the id looked up most recently, so after a failed lookup it
                // names the missing view. For example, a missing check_layout leaves
                // R.id.check_layout in id.
                id = R.id.check_layout;
                FrameLayout checkLayout = (FrameLayout) ViewUtils.findView(id, rootView);

                if (checkLayout != null) {
                    id = R.id.clickable_layout;
                    LinearLayout clickableLayout = (LinearLayout) ViewUtils.findView(id, rootView);

                    if (clickableLayout != null) {
                        id = R.id.image;
                        ShapeableImageView image = (ShapeableImageView) ViewUtils.findView(id, rootView);

                        if (image != null) {
                            id = R.id.txtModifierItemName;
                            TextView txtModifierItemName = (TextView) ViewUtils.findView(id, rootView);

                            if (txtModifierItemName != null) {
                                id = R.id.txtmodifierPrice;
                                MaterialTextView txtmodifierPrice = (MaterialTextView) ViewUtils.findView(id, rootView);

                                if (txtmodifierPrice != null) {
                                    // The root of the drinks layout must itself be a
                                    // MaterialCardView, or this cast fails.
                                    MaterialCardView modifierItem = (MaterialCardView) rootView;

                                    // Only the check, name and price views are kept in the holder;
                                    // the other three lookups just confirm that those views exist.
                                    ModifierItemViewHolder holder = new ModifierItemViewHolder(modifierItem);
                                    holder.radioIcon = modifierGroup;
                                    holder.titleView = txtModifierItemName;
                                    holder.subtitleView = txtmodifierPrice;
                                    holder.itemRenderer = new ConceptsState(holder);

                                    return holder;
                                }
                            }
                        }
                    }
                }
            }

            // getResourceName gives the full resource name, so the exception identifies the exact
            // missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // Any view type other than the three constants is rejected.
            throw new UnsupportedOperationException(StringFormatter.format(viewType, "Invalid view type "));
        }
    }

    @Override
    public int getItemCount() {
        // The presenter's count, not the list size, sets the number of rows; positions up to this
        // count are then read from group.getModifierItems().
        return ((MenuPresenter) this.presenter).countModifiers(this.group);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holder classes created above must be ModifierViewHolder for this cast to succeed.
        ModifierViewHolder viewHolder = (ModifierViewHolder) holder;
        MenuPresenter presenter = (MenuPresenter) this.presenter;
        ModifierGroup group = this.group;
        ModifierItem item = (ModifierItem) group.getModifierItems().get(position);
        // Arguments are the group's position, the group, the item's row position and the item.
        viewHolder.bindModifierItem(this.position, group, position, item);
    }
}

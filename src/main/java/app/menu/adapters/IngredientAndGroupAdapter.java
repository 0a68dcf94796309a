/*
 * Backs a RecyclerView in one of two modes, fixed by the constructor chosen and stored in kind. In
 * mode 0 it shows exactly two rows: a shared header object at position 0 and the presenter's
 * selectedItem at position 1. The view type for each row comes from a map of classes to view types
 * held in data, and each holder comes from a ViewHolderFactory looked up by view type in a map
 * held in source. In mode 1 it lists the selected item's ingredients, inflating one ingredient row
 * per entry and binding the ingredient at the same index. The three public Object fields change
 * meaning with the mode, so callers must fill them to match it.
 */
package app.menu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.checkout.CheckoutCallbacks;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.viewholders.IngredientViewHolder;
import com.zenmefen.menu.views.MenuItemActivity;
import com.zenmefen.productpagedetails.R;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import app.util.GeneralUtils;

import java.util.HashMap;

public final class IngredientAndGroupAdapter extends RecyclerView.Adapter {
    /**
     * One shared instance stands for the header row at position 0 in mode 0; headerClass is its
     * class, usable as a key in the view-type map.
     */
    public static final SwitchingCallback headerInstance = new SwitchingCallback(0);
    public static final Class headerClass = SwitchingCallback.class;

    /**
     * In mode 0 these must be set before the list asks for rows: presenter as a MenuPresenter,
     * data as a HashMap from Class to Integer view type, and source as a HashMap from Integer view
     * type to ViewHolderFactory. The no-arg constructor sets none of them.
     */
    public Object presenter;
    public Object data;
    public Object source;

    /**
     * 0 for the header-plus-item list and 1 for the ingredient list; final, so an adapter never
     * switches modes.
     */
    public final int kind;

    public IngredientAndGroupAdapter() {
        super();
        kind = 0;
    }

    /**
     * Mode 1 keeps the activity in data, which is later used as the holders' Context, and the
     * MenuMarker in source, which is where the ingredient list is read from. The presenter field
     * is left as it is.
     */
    public IngredientAndGroupAdapter(MenuItemActivity context, MenuMarker presenter) {
        super();
        kind = 1;
        data = context;
        source = presenter;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                // Always two rows in mode 0: the header and the selected item.
                return 2;
            default:
                // The ingredient count comes from the same list that onBindViewHolder indexes, so
                // row positions always fall inside it.
                return ((MenuPresenter) ((MenuMarker) source)).selectedItem.getIngredients().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (kind) {
            case 0:
                MenuPresenter presenter = (MenuPresenter) this.presenter;
                HashMap viewTypes = (HashMap) this.data;

                // With an empty map, RecyclerView's default type is returned for every row.
                if (viewTypes.size() > 0) {
                    // Example: if the map holds only a superclass of the selected item, the first
                    // pass misses the item's own class, moves up one level and returns that
                    // superclass's number. Object itself is never checked, because the loop stops
                    // when it reaches Object.
                    Object item = (position == 0) ? headerInstance : presenter.selectedItem;
                    Class<?> itemClass = item.getClass();

                    // Walk up the class hierarchy until a registered view type is found
                    while (itemClass != Object.class) {
                        if (viewTypes.containsKey(itemClass)) {
                            return (Integer) viewTypes.get(itemClass);
                        }
                        itemClass = itemClass.getSuperclass();
                    }
                    // No class in the chain was registered, so no row type exists for this object;
                    // the message names the object.
                    throw new RuntimeException("Cannot resolve view type for (" + ((position != 0) ? presenter.selectedItem : headerInstance) + ")");
                } else {
                    return super.getItemViewType(position);
                }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                BindableViewHolder vh = (BindableViewHolder) holder;
                // Position 0 gets the header object; any other position, which can only be 1 given
                // the count of 2, gets the selected item.
                Object data = position == 0 ? headerInstance : ((MenuPresenter) presenter).selectedItem;
                vh.bind(data);
                break;
            default:
                IngredientViewHolder vh2 = (IngredientViewHolder) holder;
                vh2.bind((Ingredient) ((MenuPresenter) ((MenuMarker) source)).selectedItem.getIngredients().get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                // Keys must be Integer view types as returned by getItemViewType, since viewType
                // is boxed to Integer for the lookup. An empty map is rejected below.
                HashMap layoutResIds = (HashMap) source;
                int size = layoutResIds.size();
                if (size > 0) {
                    return ((ViewHolderFactory) layoutResIds.get(viewType)).createViewHolder(parent);
                }
                throw new RuntimeException("onCreateViewHolder(ViewGroup, int) is not implemented.");
            default:
                Context context = (Context) data;
                // The row is inflated unattached (false), leaving the RecyclerView to add it;
                // ButterKnife then fills the holder's view fields from it.
                View rootView = GeneralUtils.inflateLayout(parent, R.layout.item_product_page_ingredient, parent, false);
                IngredientViewHolder holder = new IngredientViewHolder(rootView);
                ButterKnife.bind(holder, rootView);
                holder.context = context;
                // callbacks take whatever the presenter field holds when the holder is created;
                // the mode-1 constructor stores its presenter in source, not here.
                holder.callbacks = (CheckoutCallbacks) presenter;
                return holder;
        }
    }
}

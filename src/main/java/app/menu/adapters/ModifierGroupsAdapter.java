/*
 * Lists the modifier groups of the presenter's selected item, one row each, all created from the
 * same layout. The expanded and selected flags for each row come from two HashMaps keyed by row
 * position. The caller passes these maps in, so it shares them with this adapter. A third map,
 * viewStates, belongs to the adapter and is passed to every group holder on bind, so all rows
 * share it. Row count and binding both read the same modifier-group list by position.
 */
package app.menu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.viewholders.ModifierNewGroupViewHolder;
import com.zenmefen.menu.views.MenuItemActivity;
import com.zenmefen.productpagedetails.R;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import app.util.GeneralUtils;

import java.util.HashMap;

public final class ModifierGroupsAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final MenuMarker presenter;
    /**
     * The constructor always replaces these initial maps with the caller's.
     */
    public HashMap expandedStates = new HashMap();
    public HashMap selectedStates = new HashMap();
    /**
     * One map per adapter, handed unchanged to every bindGroup call so all group rows share it.
     */
    public final HashMap viewStates;


    public ModifierGroupsAdapter(MenuItemActivity activity, MenuMarker presenter, HashMap expandedStates, HashMap selectedStates) {
        new HashMap();
        this.viewStates = new HashMap();
        this.context = activity;
        this.presenter = presenter;
        this.expandedStates = expandedStates;
        this.selectedStates = selectedStates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        View rootView = GeneralUtils.inflateLayout(parent, R.layout.item_new_modifier_group, parent, false);
        ModifierNewGroupViewHolder holder = new ModifierNewGroupViewHolder(rootView);
        ButterKnife.bind(holder, rootView);

        holder.context = context;
        holder.presenter = presenter;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModifierNewGroupViewHolder groupHolder = (ModifierNewGroupViewHolder) holder;
        // Unboxing to boolean means expandedStates needs an entry for every bound position
        // (Integer keys), or a NullPointerException is thrown. isSelected stays a Boolean and may
        // be null.
        boolean isExpanded = (Boolean) expandedStates.get(position);
        Boolean isSelected = (Boolean) selectedStates.get(position);

        ModifierGroup modifierGroup = (ModifierGroup) ((MenuPresenter) presenter).selectedItem.getModifierGroups().get(position);
        // The same group is fetched a second time here, just to read its free-modifier count.
        int freeModifiersCount = ((ModifierGroup) (((MenuPresenter) presenter).selectedItem.getModifierGroups()).get(position)).getAttributes().getFreeModifiersCount();

        // Groups without free modifiers are always shown expanded
        if (freeModifiersCount == 0) {
            isExpanded = true;
        }

        groupHolder.bindGroup(position, modifierGroup, isExpanded, isSelected, this.viewStates);
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list onBindViewHolder indexes, so every bound position
        // exists in it.
        return ((MenuPresenter) this.presenter).selectedItem.getModifierGroups().size();
    }
}

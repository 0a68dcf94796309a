/*
 * Shows the presenter's store list as branch rows and marks at most one row as selected. Each row
 * is inflated, bound with ButterKnife and given the shared presenter. Binding reads stores by
 * position from the same list that getItemCount counts.
 */
package com.zenmefen.branches;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.R;
import com.ixravel.solosdk.api.models.objects.Store;

import app.util.GeneralUtils;

public final class BranchAdapter extends RecyclerView.Adapter {
    public final StoreListPresenter presenter;
    /**
     * The value -1 matches no position, so no row is selected until a caller sets this field.
     */
    public int selectedPosition = -1;

    public BranchAdapter(StoreListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = GeneralUtils.inflateLayout(viewGroup, R.layout.list_item_branch, viewGroup, false);
        BranchViewHolder viewHolder = new BranchViewHolder(view);
        // ButterKnife fills the holder's view fields from the inflated layout before the holder is
        // returned for binding.
        ButterKnife.bind(viewHolder, view);
        viewHolder.presenter = presenter;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean isSelected = position == selectedPosition;
        if (position < presenter.stores.size()) {
            ((BranchViewHolder) viewHolder).bindStore((Store) presenter.stores.get(position),isSelected);
        } else {
            ((BranchViewHolder) viewHolder).bindStore(null,false);
        }
    }

    @Override
    public int getItemCount() {
        return presenter.stores.size();
    }
}

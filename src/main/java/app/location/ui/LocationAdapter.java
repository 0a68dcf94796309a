/*
 * Feeds a RecyclerView from an AccountPresenter's address list. The item count is the size of
 * owner.addresses. Each row is inflated from view_location_item and wrapped in a
 * LocationViewHolder that also gets the selectable flag. Binding hands the row position and holder
 * to owner.bindAddress.
 */
package app.location.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GeneralUtils;

import com.zenmefen.R;
import com.zenmefen.account.AccountPresenter;
import com.zenmefen.account.LocationViewHolder;

public final class LocationAdapter extends RecyclerView.Adapter {
    public final AccountPresenter owner;
    public final boolean selectable;

    public LocationAdapter(AccountPresenter owner, boolean selectable) {
        this.owner = owner;
        this.selectable = selectable;
    }

    @Override
    public final int getItemCount() {
        return owner.addresses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only LocationViewHolder instances.
        owner.bindAddress(position, (LocationViewHolder) holder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = GeneralUtils.inflateLayout(parent, R.layout.view_location_item, parent, false);
        return new LocationViewHolder(owner, selectable, view);
    }
}

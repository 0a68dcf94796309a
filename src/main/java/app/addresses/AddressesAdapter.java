/*
 * Shows one of three address lists held by an address picker presenter and marks at most one row
 * as selected. The flags pick the list: showFirstList wins over showSecondList, and with both
 * false the favourite list is shown. getItemCount and onBindViewHolder check the flags in the same
 * order, so the counts and rows come from the same list. Selection is a single position, where -1
 * means none.
 */
package app.addresses;

import app.util.GeneralUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.R;
import com.zenmefen.addresses.viewholders.AddressViewHolder;
import com.zenmefen.addresses.views.AddressesActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import app.addresspicker.AddressPicker;
import app.addresspicker.AddressPickerPresenter;

public final class AddressesAdapter extends RecyclerView.Adapter {
    public final AddressesActivity activity;
    public final AddressPicker data;
    public final boolean showFirstList, showSecondList;
    public int selectedPosition = -1;

    public AddressesAdapter(AddressesActivity activity, AddressPickerPresenter data, boolean showFirstList, boolean showSecondList) {
        this.activity = activity;
        this.data = data;
        this.showFirstList = showFirstList;
        this.showSecondList = showSecondList;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, so both the previously selected row and the newly selected row
        // redraw.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The field is typed as AddressPicker, but it holds the presenter the constructor
        // received, so it is cast back here.
        AddressPickerPresenter presenter = (AddressPickerPresenter)data;
        return showFirstList ? presenter.savedAddresses.size() : showSecondList ? presenter.recentAddresses.size() : presenter.favoriteAddresses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder vh = (AddressViewHolder)holder;
        // Example: with selectedPosition 2, only the row at position 2 is bound as selected.
        boolean selected = selectedPosition == position;
        AddressPickerPresenter presenter = (AddressPickerPresenter)data;

        if (showFirstList) vh.bindAddress((Address)presenter.savedAddresses.get(position), selected);
        else if (showSecondList) vh.bindAddress((Address)presenter.recentAddresses.get(position), selected);
        else vh.bindAddress((Address)presenter.favoriteAddresses.get(position), selected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = GeneralUtils.inflateLayout(parent, R.layout.item_address, parent, false);
        AddressViewHolder vh = new AddressViewHolder(view);

        // ButterKnife binds the holder's annotated views before the activity, presenter and fonts
        // are set on it.
        ButterKnife.bind(vh, view);

        vh.activity = activity;
        vh.presenter = data;
        vh.setupFonts();

        return vh;
    }
}

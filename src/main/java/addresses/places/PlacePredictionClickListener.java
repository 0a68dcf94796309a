/*
 * Click handler for a place row that sends a message resource code to the address picker's view
 * through the holder's presenter. A clearing row always sends -1, and any other row sends its own
 * position.
 */
package addresses.places;

import app.addresspicker.AddressPickerPresenter;
import app.addresspicker.AddressPickerView;

import android.view.View;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.zenmefen.addresses.viewholders.PlaceViewHolder;

public final class PlacePredictionClickListener implements View.OnClickListener {
    public final PlaceViewHolder holder;
    public final boolean clearing;
    public final int position;

    public PlacePredictionClickListener(PlaceViewHolder holder, boolean clearing, int position) {
        this.holder = holder;
        this.clearing = clearing;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        boolean clearing = this.clearing;
        PlaceViewHolder holder = this.holder;
        // Assumes holder.presenter is an AddressPickerPresenter whose view is an
        // AddressPickerView. Otherwise either cast fails.
        if (!clearing) {
            AddressPickerPresenter picker = (AddressPickerPresenter)holder.presenter;
            int position = this.position;
            // Position 0 skips the lookup in pendingAddresses. Any positive position must be
            // within that list's bounds.
            if (position > 0) {
                ((AutocompletePrediction)picker.pendingAddresses.get(position)).getPlaceId();
            }
            ((AddressPickerView)picker.view).showMessageRes(position);
        } else {
            ((AddressPickerView)((AddressPickerPresenter)holder.presenter).view).showMessageRes(-1);
        }
    }
}

/*
 * Receives the outcome of a Places fetch-place request and passes it to the presenter's view. A
 * fetched Place goes to showPlace, and an ApiException becomes an error text built from its status
 * code and message.
 */
package app.addresspicker;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

public final class PlaceDetailsCallback implements OnSuccessListener<FetchPlaceResponse>, OnFailureListener {
    public final AddressPickerPresenter presenter;

    public PlaceDetailsCallback(AddressPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception exception) {
        AddressPickerPresenter addressPickerPresenter = this.presenter;
        // Other exception types are dropped without any message to the user.
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).getStatusCode();

            ((AddressPickerView) addressPickerPresenter.view).showError("Place not found: " + statusCode + " " + exception.getMessage());
        }
    }

    @Override
    public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
        ((AddressPickerView) presenter.view).showPlace(fetchPlaceResponse.getPlace());
    }
}

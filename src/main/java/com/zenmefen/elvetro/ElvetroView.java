package com.zenmefen.elvetro;

import app.ui.components.ScreenContract;

import com.ixravel.solosdk.api.models.objects.elvetro.CarColor;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

/**
 * Screen contract for elvetro results. onCarUpdated and onCarDeleted get back the list position
 * supplied when the request was made.
 */
public interface ElvetroView extends ScreenContract {

    void onCarsFetched(List<CustomerCar> response);

    void onBrandsLoaded(List<CarMaker> response);

    void onColorsLoaded(List<CarColor> response);

    void onCarFetched(CustomerCar response);

    void onCarUpdated(CustomerCar car, int carPosition);

    void onCarDeleted(int carPosition);

    void showError(String errorMessage);
}

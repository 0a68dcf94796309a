package com.zenmefen.country;

import com.zenmefen.model.SupportedCountry;

import images.ImageLoadCallback;

/**
 * The country screen's presenter and view, with the members CountriesPresenter implements and calls.
 */
public interface CountriesContract {

    interface Presenter {
        void getApplication();

        void setOldCountry(SupportedCountry country);

        void start();

        boolean isCacheExpired(SupportedCountry supportedCountry);
    }

    interface View {
        void setPresenter(Presenter presenter);

        void proceedRestart();

        void preloadImage(String url, ImageLoadCallback callback);
    }
}

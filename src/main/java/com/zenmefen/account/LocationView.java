/*
 * Declares the display operations a location screen or list row offers its presenter: showing
 * address parts, title, distance, dates and messages, and toggling delete, default, edit and
 * progress states.
 */
package com.zenmefen.account;

import app.ui.components.ScreenContract;

import java.util.ArrayList;
import java.util.Date;

public interface LocationView extends ScreenContract {

    void showLocations(ArrayList address);

    void showType(String address);

    void showZipCode(String address);

    void showStreet(String address);

    void showAddress(String type, String building, String appartment, String street, String area);

    void showTitle(String title);

    void showSubtitle(String title);

    void showDistance(Double distance);

    void setDeleteVisible(boolean visible);

    /**
     * CustomerCardResponseCallback calls this with the card's stored default flag, or with the
     * inverse of the requested one on error.
     */
    void setDefault(boolean value);

    void showDate(Date date, String format);

    void showDeleteConfirmation();

    void showMessage(String message);

    void hideProgress();

    /** Screens without a loading indicator need not override this. */
    default void showProgress() {}

    void dismiss();

    void setEditable(boolean edit);

    void showEmptyState();

    void refresh();
}

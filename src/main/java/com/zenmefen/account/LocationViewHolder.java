/*
 * A RecyclerView row that binds its type, city, zip and delete views with ButterKnife and
 * implements LocationView so a presenter can address it the way it addresses a screen. The delete
 * icon is shown only when the holder is built in delete mode. Only the constructor and
 * setPresenter have an effect; the remaining interface methods have empty bodies, so calls such as
 * setDefault from CustomerCardResponseCallback change nothing on a row.
 */
package com.zenmefen.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmefen.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class LocationViewHolder extends RecyclerView.ViewHolder implements LocationView {

    @BindView(R.id.type)
    TextView type;
    /**
     * Holds the view found under the R.id.city id.
     */
    @BindView(R.id.city)
    TextView address;
    @BindView(R.id.zip)
    TextView zip;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Set in the constructor and replaceable through setPresenter.
     */
    public AccountPresenter presenter;

    public LocationViewHolder(AccountPresenter presenter, boolean deleteMode, View view) {
        super(view);
        // Must run before delete is used on the next line, since the @BindView fields stay null
        // until binding fills them.
        ButterKnife.bind(this, view);

        // GONE rather than INVISIBLE, so the icon takes no layout space when delete mode is off.
        delete.setVisibility(deleteMode ? View.VISIBLE : View.GONE);

        this.presenter = presenter;
    }

	@Override
	public final void setDeleteVisible(boolean visible) {

	}

	@Override
	public final void setDefault(boolean value) {

	}

	@Override
	public final void showDate(Date date, String format) {

	}

	@Override
	public final void showDeleteConfirmation() {

	}

	@Override
	public final void showAddress(String type, String building, String appartment, String street, String area) {

	}

	@Override
	public final void showZipCode(String zipCode) {

	}

	@Override
	public final void showType(String type) {

	}

	@Override
	public final void showStreet(String street) {

	}

	@Override
	public final void showMessage(String message) {

	}

	@Override
	public final void hideProgress() {

	}

	@Override
	public final void dismiss() {

	}

	@Override
	public final void logEvent(String name, HashMap params, String currency, double value) {

	}

	@Override
	public final void setPresenter(Object presenter) {
		// Throws ClassCastException for anything other than an AccountPresenter; a null passes the
		// cast and clears the field.
		this.presenter = (AccountPresenter) presenter;
	}

	@Override
	public final void setupViews() {

	}

	@Override
	public final void setupFonts() {

	}

	@Override
	public final void setupTranslations() {

	}

	@Override
	public final void setCartExpiry() {

	}

	@Override
	public final void showEmptyState() {

	}

	@Override
	public final void setEditable(boolean editable) {

	}

	@Override
	public final void refresh() {

	}

	@Override
	public final void showTitle(String title) {

	}

	@Override
	public final void showSubtitle(String title) {

	}

	@Override
	public final void showDistance(Double distance) {

	}

	@Override
	public final void showLocations(ArrayList locations) {

	}

}

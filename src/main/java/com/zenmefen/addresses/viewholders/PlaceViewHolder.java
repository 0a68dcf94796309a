/*
 * Binds one Places autocomplete prediction into a list row on the addresses screen. bindPrediction
 * sets the card border from the selection state and shows the prediction's primary text as the
 * name and its full text as the address. It also attaches a click listener carrying this holder,
 * the selection flag and the row position. Of the AddressPickerView callbacks, only setPresenter
 * and setupFonts do any work.
 */
package com.zenmefen.addresses.viewholders;

import app.addresspicker.AddressPicker;
import app.addresspicker.AddressPickerView;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.addresses.views.AddressesActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

import app.util3.AppUtils;

import addresses.places.PlacePredictionClickListener;

public class PlaceViewHolder extends RecyclerView.ViewHolder implements AddressPickerView {
   /**
    * Context for the theme colour and the dp conversion in bindPrediction.
    */
   public AddressesActivity activity;
   @BindView(2131361954)
   TextView address;
   @BindView(2131362213)
   MaterialCardView card;
   @BindView(2131362459)
   ConstraintLayout container;
   @BindView(2131363690)
   TextView name;
   public AddressPicker presenter;

   @Override
   public void setupTranslations() {
   }

   @Override
   public void setupViews() {
   }

   @Override
   public void setPresenter(Object presenter) {
      // Casts to AddressPicker, so a presenter of any other type throws ClassCastException here.
      this.presenter = (AddressPicker)presenter;
   }

   @Override
   public void showLoading() {
   }

   @Override
   public void showSavedAddresses(ArrayList addresses) {
   }

   @Override
   public void showAddress(Address address) {
   }

   @Override
   public void showPlace(Place place) {
   }

   @Override
   public void showGeocodedAddress(Place place, android.location.Address geocodedAddress) {
   }

   @Override
   public void showPlaceAndAddress(Place place, Address address) {
   }

   @Override
   public void showAddressLists(ArrayList addresses, ArrayList places, ArrayList results) {
   }

   @Override
   public void setTabIndex(int index) {
   }

   @Override
   public void showCurrentLocation(LatLng location) {
   }

   @Override
   public void setPageState(int state) {
   }

   @Override
   public void showMessageRes(int messageRes) {
   }

   @Override
   public void showProgress(int progress) {
   }

   @Override
   public void setSelectedIndex(int index) {
   }

   /**
    * position is only handed on to the click listener.
    */
   public void bindPrediction(int position, AutocompletePrediction prediction, boolean selected) {
      AddressesActivity activity = this.activity;
      if (selected) {
         this.card.setStrokeWidth(AppUtils.dpToPixels(activity, 2));
         this.card.setStrokeColor(AppUtils.getThemeColorPrimary(activity));
      } else {
         // An unselected row has no border; the stroke colour stays as an earlier selected bind
         // left it, which does not show while the width is 0.
         this.card.setStrokeWidth(0);
      }

      this.container.setOnClickListener(new PlacePredictionClickListener(this, selected, position));
      // Passing null as the style returns the Places text without highlighted match spans.
      this.name.setText(prediction.getPrimaryText(null).toString());
      this.address.setText(prediction.getFullText(null).toString());
   }

   @Override
   public void showError(String message) {
   }

   @Override
   public void setupFonts() {
      this.name.setTypeface(AppFonts.instance.mediumTypeface);
      this.address.setTypeface(AppFonts.instance.boldTypeface);
   }

   public PlaceViewHolder(View view) {
      super(view);
   }

   /** A list row: the cart expiry belongs to the host screen. */
   @Override
   public final void setCartExpiry() {
   }

   /** A list row logs nothing; the host screen logs its own events. */
   @Override
   public final void logEvent(String eventName, java.util.HashMap attributes, String metricName, double metricValue) {
   }
}

/*
 * Binds one saved address into a list row for the addresses screen. bindAddress draws the card
 * border and icon from the selection state and the address label, shows the first address line and
 * any instructions, and attaches a click listener built from this holder and the address. The
 * AddressPickerView callbacks do nothing here except setupFonts, which applies the app's typefaces
 * to the two text views.
 */
package com.zenmefen.addresses.viewholders;

import app.logout.ActionClickListener;

import app.addresspicker.AddressPicker;
import app.addresspicker.AddressPickerView;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.addresses.views.AddressesActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

import app.util3.AppUtils;

public class AddressViewHolder extends RecyclerView.ViewHolder implements AddressPickerView {
   /**
    * Used by bindAddress as the context for the theme colour and the dp-to-pixel conversion.
    */
   public AddressesActivity activity;
   /**
    * These view fields are package-private so the binding class in the same package can assign
    * them; each ID must match the one used there.
    */
   @BindView(2131362213)
   MaterialCardView card;
   @BindView(2131362459)
   ConstraintLayout container;
   @BindView(2131363160)
   ImageView icon;
   @BindView(2131363236)
   TextView instructions;
   @BindView(2131363429)
   TextView line;
   public AddressPicker presenter;

   @Override
   public void setupTranslations() {
   }

   @Override
   public void setupViews() {
   }

   @Override
   public void setPresenter(Object presenter) {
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
   public void showCurrentLocation(LatLng location) {
   }

   @Override
   public void showError(String message) {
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

   @Override
   public void setTabIndex(int index) {
   }

   public void bindAddress(Address address, boolean selected) {
      AddressesActivity activity = this.activity;
      String label = address.getAttributes().getLabel();
      // Every branch sets both the icon image and its visibility, because a recycled row would
      // otherwise keep the previous address's icon.
      if (selected) {
         this.card.setStrokeColor(AppUtils.getThemeColorPrimary(activity));
         this.card.setStrokeWidth(AppUtils.dpToPixels(activity, 2));
         this.icon.setImageResource(2131230882);
         this.icon.setVisibility(View.VISIBLE);
      } else {
         this.card.setStrokeColor(Color.parseColor("#BEBEBE"));
         this.card.setStrokeWidth(AppUtils.dpToPixels(activity, 1));
         // The label is compared without case against an English and an Arabic spelling of each
         // label; it has to be non-null, since it is dereferenced directly.
         if (label.equalsIgnoreCase("Home")
            || label.equalsIgnoreCase("الصفحة الرئيسية")) {
            this.icon.setImageResource(2131230880);
            this.icon.setVisibility(View.VISIBLE);
         } else if (label.equalsIgnoreCase("Work") || label.equalsIgnoreCase("عمل")) {
            this.icon.setImageResource(2131230883);
            this.icon.setVisibility(View.VISIBLE);
         } else {
            // Labels matching neither pair get no icon.
            this.icon.setVisibility(View.GONE);
         }
      }

      // Replaced on each bind so the listener always carries the address now shown in this row.
      this.container.setOnClickListener(new ActionClickListener(this, address, 3));
      this.line.setText(address.getAttributes().getLine1());
      String instructionsText = address.getAttributes().getInstructions();
      // A null or empty instruction string hides the view rather than showing empty text.
      if (instructionsText != null && !instructionsText.isEmpty()) {
         this.instructions.setText(instructionsText);
         this.instructions.setVisibility(View.VISIBLE);
      } else {
         this.instructions.setVisibility(View.GONE);
      }
   }

   @Override
   public void setupFonts() {
      this.line.setTypeface(AppFonts.instance.boldTypeface);
      this.instructions.setTypeface(AppFonts.instance.regularTypeface);
   }

   public AddressViewHolder(View view) {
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

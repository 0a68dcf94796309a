/*
 * Shows the customer's saved cars as cards, in one of two modes chosen by editable. In editable
 * mode each card shows edit and delete controls, each with its own CarDialogClickListener.
 * Otherwise a marker and a card stroke highlight the car whose id equals selectedCarId. Every card
 * shows a title, a colour swatch and either the maker's image or the maker name as text. A tap on
 * the card body goes to a ClickHandler1 that carries the row position and the car.
 */
package com.zenmefen.elvetro.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.listeners2.CarDialogClickListener;
import app.listeners2.ClickHandler1;
import app.orders.ui.ImageLoadListener;
import app.util.GeneralUtils;
import app.util3.AppUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.elvetro.ElvetroFragment;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.ArrayList;

public final class CustomerCarAdapter extends RecyclerView.Adapter {
    public ElvetroFragment fragment;
    public ArrayList<CustomerCar> cars;
    public Context context;
    public String selectedCarId;
    public boolean editable;

    @Override
    public final int getItemCount() {
        return this.cars.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int num) {
        CustomerCarAdapter$ViewHolderData holderData = (CustomerCarAdapter$ViewHolderData) holder;
        final CustomerCar item = this.cars.get(num);
        GeneralUtils.setTextWithArgs("color", "Color", holderData.carColorLabel);
        GeneralUtils.setTextWithArgs("maker", "Maker", holderData.itemCarMakerLabel);
        // The plate number is used as the title when present. A null or empty plate falls back to
        // the maker name.
        String carName = null;
        if (item.attributes.plateNumber != null && !item.attributes.plateNumber.isEmpty())
            carName = item.attributes.plateNumber;
        else
            carName = item.attributes.carMakerName;
        // A non-empty carMakerId takes the image path. A null or empty id hides the image and
        // shows carMakerName as text.
        if (item.attributes.carMakerId != null && !item.attributes.carMakerId.isEmpty()) {
            holderData.makerImage.setVisibility(View.VISIBLE);
            holderData.makerOtherText.setVisibility(View.GONE);
            String carImageURL = item.attributes.carMakerImageUri;
            // Same fallback rule as the maker picker: null, "null", empty or a default-image URL
            // all load the fixed default URL.
            if (carImageURL == null || carImageURL.equalsIgnoreCase("null") || carImageURL.isEmpty() || carImageURL.toLowerCase().contains("default-image.png"))
                carImageURL = "https://cdn.images.example/system/default-image.png";
            com.bumptech.glide.Glide.with(this.context).load(carImageURL).apply(new RequestOptions().override(80, 80))
                .diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).listener(new ImageLoadListener(9)).into(holderData.makerImage);
        } else {
            holderData.makerImage.setVisibility(View.GONE);
            holderData.makerOtherText.setVisibility(View.VISIBLE);
            holderData.makerOtherText.setText(item.attributes.carMakerName);
        }
        // Every '#' is stripped and one is put in front, so "#00ff00" and "00ff00" give the same
        // drawable. attributes.color must be non-null here.
        holderData.colorImage.setImageDrawable(AppUtils.createColorDrawable("#" + item.attributes.color.replace("#", "")));
        holderData.itemCarName.setText(carName);
        holderData.mainConstraint.setOnClickListener(new ClickHandler1(num, 1, this, item));
        if (this.editable) {
            // Editable cards never show the selection stroke or marker, even for the selected car.
            holderData.mainLayout.setStrokeWidth(0);
            holderData.editableLayout.setVisibility(View.VISIBLE);
            holderData.itemCarSelected.setVisibility(View.GONE);
            // The edit control gets mode 0 and the delete control gets mode 1, and both carry the
            // same position and car.
            holderData.editVehicleConstraint.setOnClickListener(new CarDialogClickListener(num, 0, this, item));
            holderData.deleteVehicleConstraint.setOnClickListener(new CarDialogClickListener(num, 1, this, item));
        } else {
            // Calling equals on item.id requires each car to have an id in this mode. When
            // selectedCarId is null, no id matches and no card is highlighted.
            if (item.id.equals(this.selectedCarId)) {
                // The stroke and marker are set in both branches because recycled holders would
                // otherwise keep the previous row's state.
                holderData.mainLayout.setStrokeWidth(2);
                holderData.itemCarSelected.setImageResource(2131231920);
            } else {
                holderData.itemCarSelected.setImageResource(2131231791);
                holderData.mainLayout.setStrokeWidth(0);
            }
            holderData.itemCarSelected.setVisibility(View.VISIBLE);
            holderData.editableLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int num) {
        View view = GeneralUtils.inflateLayout(parent, 2131558756, parent, false);
        CustomerCarAdapter$ViewHolderData holderData = new CustomerCarAdapter$ViewHolderData(view);
        ButterKnife.bind(holderData, view);
        return holderData;
    }
}

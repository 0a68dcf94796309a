/*
 * Receives color and car-maker choices from the pickers of an EditCarDialog and copies them into
 * that dialog's customerCar and views. The dialog is reached by casting holder to
 * DialogClickListener and reading its dialog field, so holder must be of that type at run time.
 * Each selection first dismisses its picker, then updates the car attributes and the matching
 * view. kind only decides which picker onClose dismisses.
 */
package com.zenmefen.elvetro.dialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import app.orders.ui.ImageLoadListener;

import app.pickers.CarMakerListener;
import app.pickers.ColorListener;
import app.pickers.DialogClickListener;

import app.util3.AppUtils;

public final class EditCarDialogCallbacks implements ColorListener, CarMakerListener {

    /**
     * A value of 0 makes onClose dismiss the maker picker; any other value dismisses the color
     * picker.
     */
    public final int kind;
    public final View.OnClickListener holder;

    public EditCarDialogCallbacks(View.OnClickListener onClickListener, int i) {
        this.kind = i;
        this.holder = onClickListener;
    }

    @Override
    public final void onClose() {
        switch (kind) {
            case 0:
                ((DialogClickListener) holder).dialog.makerPicker
                        .dismiss();
                break;
            default:
                ((DialogClickListener) holder).dialog.colorPicker
                        .dismiss();
                break;
        }

    }

    @Override
    public void onCarMakerSelected(CarMaker maker, String customCarMaker) {
        EditCarDialog dialog = ((DialogClickListener) holder).dialog;
        dialog.makerPicker.dismiss();
        // This step leaves exactly one of carMakerId and carMakerName set. A listed maker
        // (customCarMaker null) stores its id and shows its image, while free text stores the name
        // and shows it in makerOtherText.
        if (customCarMaker == null) {
            String carMakerImage = maker.attributes.imageUri;
            dialog.makerImage.setVisibility(View.VISIBLE);
            dialog.makerOtherText.setVisibility(View.GONE);

            // The null test comes first so the later calls never run on null. The literal string
            // null, an empty string and default-image URIs all fall back to the shared placeholder
            // image.
            if ( carMakerImage == null || carMakerImage.equalsIgnoreCase("null") || carMakerImage.isEmpty() || carMakerImage.toLowerCase().contains("default-image.png")) {
                carMakerImage = "https://cdn.getsolo.io/system/default-image.png";
            }


            // Loads the image at 80 by 80 pixels with the memory cache in use.
            // DiskCacheStrategy.ALL caches both the source and the resized data, and the result
            // cross-fades into makerImage.
            Glide.with(dialog).load(carMakerImage).apply(new RequestOptions().override(80, 80)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).
                    transition(DrawableTransitionOptions.withCrossFade()).listener(new ImageLoadListener(14)).into(dialog.makerImage);

            dialog.customerCar.attributes.carMakerId = maker.id;
            dialog.customerCar.attributes.carMakerName = null;
        } else {
            dialog.makerImage.setVisibility(View.GONE);
            dialog.makerOtherText.setVisibility(View.VISIBLE);
            dialog.customerCar.attributes.carMakerId = null;
            dialog.customerCar.attributes.carMakerName = customCarMaker;
            dialog.makerOtherText.setText(customCarMaker);
        }
    }

    @Override
    public void onColorSelected(String newColor) {
        EditCarDialog dialog = ((DialogClickListener) holder).dialog;
        dialog.colorPicker.dismiss();
        dialog.customerCar.attributes.color = newColor;
        dialog.colorImageSelected.setVisibility(View.VISIBLE);
        // Every # is stripped before a single one is prefixed, so both ff0000 and #ff0000 become
        // #ff0000 before the drawable is made.
        dialog.colorImageSelected.setImageDrawable(AppUtils.createColorDrawable("#" + newColor.replace("#", "")));
    }
}

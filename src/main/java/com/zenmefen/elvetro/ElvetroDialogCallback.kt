/*
 * Handles the results of the maker and colour pickers for ElvetroFragment by writing the choice
 * into the fragment's selection fields and updating its maker or colour preview views. Each
 * handler first dismisses its own dialog and then calls updateConfirmButton, so the form's confirm
 * state follows every selection. The same callback type serves both pickers, and type decides
 * which dialog onClose dismisses.
 */
package com.zenmefen.elvetro

import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import app.util3.AppUtils
import app.orders.ui.ImageLoadListener
import app.pickers.CarMakerListener
import app.pickers.ColorListener
import java.util.Locale

class ElvetroDialogCallback(
    val fragment: ElvetroFragment,
    val type: Int
) : CarMakerListener, ColorListener {

    override fun onCarMakerSelected(maker: CarMaker?, customName: String?) {
        fragment.makerDialog!!.dismiss()

        //hide the car maker placeholder
        fragment.binding.makerPlaceholder.visibility = View.GONE

        //show either the maker image or the custom maker name
        if (customName == null) {

            // A null maker gives a null url, which falls through to the fallback default image
            // below.
            val url: String? = maker?.attributes?.imageUri
            fragment.binding.makerImage.visibility = View.VISIBLE
            fragment.binding.customNameText.visibility = View.GONE

            // The fallback default image is used when the url is null, the literal text "null" in
            // any case, empty, or already points at default-image.png. The image is resized to 80
            // by 80 and cached in memory and on disk.
            Glide.with(fragment)
                .load(if(url == null || url.equals("null", ignoreCase = true) || url.isEmpty() || url.lowercase(Locale.getDefault()).contains("default-image.png")) "https://cdn.vendor.example/system/default-image.png" else url)
                .apply(RequestOptions().override(80, 80))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(ImageLoadListener(3))
                .into(fragment.binding.makerImage)

            // A listed maker stores its id in selectedPlate and clears selectedColor;
            // ElvetroClickListener later reads selectedPlate with toIntOrNull.
            fragment.selectedPlate = maker?.id
            fragment.selectedColor = null
        } else {
            fragment.binding.makerImage.visibility = View.GONE
            fragment.binding.customNameText.visibility = View.VISIBLE

            // A typed custom name goes into selectedColor and clears selectedPlate, so only one of
            // the two is ever set by this method.
            fragment.selectedColor = customName
            fragment.selectedPlate = null

            //update maker name
            fragment.binding.customNameText.text = customName
        }

        fragment.updateConfirmButton()
    }

    override fun onColorSelected(colorHex: String?) {
        fragment.colorDialog!!.dismiss()

        //update selected color
        fragment.selectedMaker = colorHex
        // The colour hex is kept in selectedMaker, which ElvetroClickListener passes as the first
        // argument of submitVehicle.
        fragment.binding.colorPlaceholder.visibility = View.GONE
        fragment.binding.colorImage.visibility = View.VISIBLE

        //using the utility class easily create drawable from color
        val colorDrawable = AppUtils.createColorDrawable("#${colorHex!!.replace("#", "")}")
        fragment.binding.colorImage.setImageDrawable(colorDrawable)

        //Check if user can confirm the form
        fragment.updateConfirmButton()
    }

    override fun onClose() {
        // Type 0 means this callback was given to the colour picker; any other type is treated as
        // the maker picker.
        if (type == 0)
            fragment.colorDialog!!.dismiss()
        else
            fragment.makerDialog!!.dismiss()
    }


}

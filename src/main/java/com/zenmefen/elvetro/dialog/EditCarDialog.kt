/*
 * Dialog for editing a customer car's plate number, maker and color. Callers set customerCar and
 * carEditor before showing it. onCreateView binds the layout with ButterKnife, fills the labels
 * and the car's current values, and attaches click listeners, while onStart sizes and styles the
 * window. ApplyChangesListener reads plateNumberText and customerCar from this dialog, and both
 * dismissal and cancellation also dismiss the dialog held by carEditor's fragment.
 */
package com.zenmefen.elvetro.dialog

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.orders.ui.ImageLoadListener
import app.pickers.CarMakerDialog
import app.pickers.ColorDialog
import app.pickers.DialogClickListener
import app.util3.AppUtils
import com.bumptech.glide.Glide
import java.util.Locale
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenmefen.R
import com.zenmefen.elvetro.CarSelection
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import de.hdodenhof.circleimageview.CircleImageView
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife

class EditCarDialog : DialogFragment() {
    /**
     * Read with !! in onCreateView and by ApplyChangesListener, so it must be set before the view
     * is created. ApplyChangesListener also writes the plate number into this same object.
     */
    @JvmField
    var customerCar: CustomerCar? = null
    @JvmField
    var carEditor: CarSelection? = null
    @JvmField
    var makerPicker: CarMakerDialog? = null
    @JvmField
    var colorPicker: ColorDialog? = null
    @JvmField
    var carMakers: List<*>? = null
    @JvmField
    var carColors: List<*>? = null

    /**
     * View fields are filled by ButterKnife.bind in onCreateView and throw if they are read before
     * it runs.
     */
    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.plate_number_label)
    lateinit var plateNumberLabel: TextView

    @BindView(R.id.plate_number_text)
    lateinit var plateNumberText: EditText

    @BindView(R.id.car_maker_label)
    lateinit var carMakerLabel: TextView

    @BindView(R.id.maker_image)
    lateinit var makerImage: CircleImageView

    @BindView(R.id.maker_other_text)
    lateinit var makerOtherText: TextView

    @BindView(R.id.maker_color_constraint)
    lateinit var makerColorConstraint: FloatingActionButton

    @BindView(R.id.car_color_label)
    lateinit var carColorLabel: TextView

    @BindView(R.id.car_color_constraint)
    lateinit var carColorConstraint: FloatingActionButton

    @BindView(R.id.color_image_selected)
    lateinit var colorImageSelected: CircleImageView

    @BindView(R.id.cancel)
    lateinit var cancel: TextView

    @BindView(R.id.apply_changes)
    lateinit var applyChanges: TextView

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog: Dialog = (getDialog() as Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view: View = inflater.inflate(R.layout.edit_car_dialog, container, false)
        ButterKnife.bind(this, view)
        title.setText(SessionStore.getInstance().translateOrDefault("edit_vehicle", "Edit Vehicle"))
        plateNumberLabel.setText(SessionStore.getInstance().translateOrDefault("plate_number_optional", "Plate Number (Optional)"))
        carMakerLabel.setText(SessionStore.getInstance().translateOrDefault("maker", "Maker"))
        carColorLabel.setText(SessionStore.getInstance().translateOrDefault("color", "Color"))
        cancel.setText((SessionStore.getInstance().translateOrDefault("cancel", "CANCEL")).uppercase(Locale.getDefault()))
        applyChanges.setText((SessionStore.getInstance().translateOrDefault("apply_changes", "APPLY CHANGES")).uppercase(Locale.getDefault()))
        // The plate field is prefilled only for a non-null, non-empty plate. Otherwise it stays
        // blank, which ApplyChangesListener turns into a null plate.
        if ((customerCar!!.attributes.plateNumber != null && !(customerCar!!.attributes.plateNumber.isEmpty()))) {
            plateNumberText.setText(customerCar!!.attributes.plateNumber)
        }
        // A non-empty maker id shows the maker's image. Otherwise the image is hidden and the
        // maker name is shown as text.
        if ((customerCar!!.attributes.carMakerId != null && !(customerCar!!.attributes.carMakerId.isEmpty()))) {
            makerImage.setVisibility(View.VISIBLE)
            makerOtherText.setVisibility(View.GONE)
            var carImage: String? = customerCar!!.attributes.carMakerImageUri
            // A null, empty or literal "null" URI falls back to the fixed default image, as does
            // any URI containing default-image.png in any letter case. For example,
            // "A/Default-Image.PNG" lowercases to a match.
            if (carImage == null || carImage.equals("null", ignoreCase = true) || carImage.isEmpty() || carImage.lowercase(Locale.getDefault()).contains("default-image.png")) {
                carImage = "https://cdn.imagehost.example/system/default-image.png"
            }
            // Loads the image at 80 by 80 pixels with memory and full disk caching, then
            // crossfades it in.
            Glide.with(this)
                    .load(carImage)
                    .apply(RequestOptions().override(80, 80))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(ImageLoadListener(13))
                    .into(makerImage)
        } else {
            makerImage.setVisibility(View.GONE)
            makerOtherText.setVisibility(View.VISIBLE)
            makerOtherText.setText(customerCar!!.attributes.carMakerName)
        }
        // Strips every '#' and then prefixes one, so both "ff0000" and "#ff0000" become "#ff0000"
        // before the swatch is drawn.
        colorImageSelected.setImageDrawable(AppUtils.createColorDrawable(("#" + customerCar!!.attributes.color.replace("#", ""))))
        // The color area, maker area and cancel text get DialogClickListener with 0, 1 and 2
        // respectively.
        carColorConstraint.setOnClickListener(DialogClickListener(this, 0))
        makerColorConstraint.setOnClickListener(DialogClickListener(this, 1))
        cancel.setOnClickListener(DialogClickListener(this, 2))
        applyChanges.setOnClickListener(ApplyChangesListener(this))
        return view
    }

    public override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            // Full width and content height, with a transparent background so only the layout's
            // own drawing shows.
            val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
            val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            (dialog.getWindow() as Window).setLayout(width, height)
            (dialog.getWindow() as Window).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dWindow: Window = (dialog.getWindow() as Window)
            (dWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN))
            dWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A new TypedValue has data 0 because nothing is resolved into it, so the status bar
            // color is set to 0, which is fully transparent.
            val typedValue: TypedValue = TypedValue()
            dWindow.setStatusBarColor(typedValue.data)
        }
    }

    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also dismisses the dialog held by the owning fragment through carEditor.
        carEditor!!.fragment.editCarDialog!!.dismiss()
    }

    public override fun onCancel(dialog: DialogInterface) {
        // Cancelling, for example with back or an outside touch, closes the fragment's dialog the
        // same way.
        carEditor!!.fragment.editCarDialog!!.dismiss()
    }
}

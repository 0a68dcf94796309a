/*
 * Bottom sheet that lets the user pick a pickup method for a store. The binding is inflated in
 * onCreate and returned as is by onCreateView. onViewCreated then sets the texts, gives each
 * option an OrderTypeClickListener and shows or hides options from the store's attributes. The
 * caller must set listener and store before the view is created; a null store leaves every option
 * at its layout visibility.
 */
package app.ordertype

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.Store
import ordertype.binding.PickupOptionsBaseBinding
import presenters.CouponActionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util.GeneralUtils

class OrderTypeSelectionDialogFragment : BottomSheetDialogFragment() {
    /**
     * Receives the chosen order type; OrderTypeClickListener also uses this listener's host for
     * the back action.
     */
    var listener: CouponActionListener? = null
    /**
     * Read only in onViewCreated, so setting it afterwards does not change which options are
     * shown.
     */
    var store: Store? = null
    /**
     * Assigned in onCreate, which runs before onCreateView and onViewCreated read it.
     */
    lateinit var binding: PickupOptionsBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2132082700)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_order_type_selection, null, false)
        // The decor view's layout direction follows the Arabic setting; this step is skipped when
        // no dialog window exists yet.
        val w = getDialog()?.getWindow()
        if (null != w) {
            val root = w.decorView
            root?.layoutDirection = if (DynamicHolder.getInstance().isArabic) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        // The sheet uses the fragment's theme and is set to open fully expanded.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the root inflated in onCreate and ignores the inflater and container, so every
        // call gives the same view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's container gets a transparent background with no tint and no elevation, so
        // only the layout's own background shows.
        val parent = requireView().parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
        parent.elevation = 0f

        // Each call passes a translation key, an English text and the binding view that receives
        // the text.
        GeneralUtils.setTextViewWithArgs("choose_pickup_method", "Choose Pickup Method", binding.driveThruTitle)
        GeneralUtils.setTextViewWithArgs("walk_in_pickup", "Walk In Pickup", binding.driveThruDescription)

        GeneralUtils.setTextViewWithArgs("pickup_description", "Pickup your order inside the restaurant", binding.elvetroTitle)
        GeneralUtils.setTextViewWithArgs("elvetro_pickup", "Elvetro pickup", binding.chooseDriveThruText)

        GeneralUtils.setTextViewWithArgs("elvetro_description", "Park at the restaurant and your order will be served in your car", binding.pickupTitle)
        GeneralUtils.setTextViewWithArgs("drive_thru", "Drive Thru", binding.elvetroDescription)

        GeneralUtils.setTextViewWithArgs("drive_thru_description", "Pick up your order from the drive thru.", binding.pickupDescription)


        // The number passed to each listener picks its action in OrderTypeClickListener: 0 pickup,
        // 1 drive-thru, 2 elvetro, 3 back.
        binding.driveThruContainer.setOnClickListener(OrderTypeClickListener(this,0));
        binding.driveThruOption.setOnClickListener(OrderTypeClickListener(this,1));
        binding.elvetroOption.setOnClickListener(OrderTypeClickListener(this,2));
        binding.backButton.setOnClickListener(OrderTypeClickListener(this,3));
        (store)?.let {
            binding.pickupContainerView.visibility =
                    if (it.attributes.pickupEnabled == 1) View.VISIBLE
                    else View.GONE

            binding.chooseDriveThruContainer.visibility =
                    if (it.attributes.isDriveThruEnabled) View.VISIBLE
                    else View.GONE

            // The cards with ids elvetroContainer and pickupContainer are the binding's elvetroCard and
            // driveThruCard (its elvetroContainer and pickupContainer fields hold chooseDriveThru and chooseElvetro).
            binding.elvetroCard.visibility =
                    if (it.attributes.elvetroEnabled == 1) View.VISIBLE
                    else View.GONE

            // elvetroEnabled controls both elvetro views, and pickupEnabled controls both
            // pickupContainerView and driveThruCard, so the views in each pair are shown or hidden
            // together.
            binding.elvetroContainerView.visibility =
                    if (it.attributes.elvetroEnabled == 1) View.VISIBLE
                    else View.GONE

            binding.driveThruCard.visibility =
                    if (it.attributes.pickupEnabled == 1) View.VISIBLE
                    else View.GONE
        }
    }
}

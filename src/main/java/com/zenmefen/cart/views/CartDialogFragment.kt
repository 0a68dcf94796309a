/*
 * Shows a full-screen dialog that lists menu items which can no longer be ordered, with a message
 * picked from the order type and the presenter's contents, plus no and yes buttons. onCreateView
 * inflates the layout and binds the view fields, onStart styles the dialog window, and
 * onViewCreated then fills the views, fonts and button texts in that order. The list comes from
 * the presenter held in cart, so cart must be set, usually through orderPresenter, before the view
 * is created.
 */
package com.zenmefen.cart.views

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.AppFonts
import com.zenmefen.R
import com.zenmefen.order.StoresPresenter
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import app.cart.CartPresenter
import app.cart.CartView
import app.cart.ui.CartDialogClickListener
import app.ui.components.DialogHostFragment
import app.ui.components.ScreenContract
import app.util.GeneralUtils
import app.util3.AppUtils
import app.menu.util.dpToPixels
import app.menu.util.getThemeColorPrimary

open class CartDialogFragment : DialogHostFragment(), ScreenContract {
    @kotlin.jvm.JvmField
    @BindView(R.id.conc)
    var mainLayout: ConstraintLayout? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.menu_items_container)
    var menuItemsContainer: LinearLayout? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.msg)
    var message: TextView? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.cancel)
    var no: MaterialButton? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.accept)
    var yes: MaterialButton? = null

    /**
     * Source of the listed items, also reachable as orderPresenter; when it is null the list stays
     * empty and the message keeps its layout text.
     */
    @kotlin.jvm.JvmField
    var cart: StoresPresenter? = null

    /** The presenter the order-type screen hands over (OrderTypeRunnable kind 6), kept as [cart]. */
    var orderPresenter: StoresPresenter?
        get() = cart
        set(value) { cart = value }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View = inflater.inflate(R.layout.dialog_cart_disabling_info, container, false)
        // Binding has to happen here, before onViewCreated, because every setup step dereferences
        // the bound fields with !! and would throw if they were still null.
        ButterKnife.bind(this, v)
        return v
    }

    final override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        dialog?.let {
            // The object returned for a match-parent layout, when not null, gets a transparent
            // background so only the inflated content is visible.
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Throws if the dialog has no window.
            dialog.window!!
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val value: TypedValue = TypedValue()
            // Drawing system bar backgrounds is needed for a statusBarColor set on the window to
            // take effect.
            GeneralUtils.addWindowFlags(
                dialog,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )?.statusBarColor = value.data
        }
    }

    /**
     * setupViews runs first so the list and listeners exist before the fonts and button texts are
     * applied.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupFonts()
        setupTranslations()
    }

    final override fun setupFonts() {
        // Throws if AppFonts has no instance yet.
        message!!.setTypeface(AppFonts.instance!!.boldTypeface as Typeface)
    }

    final override fun setupTranslations() {
        GeneralUtils.setButtonTextKey("no_caps", no!!)
        GeneralUtils.setButtonTextKey("yes_caps", yes!!)
    }

    final override fun setupViews() {
        // Clearing first keeps rows from doubling up if this method runs again on the same view.
        menuItemsContainer!!.removeAllViews()
        // A presenter that is a CartView is then used as a CartPresenter, whose coupon map picks
        // both the message and the list.
        if ((cart as Any?) is CartView) {
            var message: String? = SessionStore.getInstance().translate("disabled_items_delivery")
            // The message has three levels of precedence: delivery text by default, pickup text
            // for any other order type, and the general disabled_items text whenever itemCoupons
            // is non-empty. For example, a pickup order with two item coupons shows the general
            // text.
            if (SessionStore.getInstance().getOrderType() != OrderType.DELIVERY) {
                message = SessionStore.getInstance().translate("disabled_items_pickup")
            }
            if ((cart as CartPresenter?)!!.itemCoupons.size > 0) {
                message = SessionStore.getInstance()
                    .translateOrDefault("disabled_items", "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.")
            }
            this.message!!.setText(message!!)
            val cartPresenter: CartPresenter = (cart as CartPresenter?)!!
            val itemCoupons = cartPresenter.itemCoupons
            // With coupons present the invalid items are listed, otherwise the unavailable ones;
            // the values are copied into a new list before iterating.
            val disabledItems: ArrayList<MenuItem?> =
                if (itemCoupons.size > 0) ArrayList<MenuItem?>(cartPresenter.invalidItems.values) else ArrayList<MenuItem?>(cartPresenter.unavailableItems.values)
            for (item: MenuItem? in disabledItems) {
                // Each row is a 14sp centered TextView reading "- " plus the item name in the
                // current language tag, with 16dp side margins.
                val menuItem: TextView = TextView(requireActivity())
                menuItem.setTextColor(ContextCompat.getColor(requireActivity(),
                    R.color.secondary_text_color))
                menuItem.setTypeface(AppFonts.instance!!.regularTypeface as Typeface)
                menuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // A null entry in the map values throws here.
                menuItem.setText("- " + item!!.getName(DynamicHolder.getInstance().languageTag))
                menuItem.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                menuItem.setGravity(4)
                val itemLookAndFeel: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                itemLookAndFeel.setMargins(AppUtils.dpToPixels(requireActivity(), 16), 0,
                    AppUtils.dpToPixels(requireActivity(), 16),
                    0)
                menuItem.setLayoutParams(itemLookAndFeel)
                menuItemsContainer!!.addView(menuItem)
            }
        } else if (cart != null) {
            var message: String? = SessionStore.getInstance().translate("disabled_items_delivery")
            if (SessionStore.getInstance().getOrderType() != OrderType.DELIVERY) {
                message = SessionStore.getInstance().translate("disabled_items_pickup")
            }
            if (cart!!.menuCategoryCache.size > 0) {
                message = SessionStore.getInstance()
                    .translateOrDefault("disabled_items", "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.")
            }
            this.message!!.setText(message)
            for (item: MenuItem? in ArrayList<MenuItem?>(cart!!.menuCategoryCache.values as Collection<MenuItem?>)) {
                val menuItem: TextView = TextView(requireActivity())
                menuItem.setTextColor(ContextCompat.getColor(requireActivity(),
                    R.color.secondary_text_color))
                menuItem.setTypeface(AppFonts.instance!!.regularTypeface as Typeface)
                menuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                menuItem.setText("- " + item!!.getName(DynamicHolder.getInstance().languageTag))
                menuItem.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                menuItem.setGravity(4)
                val itemLayoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                itemLayoutParams.setMargins(AppUtils.dpToPixels(requireActivity(), 16), 0,
                    AppUtils.dpToPixels(requireActivity(), 16),
                    0)
                menuItem.setLayoutParams(itemLayoutParams)
                menuItemsContainer!!.addView(menuItem)
            }
        }
        // Listener code 0 goes to the no button and 1 to the yes button, and both are set
        // whichever branch ran, including when cart is null.
        no!!.setOnClickListener(CartDialogClickListener(0, this))
        yes!!.setOnClickListener(CartDialogClickListener(1,
            this))
    }

    /** This dialog logs no analytics events of its own. */
    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {}

    /**
     * No-op; this dialog keeps no cart expiry.
     */
    override fun setCartExpiry() {}

    /**
     * Ignores its argument; the presenter reaches this dialog through orderPresenter instead.
     */
    override fun setPresenter(presenter: Any?) {}
}

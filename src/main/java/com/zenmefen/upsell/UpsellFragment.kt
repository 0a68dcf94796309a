/*
 * Shows a screen that offers extra menu items before checkout, lists them and shows their price
 * total. onCreateView inflates the layout and collects the required child views into a binding,
 * and throws if any is missing. onViewCreated then runs the setup methods through the presenter's
 * view. It either loads upsells from the API for the current order menu or shows the ones the
 * presenter already holds. The skip button's label depends on whether the presenter reports an
 * empty cart, and an empty upsell list clicks that button automatically.
 */
package com.zenmefen.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.SoloApi
import app.api2.MenuItemService
import app.checkout.config.CheckoutConfig
import app.client.plugin.ActionDispatcher
import app.menu.helper.MenuHelper
import app.solo.RequestHeaders
import app.ui.components.BaseHostFragment
import app.ui.components.ScreenContract
import app.util.GeneralUtils
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.upsell.UpsellScreenBinding
import views.ViewUtils
import java.util.Locale

class UpsellFragment : BaseHostFragment(), UpsellView {
    /**
     * Resolved lazily from the fragment's arguments bundle, so it is first read in onCreate.
     */
    private val navArgs: UpsellFragmentArgs by navArgs()
    /**
     * Set only in onCreateView, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UpsellScreenBinding
    /**
     * The date and day below stay null unless the navigation arguments mark the order as
     * scheduled.
     */
    var goodSelectedDate: String? = null
    var isScheduled: Boolean = false
    var goodDaySelected: String? = null
    /**
     * True when the presenter reports an empty cart or skipUpsell was called, and false otherwise;
     * it picks the skip button's label.
     */
    var skipSelected = true
    lateinit var upsellPresenter: ActionDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made before the view exists, so onViewCreated can reach this fragment through the
        // presenter's view.
        upsellPresenter = ActionDispatcher(this)
        isScheduled = navArgs.isScheduled

        if (isScheduled) {
            goodSelectedDate = navArgs.goodSelectedDate
            goodDaySelected = navArgs.goodDaySelected
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each lookup below sets missingId before it runs, so the exception names the first
        // required child that is absent. The guideline and the card are only checked for and are
        // not kept in the binding.
        val view = inflater.inflate(R.layout.activity_main, container, false)
        // Id of the first required child not found, reported in the exception below
        var missingId = R.id.guideline_horizontal_center
        if ((ViewUtils.findChildViewById(R.id.guideline_horizontal_center, view) as Guideline?) != null) {
            missingId = R.id.cardView3
            if ((ViewUtils.findChildViewById(R.id.cardView3, view) as CardView?) != null) {
                // The root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                val root = view as ConstraintLayout
                missingId = R.id.skip_button
                val skipButton = ViewUtils.findChildViewById(R.id.skip_button, view) as MaterialButton?
                if (skipButton != null) {
                    missingId = R.id.total_label
                    val totalLabel = ViewUtils.findChildViewById(R.id.total_label, view) as AppCompatTextView?
                    if (totalLabel != null) {
                        missingId = R.id.total_price
                        val totalPrice = ViewUtils.findChildViewById(R.id.total_price, view) as AppCompatTextView?
                        if (totalPrice != null) {
                            missingId = R.id.vat_note
                            val vatNote = ViewUtils.findChildViewById(R.id.vat_note, view) as AppCompatTextView?
                            if (vatNote != null) {
                                missingId = R.id.upsell_list
                                val upsellList = ViewUtils.findChildViewById(R.id.upsell_list, view) as RecyclerView?
                                if (upsellList != null) {
                                    missingId = R.id.tap_hint
                                    val tapHint = ViewUtils.findChildViewById(R.id.tap_hint, view) as AppCompatTextView?
                                    if (tapHint != null) {
                                        missingId = R.id.title_text
                                        val titleText = ViewUtils.findChildViewById(R.id.title_text, view) as AppCompatTextView?
                                        if (titleText != null) {
                                            val upsellBinding = UpsellScreenBinding()
                                            upsellBinding.skipButton = skipButton
                                            upsellBinding.totalLabel = totalLabel
                                            upsellBinding.totalPrice = totalPrice
                                            upsellBinding.vatNote = vatNote
                                            upsellBinding.upsellList = upsellList
                                            upsellBinding.tapHint = tapHint
                                            upsellBinding.titleText = titleText
                                            binding = upsellBinding
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the session's upsell2 flag each time the view is created.
        SessionStore.getInstance().setUpsell2(false)
        (upsellPresenter.view as ScreenContract).setupViews()
        (upsellPresenter.view as ScreenContract).setupFonts()
        (upsellPresenter.view as ScreenContract).setupTranslations()
        // No upsells loaded yet: fetch them for the current order menu
        if (upsellPresenter.currentUpsells.size == 0) {
            // A failure to show the loading dialog is printed and ignored, so the fetch still goes
            // ahead.
            try {
                (activity as BaseActivity?)?.showLoadingDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val menuId = MenuHelper.getOrderMenuId()

            // The fetch is asynchronous, and UpsellFetchCallback gets the presenter to act on the
            // result. The method returns at once, so the total is not computed on this path.
            val api = SoloApi.createFavoritesService()
            api.enqueue(
                (api.service as MenuItemService).getUpsellMenuItems(RequestHeaders.instance.buildJsonHeaders(), menuId),
                UpsellFetchCallback(upsellPresenter)
            )
            return
        }
        // When upsells are already present, the fragment shows them and their total without
        // calling the API again.
        showUpsellItems(upsellPresenter.currentUpsells)
        var priceSum = 0.0
        // The total is the sum of unit price times quantity. For example, items at 4.50 × 2 and
        // 3.00 × 1 give 12.0.
        for (menuItem in (upsellPresenter.currentUpsells as ArrayList<MenuItem>)) {
            priceSum += menuItem.attributes.getPrice(SessionStore.getOrderCustomerIdIfStore()) * menuItem.attributes.quantity
        }
        (upsellPresenter.view as UpsellView).showTotal(priceSum)
    }

    override fun showUpsellItems(upsells: ArrayList<MenuItem>) {
        // An empty cart gives the "skip" label, and a non-empty cart gives "add and continue".
        skipSelected = upsellPresenter.isCartEmpty()
        if (skipSelected) {
            binding!!.skipButton.text = GeneralUtils.getTranslatedChecked(
                "skip_this",
                "SKIP THIS",
                "getTranslations(...)"
            ).uppercase(Locale.getDefault())
        } else {
            binding!!.skipButton.text = GeneralUtils.getTranslatedChecked(
                "add_and_continue",
                "ADD AND CONTINUE",
                "getTranslations(...)"
            ).uppercase(
                Locale.getDefault()
            )
        }
        // Closes the loading dialog opened in onViewCreated before the fetch.
        dismissDialogs()
        // With no upsells to offer, clicking skip runs the listener set in setupViews.
        // onViewCreated calls setupViews before it fetches, so the listener is already in place.
        if (upsells.size <= 0) {
            binding!!.skipButton.performClick()
        }
    }

    override fun showTotal(price: Double) {
        // Formatted by the shared app price formatter.
        binding.totalPrice.text = AppHelper.priceFormatter.formatPrice(price)
    }

    override fun logAddToCartEvent() {
        // The event is logged only when checkout extras exist, and those extras are sent as its
        // parameters.
        if (CheckoutConfig.extras != null) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
            val params = CheckoutConfig.extras
            mFirebaseAnalytics.logEvent("add_to_cart_event", params)
        }
    }

    override fun continueWithoutUpsell() {
    }

    override fun skipUpsell() {
        // Set before the click so the skip state holds whatever the cart contains.
        skipSelected = true
        binding!!.skipButton.performClick()
    }

    override fun setupViews() {
        // The VAT note appears only when the concept's VAT type is "inclusive", in any letter
        // case.
        if (SessionStore.getInstance().getConcept().vatType.equals("inclusive", ignoreCase = true)) {
            ViewUtils.show(binding!!.vatNote)
        } else {
            ViewUtils.hide(binding!!.vatNote)
        }
        binding!!.skipButton.setOnClickListener( { v -> continueWithoutUpsell() })

        // A default LinearLayoutManager lays the upsell list out vertically.
        binding!!.upsellList.setLayoutManager(LinearLayoutManager(requireActivity()))
    }

    override fun setupFonts() {}

    override fun setupTranslations() {
        // Each text uses its translation key and falls back to the English text when no
        // translation exists.
        GeneralUtils.setTextViewWithArgs("total_label", "Total:", binding!!.totalLabel)
        GeneralUtils.setTextViewWithArgs(
            "total_is_inclusive_vat",
            "Total is inclusive of VAT",
            binding!!.vatNote
        )
        // This label is replaced by showUpsellItems once it knows whether the cart is empty.
        binding!!.skipButton.text =
            GeneralUtils.getTranslatedChecked(
                "skip_this",
                "SKIP THIS",
                "getTranslations(...)"
            ).uppercase(
                Locale.getDefault()
            )
        binding!!.titleText.text =
            GeneralUtils.getTranslatedChecked(
                "would_you_like_to_add",
                "Would you like to add these?",
                "getTranslations(...)"
            ).uppercase(
                Locale.getDefault()
            )
        binding!!.tapHint.text =
            GeneralUtils.getTranslatedChecked(
                "tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart",
                "Tap on a menu item if you want to add it to your cart",
                "getTranslations(...)"
            ).uppercase(
                Locale.getDefault()
            )
    }

    override fun setPresenter(presenter: Any?) {
        // Any other presenter type throws ClassCastException here.
        upsellPresenter = presenter as ActionDispatcher
    }

    override fun logEvent(
        event: String?,
        params: HashMap<*, *>?,
        screenName: String?,
        screenClass: Double
    ) {
    }
}

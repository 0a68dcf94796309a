/*
 * Shows the cart's coupon picker as a full-screen dialog. It holds a coupon-code field with an
 * apply button and a list of campaigns rendered from coupons, with an empty state shown when that
 * list is empty. onCreateView looks up every required view by ID and throws NullPointerException
 * on any missing one. It then packs the views into a CouponBinding that onViewCreated and
 * hideProgress read later. Selecting a campaign calls into the cart fragment reached through
 * accountHolder: it either clears the cart and posts a deferred action, or stores the campaign in
 * SessionStore, derives an initial order type from its rules and navigates on. Dismiss and cancel
 * both forward to the cart fragment's couponDialog.
 */
package app.cart.ui

import app.adapters.MultiTypeAdapter
import app.cart.CartPresenter
import app.cart.CartView
import app.order.DeferredAction
import app.util.GeneralUtils
import app.util3.AppUtils
import app.adapter.CampaignListener
import mapping.AnalyticsItemMapper
import app.dispatch6.StringFormatter
import app.city.dialog.ActionClickListener
import app.ui.dialog.DismissibleDialog
import com.zenmefen.account.AccountCarPicker
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.R
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.common.toolbar.TitleToolbar
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.OrderType
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.view.Window
import loyalty.CouponBinding
import loyalty.RewardTierPlaceholderBinding
import company.tap.gosellapi.internal.activities.ClickActionListener
import app.cart.ui.CartResultHandler

/**
 * Passes itself to MultiTypeAdapter as the CampaignListener, so the list's callbacks land in
 * onCampaignSelected and onDismissed. When accountHolder is null, selecting a campaign does
 * nothing and dismiss or cancel only run their base behaviour.
 */
class CouponsDialogFragment : DialogFragment(), CampaignListener {

    /**
     * Assigned only at the end of onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException, so hideProgress and hideOverlay must not run before
     * the view exists.
     */
    lateinit var binding: CouponBinding
    /**
     * Declared as CartView but cast to CartPresenter? in onViewCreated, so a non-null value of any
     * other CartView type fails that cast.
     */
    var presenter: CartView? = null
    /**
     * Must be filled before onViewCreated runs. Whether it is empty at that moment decides between
     * the list and the empty state, and this class makes that choice nowhere else.
     */
    var coupons: MutableList<Any> = ArrayList()
    var adapter: MultiTypeAdapter? = null
    /**
     * Every cart interaction in this class goes through its cartFragment, which is cast to
     * CartFragment at each use.
     */
    var accountHolder: AccountCarPicker? = null

    /** The cart's holder (AccountCarPicker kind 4), under the name the cart screen sets it by. */
    var listener: AccountCarPicker?
        get() = accountHolder
        set(value) {
            accountHolder = value
        }

    // Hides the loading overlay and lets the dialog receive touches again.
    fun hideProgress() {
        (binding.progressContainer as ConstraintLayout).visibility = View.GONE
        // The ?. calls leave the window untouched when the dialog or its window is null, but the
        // progress container is still hidden in that case.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /** The overlay the apply click shows is the progress container. */
    fun hideOverlay() = hideProgress()

    /**
     * Looks up each required ID and throws a NullPointerException naming the missing resource. A
     * layout edit that drops one of these IDs therefore fails when the view is created, not on a
     * later access.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog!! throws if the fragment is shown without a dialog. The title feature is
        // requested here because it has to be set before the dialog's content view is set.
        val root = dialog!!
        root.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflated with a null parent and attachToRoot false; the DialogFragment attaches the
        // returned view itself.
        var rootView = inflater.inflate(R.layout.fragment_coupons, null, false)

        // child is reused for every lookup, so each null check must follow its own findViewById
        // before the next assignment overwrites it.
        var child: View? = rootView.findViewById(R.id.btn_apply)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.btn_apply)
                )
            )
        }
        var applyCoupons = child as MaterialButton

        child = rootView.findViewById(R.id.emptyStateView)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.emptyStateView)
                )
            )
        }
        var emptyStateView = child as ConstraintLayout

        // imageEmpty, ln_coupons_content, ln_or_sep and til_coupon are only checked for presence;
        // no reference to them is kept in the binding.
        child = rootView.findViewById(R.id.imageEmpty)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.imageEmpty)
                )
            )
        }

        child = rootView.findViewById(R.id.ln_coupons_content)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.ln_coupons_content)
                )
            )
        }

        child = rootView.findViewById(R.id.ln_or_sep)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.ln_or_sep)
                )
            )
        }

        child = rootView.findViewById(R.id.placeholder_coupons)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.placeholder_coupons)
                )
            )
        }

        var placeholderView = child as ShimmerFrameLayout

        // These children are searched inside placeholderView, so the IDs must sit within the
        // shimmer layout. The error message still resolves names through rootView's resources.
        child = placeholderView.findViewById(R.id.cl_details_1)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.cl_details_1)
                )
            )
        }

        child = placeholderView.findViewById(R.id.cl_details_2)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.cl_details_2)
                )
            )
        }

        child = placeholderView.findViewById(R.id.cl_details_3)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.cl_details_3)
                )
            )
        }

        child = placeholderView.findViewById(R.id.guide_iv_coupon_1)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.guide_iv_coupon_1)
                )
            )
        }

        child = placeholderView.findViewById(R.id.guide_iv_coupon_2)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.guide_iv_coupon_2)
                )
            )
        }

        child = placeholderView.findViewById(R.id.guide_iv_coupon_3)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.guide_iv_coupon_3)
                )
            )
        }

        child = placeholderView.findViewById(R.id.iv_coupon_1)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.iv_coupon_1)
                )
            )
        }

        child = placeholderView.findViewById(R.id.iv_coupon_2)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.iv_coupon_2)
                )
            )
        }

        child = placeholderView.findViewById(R.id.iv_coupon_3)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.iv_coupon_3)
                )
            )
        }

        child = placeholderView.findViewById(R.id.ln_footer_coupon_1)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.ln_footer_coupon_1)
                )
            )
        }

        child = placeholderView.findViewById(R.id.ln_footer_coupon_2)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.ln_footer_coupon_2)
                )
            )
        }

        child = placeholderView.findViewById(R.id.ln_footer_coupon_3)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.ln_footer_coupon_3)
                )
            )
        }

        // Wraps only the placeholder root; the child lookups above just verify the placeholder
        // layout's structure.
        var placeholderBinding: RewardTierPlaceholderBinding =
            RewardTierPlaceholderBinding(placeholderView)

        child = rootView.findViewById(R.id.progressContainer)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.progressContainer)
                )
            )
        }
        var progressContainer = child as ConstraintLayout

        child = rootView.findViewById(R.id.rv_digital_coupons)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.rv_digital_coupons)
                )
            )
        }
        var rvDigitalCoupons = child as RecyclerView

        child = rootView.findViewById(R.id.tie_coupon)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.tie_coupon)
                )
            )
        }
        var tieCoupon = child as TextInputEditText

        child = rootView.findViewById(R.id.til_coupon)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.til_coupon)
                )
            )
        }

        child = rootView.findViewById(R.id.toolbar_title)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.toolbar_title)
                )
            )
        }

        var toolbar = child as TitleToolbar

        child = rootView.findViewById(R.id.tv_apply_coupons)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.tv_apply_coupons)
                )
            )
        }
        var tvApplyCoupons = child as TextView

        child = rootView.findViewById(R.id.tv_enter_coupon)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.tv_enter_coupon)
                )
            )
        }

        var textView = child as TextView

        child = rootView.findViewById(R.id.tv_or)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.tv_or)
                )
            )
        }

        var textView2 = child as TextView

        child = rootView.findViewById(R.id.txtEmptyTitle)
        if (child == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.txtEmptyTitle)
                )
            )
        }

        var txtEmptyTitle = child as MaterialTextView

        // Requires fragment_coupons to have a ConstraintLayout at its root, otherwise this cast
        // throws ClassCastException.
        val layout = rootView as ConstraintLayout
        // Starts as an empty binding and is filled field by field, then assigned to this.binding
        // only after every field is set.
        val couponBinding = CouponBinding(0)
        couponBinding.root = layout
        couponBinding.btnApply = applyCoupons
        couponBinding.emptyStateView = emptyStateView
        couponBinding.placeholder = placeholderBinding
        couponBinding.progressContainer = progressContainer
        couponBinding.rvDigitalCoupons = rvDigitalCoupons
        couponBinding.tieCoupon = tieCoupon
        couponBinding.toolbar = toolbar
        couponBinding.tvApplyCoupons = tvApplyCoupons
        couponBinding.tvEnterCoupon = textView
        couponBinding.tvOr = textView2
        couponBinding.txtEmptyTitle = txtEmptyTitle
        this.binding = couponBinding

        return layout

    }

    /**
     * After the base dismissal, this also dismisses the cart fragment's couponDialog when it is
     * set. An exception from that dismiss is printed and swallowed instead of propagating.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The cast to CartFragment is non-nullable here, so a holder whose cartFragment is null or
        // of another type throws. onCancel uses a nullable cast instead.
        accountHolder?.let {
            (accountHolder!!.cartFragment as CartFragment).apply {
                val fragment: CartFragment = this
                if (fragment.couponDialog != null) {
                    try {
                        fragment.couponDialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Does nothing without accountHolder. A cancel is followed by onDismiss, so the cart's coupon
     * dialog may get a second dismiss call there.
     */
    override fun onCancel(dialog: DialogInterface) {
        // The nullable cast yields null when cartFragment is null, so a missing fragment ends this
        // path quietly.
        val couponDialog = (accountHolder?.cartFragment as CartFragment?)?.couponDialog
        if (couponDialog != null) {
            try {
                couponDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on every start, when the dialog's window exists, so the full-screen layout and window
     * styling are reapplied each time.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog as Dialog?
        dialog?.let {
            // MATCH_PARENT in both directions makes the dialog fill the screen. The transparent
            // background removes the default dialog frame so the layout's own background shows.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // ADJUST_PAN keeps the window size and pans the content so the focused coupon field
            // stays visible above the keyboard.
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue1 = TypedValue()
            // The window must draw the system bar backgrounds for the setStatusBarColor call that
            // follows to take effect.
            it.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.window!!.setStatusBarColor(typedValue1.data)
        }
    }

    /**
     * Runs after onCreateView has assigned binding, so every binding field read here is already
     * set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var emptyStateView = binding.emptyStateView as ConstraintLayout
        var tvApplyCoupons = binding.tvApplyCoupons as TextView
        var rvDigitalCoupons = binding.rvDigitalCoupons as RecyclerView

        (binding.toolbar as TitleToolbar).apply {
            // The toolbar's navigation button and the apply button get CouponClickListener
            // instances that differ only in the number argument: 0 here and 1 below.
            setNavButtonAction(CouponClickListener(this@CouponsDialogFragment, 0))
        }

        (presenter as CartPresenter?)?.calculateSubtotal()

        // A new adapter is built each time the view is created, over the current coupons list,
        // with this fragment as the listener for item callbacks.
        adapter = MultiTypeAdapter(coupons, this)
        rvDigitalCoupons.adapter = adapter


        (binding.placeholder as RewardTierPlaceholderBinding).root.visibility = View.GONE
        // With three coupons, the heading and the list show and the empty state hides. With none,
        // only the empty state shows. The shimmer placeholder is hidden in both cases.
        if (coupons.isNotEmpty()) {
            tvApplyCoupons.visibility = View.VISIBLE
            rvDigitalCoupons.visibility = View.VISIBLE
            emptyStateView.visibility = View.GONE
            // Only the non-empty branch refreshes the adapter; the empty branch hides the list
            // instead.
            adapter?.notifyDataSetChanged()
        } else {
            tvApplyCoupons.visibility = View.GONE
            emptyStateView.visibility = View.VISIBLE
            rvDigitalCoupons.visibility = View.GONE
        }
        (binding.btnApply as MaterialButton).setOnClickListener(CouponClickListener(this, 1))
        (binding.toolbar as TitleToolbar).title = (
            SessionStore.getInstance()
                .translateOrDefault("apply_coupons_label", "Apply Coupons")
        )

        // Each of these calls pairs a translation key with an English default text and the view
        // that receives the result.
        GeneralUtils.setTextWithArgs(
            "enter_coupon_code", "Enter coupon code?", binding.tvEnterCoupon as TextView
        )

        GeneralUtils.setTextWithArgs(
            "or_label", "Or", binding.tvOr as TextView
        )

        GeneralUtils.setTextWithArgs(
            "apply_digital_coupons", "Apply Digital Coupons", binding.tvApplyCoupons as TextView
        )


        GeneralUtils.setButtonText(
            "apply_label", "Apply", binding.btnApply as MaterialButton
        )
        StringFormatter.setTranslatedText(
            "no_coupons_found", "No coupons found.", binding.txtEmptyTitle as MaterialTextView
        )
    }

    /**
     * position indexes the cart presenter's campaigns list. In the branch without an order type,
     * -1 is treated as no campaign.
     */
    override fun onCampaignSelected(campaign: Campaign, position: Int) {
        accountHolder?.let {
            (it.cartFragment as CartFragment).apply {
                // The flag is set on the cart fragment before either branch runs, so it is set
                // whichever path follows.
                showErrorAlert = true

                // The cart's coupon dialog is closed first; an exception from that dismiss is
                // printed and swallowed.
                try {
                    if (couponDialog != null) {
                        couponDialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // With an order type already in the session, the cart is cleared and a
                // DeferredAction for this position is posted 200 ms later. Without one, the
                // campaign is stored as the session's initial campaign and the code navigates
                // toward the fillOrderType action.
                if (SessionStore.hasOrderType()) {
                    (activity as? BaseActivity)?.showLoadingDialog()
                    (cartPresenter as CartPresenter).clearCart()
                    // A position at or past the campaigns size posts nothing; the loading dialog
                    // has already been shown and the cart cleared by then.
                    if (position < (cartPresenter as CartPresenter).campaigns.size) {
                        // The no-argument Handler binds to the calling thread's looper, so this
                        // must run on a thread that has one.
                        Handler().postDelayed(
                            DeferredAction(position, 5, this@apply), 200
                        )
                    }
                } else {
                    // cartPresenter!! throws when the cart fragment has no presenter, but only
                    // when position is not -1, because the && stops before evaluating it.
                    val cartPresenter = this.cartPresenter as CartPresenter?
                    SessionStore.getInstance().initialCampaign =
                        if (position != -1 && position < cartPresenter!!.campaigns.size)
                            cartPresenter.campaigns[position]
                        else
                            null
                    // An out-of-range or -1 position stores null and ends here, with no dismiss,
                    // listener or navigation.
                    if (SessionStore.getInstance().initialCampaign != null) {
                        dismissCouponDialog()
                        // Registered before navigation, so the handler is already in place when a
                        // result arrives under the "fragmentResult" key.
                        AppUtils.setFragmentResultListener(
                            this, "fragmentResult", CartResultHandler(this, 2)
                        )
                        // A null id from SessionStore is replaced by a default before it is passed
                        // to ActionCartToOrderType.
                        val customerId = SessionStore.getOrderCustomerIdIfStore() ?: ""
                        val navController: NavController? =
                            AnalyticsItemMapper.findNavController(
                                this
                            )
                        // Counts the order types allowed by the campaign's first order-type rule.
                        var orderTypeCount = 0
                        val initialCampaign = SessionStore.getInstance().initialCampaign
                        if (initialCampaign != null) {
                            // rules!! throws when the promotion has no rules list. An empty list
                            // skips the loop and leaves orderTypeCount at 0.
                            val rules = initialCampaign.promotion.attributes.rules!!
                            if (rules.isNotEmpty()) {
                                for (rule in rules) {
                                    if (rule.ruleKey.equals(
                                            "order-type", ignoreCase = true
                                        )
                                    ) {
                                        // Example: "pickup, delivery" counts 2 and leaves
                                        // initialOrderType as DELIVERY, since the last match wins.
                                        // "drive-thru,elvetro" also counts 2, both as PICKUP.
                                        // Values are matched case-sensitively after trimming, and
                                        // unknown ones are ignored.
                                        val types = rule.ruleValue.replace("in:", "").split(",")
                                        // The "in:" prefix is removed wherever it occurs in the
                                        // value before splitting on commas, so a value with no
                                        // commas yields one piece.
                                        for (type in types) {
                                            val typeValue = type.trim()
                                            when (typeValue) {
                                                "pickup", "drive-thru", "elvetro" -> {
                                                    orderTypeCount += 1
                                                    SessionStore.getInstance().setInitialOrderType(
                                                        OrderType.PICKUP)
                                                }

                                                "delivery", "deliver" -> {
                                                    orderTypeCount += 1
                                                    SessionStore.getInstance().setInitialOrderType(
                                                        OrderType.DELIVERY)
                                                }
                                            }
                                        }
                                        // Only the first rule whose key matches "order-type" is
                                        // read; any later matching rule is ignored.
                                        break
                                    }
                                }
                            }
                        }
                        // The second argument is true only when two or more order types matched,
                        // as with "pickup, delivery". A single match or none gives false.
                        val fillOrderType =
                            ActionCartToOrderType(true, orderTypeCount > 1, false, customerId)
                        // Navigates only when the current destination has a fillOrderType action
                        // whose target exists in the enclosing graph. Otherwise it returns without
                        // navigating, after the dialog has been dismissed and the result listener
                        // registered.
                        if (navController != null) {
                            val currentDestination: NavDestination? = navController.currentDestination
                            if (currentDestination != null) {
                                val action: NavAction? =
                                    currentDestination.getAction(
                                        R.id.fillOrderType
                                    )
                                if (action != null) {
                                    // A destinationId of 0 is excluded before the graph lookup.
                                    val actionId = action.destinationId
                                    val graph: NavGraph? =
                                        if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                                    if (actionId != 0 && graph != null && graph.findNodeComprehensive(
                                            actionId, null, false
                                        ) != null
                                    ) {
                                        navController.navigate(fillOrderType)
                                    }
                                }
                            }
                        }

                    }
                }


            }
        }
    }

    /**
     * Shows the promo-already-used alert on the host activity. When the activity is not a
     * BaseActivity nothing is shown, and any exception from showing the alert is printed and
     * swallowed.
     */
    override fun onDismissed() {
        try {
            (activity as? BaseActivity)?.showAlertDialog(
                "", SessionStore.getInstance().translateOrDefault(
                    "promo_already_used_message",
                    "Sorry the promo is already used on this device"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows nothing when the fragment has no context or msg is empty.
     */
    fun showInvalidOrderDialog(msg: String) {
        val ctx = context
        if (ctx == null || msg.isEmpty()) return

        val dialog = DismissibleDialog(
            ctx,
            GeneralUtils.translate("invalid_for_this_order", "Invalid for this Order", "getTranslations(...)"),
            msg,
            GeneralUtils.translate("got_it", "Got it", "getTranslations(...)"),
            GeneralUtils.translate("add_more_items", "Add more items", "getTranslations(...)")
        )
        // Because the dialog is made non-cancelable, back presses and outside taps do not close
        // it.
        dialog.show()
        dialog.setCancelable(false)
        // The first button gets ClickActionListener(dialog, 4) and the second gets
        // ActionClickListener(25, this, dialog); each listener decides what its number selects.
        val lis = ClickActionListener(dialog, 4)
        (dialog.binding.firstButton as MaterialButton).setOnClickListener(lis)
        (dialog.binding.secondButton as MaterialButton).setOnClickListener(ActionClickListener(25, this, dialog))
    }

}

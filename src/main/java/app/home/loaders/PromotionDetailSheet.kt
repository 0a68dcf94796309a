/*
 * Shows one campaign in a bottom-sheet dialog: its image, allowed order types, a minimum-total
 * label, a description, a requirements list and a redeem or remove button. The campaign arrives as
 * JSON under the "key_promo" argument, and onCreate parses it. onCreateView inflates the binding;
 * initViews and bindListeners fill views through that binding, so onCreateView must run before
 * them. bindListeners also subscribes to the view model's promotionResult and starts a
 * PromotionLoader for the campaign id through launchWithLoading. The view model is scoped to the
 * sheet itself.
 */
package app.home.loaders

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenmefen.commonstyles.R
import com.zenmefen.home.R as HomeR
import com.zenmefen.home.views.PromotionViewModel
import com.zenmefen.model.PromotionOrderType
import com.zenmefen.model.PromotionRequirement
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.CartPreferences
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.PromotionRules
import com.ixravel.solosdk.api.models.objects.PromotionRequirements
import com.ixravel.solosdk.api.models.objects.PromotionAttributes
import com.ixravel.solosdk.api.models.objects.Promotion
import app.ui.binding.CampaignBinding
import views.ViewUtils
import app.util.GeneralUtils
import json.GsonProvider
import app.promotions.adapter.PromotionOrderTypeAdapter
import app.adapters.ItemListAdapter
import app.coroutines.RecyclerScrollAction
import app.client.plugin.ProviderFactory
import observers.LiveDataUtils as ObserverUtils
import app.ui.actions2.SwitchedAction
import com.bumptech.glide.request.RequestOptions
import app.city.dialog.ClickDispatcher
import app.city.dialog.ActionClickListener
import faq.coroutines.ViewModelStoreLambda
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref

class PromotionDetailSheet : HiltDialogBase() {
    // Views
    lateinit var binding: CampaignBinding

    // Data
    var campaign: Campaign? = null
    /**
     * Set either directly or by the onActionClick setter; once a listener is stored here, that
     * setter never replaces it.
     */
    var orderTypeView: CampaignListener? = null

    /**
     * The host's step once the user redeems this sheet's campaign, for a host that is no
     * [CampaignListener] (PromotionsFragment: branch selection). Unless a listener is set, the
     * sheet answers the redeem through it, as the home page's view model answers it.
     */
    var onActionClick: (() -> Unit)? = null
        set(value) {
            field = value
            // Only the first non-null onActionClick is wrapped, and only while orderTypeView is
            // empty. A later value updates the field, but the listener keeps the earlier wrapper.
            if (value != null && orderTypeView == null) {
                orderTypeView = PromotionActionListener(value)
            }
        }

    /**
     * Both keys are matched against rule keys ignoring case.
     */
    private companion object {
        const val ORDER_TYPE = "order-type"
        const val TOTAL_GTE = "total.gte"
    }

    /**
     * The owner lazy yields this sheet, so the store, creation extras and factory all come from
     * the sheet. The view model is made on the first read of this property, and NONE leaves that
     * lazy unsynchronized.
     */
    val viewModel: PromotionViewModel by run {
        val ownerLazy = lazy(
            LazyThreadSafetyMode.NONE,
            { this },
        )
        createViewModelLazy(
            PromotionViewModel::class,
            ViewModelStoreLambda(3, ownerLazy) as () -> ViewModelStore,
            ViewModelExtrasProvider(ownerLazy),
            ViewModelFactoryProvider(this, ownerLazy),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, HomeR.layout.bottom_sheet_promotion_detail, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument, campaign stays null. bindListeners then skips every campaign view
        // and the loader, though it still subscribes to promotionResult.
        val str = arguments?.getString("key_promo")
        if (str != null) {
            campaign = GsonProvider.getGson().fromJson(str, Campaign::class.java)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun initViews() {
        GeneralUtils.setButtonText("redeem_label", "Redeem", binding.btnRedeem)
        GeneralUtils.setTextWithArgs("requirements", "Requirements", binding.tvRequirements)
    }

    override fun bindListeners() {

         // The image height is the screen width divided by 1.54, truncated; a screen 1080 px wide
         // gives 701 px.
         val width = (Resources.getSystem().displayMetrics.widthPixels / 1.54).toInt()

        val gif = campaign
        if (gif != null) {
            val view = binding.rvRequirements
            val str = binding.fmPromoCategory
            val imageView = binding.loaderLayout

            // Ensure body height ratio matches
            binding.promoImage.layoutParams.height = width
            // Without an attached activity the loader animation is not loaded, though its layout
            // is still shown below.
            activity?.let { activity ->
                com.bumptech.glide.Glide.with(activity)
                    .load(R.drawable.loader)
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView.ivLoader as ImageView)
            }

            ViewUtils.show(imageView.rootLayout as ConstraintLayout)
            binding.setCampaign(gif)
            // Without a context, rvOrderTypes gets neither an adapter nor a layout manager, yet
            // the adapter is still filled below.
            context?.let { context ->
                val layoutManager = FlexboxLayoutManager(context)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.flexWrap = FlexWrap.WRAP
                binding.rvOrderTypes.apply {
                    adapter = orderTypeAdapter
                    setLayoutManager(layoutManager)
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                }
            }
            val sessionStore = SessionStore.getInstance()
            val promotion = gif.promotion
            // Only the first rule whose key is order-type counts. Its text is split on commas and
            // each piece is trimmed, so "delivery, pickup" gives two chips. The match on the
            // trimmed text is case-sensitive. An unknown piece keeps its text and the delivery
            // icon, and empty text gives one chip with an empty label. With no such rule the list
            // is not cleared, and the adapter gets whatever it already holds.
            promotion?.attributes?.rules
                ?.firstOrNull { rule -> ORDER_TYPE.equals(rule.getRuleKey(), true) }?.let { rule ->
                    orderTypeList.clear()
                    val pattern = Pattern.compile(",")
                    for (str2 in rule.getText().split(pattern)) {
                        var drawable = HomeR.drawable.ic_delivery_promo
                        var str3 = str2.trim()
                        val trim = str2.trim()
                        when (trim) {
                            "elvetro" -> {
                                str3 = sessionStore.translate("elvetro_pickup")
                                drawable = HomeR.drawable.ic_drive_thru_promo
                            }
                            "delivery" -> {
                                str3 = sessionStore.translate("delivery")
                                drawable = HomeR.drawable.ic_delivery_promo
                            }
                            "drive-thru" -> {
                                str3 = sessionStore.translateOrDefault("drive_thru", "Drive Thru")
                                drawable = HomeR.drawable.ic_drive_thru_promo
                            }
                            "pickup" -> {
                                str3 = sessionStore.translate("pickup")
                                drawable = HomeR.drawable.ic_pickup_promo
                            }
                            "eat-in" -> {
                                str3 = sessionStore.translate("dine_in")
                                drawable = HomeR.drawable.ic_dine_in_promo
                            }
                        }
                        orderTypeList.add(PromotionOrderType(str3, drawable))
                    }
                }

            orderTypeAdapter.items = orderTypeList
            orderTypeAdapter.notifyDataSetChanged()
            binding.ivClose.setOnClickListener(
                ClickDispatcher(this, 17),
            )
            val campaignAttributes = gif.attributes
            val description = campaignAttributes?.description
            // Null and empty descriptions both hide the text view.
            if (description.isNullOrEmpty()) {
                ViewUtils.hide(binding.tvDescription)
            } else {
                binding.tvDescription.text = description
                ViewUtils.show(binding.tvDescription)
            }
            val promotion2: Promotion? = gif.promotion
            val promotionAttributes: PromotionAttributes? = promotion2?.attributes
            val rule: PromotionRules? =
                promotionAttributes?.rules?.firstOrNull { rule -> TOTAL_GTE.equals(rule.getRuleKey(), ignoreCase = true) }

            // With a total.gte rule, the value gte:0 hides the category frame, and any other value
            // shows it with the rule's text. With no such rule, the frame's visibility is left as
            // laid out.
            if (rule != null) {
                if (rule.ruleValue != "gte:0") {
                    val img = binding.tvPromoCategory
                    img.text = rule.getText()
                    ViewUtils.show(str)
                } else {
                    ViewUtils.hide(str)
                }
            }
            // The redeem button is only updated when the promotion has a rule list; otherwise it
            // keeps the label set in initViews.
            promotion2?.attributes?.let { attr ->
                attr.rules?.let { rules ->
                    updateRedeemButton(rules)
                }
            }
            val promotion3: Promotion? = gif.promotion
            val promoAttrs2: PromotionAttributes? = promotion3?.attributes
            val requirements: PromotionRequirements? = promoAttrs2?.getRequirements()
            // The requirements give two fixed rows, login/register and repeating offer, each
            // flagged by the matching boolean. A null translator leaves their labels empty.
            requirements?.let {
                val promotionRequries = ArrayList<PromotionRequirement>()
                promotionRequries.add(
                    PromotionRequirement(
                        HomeR.drawable.ic_promotion_rule_login_register,
                        translator?.getTranslation("login_register", "Login/Register") ?: "",
                        it.isRegistered()
                    )
                )
                promotionRequries.add(
                    PromotionRequirement(
                        HomeR.drawable.ic_promotion_rule_repeating_offer,
                        translator?.getTranslation("repeating_offer", "Repeating Offer") ?: "",
                        it.isRepeating()
                    )
                )

                // This local shadows the orderTypeAdapter property, which stays on rvOrderTypes.
                val orderTypeAdapter: RecyclerView.Adapter<*> = ItemListAdapter(
                    2,
                    promotionRequries
                )

                ViewUtils.show(binding.tvRequirements)
                ViewUtils.show(view)

                view.adapter = orderTypeAdapter
                view.layoutManager = LinearLayoutManager(view.context)
                view.setHasFixedSize(true)

                // The divider is added only when its drawable resolves.
                val drawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.divider_promo_rules)
                drawable?.let { it1 ->
                    view.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL).apply { setDrawable(it1) })
                }

                orderTypeAdapter.notifyDataSetChanged()

            }

        }
        // Registered outside the campaign check; each promotionResult value goes to a
        // SwitchedAction built with this sheet and code 7.
        ObserverUtils.observe(
            viewModel.promotionResult,
            this,
            Observer<Any?> { SwitchedAction(this, 7).invoke(it) }
        )

        // The load runs only when there is a campaign, keyed by its id.
        campaign?.let { campaign ->
            viewModel.launchWithLoading(
                PromotionLoader(
                    viewModel,
                    campaign.id,
                )
            )
        }

    }

    /**
     * Labels the button Remove Promo when the session's initial campaign has this campaign's id,
     * compared ignoring case, and Redeem otherwise. With a non-empty rule list, an unredeemed
     * campaign gets a disabled button at half opacity with no click listener. The redeemed one
     * stays enabled so it can be removed. For example, rules [order-type] with no matching session
     * campaign give a disabled Redeem button. Without an attached activity, only the label
     * changes.
     */
    fun updateRedeemButton(promoRules: List<PromotionRules>) {
        val session = SessionStore.getInstance().initialCampaign
        // A shared flag object, so the click listener reads the same value that is set here.
        val isRedeemed = Ref.BooleanRef()

        var string: String? = ""
        if (session != null && campaign?.id.equals(session.id, ignoreCase = true)) {
            isRedeemed.element = true
            string = SessionStore.getInstance().translateOrDefault("remove_promo", "Remove Promo")
        } else {
            string = SessionStore.getInstance().translateOrDefault("redeem", "Redeem")
        }
        binding.btnRedeem.text = string
        val activity = activity
        if (activity != null) {
            val tint = ContextCompat.getColorStateList(
                activity,
                R.color.background_color_blue
            )
            binding.btnRedeem.setBackgroundTintList(tint)

            if (promoRules.isNotEmpty() && !isRedeemed.element) {
                binding.btnRedeem.isEnabled = false
                binding.btnRedeem.alpha = 0.5f
                return
            }
            binding.btnRedeem.isEnabled = true
            binding.btnRedeem.alpha = 1.0f
            binding.btnRedeem.setOnClickListener(ActionClickListener(18, isRedeemed, this))
        }
    }

    /**
     * Both lazies cast ProviderFactory results, so a result of another type throws
     * ClassCastException on first use.
     */
    @Suppress("UNCHECKED_CAST")
    val orderTypeList: ArrayList<PromotionOrderType> by lazy {
        ProviderFactory(17).invoke() as ArrayList<PromotionOrderType>
    }

    val orderTypeAdapter: PromotionOrderTypeAdapter by lazy {
        ProviderFactory(16).invoke() as PromotionOrderTypeAdapter
    }

    /**
     * May be null; requirement labels then fall back to empty strings.
     */
    val translator: CartPreferences? by lazy {
        RecyclerScrollAction(this, 24).invoke() as CartPreferences?
    }
}

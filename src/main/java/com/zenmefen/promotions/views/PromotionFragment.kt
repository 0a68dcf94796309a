/*
 * Shows one promotion campaign, which arrives as a JSON string in the navigation arguments, and
 * lets the user redeem or remove it. onCreate parses the campaign and onCreateView inflates the
 * layout and fills the binding. onViewCreated then fills the rules list, the texts and a square
 * image, and sets up the redeem button. Whether the campaign is already applied is decided by
 * comparing its id with the campaign held in SessionStore. dismissWithResult sends an action
 * string back through the fragment result mechanism and leaves the screen.
 */
package com.zenmefen.promotions.views

import androidx.navigation.NavArgsLazy
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mapping.AnalyticsItemMapper
import json.GsonProvider
import app.city.dialog.ActionClickListener
import app.promotions.PromotionRulesAdapter
import com.zenmefen.promotions.views.PromotionImageListener as ImageLoadListener
import com.zenmefen.promotions.views.PromotionFragmentArgs
import app.ui.components.BaseHostFragment
import app.util.GeneralUtils
import app.util3.AppUtils
import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.PromotionRules
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.zenmefen.promotions.views.PromotionScreenBinding
import views.ViewUtils

class PromotionFragment : BaseHostFragment() {
    /**
     * Assigned only in onCreateView once every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PromotionScreenBinding
    /**
     * Arguments are read lazily from requireArguments() on first access, which here happens in
     * onCreate; their campaign field carries the campaign as JSON.
     */
    private val viewModel by NavArgsLazy(PromotionFragmentArgs::class) { requireArguments() }
    var campaign: Campaign? = null
    /**
     * onViewCreated replaces this with the campaign's rules, or with an empty list when those are
     * null, so it is non-null by the time the button is set up.
     */
    var promotionRules: MutableList<PromotionRules>? = ArrayList()
    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter instance.
     */
    private val rulesAdapter by lazy { PromotionRulesAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        campaign = GsonProvider.getGson().fromJson(viewModel.campaign, Campaign::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_promotions, container, false)
        // Bind the layout's views by hand; the first missing one is reported below
        var missingId = R.id.appbar
        // The app bar, scroll view and coordinator are only checked for presence and are not kept
        // in the binding.
        if ((ViewUtils.findChildViewById(R.id.appbar, view) as AppBarLayout?) != null) {
            missingId = R.id.redeemButton
            val redeemButton = ViewUtils.findChildViewById(R.id.redeemButton, view) as MaterialButton?
            if (redeemButton != null) {
                missingId = R.id.nestedScrollView
                if ((ViewUtils.findChildViewById(R.id.nestedScrollView, view) as NestedScrollView?) != null) {
                    missingId = R.id.coordinator
                    if ((ViewUtils.findChildViewById(R.id.coordinator, view) as CoordinatorLayout?) != null) {
                        missingId = R.id.description
                        val description = ViewUtils.findChildViewById(R.id.description, view) as TextView?
                        if (description != null) {
                            missingId = R.id.title
                            val title = ViewUtils.findChildViewById(R.id.title, view) as TextView?
                            if (title != null) {
                                missingId = R.id.image
                                val image = ViewUtils.findChildViewById(R.id.image, view) as ImageView?
                                if (image != null) {
                                    missingId = R.id.shimmer
                                    val shimmer = ViewUtils.findChildViewById(R.id.shimmer, view) as ShimmerFrameLayout?
                                    if (shimmer != null) {
                                        missingId = R.id.rulesList
                                        val rulesList = ViewUtils.findChildViewById(R.id.rulesList, view) as RecyclerView?
                                        if (rulesList != null) {
                                            missingId = R.id.requirements
                                            val requirements = ViewUtils.findChildViewById(R.id.requirements, view) as TextView?
                                            if (requirements != null) {
                                                // The cast assumes the inflated root is a
                                                // ConstraintLayout; any other root type fails here
                                                // with a ClassCastException.
                                                val root = view as ConstraintLayout
                                                val promotionBinding = PromotionScreenBinding()
                                                promotionBinding.redeemButton = redeemButton
                                                promotionBinding.description = description
                                                promotionBinding.title = title
                                                promotionBinding.image = image
                                                promotionBinding.shimmer = shimmer
                                                promotionBinding.rulesList = rulesList
                                                promotionBinding.requirements = requirements
                                                binding = promotionBinding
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
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // If reading the nested rules throws, the exception is printed and promotionRules
            // keeps its previous value.
            promotionRules = campaign?.promotion?.attributes?.rules
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (promotionRules == null) promotionRules = ArrayList()
        promotionRules?.let {
            rulesAdapter.apply {
                // The adapter gets an array snapshot of the list, so later changes to
                // promotionRules only reach it if rules is assigned again.
                rules = it.toTypedArray()
                notifyDataSetChanged()
            }
            binding.rulesList.adapter = rulesAdapter
        }
        GeneralUtils.setTextWithArgs("requirements", " Requirements", binding.requirements)
        GeneralUtils.setButtonText("redeem_this_promo_caps", "REDEEM THIS PROMO", binding.redeemButton)
        binding.title.text = campaign?.attributes?.name
        binding.description.text = campaign?.attributes?.description
        var imgUrl = campaign?.attributes?.imageUri
        // Switches to the default image when the URL is null, empty, the literal "null" in any
        // case, or already points at default-image.png; e.g. ".../Default-Image.PNG" lowercases to
        // a match and is replaced.
        if (imgUrl.isNullOrEmpty() || imgUrl.equals("null", ignoreCase = true) || imgUrl.lowercase(
                Locale.getDefault()
            ).contains("default-image.png")
        ) imgUrl = "https://cdn.media.example/system/default-image.png"
        // Width and height both take the screen width, so the image is square; e.g. a 1080 px wide
        // screen gives a 1080 x 1080 image.
        val returnValue = AppUtils.getScreenWidth(requireActivity())
        binding.image.layoutParams.width = returnValue
        binding.image.layoutParams.height = returnValue
        // The memory cache stays on and every disk cache variant is stored, so reopening the same
        // campaign can load the image from cache.
        Glide.with(this).load(imgUrl).skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL).listener(ImageLoadListener(this, 0)).into(
                binding.image
            )
        promotionRules?.let{
            // The mutable box is handed to the click listener, so the listener reads this flag by
            // reference and not as a copied value.
            val alreadyAdded = Ref.BooleanRef()
            // The campaign counts as added when SessionStore's campaignPromo has the same id, and
            // the button label then switches to the remove text.
            if (SessionStore.getInstance().campaignPromo != null && campaign?.id.equals(
                    SessionStore.getInstance().campaignPromo?.id
                )
            ) {
                alreadyAdded.element = true
                GeneralUtils.setButtonText(
                    "remove_promo_caps",
                    "REMOVE PROMO",
                    binding.redeemButton
                )
            }
            // A click handler is attached only when the campaign has no rules or is already added (as
            // the promotion sheet decides its redeem button). Otherwise the button stays inactive.
            if (it.isEmpty() || alreadyAdded.element) {
                binding.redeemButton.setOnClickListener(
                    ActionClickListener(
                        15,
                        alreadyAdded,
                        this
                    )
                )
            } else {
                // The grey tint is applied only when the host activity is a BaseActivity; the
                // button stays visible but does nothing when clicked.
                activity?.let { if (it is BaseActivity) { binding.redeemButton.backgroundTintList = ContextCompat.getColorStateList(it, R.color.gray_light) } }
                // Clears any listener left over from an earlier setup of this button.
                binding.redeemButton.setOnClickListener(null)
            }
        }
    }

    /**
     * Sets the result bundle, with the action under the key "action" and the request key
     * "fragmentResult", before popping this destination off the back stack.
     */
    fun dismissWithResult(action: String?) {
        AppUtils.setFragmentResult(bundleOf(Pair("action", action)), this, "fragmentResult")
        AnalyticsItemMapper.findNavController(this).popBackStack()
    }
}

/*
 * Shows the detail screen of one campaign, reached from the coupon list with a shared-element move
 * transition, and lets the user claim it to go on to checkout. onCreateView looks up each required
 * view and builds the binding by hand. onViewCreated then runs view setup through the presenter,
 * gives the coupon from the navigation arguments to the presenter, and reads the campaign back
 * from it to fill the image, title and description. Tapping the button calls onClaimed, which
 * navigates to checkout. showCampaigns and setupFonts do nothing on this screen.
 */
package com.zenmefen.digitalcoupons.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavGraph
import androidx.navigation.fragment.navArgs
import com.zenmefen.digitalcoupons.views.CyteRexBinding as PromotionsBinding
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.digitalcoupons.DigitalCouponsView
import com.zenmefen.utils.helper.DynamicHolder as DigitalCouponsPresenter
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import app.util.GeneralUtils as UiHelpers
import app.cyterex.CyteRexFragmentArgs
import app.orders.ui.ImageLoadListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import navigation.NavigationHelper as NavHelpers
import android.transition.TransitionInflater
import app.ui.components.BaseHostFragment
import binding.ViewFinder
import java.util.Locale

class CyteRexFragment : BaseHostFragment(), DigitalCouponsView{
    private lateinit var binding: PromotionsBinding
    lateinit var digitalCouponsPresenter: DigitalCouponsPresenter
    /**
     * Holds the navigation arguments. Its cyteRex is handed to the presenter in onViewCreated.
     */
    private val viewModel: CyteRexFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure to inflate the move transition is only printed, so the screen still opens,
        // just without the animated card.
        try { activity?.let{ sharedElementEnterTransition = TransitionInflater.from(it).inflateTransition(android.R.transition.move)
        }} catch (e: Exception) { e.printStackTrace() }
        // Created before onViewCreated, which reads its view and campaign. setPresenter can
        // replace it.
        digitalCouponsPresenter = DigitalCouponsPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_promotions, container, false)
        // missingId is moved to each view's id just before that view is looked up, so when a
        // lookup returns null the exception names that view. All six views must exist, or the
        // screen cannot be built.
        var missingId = R.id.button
        val button = ViewFinder.findChildViewById(R.id.button, view) as MaterialButton?
        if (button != null) {
            missingId = R.id.card
            val card = ViewFinder.findChildViewById(R.id.card, view) as MaterialCardView?
            if (card != null) {
                missingId = R.id.description
                val description = ViewFinder.findChildViewById(R.id.description, view) as TextView?
                if (description != null) {
                    missingId = R.id.description_card
                    val descriptionCard = ViewFinder.findChildViewById(R.id.description_card, view) as MaterialCardView?
                    if (descriptionCard != null) {
                        missingId = R.id.image
                        val image = ViewFinder.findChildViewById(R.id.image, view) as ImageView?
                        if (image != null) {
                            missingId = R.id.name
                            val title = ViewFinder.findChildViewById(R.id.name, view) as TextView?
                            if (title != null) {
                                // Reached only when all six lookups succeeded. The cast requires
                                // the layout's root to be a ConstraintLayout.
                                val root = view as ConstraintLayout
                                val promotionsBinding = PromotionsBinding()
                                promotionsBinding.button = button
                                promotionsBinding.card = card
                                promotionsBinding.description = description
                                promotionsBinding.descriptionCard = descriptionCard
                                promotionsBinding.image = image
                                promotionsBinding.title = title
                                binding = promotionsBinding
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reports the first view of the layout that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three setup calls go through the presenter's view cast to DigitalCouponsView. The
        // cast throws if that view is of another type.
        val presenterView = digitalCouponsPresenter.view as DigitalCouponsView
        presenterView.setupViews()
        presenterView.setupFonts()
        presenterView.setupTranslations()
        // The coupon from the navigation arguments goes to the presenter before its cyteRex
        // is read below.
        digitalCouponsPresenter.applyCoupon(viewModel.cyteRex)
        // The cast throws if the presenter's campaign is null or not a Campaign.
        val cyteRex: Campaign = digitalCouponsPresenter.campaign as Campaign
        // The campaign id becomes the card's transition name, which the shared-element transition
        // matches on.
        binding.card.transitionName = cyteRex.id
        // The block runs only while the fragment is attached to an activity. Any exception is
        // printed, so a bad campaign leaves the views partly filled instead of crashing.
        try { activity?.let {
            val url = cyteRex.attributes.imageUri
            // An image is loaded only when the URL is non-empty, is not the text "null" in any
            // letter case, and does not contain default-image.png. The check lowercases first, so
            // "x/Default-Image.PNG" is skipped and the image view keeps what the layout gives it.
            if (!url.isNullOrEmpty() && !url.equals(
                    "null",
                    true
                ) && !url.lowercase(Locale.getDefault()).contains("default-image.png")
            ) { Glide.with(it).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(ImageLoadListener(16)).into(binding.image) }
            binding.title.text = cyteRex.attributes.name
            val desc = cyteRex.attributes.description
            // The description card is shown only for a real description. An empty or null value,
            // or the text "null", hides it with GONE so it takes no space.
            if (!desc.isNullOrEmpty() && !desc.equals(
                    "null",
                    true
                )) { binding.description.text = desc
                binding.descriptionCard.visibility = View.VISIBLE
            } else { binding.descriptionCard.visibility = View.GONE }
        }
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun showCampaigns(digitalCoupons: ArrayList<Campaign>) {}

    /**
     * Shows the error in the activity's alert dialog with a translated OK button. With finish set,
     * pressing OK closes the whole activity. Nothing is shown when the fragment is detached, and a
     * failed BaseActivity cast is caught and printed.
     */
    override fun showError(error: String, finish: Boolean) {
        try { (activity as BaseActivity?)?.let { baseActivity -> baseActivity.showAlertDialog("", error,
            SessionStore.getInstance().translate("ok")) { _, _ -> if (finish) baseActivity.finish() } } }
        catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Reached from the claim button. It uses the same guards as the list's click handler, so the
     * call does nothing when no controller, action or graph node is found.
     */
    override fun onClaimed() {
        val navController = NavHelpers.findNavControllerOrNull(this)
        if (navController != null) {
            val currentDestination = navController.currentDestination
            if (currentDestination != null) {
                val action = currentDestination.getAction(R.id.action_cyteRex_to_checkout)
                if (action != null) {
                    val destinationId = action.destinationId
                    val graph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                    // Navigate only when the action's destination is part of the graph
                    if (destinationId != 0 && graph != null && graph.findNodeComprehensive(destinationId, null, false) != null) {
                        navController.navigate(
                            R.id.action_cyteRex_to_checkout,
                            UiHelpers.createBooleanArgs("isBranchPreselected", "isFromPromotions", false, true),
                            null)
                    }
                }
            }
        }
    }

    /**
     * The cast throws for any type other than DigitalCouponsPresenter.
     */
    override fun setPresenter(presenter: Any) { this.digitalCouponsPresenter = presenter as DigitalCouponsPresenter }

    /**
     * Setting the listener again replaces the previous one rather than adding a second.
     */
    override fun setupViews() { binding.button.setOnClickListener { onClaimed() } }

    override fun setupFonts() { }

    /** This screen logs no analytics events of its own. */
    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) { }

    override fun setupTranslations() { UiHelpers.setButtonText("avail_now_caps",
        "AVAIL NOW", binding.button) }
}

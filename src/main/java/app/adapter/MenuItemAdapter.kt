/*
 * Drives a RecyclerView list in which every row has the same kind, fixed by the adapter's
 * viewType: 0 for cart items, 1 for upsell items, any other value for campaign coupons. The
 * untyped source is cast to the cart presenter or the menu presenter to match that mode. Item
 * count, holder creation and binding all read their data from it. Upsell holders are built by
 * checking each required child of the inflated layout before filling a binding, and upsell binding
 * fills the image, text, calories and price fields directly.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartPresenter
import app.cart.CartPresenter as CartPresenterImpl
import app.util.GeneralUtils
import itembinding.PromotionsLayoutBinding
import butterknife.ButterKnife
import com.google.android.material.card.MaterialCardView
import com.zenmefen.cart.R
import com.zenmefen.cart.views.CartMenuItemViewHolder
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.menu.MenuPresenter as MenuPresenterImpl
import com.zenmefen.newmenu.viewholder.MenuCouponViewHolder
import com.zenmefen.upsell.MenuItemClickListener
import com.zenmefen.upsell.UpsellItemViewHolder
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import images.ImageLoader
import com.bumptech.glide.request.RequestOptions
import app.menu.helper.MenuHelper
import app.menu.util.OrderItemUtils
import views.ViewUtils

class MenuItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode chosen once at construction; onCreateViewHolder, onBindViewHolder and getItemCount all
     * branch on it, so the list never mixes row kinds.
     */
    val viewType: Int
    /**
     * Must be a CartPresenter in modes 0 and 1 and a MenuPresenter otherwise; any other object
     * makes the first cast throw ClassCastException.
     */
    val source: Any

    /**
     * The caller must pair viewType with a matching source, because nothing here checks that they
     * agree.
     */
    constructor(activity: FragmentActivity, source: Any, viewType: Int) : super() {
        this.viewType = viewType
        this.source = source
    }

    /**
     * A presenter given alone always selects upsell mode 1.
     */
    constructor(presenter: CartPresenter) : super() {
        this.viewType = 1
        this.source = presenter
    }

    /**
     * The count comes from the same source list that onBindViewHolder indexes in modes 1 and 2, so
     * positions stay within that list's bounds.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (source as CartPresenterImpl).itemCount
            1 -> (source as CartPresenterImpl).upsellItems.size
            else -> (source as MenuPresenterImpl).campaigns.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val cartHolder = holder as CartMenuItemViewHolder
                val presenter = source as CartPresenterImpl
                // In cart mode each row is handed to the holder's own bindItem; the cast to
                // MenuItem throws if the list holds anything else.
                cartHolder.bindItem(presenter.cartItems[position] as MenuItem)
            }
            1 -> {
                val upsellHolder = holder as UpsellItemViewHolder
                val presenter = source as CartPresenterImpl
                val menuItem = presenter.upsellItems[position] as MenuItem
                val binding = upsellHolder.binding
                val root: View = binding.root as ConstraintLayout
                val caloriesLayout: View = binding.layoutCalories as LinearLayout
                // The row and the plus button get listeners that differ only in the last argument,
                // 0 for the row and 1 for the plus button.
                root.setOnClickListener(MenuItemClickListener(menuItem, upsellHolder, 0))
                (binding.plus as AppCompatImageButton).setOnClickListener(MenuItemClickListener(menuItem, upsellHolder, 1))
                val image = menuItem.attributes.image
                // Falls back to the default image URL when the image is null, the text "null" in
                // any case, empty, or already names default-image.png; for example "NULL" and
                // "…/Default-Image.PNG" both map to the fallback.
                val imageUrl = if (image == null || image.equals("null", ignoreCase = true) || image.length == 0 ||
                    image.lowercase(Locale.getDefault()).contains("default-image.png")
                ) "https://cdn.menu-assets.example/system/default-image.png" else image
                val imageView = binding.image as AppCompatImageView
                val options = RequestOptions.centerCropTransform()
                ImageLoader.load(imageView, imageUrl, options)
                (binding.name as AppCompatTextView).text = menuItem.attributes.name
                (binding.description as AppCompatTextView).text = menuItem.attributes.description
                val calories = menuItem.attributes.calories
                val calorieCount = menuItem.attributes.calorieCount
                val caloriesText = binding.tvCalories as TextView
                val caloriesLabel: String
                // Calories are shown when calorieCount is nonzero; otherwise only when the
                // calories text is non-empty and, trimmed, is neither "null" nor "0". For example,
                // count 0 with " 0 " hides the layout, and count 0 with "250" shows it. Both
                // visible branches format the same pair of values.
                if (calorieCount != 0) {
                    caloriesLayout.visibility = View.VISIBLE
                    caloriesLabel = MenuHelper.formatCalories(calorieCount, calories)
                } else if (calories != null && calories.length > 0 &&
                    calories.trim { it <= ' ' } != "null" && calories.trim { it <= ' ' } != "0"
                ) {
                    caloriesLayout.visibility = View.VISIBLE
                    caloriesLabel = MenuHelper.formatCalories(calorieCount, calories)
                } else {
                    caloriesLayout.visibility = View.GONE
                    // Setting an empty label matters because holders are recycled: without it, a
                    // hidden row would still carry the text of the item it showed before.
                    caloriesLabel = ""
                }
                caloriesText.text = caloriesLabel
                // A user id is passed to getPrice as the price type only while the session has an
                // order store; otherwise getPrice receives null.
                val priceType = if (SessionStore.getInstance().orderStore != null) OrderItemUtils.currentUserId() else null
                val totalPrice: TextView = binding.totalPrice as AppCompatTextView
                val price = menuItem.attributes.getPrice(priceType)
                totalPrice.text = AppHelper.priceFormatter.formatPrice(price)
            }
            else -> {
                // Coupon mode: the row at this position is bound to the campaign with the same
                // index.
                val viewHolder = holder as MenuCouponViewHolder
                val campaign = (source as MenuPresenterImpl).campaigns[position] as Campaign
                viewHolder.bindCampaign(campaign)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Branches on this.viewType rather than the viewType argument RecyclerView passes in, so
        // the argument never changes which holder is made.
        return when (this.viewType) {

            0 -> {
                val presenter = source as CartPresenter
                val view = GeneralUtils.inflateLayout(
                    parent,
                    R.layout.item_menu_item_favorites_cart,
                    parent,
                    false
                )

                val holder = CartMenuItemViewHolder(view)
                // ButterKnife fills the holder's bound views from the inflated view before the
                // presenter is attached and the translations are set up, so those later steps can
                // use the views.
                ButterKnife.bind(holder, view)
                holder.presenter = presenter
                holder.setupTranslations()
                holder
            }

            1 -> {
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_upsell, parent, false)

                // Every required child is looked up in turn; the first missing one is reported.
                var viewId = R.id.container
                // The container, cv_upsell, inner_main and layoutContent children are checked only
                // for presence and are not kept in the binding.
                if ((ViewUtils.findChildViewById(viewId, view) as MaterialCardView?) != null) {
                    // The layout's root view must itself be a ConstraintLayout, since it becomes
                    // both root and rootLayout of the binding.
                    val rootLayout = view as ConstraintLayout
                    viewId = R.id.cv_upsell
                    if ((ViewUtils.findChildViewById(viewId, view) as MaterialCardView?) != null) {
                        viewId = R.id.description
                        val description = ViewUtils.findChildViewById(viewId, view) as AppCompatTextView?
                        if (description != null) {
                            viewId = R.id.image
                            val image = ViewUtils.findChildViewById(viewId, view) as AppCompatImageView?
                            if (image != null) {
                                viewId = R.id.inner_main
                                if ((ViewUtils.findChildViewById(viewId, view) as ConstraintLayout?) != null) {
                                    viewId = R.id.layoutCalories
                                    val layoutCalories = ViewUtils.findChildViewById(viewId, view) as LinearLayout?
                                    if (layoutCalories != null) {
                                        viewId = R.id.layoutContent
                                        if ((ViewUtils.findChildViewById(viewId, view) as ConstraintLayout?) != null) {
                                            viewId = R.id.name
                                            val name = ViewUtils.findChildViewById(viewId, view) as AppCompatTextView?
                                            if (name != null) {
                                                viewId = R.id.plus
                                                val plus = ViewUtils.findChildViewById(viewId, view) as AppCompatImageButton?
                                                if (plus != null) {
                                                    viewId = R.id.total_price
                                                    val totalPrice = ViewUtils.findChildViewById(viewId, view) as AppCompatTextView?
                                                    if (totalPrice != null) {
                                                        viewId = R.id.tvCalories
                                                        val tvCalories = ViewUtils.findChildViewById(viewId, view) as TextView?
                                                        if (tvCalories != null) {
                                                            // Reached only after all eleven lookups have
                                                            // succeeded, so every binding field set below is
                                                            // non-null.
                                                            val binding = PromotionsLayoutBinding()
                                                            binding.rootLayout = rootLayout
                                                            binding.root = rootLayout
                                                            binding.description = description
                                                            binding.image = image
                                                            binding.layoutCalories = layoutCalories
                                                            binding.name = name
                                                            binding.plus = plus
                                                            binding.totalPrice = totalPrice
                                                            binding.tvCalories = tvCalories
                                                            val presenter = source as CartPresenter
                                                            return UpsellItemViewHolder(binding, presenter)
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
                }
                // viewId still holds the ID of the lookup that failed, so the message names the
                // first missing child by its resource name.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(viewId)
                )
            }

            else -> {
                val presenter = source as MenuPresenter
                val view = GeneralUtils.inflateLayout(
                    parent,
                    R.layout.item_menu_coupon,
                    parent,
                    false
                )

                val holder = MenuCouponViewHolder(view)
                ButterKnife.bind(holder, view)
                // The presenter is attached only after ButterKnife has bound the holder's views.
                holder.presenter = presenter
                holder
            }
        }
    }
}

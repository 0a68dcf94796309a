/*
 * Runs one RecyclerView adapter that can show any of eleven kinds of list, chosen once by the
 * integer viewType a constructor stores: 0 to 9 each have their own branch, and every other value,
 * including the default 10, falls to the order-timeline branch. The untyped data and listener
 * fields hold whatever that kind needs (a row list, a presenter, a Context or a callback), and
 * every override casts them by viewType. getItemCount reads the row count from that source,
 * onCreateViewHolder inflates and wires the matching row, and onBindViewHolder hands each position
 * to a private overload that fills it. setItems and selectCategory change content and then trigger
 * a full refresh.
 */
package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CampaignListener
import app.adapter.CampaignViewHolder
import app.adapters2.ChargesRatingsAdapter
import app.databinding2.RatingItemBinding
import app.city.dialog.ActionClickListener
import presenters.CouponActionListener
import presenters.NotificationsData
import coupon.CouponItemBinding
import app.util3.AppUtils.Companion.formatDate
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.menu.util.OrderItemUtils
import app.order.utils.formatOrderDate
import app.order.utils.getOrderTypeLabel
import app.orders.ui.ImageLoadListener
import app.orders.ui.ItemViewHolder
import app.orders.ui.ListingViewHolder
import app.orders.ui.OrderClickListener
import app.orders.ui.RatingChangeListener
import app.orders.ui.RatingListener
import app.promotions.adapter.CategoryClickHandler
import app.promotions.adapter.SlideListener
import ratingdata.RatingsData
import kotlin.collections.isNotEmpty
import app.util.GeneralUtils
import views.ViewUtils
import com.zenmefen.cart.R
import com.zenmefen.digitalcoupons.views.CyteRexViewHolder
import com.zenmefen.menu.MenuMarker
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.menu.viewholders.SizeViewHolder
import com.zenmefen.model.PromotionCategory
import com.zenmefen.notification.views.NotificationViewHolder
import com.zenmefen.order.StoresPresenter
import com.zenmefen.order.viewholders.TimeLineViewHolder
import com.zenmefen.order.views.OrderTrackActivity
import com.zenmefen.ratings.views.RatingViewHolder
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SizeSelectionListener
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.notification.Notification
import butterknife.ButterKnife
import java.util.LinkedList
import java.util.Locale

/**
 * One adapter instance shows a single kind of row for its whole life, because viewType is a val
 * and every branch below switches on it.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Selects which kind of list this adapter shows; fixed by the constructor
    val viewType: Int
    /**
     * Its type depends on viewType: a row list for kinds 0–4 and 7, a MenuPresenter for 6, a
     * DynamicHolder for 8, a Context for 5 and 9, and an OrderTrackActivity for the timeline
     * branch.
     */
    var data: Any?
    var listener: Any?

    constructor() {
        // Picks the timeline kind with no data or listener. getItemCount casts listener to
        // StoresPresenter for this kind, so listener must be set before the RecyclerView asks for
        // a count.
        this.viewType = 10
        this.data = null
        this.listener = null
    }

    /**
     * General constructor; every typed constructor below delegates here with a fixed kind number.
     */
    constructor(type: Int, data: Any?, listener: Any?) {
        this.viewType = type
        this.data = data
        this.listener = listener
    }

    /**
     * Clears isSelected on every category whose name differs from the given one and leaves the
     * matching category's flag as it was, so the caller sets that flag. For example, with
     * categories A, B and C and B passed in, A and C become unselected and B keeps its state. Null
     * data is treated as an empty list.
     */
    fun selectCategory(category: PromotionCategory) {
        val data = data as List<PromotionCategory>?
        for (i in data ?: emptyList()) {
            if (category.name != i.name) {
                i.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole data source and redraws every row. The elements must be the type that the
     * current viewType casts to, or binding fails with a cast error.
     */
    fun setItems(imageList: ArrayList<*>) {
        data = imageList
        notifyDataSetChanged()
    }

    /**
     * Kind 2 lists Rating objects, each with an editable star bar.
     */
    constructor(items: List<*>, listener: RatingListener) : this(
        type = 2,
        data = items,
        listener = listener
    )

    /**
     * Kind 3 starts with no data, so getItemCount reports 0 until setItems supplies the
     * categories.
     */
    constructor(categoryListener: CategoryClickHandler) : this(
        type = 3,
        data = null,
        listener = categoryListener
    )

    /**
     * Kind 4 starts empty as well. Banners arrive later through setItems as an ArrayList of Slide.
     */
    constructor(sliderListener: SlideListener) : this(
        type = 4,
        data = null,
        listener = sliderListener
    )

    /**
     * Kind 7 shows coupon cards built from Campaign objects.
     */
    constructor(campaigns: List<*>, listener: CampaignListener?) : this(
        type = 7,
        data = campaigns,
        listener = listener
    )

    /**
     * Kind 6 stores the presenter as data. Its selectedItem supplies both the row count and the
     * size rows that are bound.
     */
    constructor(activity: FragmentActivity?, presenter: MenuPresenter?) : this(
        type = 6,
        data = presenter,
        listener = null
    )

    /**
     * Kinds 3 and 4 treat null data as 0 rows. The other kinds cast with no null check, so their
     * source must already be set. Kinds 5 and 9 count rows held by the listener, not by data, and
     * kind 6 counts through OrderItemUtils.sizeCount on the presenter's selected item.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> (data as ArrayList<*>).size
        1 -> (data as ArrayList<*>).size
        2 -> (data as List<*>).size
        3 -> (data as List<*>?)?.size ?: 0
        4 -> (data as ArrayList<*>?)?.size ?: 0
        5 -> (listener as RatingsData).ratings.size
        6 -> OrderItemUtils.sizeCount(
            (data as MenuPresenter).selectedItem
        )

        7 -> (data as List<*>).size
        8 -> ((data as DynamicHolder).secondary as List<*>).size
        9 -> ((listener as NotificationsData).notifications as LinkedList<*>).size
        else -> (listener as StoresPresenter).items.size
    }

    /**
     * Only the timeline kind varies the row type by position, so its holder can draw the right
     * connector. Every other kind keeps one layout and uses the default type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            10 -> {
                // Timeline line type: 3 single item, 1 first, 2 last, 0 in between
                val totalItems = itemCount
                when {
                    // The single-row test comes first so that a lone row gets 3 rather than 1.
                    // With 4 rows, positions 0 to 3 give 1, 0, 0, 2.
                    totalItems == 1 -> 3
                    position == 0 -> 1
                    position == totalItems - 1 -> 2
                    else -> 0
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each cast must match the holder onCreateViewHolder made for the same viewType. The timeline
     * branch binds inline with the OrderStatus taken from the StoresPresenter's items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> onBindViewHolder(holder as AddressViewHolder2, position)
            1 -> onBindViewHolder(holder as ItemViewHolder, position)
            2 -> onBindViewHolder(holder as ListingViewHolder, position)
            3 -> onBindViewHolder(
                holder as PromotionCategoryViewHolder, position
            )

            4 -> onBindViewHolder(holder as BannerViewHolder, position)
            5 -> onBindViewHolder(holder as RatingViewHolder, position)
            6 -> onBindViewHolder(holder as SizeViewHolder, position)
            7 -> onBindViewHolder(holder as CampaignViewHolder, position)
            8 -> onBindViewHolder(
                holder as CyteRexViewHolder,
                position
            )

            9 -> onBindViewHolder(
                holder as NotificationViewHolder,
                position
            )

            else -> (holder as TimeLineViewHolder).bindStatus((listener as StoresPresenter).items[position] as OrderStatus)
        }
    }

    /**
     * Fills an address row: a label with a matching icon, the first address line, an optional note
     * to the rider, and edit and delete actions.
     */
    private fun onBindViewHolder(holder: AddressViewHolder2, position: Int) {
        val address = (data as ArrayList<*>)[position] as Address
        val binding = holder.binding
        // Flushes pending data-binding work before the views are set by hand below.
        binding.executePendingBindings()
        val noteToRider = binding.noteToRider
        val noteToRiderTag = binding.typeImage
        val tvEdit = binding.editItem

        // The edit action gets the position, the code 10, this adapter and the address. Delete, on
        // the next line, uses ClickHandler with code 0.
        tvEdit.setOnClickListener(
            ActionClickListener(position, 10, this, address)
        )
        binding.deleteItem.setOnClickListener(ClickHandler(this, address, position, 0))
        // A null or empty label, or the literal text "null" in any case, falls back to the
        // translated "Other".
        val addressLabel = address.attributes.label.takeIf { it?.isNotEmpty() == true && !it.equals("null", ignoreCase = true) }
            ?: SessionStore.getInstance().getTranslations("other", "Other")
        // The icon is chosen with a case-insensitive match: "Home" and "HOME" both get the home
        // icon. Any other label, including the fallback, gets the generic icon.
        when {
            addressLabel.equals("home", ignoreCase = true) -> noteToRiderTag.setImageResource(2131231657)
            addressLabel.equals("work", ignoreCase = true) -> noteToRiderTag.setImageResource(2131231666)
            else -> noteToRiderTag.setImageResource(2131231421)
        }
        binding.addressType.text = addressLabel
        binding.address.text = address.attributes.line1
        // The note appears only when instructions are present. For example, "Gate 2" fills the
        // "(x)" in the template, giving "Note to rider: Gate 2". GONE removes the note's space
        // when it is hidden.
        if (!address.attributes.instructions.isNullOrEmpty()) {
            val text = GeneralUtils.getTranslatedChecked("note_to_rider_label", "Note to rider: (x)", "getTranslations(...)")
            noteToRider.text = text.replace("(x)", address.attributes.instructions)
            noteToRider.visibility = View.VISIBLE
        } else {
            noteToRider.visibility = View.GONE
        }
    }

    /**
     * Fills an order-history card: price, a status label with its icon and colour, type and store,
     * a rate or rated marker, menu images, item count and date.
     */
    private fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = (data as ArrayList<*>)[position] as OrderHistory
        val mBinding = holder.binding
        val rlTrackOrder = mBinding.viewDetails
        val tvRate = mBinding.rated
        val ivOrderTypeImg = mBinding.statusIcon
        val tvOrderType = mBinding.status
        // View details and reorder go to OrderClickListener with codes 0 and 1. The rate button
        // uses ClickHandler with code 1.
        rlTrackOrder.setOnClickListener(OrderClickListener(this, item, position, 0))
        val btnRate = mBinding.rate

        btnRate.setOnClickListener(
            ClickHandler(this, item, position, 1)
        )
        mBinding.reOrder.setOnClickListener(OrderClickListener(this, item, position, 1))
        mBinding.itemPrice.text = AppHelper.priceFormatter.formatPrice(item.total)
        // Status is decided by comparing sequence with OrderStatusType values. Below
        // CANCELLED_BY_CUSTOMER counts as completed. From that value up to CANCELLED_BY_EMPLOYEE
        // inclusive shows "Cancelled". Anything above that shows "Failed".
        if (item.sequence < OrderStatusType.CANCELLED_BY_CUSTOMER.value) {
            // attrType is lowercased before OrderType.fromString. Any type other than DELIVERY is
            // shown as a pickup, and the label, icon and colour below each repeat this same test.
            when (OrderType.fromString(item.attrType.lowercase())) {
                OrderType.DELIVERY -> tvOrderType.text =
                    SessionStore.getInstance().getTranslations("delivered", "Delivered")!!
                else -> tvOrderType.text =
                    SessionStore.getInstance().getTranslations("picked_up", "Picked up")!!
            }
            when (OrderType.fromString(item.attrType.lowercase(Locale.ROOT))) {
                OrderType.DELIVERY -> ivOrderTypeImg.setImageResource(com.zenmefen.common.R.drawable.ic_checkbox_input_green)
                else -> ivOrderTypeImg.setImageResource(com.zenmefen.common.R.drawable.ic_checkbox_input_blue)
            }
            when (OrderType.fromString(item.attrType.lowercase(Locale.ROOT))) {
                OrderType.DELIVERY -> tvOrderType.setTextColor(
                    tvOrderType.context.resources.getColor(
                        com.zenmefen.commonstyles.R.color.delivered_color
                    )
                )

                else -> tvOrderType.setTextColor(
                    tvOrderType.context.resources.getColor(
                        com.zenmefen.commonstyles.R.color.picked_color
                    )
                )
            }
        } else if (item.sequence >= OrderStatusType.CANCELLED_BY_CUSTOMER.value && item.sequence <= OrderStatusType.CANCELLED_BY_EMPLOYEE.value) {
            // Cancelled and failed orders share a colour and an icon and differ only in their
            // text.
            tvOrderType.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    2131099726
                )
            )
            ivOrderTypeImg.setImageResource(2131231514)
            tvOrderType.text = SessionStore.getInstance().getTranslations("cancelled", "Cancelled")
        } else {
            tvOrderType.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    2131099726
                )
            )
            ivOrderTypeImg.setImageResource(2131231514)
            tvOrderType.text = SessionStore.getInstance().getTranslations("failed", "Failed")
        }

        // Builds a subtitle of the form "<order type label> - <location name>".
        mBinding.deliveryAndStore.text = getOrderTypeLabel(item.attrType)  + " - " + item.locationName

        GeneralUtils.setTextViewWithArgs("view_details", "View Details", mBinding.viewDetailsLabel)
        GeneralUtils.setTextViewWithArgs("rate_label", "Rate", mBinding.rateLabel)
        mBinding.reOrderLabel.text = SessionStore.getInstance().getTranslations("reorder_label", "Reorder")
        tvRate.text = SessionStore.getInstance().getTranslations("rated", "Rated")
        // An averageRating of zero or less means the order is not rated yet. For example, 0.0
        // shows the Rate button and hides "Rated" (INVISIBLE keeps its space), while 4.5 shows
        // "Rated" and removes the button with GONE.
        tvRate.visibility = if (item.averageRating <= 0.0) View.INVISIBLE else View.VISIBLE
        btnRate.visibility = if (item.averageRating <= 0.0) View.VISIBLE else View.GONE
        val rvImages = mBinding.itemImagesList
        // Each bind creates a new nested adapter for the order's menu images and passes the fixed
        // argument 1.
        val adapter = ChargesRatingsAdapter(item.menuImages, 1)
        rvImages.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // The count comes from the number of menu images. For example, 3 images give "3 items"
        // with the default template.
        var text = GeneralUtils.getTranslatedChecked("cart_item_count_label", "(x) items", "getTranslations(...)")
        text = text.replace("(x)", item.menuImages.size.toString())
        mBinding.itemsCount.text = text
        mBinding.dateAndTime.text = formatOrderDate(item.createdAt,false)
        // Flushes the binding once every field above has been set.
        mBinding.executePendingBindings()
    }

    /**
     * Fills a rating row with its name and stars and listens for star changes.
     */
    private fun onBindViewHolder(holder: ListingViewHolder, position: Int) {
        val items = data as List<*>
        val item = items[position] as Rating

        val binding = holder.binding
        binding.executePendingBindings()
        binding.ratingName.text = item.attributes.name

        val rating = binding.ratingStar
        rating.setRating(item.attributes.rating.toFloat())
        val view: View = binding.separator

        // The separator is hidden on the last row only. With 3 ratings, rows 0 and 1 show it and
        // row 2 does not.
        view.visibility = if (position < items.size - 1) View.VISIBLE else View.GONE
        // The listener gets the binding, this adapter and the position, so it can tell which
        // rating changed.
        rating.setOnRatingChangeListener(RatingChangeListener(binding as RatingItemBinding, this, position))

    }

    /**
     * With null data nothing is bound, and the row keeps its inflated state.
     */
    private fun onBindViewHolder(holder: PromotionCategoryViewHolder, position: Int) {
        val items = data as List<*>?
        items?.let {
            val item = it[position] as PromotionCategory?
            val binding = holder.binding
            binding.setCategory(item)
            binding.setClickHandler(listener as CategoryClickHandler?)
            binding.executePendingBindings()
        }
    }

    /**
     * Binds a banner slide and its listener into the data-binding layout. Null data leaves the row
     * untouched.
     */
    private fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val binding = holder.binding
        val items = data as ArrayList<*>?
        items?.let {
            binding.setSlide(it[position] as Slide?)
            binding.setListener(listener as SlideListener?)
            binding.executePendingBindings()
        }
    }

    /**
     * Rating rows come from the RatingsData stored in listener.
     */
    private fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        holder.bindRating((listener as RatingsData).ratings[position] as Rating)
    }

    /**
     * The position indexes sizes.modifierItems directly, so OrderItemUtils.sizeCount must not
     * report more rows than that list holds.
     */
    private fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val menuItem = (data as MenuPresenter).selectedItem
        holder.bindModifierItem(
            0,
            menuItem.sizes,
            position,
            menuItem.sizes.modifierItems[position]
        )
    }

    /**
     * Fills a coupon card with its name, description, expiry date, valid hours, a redeem footer
     * and an image.
     */
    private fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val binding = holder.binding
        val campaign = (data as List<*>)[position] as Campaign
        val promotion = campaign.promotion
        if (promotion != null) {
            promotion.attributes.type.equals("item", ignoreCase = true)
        }
        val nameTextView = binding.tvCoupon
        val couponImage = binding.ivCoupon
        val promotionTypeTextView = binding.ivFooterCoupon
        val promotionAvailableTextView = binding.lnFooterCoupon
        val expiresTextView = binding.tvFooterCoupon
        nameTextView.text = campaign.attributes.name
        binding.tvCouponDescription.text = campaign.attributes.description
        // Both validFrom and validUntil are dereferenced with !!, so a campaign missing either one
        // throws here.
        val fromDate = campaign.attributes.validFrom
        val endDate = campaign.attributes.validUntil
        val expiresText = SessionStore.getInstance().getTranslations("expires_value", "Expires: (x)")
        binding.tvCouponExpiryDate.text = expiresText.replace("(x)", endDate!!.formatDate("MMMM dd, yyyy"))
        // Times are formatted as "h a". For example, 9 AM and 5 PM give "Valid Time: 9 AM to 5 PM"
        // with the default template.
        val fromTime = fromDate!!.formatDate("h a")
        val endTime = endDate.formatDate("h a")
        val validTimeText = SessionStore.getInstance().getTranslations("valid_time_value", "Valid Time: (x) to (y)")
        binding.tvCouponValidTime.text = validTimeText.replace("(x)", fromTime).replace("(y)", endTime)
        // A campaign is redeemable only when it has a promotion with at least one rule. That case
        // shows "Available to Redeem" with its own colour, footer background and icon, and only
        // that case attaches a card click handler, with code 3. Otherwise the footer shows the
        // campaign's error text in a different style.
        if (promotion != null && promotion.attributes.rules.isNotEmpty()) {
            expiresTextView.text =
                SessionStore.getInstance().getTranslations("available_to_redeem", "Available to Redeem")
            val textColor: Int = expiresTextView.context.resources.getColor(2131100996, null)
            expiresTextView.setTextColor(ColorStateList.valueOf(textColor))
            promotionAvailableTextView.setBackgroundResource(2131230909)
            promotionTypeTextView.setImageResource(2131231544)
            binding.clCoupon.setOnClickListener(ClickHandler(campaign, this, position, 3))
        } else {
            val textColor: Int = expiresTextView.context.resources.getColor(2131100967, null)
            expiresTextView.text = campaign.attributes.error
            expiresTextView.setTextColor(ColorStateList.valueOf(textColor))
            promotionTypeTextView.setImageResource(2131231545)
            promotionAvailableTextView.setBackgroundResource(2131230959)
        }
        // Falls back to a fixed default image URL when imageUri is null, empty, the literal
        // "null", or already contains "default-image.png" in any case.
        val imageUri = campaign.attributes.imageUri
        val url =
            if (!imageUri.isNullOrEmpty() && !imageUri.equals("null", ignoreCase = true) && !imageUri.lowercase(Locale.getDefault())
                    .contains("default-image.png")
            ) imageUri
            else "https://cdn.example/system/default-image.png"
        // Glide loads the image with memory caching on and caches all versions on disk.
        // ImageLoadListener receives the fixed argument 2.
        com.bumptech.glide.Glide.with(couponImage.context).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(ImageLoadListener(2)).into(couponImage)
    }

    /**
     * Kind 8 rows come from the DynamicHolder's secondary list, which must hold Campaign objects.
     */
    private fun onBindViewHolder(holder: CyteRexViewHolder, position: Int) {
        holder.bind(((data as DynamicHolder).secondary as List<*>)[position] as Campaign)
    }

    /**
     * Notification rows come from the NotificationsData stored in listener.
     */
    private fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = (listener as NotificationsData).notifications[position] as Notification
        holder.bind(item)
    }

    /**
     * The branch is chosen by this.viewType, not by the parameter. The parameter is used only by
     * the timeline branch, where it carries the position-based line type from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                return AddressViewHolder2(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        2131558871,
                        parent,
                        false
                    )
                )
            }

            1 -> {
                return ItemViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        2131558824,
                        parent,
                        false
                    )
                )
            }

            2 -> {
                return ListingViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        2131558852,
                        parent,
                        false
                    )
                )
            }

            3 -> {
                return PromotionCategoryViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        com.zenmefen.home.R.layout.item_promotion_category,
                        parent,
                        false
                    )
                )
            }

            4 -> {
                return BannerViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        com.zenmefen.home.R.layout.item_banner_home,
                        parent,
                        false
                    )
                )
            }

            // Kind 8 treats listener as a CouponActionListener and hands it to the holder as its
            // presenter.
            8 -> {
                val listener = this.listener as CouponActionListener?
                val view = GeneralUtils.inflateLayout(
                    parent,
                    2131558776,
                    parent,
                    false
                )
                val holder = CyteRexViewHolder(view)
                // ButterKnife.bind fills the holder's annotated view fields, so it runs before the
                // holder is configured.
                ButterKnife.bind(holder, view)
                holder.presenter = listener
                holder.setupTranslations()
                return holder
            }

            // Kind 7 binds the coupon layout by hand. It looks up each required child in turn and
            // builds a CouponItemBinding only if every lookup succeeds.
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coupons, parent, false)
                // The root ConstraintLayout is passed twice to the binding, once as its root and
                // once as its clCoupon card.
                val rootLayout = view as ConstraintLayout
                // Each required child is looked up in turn; the last id tried names the missing view
                var missingId = R.id.cl_details
                // cl_details and guide_iv_coupon are only checked for presence. They are not kept
                // in the binding.
                if (ViewUtils.findChildViewById(missingId, view) as ConstraintLayout? != null) {
                    missingId = R.id.guide_iv_coupon
                    if (ViewUtils.findChildViewById(missingId, view) as Guideline? != null) {
                        missingId = R.id.iv_coupon
                        val ivCoupon = ViewUtils.findChildViewById(missingId, view) as ImageView?
                        if (ivCoupon != null) {
                            missingId = R.id.iv_footer_coupon
                            val ivFooterCoupon = ViewUtils.findChildViewById(missingId, view) as ImageView?
                            if (ivFooterCoupon != null) {
                                missingId = R.id.ln_footer_coupon
                                val lnFooterCoupon = ViewUtils.findChildViewById(missingId, view) as LinearLayout?
                                if (lnFooterCoupon != null) {
                                    missingId = R.id.tv_coupon
                                    val tvCoupon = ViewUtils.findChildViewById(missingId, view) as TextView?
                                    if (tvCoupon != null) {
                                        missingId = R.id.tv_coupon_description
                                        val tvCouponDescription = ViewUtils.findChildViewById(missingId, view) as TextView?
                                        if (tvCouponDescription != null) {
                                            missingId = R.id.tv_coupon_expiry_date
                                            val tvCouponExpiryDate = ViewUtils.findChildViewById(missingId, view) as TextView?
                                            if (tvCouponExpiryDate != null) {
                                                missingId = R.id.tv_coupon_valid_time
                                                val tvCouponValidTime = ViewUtils.findChildViewById(missingId, view) as TextView?
                                                if (tvCouponValidTime != null) {
                                                    missingId = R.id.tv_footer_coupon
                                                    val tvFooterCoupon = ViewUtils.findChildViewById(missingId, view) as TextView?
                                                    if (tvFooterCoupon != null) {
                                                        return CampaignViewHolder(
                                                            CouponItemBinding(
                                                                rootLayout, rootLayout, ivCoupon, ivFooterCoupon,
                                                                lnFooterCoupon, tvCoupon, tvCouponDescription,
                                                                tvCouponExpiryDate, tvCouponValidTime, tvFooterCoupon
                                                            )
                                                        )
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
                // Reached only when a lookup fails. For example, if tv_coupon is absent, missingId
                // still holds that id and the message names its resource.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Kind 6 inflates a size row and binds its views with ButterKnife. The MenuPresenter
            // constructor leaves listener null, so selectionListener stays null unless listener is
            // assigned afterwards.
            6 -> {
                val view = GeneralUtils.inflateLayout(
                    parent,
                    2131558825,
                    parent,
                    false
                )
                val holder = SizeViewHolder(view)
                ButterKnife.bind(holder, view)
                holder.selectionListener =
                    this.listener as SizeSelectionListener?
                return holder
            }

            // Kind 5 reads a Context from data and the RatingsData from listener. It sets both on
            // the holder before setupViews and setupFonts run.
            5 -> {
                val context = data as Context?
                val ratingsData = this.listener as RatingsData?
                val view = GeneralUtils.inflateLayout(
                    parent,
                    2131558851,
                    parent,
                    false
                )
                val holder = RatingViewHolder(view)
                ButterKnife.bind(holder, view)
                holder.context = context
                holder.presenter = ratingsData
                holder.setupViews()
                holder.setupFonts()
                return holder
            }

            // Kind 9 expects data to hold a Context and gives it to the notification holder.
            9 -> {
                val context = data as Context?
                val view = GeneralUtils.inflateLayout(
                    parent,
                    2131558823,
                    parent,
                    false
                )
                val holder = NotificationViewHolder(view)
                ButterKnife.bind(holder, view)
                holder.context = context
                return holder
            }

            else -> {
                // The timeline branch expects data to hold an OrderTrackActivity. The holder
                // receives the row type (0 to 3) so each position draws the right connector.
                val activity = (data as OrderTrackActivity?)
                val view = GeneralUtils.inflateLayout(
                    parent,
                    2131558868,
                    parent,
                    false
                )
                return TimeLineViewHolder(activity, view, viewType)
            }
        }
    }
}

/*
 * Feeds a RecyclerView with a flat list of category header rows (view type 0) and menu item rows
 * (view type 1), and each MenuAdapterItem reports its own type through getViewType. setItems or
 * updateItems replaces the list and dispatches a DiffUtil diff. RecyclerView then calls
 * onCreateViewHolder to inflate and look up the views for a type, and onBindViewHolder to fill
 * them. Binding reads shared state at bind time: the language tag and Arabic flag from
 * DynamicHolder, the store customer id, favorites and translations from SessionStore, and the
 * customer check from SessionStore2. A change in any of these shows only after the affected rows
 * are rebound.
 */
package menu.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import adapters.ItemDiffCallback
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.menu.getDescription
import app.menu.callbacks.MenuItemClickHandler
import app.menu.callbacks.MenuResultHandler
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.zenmefen.common.view.SlantedTextView
import com.zenmefen.menu.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.MenuCategory
import app.menu.helper.MenuHelper
import app.order.ActionClickListener
import app.media.MediaHandler as PriceFormatter
import views.ViewUtils
import java.util.Locale

/**
 * The three handlers are kept as public properties. Binding passes the adapter itself to the row
 * click listeners rather than using the handlers directly here.
 */
class MenuAdapter(
    val categoryClickListener: MenuItemClickHandler,
    val itemClickListener: MenuResultHandler,
    val itemClickListener2: MenuItemClickHandler
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the current rows and starts empty. setItems replaces it as a whole, and every other
     * method here indexes it by adapter position.
     */
    private var items:List<MenuAdapterItem> = ArrayList()

    fun setItems(items: List<MenuAdapterItem>) {
        // The diff is computed while the field still holds the old list, so old and new contents
        // can be compared.
        val result = DiffUtil.calculateDiff(ItemDiffCallback(this.items, items, 2))
        this.items = items
        // Dispatching after the swap matters: AdapterListUpdateCallback reports the inserts,
        // removals, moves and changes to this adapter, and RecyclerView then reads the count and
        // binds rows from the new list.
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /** setItems for a list the view model posts untyped (MenuResultHandler 3/4): its header and item rows. */
    fun updateItems(items: List<*>) = setItems(items.filterIsInstance<MenuAdapterItem>())

    /**
     * Returns the category attached to an item row, or null when the position is past the end or
     * points at a header row. Only the upper bound is checked, so the position must not be
     * negative.
     */
    fun getMenuItemAt(position:Int): MenuCategory? {
        return if (position < items.size && items[position] is MenuItemAdapterItem)
        {
            (items[position] as MenuItemAdapterItem).menuCategory
        }
        else null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * RecyclerView hands this value to onCreateViewHolder and holder.itemViewType, so it must be 0
     * or 1, the only types those two methods handle.
     */
    override fun getItemViewType(position: Int): Int {
        return (items[position] as MenuAdapterItem).getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 0: category header, 1: menu item
        when (holder.itemViewType) {
            0 -> {
                val item = (items[position] as MenuCategoryAdapterItem)
                val vh = holder as MenuCategoryItemViewHolder
                vh.binding.run {

                    // Falls back to the fixed default image when the URL is null, empty, the text
                    // "null" in any letter case, or already names default-image.png. For example,
                    // "NULL" and a path ending in default-image.png both load the fixed default.
                    val menuCategoryImageUrl =
                        item.menuCategory.image.takeIf { url ->
                            !url.isNullOrEmpty() &&
                                    !url.equals("null", true) &&
                                    !url.lowercase(Locale.getDefault()).contains("default-image.png")
                        }
                            ?: "https://cdn.images.example/system/default-image.png"

                    // Glide keeps memory caching on, and DiskCacheStrategy.ALL stores both the
                    // fetched data and the decoded image on disk.
                    Glide.with(holder.itemView.context)
                        .load(menuCategoryImageUrl)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivImage)

                    tvName.text = item.menuCategory.getName(
                        DynamicHolder.getInstance().languageTag
                    )
                }
            }

            1 -> {
                val item = (items[position] as MenuItemAdapterItem)
                val vh = holder as MenuItemViewHolder

                // Listeners are set again on every bind because holders are recycled. The add
                // button and the whole row both get an ItemClickListener for this item, told apart
                // by the last argument (0 and 1).
                vh.btnAdd.setOnClickListener(ItemClickListener(this, item, 0))

                // The favorite button gets an ActionClickListener built with the adapter, the item
                // and the button view itself.
                val favoriteAnimationClickListener = vh.btnFavorite
                favoriteAnimationClickListener.setOnClickListener(
                    ActionClickListener(this, item, favoriteAnimationClickListener, 1)
                )

                val clickListener = ItemClickListener(this, item, 1)
                vh.layoutMenuItem.setOnClickListener(clickListener)

                vh.binding.run {
                    // Same fallback rule as the header image, applied to the item's own image.
                    val imageUrl =
                        item.menuItem.image.takeIf { url ->
                            !url.isNullOrEmpty() &&
                                    !url.equals("null", true) &&
                                    !url.lowercase(Locale.getDefault()).contains("default-image.png")
                        }
                            ?: "https://cdn.images.example/system/default-image.png"

                    Glide.with(vh.itemView.context)
                        .load(imageUrl)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivImage)

                    // Sold-out rows tint the image with this colour. The transparent colour clears
                    // the tint on other rows, since a recycled holder keeps the filter from its
                    // last bind.
                    val errorColor = ContextCompat.getColor(
                        vh.itemView.context,
                        com.zenmefen.commonstyles.R.color.soldout
                    )
                    val withoutFilter = ContextCompat.getColor(
                        vh.itemView.context,
                        android.R.color.transparent
                    )

                    // The slanted label's mode depends only on the Arabic flag from DynamicHolder.
                    if (DynamicHolder.getInstance().isArabic) {
                        tvSoldOut.setMode(0)
                    } else {
                        tvSoldOut.setMode(1)
                    }

                    // An item counts as sold out only when a store customer id exists and is
                    // listed in the item's out-of-stock locations. With no id, the item is shown
                    // as available.
                    val shouldShowSoldOut =
                        SessionStore.getOrderCustomerIdIfStore() != null && item.menuItem.outOfStockLocations.contains(
                            SessionStore.getOrderCustomerIdIfStore()
                        )

                    // Each property changed in one branch is reset in the other, so a recycled
                    // holder does not keep the previous item's sold-out state.
                    if (shouldShowSoldOut) {
                        // The label text comes from SessionStore's translations, with "SOLD OUT"
                        // as the default, and the view is invalidated so it redraws with the new
                        // text.
                        tvSoldOut.slantedText =
                            SessionStore.getInstance()
                                .translateOrDefault("sold_out", "SOLD OUT")
                        tvSoldOut.postInvalidate()
                        ViewUtils.show(tvSoldOut)
                        ivImage.setColorFilter(errorColor)
                        btnAdd.alpha = 0.3f
                        btnAdd.isEnabled = false
                        ViewUtils.hide(btnFavorite)
                    } else {
                        ivImage.setColorFilter(withoutFilter)
                        btnAdd.alpha = 1.0f
                        btnAdd.isEnabled = true
                        ViewUtils.hide(tvSoldOut)
                        ViewUtils.show(btnFavorite)
                    }

                    var calories = ""
                    // Calories are hidden only when the count is 0 and the text is null, empty, or
                    // "null" or "0" after trimming spaces and control characters. Count 0 with
                    // text " 0 " hides the row; count 0 with "250" shows it.
                    if (item.menuItem.calorieCount == 0 && (item.menuItem.calories.isNullOrEmpty() || item.menuItem.calories?.trim { it <= ' ' } == "null" || item.menuItem.calories?.trim { it <= ' ' } == "0")) {
                        layoutCalories.visibility = View.GONE
                    } else {
                        layoutCalories.visibility = View.VISIBLE
                        calories = MenuHelper.formatCalories(
                            item.menuItem.calorieCount,
                            item.menuItem.calories
                        )
                    }
                    // Set on both paths, so a hidden row also clears text left over from a
                    // recycled holder.
                    tvCalories.text = calories

                    // Runs after the sold-out block, so the favorite button visibility set here is
                    // the one that stays. The icon is filled when the item id is in SessionStore's
                    // favorites.
                    if (SessionStore2.getInstance().hasCustomer()) {
                        btnFavorite.setImageResource(
                            if (SessionStore.getInstance().favorites.contains(item.menuItem.id))
                                com.zenmefen.common.R.drawable.ic_favorite_filled
                            else
                                com.zenmefen.common.R.drawable.ic_favorite_empty
                        )
                        btnFavorite.visibility = View.VISIBLE
                    } else {
                        btnFavorite.visibility = View.GONE
                    }

                    tvName.text = item.menuItem.getName(
                        DynamicHolder.getInstance().languageTag
                    )

                    tvDescription.text = item.menuItem.getDescription(
                        DynamicHolder.getInstance().languageTag
                    )

                    val formatter = AppHelper.priceFormatter
                    // The current price comes from getPrice for the store customer id, which may
                    // be null, and is formatted with AppHelper's formatter.
                    tvPrice.text = PriceFormatter.formatCurrency(
                        formatter,
                        item.menuItem.getPrice(
                            SessionStore.getOrderCustomerIdIfStore()
                        ), false, 28
                    )

                    // A positive list price is shown struck through as the old price, together
                    // with the discount icon. Zero or a negative value hides both.
                    if (item.menuItem.listPrice > 0) {
                        val formattedPrice = PriceFormatter.formatCurrency(
                            formatter, item.menuItem.listPrice, false, 28
                        )

                        val spannableString = SpannableString(formattedPrice)
                        // The strikethrough span covers the whole formatted string, from 0 to its
                        // length, with no span flags.
                        spannableString.setSpan(
                            StrikethroughSpan(),
                            0,
                            formattedPrice.length,
                            0
                        )

                        tvOldPrice.text = spannableString
                        ViewUtils.show(tvOldPrice)
                        ViewUtils.show(ivDiscount)
                    } else {
                        ViewUtils.hide(tvOldPrice)
                        ViewUtils.hide(ivDiscount)
                    }
                }
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, since RecyclerView
     * attaches holders itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_menu_category, parent, false)
                // Binds the row's child views by id; the id that was not found is reported.
                var missingId = R.id.flImage
                // missingId is updated before each lookup. When a lookup returns null, return@run
                // leaves this block and the throw below reports that id; for example, a layout
                // lacking tvName fails with tvName's resource name.
                run {
                    // The image frame is only checked for presence and is not kept in the binding.
                    ViewUtils.findChildViewById(missingId, view) as FrameLayout? ?: return@run
                    missingId = R.id.ivImage
                    val ivImage = ViewUtils.findChildViewById(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.tvName
                    val tvName = ViewUtils.findChildViewById(missingId, view) as TextView? ?: return@run
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return MenuCategoryItemViewHolder(
                        MenuCategoryHeaderBinding(view as ConstraintLayout, ivImage, tvName)
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_menu_item, parent, false)
                // Binds the row's child views by id; the id that was not found is reported.
                var missingId = R.id.btnAdd
                run {
                    val btnAdd = ViewUtils.findChildViewById(missingId, view) as AppCompatImageButton? ?: return@run
                    missingId = R.id.btnFavorite
                    val btnFavorite = ViewUtils.findChildViewById(missingId, view) as AppCompatImageButton? ?: return@run
                    missingId = R.id.ivDiscount
                    val ivDiscount = ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivImage
                    val ivImage = ViewUtils.findChildViewById(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.layoutCalories
                    val layoutCalories = ViewUtils.findChildViewById(missingId, view) as LinearLayout? ?: return@run
                    missingId = R.id.layoutImage
                    // layoutImage is checked for presence but not stored, like flImage in the
                    // header row.
                    ViewUtils.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
                    missingId = R.id.layoutMenuItem
                    val layoutMenuItem = ViewUtils.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
                    missingId = R.id.tvCalories
                    val tvCalories = ViewUtils.findChildViewById(missingId, view) as TextView? ?: return@run
                    missingId = R.id.tvDescription
                    val tvDescription = ViewUtils.findChildViewById(missingId, view) as TextView? ?: return@run
                    missingId = R.id.tvName
                    val tvName = ViewUtils.findChildViewById(missingId, view) as TextView? ?: return@run
                    missingId = R.id.tvOldPrice
                    val tvOldPrice = ViewUtils.findChildViewById(missingId, view) as AppCompatTextView? ?: return@run
                    missingId = R.id.tvPrice
                    val tvPrice = ViewUtils.findChildViewById(missingId, view) as TextView? ?: return@run
                    missingId = R.id.tvSoldOut
                    val tvSoldOut = ViewUtils.findChildViewById(missingId, view) as SlantedTextView? ?: return@run
                    missingId = R.id.viewTop
                    val viewTop = ViewUtils.findChildViewById(missingId, view) ?: return@run
                    // The root must be a MaterialCardView; the thirteen child views found above
                    // are all passed to the binding.
                    return MenuItemViewHolder(
                        MenuItemRowBinding(
                            view as MaterialCardView,
                            btnAdd, btnFavorite, ivDiscount, ivImage, layoutCalories,
                            layoutMenuItem, tvCalories, tvDescription, tvName, tvOldPrice, tvPrice,
                            tvSoldOut, viewTop
                        )
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }

        // Reached only for view types other than 0 and 1, since both branches above either return
        // or throw.
        throw IllegalArgumentException("Unknown view type")
    }
}

/*
 * Renders each menu item of one category as a card with an image, localized name and description,
 * calories, price and struck list price, favorite state, sold-out marking and an add button.
 * Session state is read from SessionStore, SessionStore2 and DynamicHolder at bind time, so
 * favorites, customer, language and stock only update when a card is rebound. A click on the
 * content or the image calls onSelect with the category and the item. The favorite button goes to
 * FavoriteClickListener, and the add button goes to MenuItemClickListener with the price worked
 * out during bind. onCreateViewHolder inflates the card and fails if any required child view is
 * missing.
 */
package app.menu

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartBinding
import app.home.HomeActionCallback
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.menu.helper.MenuHelper
import app.util2.AppUtils
import views.ViewUtils
import com.google.android.material.card.MaterialCardView
import com.zenmefen.R
import com.zenmefen.common.view.SlantedTextView
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import java.util.Locale

/**
 * items arrives already filtered and sorted by the caller and is never changed here.
 */
class MenuItemAdapter(
    val category: MenuCategory,
    val items: Array<MenuItem>,
    val onSelect: HomeActionCallback,
    val onAddRemoveFavorite: FavoriteToggle,
    val onAddToCart: TextSpanContext
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The cast throws ClassCastException for any other holder type, which cannot occur because
     * onCreateViewHolder only makes MenuItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MenuItemViewHolder
        if (position < items.size) {
            val item = items[position]
            val colorMain = holder.activeColor
            val colorSecondary = holder.inactiveColor

            val value = TypedValue()
            // getColor falls back to 0, a fully transparent color, when the attribute does not
            // resolve. recycle must come after the read, because a recycled TypedArray cannot be
            // used.
            val typedArray: TypedArray =
                holder.itemView.context.obtainStyledAttributes(value.data, intArrayOf(android.R.attr.colorPrimary))
            val defaultColor = typedArray.getColor(0, 0)
            typedArray.recycle()

            // This tint is applied to the add button only when the item is in stock.
            val primaryColor = ColorStateList.valueOf(defaultColor)
            val secondaryColor =
                ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.translucentGrey))
            val outOfStockColor =
                ContextCompat.getColor(holder.itemView.context, R.color.translucentOutOfStockColor)

            val transparentColor =
                ContextCompat.getColor(holder.itemView.context, android.R.color.transparent)

            holder.binding.run {
                // Long presses are consumed and do nothing, so they never turn into a click.
                cardView.setOnLongClickListener { v: View? -> true }

                val favorite = SessionStore.getInstance().favorites
                favoriteIcon.setColorFilter(if (favorite.contains(item.getId())) colorMain else colorSecondary)

                // The price depends on the order customer id when there is a store. The same value
                // drives the price visibility and goes to the add button listener.
                val price = item.getPrice(SessionStore.getOrderCustomerIdIfStore())

                contentLayout.setOnClickListener {
                    onSelect.invoke(category, item)
                }

                imageItem.setOnClickListener {
                    onSelect.invoke(category, item)
                }

                // A null image, the literal "null" in any case, an empty string, or a path
                // containing default-image.png all fall back to the fixed default image. For
                // example, "NULL" and "" both take the default, while a real path is turned into a
                // thumbnail URL through AppUtils.
                var itemImage = item.getImage()
                if (itemImage != null && !itemImage.equals(
                        "null",
                        ignoreCase = true
                    ) && itemImage.length != 0 && !itemImage.lowercase(Locale.getDefault())
                        .contains("default-image.png")
                ) {
                    itemImage = AppUtils.cdnThumbnailUrl(itemImage)
                } else {
                    itemImage = "https://cdn.example/system/default-image.png"
                }

                // Loading into imageItem takes the place of any earlier request on this recycled
                // view. The transparent placeholder and error image keep the previous item's
                // picture from showing while the load runs or after it fails.
                com.bumptech.glide.Glide.with(holder.itemView.context).load(itemImage).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(android.R.color.transparent).error(android.R.color.transparent).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(imageItem)

                val format: String? = item.getDescription(DynamicHolder.getInstance().languageTag)
                // An absent, empty or "null" description clears the text so a recycled card never
                // keeps the previous item's description.
                if (format == null || format.isEmpty()
                    || format.equals("null", ignoreCase = true)
                ) {
                    descriptionText.setText("")
                } else {
                    descriptionText.setText(format)
                }


                val calorieStr = item.getCalories();
                val calorieCount = item.getCalorieCount();
                var caloriesString = "";
                // A blank, "null" or "0" calories string falls back to the numeric calorie count
                if (calorieStr != null && calorieStr.isNotEmpty() && (calorieStr.trim { it <= ' ' } != "null") && (calorieStr.trim { it <= ' ' } != "0")) {
                    caloriesString = MenuHelper.formatCalories(calorieCount, calorieStr);
                } else {
                    if(calorieCount != 0) {
                        caloriesString = MenuHelper.formatCalories(calorieCount, calorieStr);
                    }
                }

                // The card uses GONE, so items without calories take up no room for it.
                if (caloriesString.isNotEmpty()) {
                    caloriesCard.setVisibility(View.VISIBLE);
                    caloriesText.setText(caloriesString);
                } else {
                    caloriesCard.setVisibility(View.GONE);
                }


                val formatter = AppHelper.lock
                priceText.setText(formatter.formatCurrencyDefault(price))
                // A price of zero or less hides the text with INVISIBLE, which keeps its space in
                // the layout.
                priceText.visibility = if (price > 0) View.VISIBLE else View.INVISIBLE
                nameText.setText(item.getName(DynamicHolder.getInstance().languageTag))
                // The favorite control appears only when SessionStore2 has a customer and the item
                // is not a combo. INVISIBLE keeps the card layout stable.
                favoriteContainer.visibility =
                    if (SessionStore2.getInstance().hasCustomer() && !item.isCombo) View.VISIBLE else View.INVISIBLE

                // The tint uses the same customer and combo rule as the visibility above, so a
                // hidden favorite is never marked active.
                if (SessionStore2.getInstance().hasCustomer() && !item.isCombo
                    && SessionStore.getInstance().favorites.contains(item.getId())
                ) {
                    favoriteIcon.setColorFilter(colorMain)
                } else {
                    favoriteIcon.setColorFilter(colorSecondary)
                }


                favoriteButton.setOnClickListener(
                    FavoriteClickListener(
                        holder,
                        item,
                        onAddRemoveFavorite,
                        category,
                        2
                    )
                )

                // The label is translated, with "Add to Bag" as the fallback.
                addButton.text =
                    SessionStore.getInstance().translateOrDefault("add_to_bag", "Add to Bag")
                // The stock check below sets backgroundTintList again in both of its branches, so
                // the value that remains visible comes from that later step. The background
                // resource from the else branch stays.
                if (SessionStore.getInstance().application.getAttributes().getMenuOnly()) {
                    addButton.backgroundTintList = secondaryColor
                } else {
                    addButton.setBackgroundResource(R.drawable.add_button_shape)
                }
                // The listener captures the price from this bind, so a price change needs a rebind
                // before it reaches the callback.
                addButton.setOnClickListener(MenuItemClickListener(holder, onAddToCart, item, price))

                // The label's mode follows the isArabic flag in DynamicHolder.
                if (DynamicHolder.getInstance().isArabic) {
                    soldOutLabel.setMode(0)
                } else {
                    soldOutLabel.setMode(1)
                }

                // A list price above zero is shown struck through next to its icon. For example,
                // 12.5 appears as its formatted currency with a line through it, while 0 hides
                // both views with GONE.
                if (item.getListPrice() > 0) {
                    val listPrice = formatter
                        .formatCurrencyDefault(item.getListPrice())
                    val spannableString = SpannableString(listPrice)
                    // The span covers the whole formatted string, from 0 to its length.
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        listPrice.length,
                        0
                    )
                    listPriceText.text = spannableString
                    listPriceText.visibility = View.VISIBLE
                    listPriceIcon.visibility = View.VISIBLE
                } else {
                    listPriceText.visibility = View.GONE
                    listPriceIcon.visibility = View.GONE
                }

                // The item is sold out when an order customer id exists and appears in
                // outOfStockLocations. Both branches reset the label, image filter, tint and
                // enabled state, so a recycled card never shows the previous item's stock status.
                if (SessionStore.getOrderCustomerIdIfStore() != null
                    && item.outOfStockLocations.contains(SessionStore.getOrderCustomerIdIfStore())
                ) {
                    soldOutLabel.slantedText = SessionStore.getInstance().translateOrDefault("sold_out", "SOLD OUT")
                    // The label's text has changed, so the view is invalidated and redraws with
                    // the new text.
                    soldOutLabel.postInvalidate()
                    soldOutLabel.visibility = View.VISIBLE
                    imageItem.setColorFilter(outOfStockColor)
                    addButton.backgroundTintList = secondaryColor
                    addButton.isEnabled = false
                } else {
                    imageItem.setColorFilter(transparentColor)
                    addButton.backgroundTintList = primaryColor
                    soldOutLabel.visibility = View.GONE
                    addButton.isEnabled = true
                }
            }
        }
    }

    /**
     * Child views are checked in a fixed order, and missingId always names the one being searched
     * for, so the exception reports the first absent id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558805, parent, false)
        // Id of the first required child view that could not be found
        var missingId = 2131361952
        val addButton = ViewUtils.findChildViewById(2131361952, view) as AppCompatButton?
        if (addButton != null) {
            missingId = 2131362459
            val contentLayout = ViewUtils.findChildViewById(2131362459, view) as ConstraintLayout?
            if (contentLayout != null) {
                missingId = 2131362557
                val caloriesCard = ViewUtils.findChildViewById(2131362557, view) as MaterialCardView?
                if (caloriesCard != null) {
                    missingId = 2131362715
                    val listPriceIcon = ViewUtils.findChildViewById(2131362715, view) as ImageView?
                    if (listPriceIcon != null) {
                        missingId = 2131362933
                        val favoriteContainer = ViewUtils.findChildViewById(2131362933, view) as FrameLayout?
                        if (favoriteContainer != null) {
                            missingId = 2131362934
                            val favoriteButton = ViewUtils.findChildViewById(2131362934, view) as RelativeLayout?
                            if (favoriteButton != null) {
                                missingId = 2131362935
                                val firstImage = ViewUtils.findChildViewById(2131362935, view) as AppCompatImageView?
                                if (firstImage != null) {
                                    missingId = 2131363191
                                    val secondImage = ViewUtils.findChildViewById(2131363191, view) as AppCompatImageView?
                                    if (secondImage != null) {
                                        missingId = 2131363254
                                        val firstText = ViewUtils.findChildViewById(2131363254, view) as AppCompatTextView?
                                        if (firstText != null) {
                                            missingId = 2131363266
                                            val secondText = ViewUtils.findChildViewById(2131363266, view) as AppCompatTextView?
                                            if (secondText != null) {
                                                missingId = 2131363270
                                                val thirdText = ViewUtils.findChildViewById(2131363270, view) as AppCompatTextView?
                                                if (thirdText != null) {
                                                    missingId = 2131363272
                                                    val fourthText = ViewUtils.findChildViewById(2131363272, view) as AppCompatTextView?
                                                    if (fourthText != null) {
                                                        missingId = 2131363818
                                                        val fifthText = ViewUtils.findChildViewById(2131363818, view) as AppCompatTextView?
                                                        if (fifthText != null) {
                                                            missingId = 2131364547
                                                            val soldOutLabel = ViewUtils.findChildViewById(2131364547, view) as SlantedTextView?
                                                            if (soldOutLabel != null) {
                                                                // The cast assumes the inflated root is a CardView
                                                                // and throws ClassCastException if it is not.
                                                                val cardView = view as CardView
                                                                val binding = CartBinding(cardView, addButton, contentLayout,
                                                                    caloriesCard, listPriceIcon, favoriteContainer, favoriteButton,
                                                                    firstImage, secondImage, firstText, secondText, thirdText,
                                                                    fourthText, fifthText, soldOutLabel)
                                                                return MenuItemViewHolder(binding)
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
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

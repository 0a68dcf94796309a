/*
 * Renders one of three simple lists, chosen by the constructor mode: strings in the
 * item_combo_selected_modifier layout, MenuItem rows showing name, image, modifiers, quantity and
 * total, or PromotionRequirement rows with status icons. getItemViewType is not overridden, so
 * every row has view type 0 and onCreateViewHolder picks the layout from mode alone. The items
 * list must hold the element type that mode expects, since onBindViewHolder casts each entry
 * without checking.
 */
package adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CartItemBinding
import app.orders.ui.HeaderViewHolder
import app.orders.ui.ImageLoadListener
import app.promotions.adapter.PromotionRequirementViewHolder
import app.ui.binding.PromotionRequirementBinding
import binding.CardTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenmefen.common.R
import com.zenmefen.home.R as HomeR
import com.zenmefen.model.PromotionRequirement
import com.zenmefen.productpagedetails.R as PageR
import com.zenmefen.utils.helper.AppHelper
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem
import java.util.Locale

/**
 * mode 0, mode 1 and any other value each select a different holder class, layout and item type,
 * applied to every row alike.
 */
class ItemsAdapter(private val mode: Int, val items: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val binding = DataBindingUtil.inflate<CardTextBinding>(
                    LayoutInflater.from(
                        parent.context
                    ), PageR.layout.item_combo_selected_modifier, parent, false
                )!!
                ComboSelectedModifierViewHolder(binding)
            }
            1 -> {
                val binding: CartItemBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.context), 2131558830, parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                // Every mode other than 0 and 1 uses the promotion rule layout.
                val binding: PromotionRequirementBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), HomeR.layout.item_promo_rules, parent, false
                )
                PromotionRequirementViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val item = items[position] as String
                val viewHolder = holder as ComboSelectedModifierViewHolder
                // Executing pending bindings right after setting the variable applies the text
                // immediately, not on the next frame, so the row is correct when it is measured.
                viewHolder.binding.text = item
                viewHolder.binding.executePendingBindings()
            }
            1 -> {
                val item = items[position] as MenuItem
                val viewHolder = holder as HeaderViewHolder
                val binding = viewHolder.binding
                val textView = binding.itemName
                val itemImage = binding.itemImage
                val itemModify = binding.itemDetails

                // Set item name
                textView.text = item.attributes.name

                // Load the item image
                val imageUrl = item.attributes.image
                // Falls back to a fixed default image address when the value is the literal string
                // null in any case, is empty, or already contains default-image.png regardless of
                // case.
                val imageURL =
                    if (imageUrl.equals("null", ignoreCase = true) || imageUrl.isEmpty() || imageUrl.lowercase(
                            Locale.getDefault()
                        ).contains(
                            "default-image.png"
                        )
                    ) {
                        "https://cdn.media.example/system/default-image.png"
                    } else {
                        imageUrl
                    }
                // Glide loads at 80 by 80 pixels, caches on disk with DiskCacheStrategy.ALL,
                // applies a center crop, and reports the result to ImageLoadListener(1).
                Glide.with(itemImage.context).load(imageURL)
                    .apply(RequestOptions().override(80, 80)).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerCropTransform()).listener(ImageLoadListener(1)).into(itemImage)


                // Build and set the modifier text
                val modifierText = StringBuilder()
                // isFirst is shared by both loops, so a separator also falls between the last
                // modifier and the first ingredient; for example, modifiers [Cheese] and
                // ingredients [Onion, Tomato] give "Cheese, Onion, Tomato".
                var isFirst = true

                // Process order modifier items
                for (modifierItem: OrderModifierItem in item.orderModifierItems) {
                    if (!isFirst) modifierText.append(", ") else isFirst = false
                    modifierText.append(modifierItem.attributes.name)
                }

                // Process ingredients
                for (ingredient: OrderIngredient in item.orderIngredients) {
                    if (!isFirst) modifierText.append(", ") else isFirst = false
                    modifierText.append(ingredient.attributes.name)
                }

                // Visibility of modifier text
                if (modifierText.isNotEmpty()) {
                    itemModify.visibility = View.VISIBLE
                    itemModify.text = modifierText
                } else {
                    // INVISIBLE, unlike GONE, keeps the space the details line occupies in the
                    // layout.
                    itemModify.visibility = View.INVISIBLE
                }
                // itemModifiers shows the count with an x prefix, so quantity 3 gives "x3", while
                // itemQuantity shows the line total, so a price of 2.5 times 3 is formatted from
                // 7.5.
                binding.itemModifiers.text =
                    "x" + item.attributes.quantity
                binding.itemQuantity.text =
                    AppHelper.lock
                        .formatCurrencyDefault(item.attributes.price * item.attributes.quantity)
                binding.executePendingBindings()
            }
            else -> {
                val itemHolder = holder as PromotionRequirementViewHolder
                val binding = itemHolder.binding
                val item = items[position] as PromotionRequirement
                // bindRequirement fills the row from the requirement; the met icon then comes from
                // the item's own drawable id, and the rule icon from isRequired.
                binding.bindRequirement(item)
                binding.metIcon.setImageResource(item.icon)
                val icon = if (item.isRequired) {
                    R.drawable.ic_promotion_required
                } else {
                    R.drawable.ic_promotion_not_required
                }
                binding.ruleIcon.setImageResource(icon)
            }
        }
    }
}

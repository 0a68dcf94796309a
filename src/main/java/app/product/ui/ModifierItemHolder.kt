/*
 * Binds one modifier item of a group to its row views and also serves as the callback that fills
 * the name and price. bindModifierItem picks the selection icon from the group's minimum and
 * maximum and paints selected or unselected drawables. It shows quantity controls only when the
 * group and the item both allow more than one. It loads an optional image with Glide and attaches
 * the click listeners. It also reads and prunes the quantities map in the companion object, which
 * every instance shares. accept renders the name as HTML and replaces the price only when a new
 * one is given.
 */
package app.product.ui

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.menu.helper.MenuHelper
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zenmefen.productpagedetails.R
import com.zenmefen.utils.helper.ConceptsState
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.AppHelper as NumberFormatter
import com.zenmefen.utils.helper.TwoStringCallback
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Locale

class ModifierItemHolder(itemView: View) : ModifierViewHolder(itemView), TwoStringCallback {

    /**
     * Every lateinit field must be assigned before bindModifierItem or accept runs, otherwise the
     * first access throws UninitializedPropertyAccessException.
     */
    lateinit var radioIcon: ImageView
    lateinit var context: Context
    lateinit var nameText: TextView
    lateinit var priceText: MaterialTextView
    lateinit var checkIcon: ImageView
    lateinit var itemCard: MaterialCardView
    lateinit var quantityLayout: ConstraintLayout
    /**
     * Receives each bound item through trackItem at the very start of binding.
     */
    lateinit var helper: ConceptsState


    lateinit var increaseArea: LinearLayout
    lateinit var decreaseArea: FrameLayout
    lateinit var quantityCard: MaterialCardView 
    lateinit var quantityText: TextView
    lateinit var imageView: ShapeableImageView

    lateinit var quantityUpButton: ImageButton

    
     override fun bindModifierItem(
        groupId: Int,
        modifier: ModifierGroup,
        itemId: Int,
        item: ModifierItem
    ) {
        helper.trackItem(item)

        val tx = modifier.attributes.maximum
        val ty = modifier.attributes.minimum
        val isItemSelected = item.attributes.isSelected

        // Example: maximum 1 and minimum 1 shows only the radio icon; maximum 1 with minimum 0, or
        // any maximum above 1, shows only the check icon; maximum 0, or maximum 1 with minimum 2,
        // shows neither.
        radioIcon.visibility = if (tx == 1 && ty == 1) View.VISIBLE else View.GONE
        checkIcon.visibility = if (tx > 1 || (ty == 0 && tx == 1)) View.VISIBLE else View.GONE

        if (isItemSelected) {
            itemCard.setBackgroundResource(R.drawable.modifier_item_bg_selected_state)
            radioIcon.setImageResource(R.drawable.modifier_radio_item_selected)
            checkIcon.setImageResource(R.drawable.modifier_item_checked_selected)
        } else {
            itemCard.setBackgroundResource(R.drawable.modifier_item_bg_unselected_state)
            radioIcon.setImageResource(R.drawable.modifier_item_radio_unselected)
            checkIcon.setImageResource(R.drawable.modifier_item_unselected)
        }

        // With a group maximum of 2 and two items already selected, each unselected item gets both
        // flags set to false; the quantity-up block below reads the item's exceed and interaction
        // flags.
        if (MenuHelper.countSelectedModifiers(modifier) >= modifier.attributes.maximum && !item.attributes.isSelected) {
            item.attributes.setModifierItemInteraction(false)
            item.attributes.setModifierItemQuantityExceedsMaximum(false)
        }

    
        println("Modifier item name ${item.attributes.translatedName.getValue(DynamicHolder.getInstance().languageTag)}")

        // Each branch logs to standard output which state the item is painted in, next to its name
        // in the current language.
        if (isItemSelected) {
            println("Modifier item name selected ${item.attributes.translatedName.getValue(DynamicHolder.getInstance().languageTag)}")
            itemCard.setBackgroundResource(R.drawable.modifier_item_bg_selected_state)
            radioIcon.setImageResource(R.drawable.modifier_radio_item_selected)
            checkIcon.setImageResource(R.drawable.modifier_item_checked_selected)
        } else {
            println("Modifier item name uselected ${item.attributes.translatedName.getValue(DynamicHolder.getInstance().languageTag)}")
            itemCard.setBackgroundResource(R.drawable.modifier_item_bg_unselected_state)
            radioIcon.setImageResource(R.drawable.modifier_item_radio_unselected)
            checkIcon.setImageResource(R.drawable.modifier_item_unselected)
        }

        // Example: group maximum 3, item selected and item maximum 2 shows the row; an unselected
        // item, or either maximum of 1, hides it. The quantities check below can override this.
        quantityLayout.visibility =
            if (modifier.attributes.maximum > 1 && item.attributes.isSelected && item.attributes.maximum > 1) 
                View.VISIBLE else View.GONE

        // Focusable compares the quantity with the group maximum, while clickable compares it with
        // the item maximum: quantity 2, group maximum 3 and item maximum 2 gives focusable but not
        // clickable.
        quantityUpButton.setFocusable(item.attributes.quantity < modifier.attributes.maximum)
        quantityUpButton.setClickable(item.attributes.quantity < item.attributes.maximum)

        // Because && binds tighter than ||, this reads as (map not empty and quantity 1 and group
        // maximum above 1) or selected; when it holds, a non-negative stored count for this item
        // id is removed.
        val qty = quantities
        if (qty.size >= 1 && item.attributes.quantity == 1 && modifier.attributes.maximum > 1 || 
            item.attributes.isSelected) {
            val count = qty.get(item.id)
            if (count != null && count.toInt() >= 0) {
                qty.remove(item.id)
            }
        }

        // A 0 is prefixed before normalizing, so quantity 3 is passed as "03" and quantity 12 as
        // "012".
        quantityText.setText(NumberFormatter.normalizeNumber("0${item.attributes.quantity}"))

        // A map size is never negative, so only the presence of an entry matters; with a count of
        // 1 or more and both maxima above 1 the row shows, otherwise it hides.
        if (qty.size >= 0 && qty.get(item.id) != null) {
            quantityLayout.visibility =
                if (modifier.attributes.maximum > 1 && item.attributes.maximum > 1 && qty.get(item.id)!!.toInt() >= 1) 
                    View.VISIBLE else View.GONE
        }

        // All three ModifierClickListeners share the same item context and differ only in the last
        // argument: 0 on the decrease area, 1 on the increase area and 2 on the quantity card.
        decreaseArea.setOnClickListener(ModifierClickListener(this, item, groupId, modifier, itemId, 0))
        increaseArea.setOnClickListener(ModifierClickListener(this, item, groupId, modifier, itemId, 1))

        val image = item.attributes.image
        // The image is loaded only when it is non-null, not the text "null" in any case,
        // non-empty, and free of default-image.png after lowercasing; it is loaded with a
        // cross-fade, a placeholder and full disk caching.
        if (image != null && !image.equals("null", ignoreCase = true) && image.isNotEmpty() && !image.lowercase(Locale.getDefault()).contains("default-image.png")) {
            Glide.with(context)
                .load(image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(com.zenmefen.common.R.drawable.image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        // Both branches act only when bothAllowMultipleSelection is true; otherwise the button and
        // card keep whatever enabled state and image they already had.
        if (item.attributes.hasModifierItemExceedMaximum() && item.attributes.hasUserInteractedWithModifierItem()) {
            if (MenuHelper.bothAllowMultipleSelection(modifier, item)) {
                quantityUpButton.isEnabled = true
                quantityUpButton.setImageResource(R.drawable.quantity_up_blue)
                itemCard.isEnabled = true
            }
        } else {
            if (MenuHelper.bothAllowMultipleSelection(modifier, item)) {
                quantityUpButton.isEnabled = false
                quantityUpButton.setImageResource(R.drawable.quantity_up_blue_gray)
                itemCard.isEnabled = false
            }
        }

        quantityUpButton.setOnClickListener(FavoriteClickListener(this, item, modifier, groupId, itemId))
        // At quantity 1 the quantity card is neither focusable nor clickable, though its listener
        // is still attached below.
        quantityCard.isFocusable = item.attributes.quantity != 1
        quantityCard.isClickable = item.attributes.quantity != 1
        quantityCard.setOnClickListener(ModifierClickListener(this, item, groupId, modifier, itemId, 2))
    }

    /**
     * t1 is always parsed as HTML into spannable text; for languages other than English or French
     * it is first scanned for a code point in 0x0600..0x06E0, stepping by Character.charCount so
     * that a surrogate pair counts once.
     */
    override fun accept(t1: String, t2: String) {
            val tv: TextView = nameText

            if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench) {
                tv.setText(Html.fromHtml(t1), TextView.BufferType.SPANNABLE)
            } else {
                val cs = t1
                var hasArabic = false
                var i = 0
                while (i < cs.length) {
                    val cp = cs.codePointAt(i)
                    if (cp in 0x0600..0x06E0) {
                        hasArabic = true
                        break
                    }
                    i += java.lang.Character.charCount(cp)
                }
                if (hasArabic) {
                    tv.setText(Html.fromHtml(t1), TextView.BufferType.SPANNABLE)
                } else {
                    tv.setText(Html.fromHtml(t1), TextView.BufferType.SPANNABLE)
                }
            }

            // An empty t2 leaves the previous price text in place.
            if (t2.isNotEmpty()) {
                priceText.text = t2
            }
        }

    companion object {
        @JvmField
        val quantities = hashMapOf<String, Int>()

        init {
            HashMap<Any, Any>()
        }
    }
}

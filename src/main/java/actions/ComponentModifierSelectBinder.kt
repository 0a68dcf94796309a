package actions

import adapters.ModifierItemClickListener
import adapters.ModifierListAdapter
import adapters.ModifierSelectClickListener
import adapters.NamePriceViewHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zenmefen.commonstyles.R as CommonR
import com.zenmefen.model.modifiers.ModifierItemAdapterItem
import com.zenmefen.productpagedetails.R
import com.zenmefen.utils.helper.AppHelper
import images.ImageLoader
import views.ViewUtils
import java.util.Locale

/**
 * Binds a modifier item row of a combo item's options sheet (ModifierListAdapter, view type 1; kind 3 is the only
 * kind built), as the sheet's group rows (SwitchCallback 4/5) and the combo component rows (ComponentModifierBinder)
 * are bound: a row of a hidden group collapses; name and price through the holder's helper; the item's image or the
 * default one; a single-choice group (maximum 1) shows the radio mark, another group the check mark, and an item that
 * may be taken more than once the quantity controls instead. Taps go to the adapter's view model through the
 * adapter's own listeners: the row toggles the item (ModifierItemClickListener), up / down change its quantity
 * (ModifierSelectClickListener 0 / 1 / 2). A group at its maximum (isAboveMax) takes no more items.
 */
class ComponentModifierSelectBinder(
    private val kind: Int,
    private val item: ModifierItemAdapterItem,
    private val adapter: ModifierListAdapter
) : (NamePriceViewHolder) -> Unit {

    init {
        require(kind == 3) { "kind $kind" }
    }

    override fun invoke(holder: NamePriceViewHolder) {
        val binding = holder.binding
        val group = item.modifierGroup
        val modifierItem = item.modifierItem
        val attributes = modifierItem.attributes
        val itemView = holder.itemView

        val visibilityConfig = group.attributes.visibilityConfig
        val hidden = visibilityConfig?.initialValue?.equals("hidden", true) == true
        if (hidden) {
            ViewUtils.hide(itemView)
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            ViewUtils.show(itemView)
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        holder.helper.bindItem(modifierItem)

        val image: String? = attributes.image
        val imageUrl = if (image == null || image.isEmpty() || image.equals("null", true) ||
            image.lowercase(Locale.getDefault()).contains("default-image.png")
        ) DEFAULT_IMAGE_URL else image
        ImageLoader.load(binding.image, imageUrl, RequestOptions.centerInsideTransform())

        // Quantities of 9 or less are padded to two digits, as on the combo component rows.
        binding.quantity.text = if (attributes.quantity > 9) AppHelper.normalizeNumber(attributes.quantity.toString())
        else AppHelper.normalizeNumber("0" + attributes.quantity)

        val selected = attributes.isSelected
        val single = group.attributes.maximum == 1
        val multi = !single && attributes.maximum > 1
        if (multi) {
            ViewUtils.hide(binding.clickableLayout)
            ViewUtils.show(binding.checkLayout)
            ViewUtils.show(binding.quantityUp)
            if (selected) {
                ViewUtils.show(binding.quantityDownLayout)
                // Above 1 the minus button lowers the quantity; at 1 the down card takes the item out.
                if (attributes.quantity > 1) {
                    ViewUtils.show(binding.quantityMinus)
                    ViewUtils.hide(binding.quantityDown)
                } else {
                    ViewUtils.hide(binding.quantityMinus)
                    ViewUtils.show(binding.quantityDown)
                }
            } else {
                ViewUtils.hide(binding.quantityDownLayout)
            }
        } else {
            ViewUtils.show(binding.clickableLayout)
            ViewUtils.hide(binding.checkLayout)
            ViewUtils.hide(binding.quantityUp)
            ViewUtils.hide(binding.quantityDownLayout)
            if (single) {
                ViewUtils.show(binding.radioButton)
                ViewUtils.hide(binding.checkBox)
                binding.radioButton.setImageResource(if (selected) R.drawable.modifier_item_checked_selected else R.drawable.modifier_item_radio_unselected)
            } else {
                ViewUtils.show(binding.checkBox)
                ViewUtils.hide(binding.radioButton)
                binding.checkBox.setImageResource(if (selected) R.drawable.modifier_item_checked_selected else R.drawable.modifier_item_unselected)
            }
        }

        val context = itemView.context
        binding.card.run {
            if (selected) {
                strokeWidth = 1
                setStrokeColor(context.getColor(CommonR.color.background_color_blue))
                backgroundTintList = ColorStateList.valueOf(context.getColor(CommonR.color.card_selected_bg))
            } else {
                setStrokeColor(Color.WHITE)
                backgroundTintList = ColorStateList.valueOf(context.getColor(CommonR.color.white))
            }
        }

        // At the group's maximum the up button is off and an unselected item can't be taken; a selected one can
        // still be taken out.
        binding.quantityUp.isEnabled = !item.isAboveMax
        binding.quantityUp.setImageResource(if (item.isAboveMax) R.drawable.quantity_up_blue_gray else R.drawable.quantity_up_blue)
        binding.card.isEnabled = selected || !item.isAboveMax

        binding.card.setOnClickListener(ModifierItemClickListener(adapter, item, 0))
        binding.clickableLayout.setOnClickListener(ModifierItemClickListener(adapter, item, 0))
        binding.quantityUp.setOnClickListener(ModifierSelectClickListener(adapter, item, binding, 0))
        binding.quantityDown.setOnClickListener(ModifierSelectClickListener(adapter, item, binding, 1))
        binding.quantityMinus.setOnClickListener(ModifierSelectClickListener(adapter, item, binding, 2))
    }

    companion object {
        /** Shown when the item's own image is missing or is the default placeholder. */
        private const val DEFAULT_IMAGE_URL = "https://cdn.example/system/default-image.png"
    }
}

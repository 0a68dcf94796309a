/*
 * Supplies the rows of a combo item detail screen in one of two layout families, chosen once by
 * the constructor mode. In mode 0, each entry in items reports its own view type. That type
 * selects either a component header row or a modifier row, and binding is handed to SwitchCallback
 * or ComponentModifierBinder. In any other mode, every entry is a ModifierItem drawn as a
 * selectable size card whose colors and icon follow its isSelected flag, and whose click goes to
 * ClickHandler. Both items and viewModel are lateinit, so callers must set them before the
 * RecyclerView asks for a count or, in the non-zero mode, creates holders.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.adapters.ClickHandler
import app.handlers.SwitchCallback
import app.product.ui.MenuItemDetailViewHolder
import binding.ComponentModifierBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zenmefen.commonstyles.R
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.model.combo.ComboComponentAdapterItem
import com.zenmefen.model.combo.ComponentAdapterItem
import com.zenmefen.model.combo.ComponentModifierAdapterItem
import com.zenmefen.productpagedetails.R as PageR
import com.zenmefen.utils.helper.AppHelper
import com.ixravel.solosdk.api.models.objects.ModifierItem
import sheets.BottomSheetDetailsBinding
import app.media.MediaHandler
import promotions.PromotionsBinding
import views.ViewUtils
import adapters.ComponentModifierBinder

/**
 * mode is fixed for the adapter's lifetime; 0 selects the combo-component layouts, and every other
 * value, such as 1 or 5, falls into the size-card branch of each when.
 */
class ComboComponentsAdapter(private val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Element types must match the mode and view type: ComboComponentAdapterItem when computing
     * view types, ComponentAdapterItem or ComponentModifierAdapterItem when binding in mode 0, and
     * ModifierItem otherwise; a mismatch throws ClassCastException.
     */
    lateinit var items: List<Any>
    /**
     * Read only when creating holders in the non-zero mode, where it is handed to each
     * MenuItemDetailViewHolder; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MenuItemDetailViewModel
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> when (viewType) {
                0 -> {
                    val binding = BottomSheetDetailsBinding.inflate(LayoutInflater.from(parent.context), parent)
                    // View type 0 wraps the header binding; SwitchCallback fills it later in
                    // onBindViewHolder.
                    ComponentViewHolder(binding)
                }
                1 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(PageR.layout.item_combo_component_item, parent, false)
                    // Look up every required child; id holds the one that is missing when the lookup stops
                    var id = PageR.id.checkBox
                    // Each return@missingId leaves only this run block, so control falls through
                    // to the throw below while id still names the view that failed; for example,
                    // if clickable_layout is absent, id was set to it just before the lookup and
                    // the error reports that resource name.
                    run missingId@{
                        val checkBox = ViewUtils.findChildView(id, view) as ImageView? ?: return@missingId
                        id = PageR.id.check_layout
                        val checkLayout = ViewUtils.findChildView(id, view) as FrameLayout? ?: return@missingId
                        id = PageR.id.clickable_layout
                        val clickableLayout = ViewUtils.findChildView(id, view) as LinearLayout? ?: return@missingId
                        id = PageR.id.image
                        val image = ViewUtils.findChildView(id, view) as ShapeableImageView? ?: return@missingId
                        id = PageR.id.iv_right_icon
                        val ivRightIcon = ViewUtils.findChildView(id, view) as ImageButton? ?: return@missingId
                        id = PageR.id.ln_quantity_down
                        // ln_quantity_down and, further down, space_modifier are only checked for
                        // presence and not kept, since ComponentModifierBinding takes no argument
                        // for them.
                        ViewUtils.findChildView(id, view) as LinearLayoutCompat? ?: return@missingId
                        // The root is cast directly, so a layout whose root is not a
                        // MaterialCardView throws ClassCastException here rather than producing
                        // the missing-view message.
                        val root = view as MaterialCardView
                        id = PageR.id.quantity
                        val quantity = ViewUtils.findChildView(id, view) as TextView? ?: return@missingId
                        id = PageR.id.quantity_container
                        val quantityContainer =
                            ViewUtils.findChildView(id, view) as ConstraintLayout? ?: return@missingId
                        id = PageR.id.quantityDown
                        val quantityDown = ViewUtils.findChildView(id, view) as MaterialCardView? ?: return@missingId
                        id = PageR.id.quantityDownLayout
                        val quantityDownLayout =
                            ViewUtils.findChildView(id, view) as ConstraintLayout? ?: return@missingId
                        id = PageR.id.quantityMinus
                        val quantityMinus = ViewUtils.findChildView(id, view) as ImageButton? ?: return@missingId
                        id = PageR.id.quantityUp
                        val quantityUp = ViewUtils.findChildView(id, view) as ImageButton? ?: return@missingId
                        id = PageR.id.radioButton
                        val radioButton =
                            ViewUtils.findChildView(id, view) as AppCompatRadioButton? ?: return@missingId
                        id = PageR.id.rv_selected_modifiers
                        val rvSelectedModifiers =
                            ViewUtils.findChildView(id, view) as RecyclerView? ?: return@missingId
                        id = PageR.id.space_modifier
                        ViewUtils.findChildView(id, view) as Space? ?: return@missingId
                        id = PageR.id.txtModifierItemName
                        val txtModifierItemName = ViewUtils.findChildView(id, view) as TextView? ?: return@missingId
                        id = PageR.id.txtmodifierPrice
                        val txtModifierPrice =
                            ViewUtils.findChildView(id, view) as MaterialTextView? ?: return@missingId
                        // root fills both the root slot and a second card slot of the binding.
                        val binding = ComponentModifierBinding(
                            root, checkBox, checkLayout, clickableLayout, image, ivRightIcon, root, quantity,
                            quantityContainer, quantityDown, quantityDownLayout, quantityMinus, quantityUp,
                            radioButton, rvSelectedModifiers, txtModifierItemName, txtModifierPrice
                        )
                        // Because run is inline, this return exits onCreateViewHolder itself;
                        // reaching the lines after the block therefore means some lookup returned
                        // null.
                        return ModifierGroupViewHolder(binding)
                    }
                    val resourceName = view.resources.getResourceName(id)
                    // Failing here with the resource name points straight at the view the layout
                    // lacks, instead of failing later on an unset field.
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                else -> throw IllegalArgumentException("Unknown view type")
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(PageR.layout.item_new_sizes_fixed, parent, false)
                // This cast runs before the lookups, so a wrong root type is reported as a
                // ClassCastException, not through the missing-id message.
                val root = view as MaterialCardView
                // Look up every required child; id holds the one that is missing when the lookup stops
                var id = PageR.id.container
                // Same pattern as the modifier row: four lookups, and the first missing one leaves
                // id set for the error below.
                run missingId@{
                    val container = ViewUtils.findChildView(id, view) as LinearLayout? ?: return@missingId
                    id = PageR.id.name
                    val name = ViewUtils.findChildView(id, view) as TextView? ?: return@missingId
                    id = PageR.id.radioButton
                    val radioButton = ViewUtils.findChildView(id, view) as ImageView? ?: return@missingId
                    id = PageR.id.txtSizesPrice
                    val txtSizesPrice = ViewUtils.findChildView(id, view) as MaterialTextView? ?: return@missingId
                    // root is passed as both root and card; onBindViewHolder later reads it back
                    // as binding.card.
                    val binding = PromotionsBinding(root, root, container, name, radioButton, txtSizesPrice)
                    root.layoutParams
                    val viewholder = MenuItemDetailViewHolder(binding)
                    // The holder takes this adapter's view model, so viewModel must be set before
                    // the first row is created.
                    viewholder.viewModel = viewModel
                    return viewholder
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Both modes count the same list; the split only mirrors the structure of the other methods.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * In mode 0, the item decides its layout, so the list may mix header and modifier rows; in any
     * other mode, super returns 0 for every position and onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> {
                // Every mode-0 entry must be a ComboComponentAdapterItem, and onCreateViewHolder
                // accepts only view types 0 and 1, throwing for any other value.
                val item = items[position] as ComboComponentAdapterItem
                item.viewType
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // Switches on the holder's recorded type instead of re-reading the item, so the
                // branch always agrees with the layout that was created.
                when (holder.itemViewType) {
                    0 -> {
                        // A wrong item type throws here, while the safe cast below silently skips
                        // binding if the holder is not a ComponentViewHolder.
                        val item = items[position] as ComponentAdapterItem
                        (holder as? ComponentViewHolder)?.let {
                            // SwitchCallback receives the item and the constant 6 and is then
                            // invoked with the holder to fill the row.
                            SwitchCallback(item, 6).invoke(
                                it
                            )
                        }
                    }
                    1 -> {
                        val item = items[position] as ComponentModifierAdapterItem
                        (holder as? ModifierGroupViewHolder)?.let {
                            // The binder receives the adapter itself alongside the item, and is
                            // then applied to the holder.
                            ComponentModifierBinder(
                                item,
                                this
                            ).invoke(it)
                        }
                    }
                    else -> throw IllegalArgumentException("Unknown view type")
                }
            }
            else -> {
                // These hard casts assume the holder and item match the non-zero mode; the binding
                // fields are loosely typed and are cast to the widget types the layout supplies.
                val viewHolder = holder as MenuItemDetailViewHolder
                val item = items[position] as ModifierItem
                val binding = viewHolder.binding
                val context = viewHolder.itemView.context
                val sizesItemText = binding.name as TextView
                val deselectedIcon = binding.radioButton as ImageView
                val sizesLay = binding.card as MaterialCardView

                // Set the size and price text
                sizesItemText.text = item.attributes.name
                val price = item.attributes.price
                val sizesItemPrice = binding.price as MaterialTextView
                // A zero price hides the price view, though its text is still formatted; for
                // example, 0.0 hides it while 2.5 shows the formatted amount.
                sizesItemPrice.isVisible = price != 0.0
                sizesItemPrice.text = AppHelper.lock.formatCurrency(price, false)

                // Both branches set every style property, including the identical 1 dp stroke and
                // large radius, because a recycled holder keeps whatever the previous row applied.
                if (item.attributes.isSelected) {
                    // Selected state styling
                    sizesLay.strokeColor = ContextCompat.getColor(context, PageR.color.color_blue)
                    sizesLay.strokeWidth =
                        AppHelper.dpToPx(context, 1)
                    sizesLay.radius =
                        context.resources.getDimensionPixelSize(R.dimen.radius_large)
                            .toFloat()
                    sizesItemText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    sizesItemPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                    sizesLay.setCardBackgroundColor(ContextCompat.getColor(context, PageR.color.color_blue))
                    deselectedIcon.setImageResource(PageR.drawable.ic_size_drawable_checked)
                } else {
                    // Unselected state styling
                    sizesLay.strokeColor = ContextCompat.getColor(context, PageR.color.color_light_blue_shade)
                    sizesLay.strokeWidth =
                        AppHelper.dpToPx(context, 1)
                    sizesLay.radius =
                        context.resources.getDimensionPixelSize(R.dimen.radius_large)
                            .toFloat()
                    sizesItemText.setTextColor(ContextCompat.getColor(context, R.color.black))
                    sizesItemPrice.setTextColor(ContextCompat.getColor(context, PageR.color.color_gray))
                    sizesLay.setCardBackgroundColor(ContextCompat.getColor(context, PageR.color.color_light_blue_shade))


                    // The unselected radio drawable replaces any checked drawable left on a
                    // recycled holder that last showed a selected row.
                    deselectedIcon.setImageResource(PageR.drawable.modifier_item_radio_unselected)
                }

                // Set the click listener
                (binding.clickable as LinearLayout).setOnClickListener(
                    ClickHandler(item, viewHolder, position, 2)
                )
            }
        }
    }
}

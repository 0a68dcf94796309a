/*
 * Shows a flat list of modifier rows in a RecyclerView with three view types: 0 for group headers,
 * 1 for modifier items and 2 for separators. Each row's viewType, read by getItemViewType, picks
 * the layout in onCreateViewHolder and then the item class and binder in onBindViewHolder, so a
 * row's viewType must match its item class. Holders are built by looking up each child view by id
 * and fail at creation when one is missing. Binding is handed to SwitchCallback or
 * ComponentModifierSelectBinder objects built fresh for each bind.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import actions.ComponentModifierSelectBinder
import app.handlers.SwitchCallback
import binding.MenuItemBinding as ItemComboModifierItemBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.model.modifiers.ModifierAdapterItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.zenmefen.model.modifiers.ModifierGroupAdapterItem
import com.zenmefen.model.modifiers.ModifierItemAdapterItem
import com.zenmefen.model.modifiers.ModifierLineAdapterItem
import com.zenmefen.productpagedetails.R
import activity.ActivityMainBinding as ItemComboModifierGroupHeaderBinding
import views.ViewUtils

class ModifierListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers replace this list as a whole, and nothing here calls a notify method, so assigning
     * it does not refresh the list by itself.
     */
    var items: List<ModifierAdapterItem> = arrayListOf()
    @JvmField var viewModel: MenuItemDetailViewModel? = null

    /**
     * Returns a new list on every call, which is empty when items is empty. Only viewType 0 rows
     * that really are ModifierGroupAdapterItem give their modifier group, and any other viewType
     * 0 row is skipped without error.
     */
    fun collectGroupItems(): ArrayList<ModifierGroup> =
        if (items.isNotEmpty()) ArrayList<ModifierGroup>().also { list ->
                items.filter { it.viewType == 0 }.forEach { item ->
                    val groupItem = item as? ModifierGroupAdapterItem
                    // Each group row adds its modifier group, in row order, to the shared output list.
                    if (groupItem != null) {
                        list.add(groupItem.modifierGroup)
                    }
                }
            }
        else arrayListOf()

    override fun getItemCount(): Int = items.size

    /**
     * Whatever viewType an item carries is used as is; values other than 0, 1 and 2 throw when a
     * holder is created.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Items are cast hard and holders softly. A row whose item class does not match its viewType
     * throws a ClassCastException, while a holder of the wrong class is left unbound without
     * error. The binder is built before the holder check either way.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // For example, a viewType 0 row that is not a ModifierGroupAdapterItem fails on
                // this cast, although collectGroupItems skips such rows.
                val item = items[position] as ModifierGroupAdapterItem
                val groupHolder = holder as? MenuItemViewHolder
                val binder = SwitchCallback(item, 4)
                if (groupHolder != null) {
                    binder.invoke(groupHolder)
                }
            }

            1 -> {
                val item = items[position] as ModifierItemAdapterItem
                val itemHolder = holder as? NamePriceViewHolder
                val binder = ComponentModifierSelectBinder(3, item, this)
                if (itemHolder != null) {
                    binder.invoke(itemHolder)
                }
            }

            2 -> {
                val item = items[position] as ModifierLineAdapterItem
                val lineHolder = holder as? EmptyViewHolder
                val binder = SwitchCallback(item, 5)
                if (lineHolder != null) {
                    binder.invoke(lineHolder)
                }
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header rows fill their binding object field by field, and only after every lookup
            // has succeeded.
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_combo_modifier_group_header, parent, false)
                // Views are looked up one by one; the id that was last looked up is reported when missing.
                var missingId = R.id.btnMinimum
                // run is inline, so the return at its end leaves onCreateViewHolder with the
                // finished holder. Each return@run leaves only this block and falls through to the
                // throw, with missingId still holding the id that failed.
                run {
                    val btnMinimum = ViewUtils.findChildViewById(missingId, view) as CardView? ?: return@run
                    missingId = R.id.checkBox
                    val checkBox = ViewUtils.findChildViewById(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.minimum
                    val minimum = ViewUtils.findChildViewById(missingId, view) as MaterialTextView? ?: return@run
                    // The root must be a ConstraintLayout; a different root throws a
                    // ClassCastException here rather than the missing-view error.
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.modifierImage
                    val modifierImage =
                        ViewUtils.findChildViewById(missingId, view) as ShapeableImageView? ?: return@run
                    missingId = R.id.name
                    val name = ViewUtils.findChildViewById(missingId, view) as MaterialTextView? ?: return@run
                    missingId = R.id.select
                    val select = ViewUtils.findChildViewById(missingId, view) as TextView? ?: return@run
                    val headerBinding = ItemComboModifierGroupHeaderBinding()
                    headerBinding.root = rootLayout
                    headerBinding.btnMinimum = btnMinimum
                    headerBinding.checkBox = checkBox
                    headerBinding.minimum = minimum
                    headerBinding.modifierImage = modifierImage
                    headerBinding.name = name
                    headerBinding.select = select
                    return MenuItemViewHolder(headerBinding)
                }
                // Turns the numeric id into its resource name for the message, e.g. a missing
                // minimum view reports the full resource name of that id.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_combo_modifier_item, parent, false)
                // Views are looked up one by one; the id that was last looked up is reported when missing.
                var missingId = R.id.btnPopular
                run {
                    // Some views, like this one, are only checked for presence and then dropped;
                    // the holder is not built without them even though nothing keeps them.
                    if ((ViewUtils.findChildViewById(missingId, view) as MaterialCardView?) == null) return@run
                    missingId = R.id.checkBox
                    val checkBox = ViewUtils.findChildViewById(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.check_layout
                    val checkLayout = ViewUtils.findChildViewById(missingId, view) as FrameLayout? ?: return@run
                    missingId = R.id.clickable_layout
                    val clickableLayout =
                        ViewUtils.findChildViewById(missingId, view) as LinearLayout? ?: return@run
                    missingId = R.id.guideline
                    if ((ViewUtils.findChildViewById(missingId, view) as Guideline?) == null) return@run
                    missingId = R.id.ib_arrow
                    if ((ViewUtils.findChildViewById(missingId, view) as ImageView?) == null) return@run
                    missingId = R.id.image
                    val image = ViewUtils.findChildViewById(missingId, view) as ShapeableImageView? ?: return@run
                    missingId = R.id.ln_quantity_down
                    if ((ViewUtils.findChildViewById(missingId, view) as LinearLayoutCompat?) == null) return@run
                    // As with the header, a root that is not a MaterialCardView throws a
                    // ClassCastException instead of the missing-view error.
                    val rootCard = view as MaterialCardView
                    missingId = R.id.quantity
                    val quantity = ViewUtils.findChildViewById(missingId, view) as TextView? ?: return@run
                    missingId = R.id.quantity_container
                    if ((ViewUtils.findChildViewById(missingId, view) as ConstraintLayout?) == null) return@run
                    missingId = R.id.quantityDown
                    val quantityDown =
                        ViewUtils.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
                    missingId = R.id.quantityDownLayout
                    val quantityDownLayout =
                        ViewUtils.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
                    missingId = R.id.quantityMinus
                    val quantityMinus = ViewUtils.findChildViewById(missingId, view) as ImageButton? ?: return@run
                    missingId = R.id.quantityUp
                    val quantityUp = ViewUtils.findChildViewById(missingId, view) as ImageButton? ?: return@run
                    missingId = R.id.radioButton
                    val radioButton = ViewUtils.findChildViewById(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.txtModifierItemName
                    val txtModifierItemName =
                        ViewUtils.findChildViewById(missingId, view) as TextView? ?: return@run
                    missingId = R.id.txtmodifierPrice
                    val txtModifierPrice =
                        ViewUtils.findChildViewById(missingId, view) as MaterialTextView? ?: return@run
                    // Arguments are positional, so their order must follow the binding
                    // constructor's parameters.
                    return NamePriceViewHolder(
                        ItemComboModifierItemBinding(
                            rootCard, checkBox, checkLayout, clickableLayout, image, rootCard, quantity,
                            quantityDown, quantityDownLayout, quantityMinus, quantityUp, radioButton,
                            txtModifierItemName, txtModifierPrice
                        )
                    )
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // The separator needs no child lookups, so its holder just wraps the inflated view.
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_combo_modifier_seperator, parent, false)
                    ?: throw NullPointerException("rootView")
                EmptyViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

}

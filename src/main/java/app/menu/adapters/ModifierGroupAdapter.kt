/*
 * Drives a RecyclerView of modifier group header rows and modifier item rows, keeping selection,
 * quantities and conditional visibility in step with taps. onModifierItemClick and
 * onModifierItemToggled change the attributes of the ModifierGroup and item objects the rows hold.
 * They then notify the changed positions so that onBindViewHolder redraws each row from those
 * attributes. Each selection change runs applyVisibilityRules, which rewrites other groups'
 * visibility initial values and records them in initialValueByGroupId, and then
 * applyVisibilityValues, which copies them to every row of the group. Single-choice groups replace
 * their selection, while groups with a maximum above one sum selected quantities and report the
 * limit through onLimitReached.
 */
package app.menu.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sheets.BottomSheetDetailsBinding
import app.databinding.ModifierOptionBinding
import com.bumptech.glide.request.RequestOptions
import app.menu.helper.MenuHelper
import app.menu.util.OrderItemUtils
import app.order.utils.Visibility
import views.ViewUtils
import com.bumptech.glide.Glide
import androidx.core.view.isVisible
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.zenmefen.menu.adapters.model.ModifierItemClickParams
import com.zenmefen.utils.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import java.util.HashMap
import java.util.LinkedHashMap
import app.menu.adapters.ModifierGroupAdapterItem2 as ModifierGroupAdapterItem
import app.menu.adapters.ModifierItemAdapterItem2 as ModifierItemAdapterItem

/**
 * Adapter over a flat list in which getItemViewType returns each entry's count(): 0 marks a group
 * header (ModifierGroupAdapterItem) and 1 a modifier item row (ModifierItemAdapterItem).
 * onLimitReached receives the translated "modifier_maximum_limit" text whenever an add or
 * selection is refused.
 */
class ModifierGroupAdapter constructor(
        val onModifierChanged: (ModifierItemClickParams) -> Unit,
        val onLimitReached: (String) -> Unit,
        val onSelectionChanged: (ModifierItemClickParams) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The JvmName renames keep the property's generated accessors from clashing on the JVM with
     * the explicit getItems and setItems functions below. Rows are found both by index and by
     * indexOf, so positions passed into the click methods must refer to this same list.
     */
    @get:JvmName("getItemsValue") @set:JvmName("setItemsValue")
    var items: MutableList<BaseCountProvider> = arrayListOf()

    // Map to store the initial values of groups
    private val initialValueByGroupId = HashMap<String, String?>()
    /**
     * Set to true by applyVisibilityRules whenever it hides a group, and read by
     * applyVisibilityValues to decide whether a full refresh is needed. The map above is filled by
     * applyVisibilityRules with each rule-driven group's new initial value, and
     * applyVisibilityValues consumes it and then prunes it.
     */
    private val hiddenByGroupId = HashMap<String, Boolean>()


    // handles selecting or deselecting a modifier item
    fun onModifierItemClick(modifierItemClickParams: ModifierItemClickParams, modifierGroupList: List<ModifierGroup>) {
        // Only the group's minimum and maximum choose the branch below. A combination that none of
        // the three branches matches, such as a maximum of zero, changes nothing.
        val modifierGroupAttributes = modifierItemClickParams.modifierGroup.attributes

        val groupMax = modifierGroupAttributes.maximum
        val groupMin = modifierGroupAttributes.minimum

        // This is the same map object as initialValueByGroupId, not a copy. Entries that
        // applyVisibilityRules adds further down are visible here, and the pruning done in
        // applyVisibilityValues changes the field itself.
        val collectedInitialValues = initialValueByGroupId

        // Scenario: optional single selection
        if (groupMin == 0 && groupMax == 1) {
            // Optional single choice (min 0, max 1): every selected item of the group is cleared
            // first, so setting the tapped one leaves at most one item selected. Passing
            // isSelected false leaves the group empty, which a minimum of zero allows.
            deselectGroupItems(modifierItemClickParams.modifierGroup)
            setItemSelected(modifierItemClickParams.modifierPosition, modifierItemClickParams.modifierGroupPosition, modifierItemClickParams.isSelected)
            // The rules must run before applyVisibilityValues, because they are what fill the map
            // that call reads.
            applyVisibilityRules(modifierItemClickParams.modifierGroup, modifierGroupList)

            if (collectedInitialValues.isNotEmpty()) {
                applyVisibilityValues(collectedInitialValues)
            }
        } else if (groupMin == 1 && groupMax == 1) {
            // Required single choice (min 1, max 1) keeps the same clear-then-set order. The
            // header's required card follows hasSelectedItems, which setItemSelected refreshes.
            deselectGroupItems(modifierItemClickParams.modifierGroup)
            setItemSelected(modifierItemClickParams.modifierPosition, modifierItemClickParams.modifierGroupPosition, modifierItemClickParams.isSelected)
            applyVisibilityRules(modifierItemClickParams.modifierGroup, modifierGroupList)

            if (collectedInitialValues.isNotEmpty()) {
                applyVisibilityValues(collectedInitialValues)
            }

        } else if (groupMax > 1) {
            // Handle allowed multiple selection (max > 1)
            val groupItemIndex = modifierItemClickParams.modifierGroup.modifierItems.indexOfFirst { it.id == modifierItemClickParams.modifierItem.id }
            // indexOfFirst returns -1 when the tapped item's id is not in the group, and the
            // indexing here then throws, so the item must belong to modifierGroup.modifierItems.
            val groupItem = modifierItemClickParams.modifierGroup.modifierItems[groupItemIndex]
            // On deselection the quantity goes back to 1, so a later reselection starts from a
            // single unit. For example, an item left at 3 comes back as 1.
            if (!modifierItemClickParams.isSelected) {
                groupItem.attributes.quantity = 1
                notifyItemChanged(modifierItemClickParams.modifierPosition)
            }

            // Prevent selection if limit reached
            val nearMax = isNearMaximum(modifierItemClickParams.modifierGroup)
            isMaximumReached(modifierItemClickParams.modifierGroup)
            // Both checks run before the tapped item changes state. With maximum 3 and selected
            // quantities summing to 2, nearMax is true and limitReached is false; at a sum of 3
            // both are true.
            val limitReached = isMaximumReached(modifierItemClickParams.modifierGroup)

            // Only a selection is refused at the limit. A deselection always goes through, so the
            // user can free room in a full group.
            if (modifierItemClickParams.isSelected && limitReached) {
                val limitMessage = SessionStore.getInstance().getTranslations("modifier_maximum_limit")
                onLimitReached(limitMessage)
                return
            }

            // Update item selection and handle exceeding limits
            if (modifierItemClickParams.modifierItem.id == groupItem.id) {
                setItemSelected(modifierItemClickParams.modifierPosition, modifierItemClickParams.modifierGroupPosition, modifierItemClickParams.isSelected)
                // Other items are marked only when this tap could take the group to its maximum,
                // for example maximum 3 with a sum of 2. On deselection the same call passes
                // false.
                if (nearMax) {
                    markExceedingItems(modifierItemClickParams, modifierItemClickParams.isSelected)
                }
                applyVisibilityRules(modifierItemClickParams.modifierGroup, modifierGroupList)
                if (collectedInitialValues.isNotEmpty()) {
                    applyVisibilityValues(collectedInitialValues)
                }
            }
        }
    }

    /**
     * Applies one step of quantity change to the row at position, then redraws that row and its
     * group header. Rows that are not modifier items are ignored. itemQuantityInOrder is the
     * quantity the caller read before this call, so the remove branch decides on the value as it
     * was before any change.
     */
    fun updateItemQuantity(position: Int, isSelected: Boolean, groupPosition: Int, isAddItem: Boolean, itemQuantityInOrder: Int, modifierItemClickParams: ModifierItemClickParams) {
        val itemView = items[position]
        if (itemView !is ModifierItemAdapterItem) return

        val modifierGroup = itemView.modifierGroup
        val modifierItem = itemView.modifierItem

        if (isAddItem) {
            var itemQuantity: Int = modifierItem.attributes.quantity
            val isModifierItemSelected: Boolean = modifierItem.attributes.isSelected

            // check if we should add quantity or just mark item as selected.
            itemQuantity = when {
                // An unselected item with quantity 1 stays at 1 and is only marked selected by the
                // shared assignment below. Once it is selected, each add increments, so three adds
                // from unselected give 1, 2, 3.
                isModifierItemSelected -> itemQuantity + 1
                itemQuantity > 1 -> itemQuantity + 1
                else -> itemQuantity
            }

            // set the selected quantity to the item.
            modifierItem.attributes.quantity = itemQuantity
        } else {
            // Removing the last unit does not drop the quantity to 0. The item keeps quantity 1
            // and is only unselected, and markExceedingItems is called with isSelected, which is
            // false when called from onModifierItemToggled.
            if (itemQuantityInOrder == 1) {
                modifierItem.attributes.isSelected = isSelected
                //modify the value of the quantity in the quantity.text
                notifyItemChanged(position)
                refreshGroupHeader(groupPosition, modifierGroup)
                markExceedingItems(modifierItemClickParams, isSelected)
                return
            }

            // With more than one unit, a remove only decrements (for example, 3 becomes 2), and
            // the selection state is then set from isSelected.
            val itemQuantity: Int = modifierItem.attributes.quantity
            //minus quantity or just mark item as unselected depending the quantity.
            modifierItem.attributes.quantity = itemQuantity - 1
        }
        // Shared final step for adds and multi-unit removes: the selection flag is written after
        // the quantity, then the row and its header are redrawn.
        modifierItem.attributes.isSelected = isSelected

        notifyItemChanged(position)

        refreshGroupHeader(groupPosition, modifierGroup)
    }

    /**
     * Handles the plus and minus controls of a multi-selection item. itemQuantityInOrder is read
     * before any update, so the remove branch can tell a last unit from several.
     */
    fun onModifierItemToggled(modifierItemClickParams: ModifierItemClickParams, modifierGroupList: List<ModifierGroup>) {
        val isNearMax = isNearMaximum(modifierItemClickParams.modifierGroup)
        val itemQuantityInOrder: Int = modifierItemClickParams.modifierItem.attributes.quantity

        if (modifierItemClickParams.isAdd) {
            // At the limit an add is refused. The other unselected items are marked before the
            // message is sent, and no quantity changes.
            if (isMaximumReached(modifierItemClickParams.modifierGroup)) {
                markExceedingItems(modifierItemClickParams, modifierItemClickParams.isSelected)
                val limitMessage = SessionStore.getInstance().getTranslations("modifier_maximum_limit")
                onLimitReached(limitMessage)
                return
            }

            // Re-mark exceeding items when near the maximum and reaching the max selection.
            if (isNearMax) {
                // isNearMax was computed before this add. With maximum 4 and a sum of 3, this add
                // reaches 4, so the remaining unselected items are marked first.
                markExceedingItems(modifierItemClickParams, modifierItemClickParams.isSelected)
            }

            // Update item quantity and adjust selection state.
            updateItemQuantity(modifierItemClickParams.modifierPosition, true, modifierItemClickParams.modifierGroupPosition, true, itemQuantityInOrder, modifierItemClickParams)
            // Apply conditional property and bind view holders again
            applyVisibilityRules(modifierItemClickParams.modifierGroup, modifierGroupList)
        } else {
            // Reduce item quantity and adjust selection state.
            if (itemQuantityInOrder == 1) {
                // Last unit: passing false unselects the item inside updateItemQuantity, which
                // also calls markExceedingItems with false. Visibility rules then run because the
                // selection changed.
                updateItemQuantity(modifierItemClickParams.modifierPosition, false, modifierItemClickParams.modifierGroupPosition, false, itemQuantityInOrder, modifierItemClickParams)
                // Apply conditional property and bind view holders again
                applyVisibilityRules(modifierItemClickParams.modifierGroup, modifierGroupList)
            } else {
                // Several units: only the quantity drops and the selection state passed in is
                // kept. Because the group is now below its maximum, the other items are marked
                // with false.
                updateItemQuantity(modifierItemClickParams.modifierPosition, modifierItemClickParams.isSelected, modifierItemClickParams.modifierGroupPosition, false, itemQuantityInOrder, modifierItemClickParams)
                markExceedingItems(modifierItemClickParams, false)
            }
        }
    }

    /**
     * True when one more unit would reach the group maximum, found by comparing the selected
     * quantity sum plus one with the maximum. For example, maximum 5 with a sum of 4 gives true,
     * while a sum of 3 gives false. A group with no item rows in the list yields an empty map and
     * returns false.
     */
    fun isNearMaximum(modifierGroup: ModifierGroup): Boolean {
        val modifierGroupMax = modifierGroup.attributes.maximum

        val selectedQuantities = getSelectedQuantities(modifierGroup)

        if (selectedQuantities.isNotEmpty()) {
            for ((_, quantity) in selectedQuantities) {
                if (quantity + 1 >= modifierGroupMax) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * True when the selected quantity sum is already at or above the group maximum, for example
     * maximum 3 and a sum of 3. Like isNearMaximum, it returns false when the group has no item
     * rows.
     */
    fun isMaximumReached(modifierGroup: ModifierGroup): Boolean {
        val modifierGroupMax = modifierGroup.attributes.maximum

        val selectedQuantities = getSelectedQuantities(modifierGroup)

        if (selectedQuantities.isNotEmpty()) {
            for ((_, quantity) in selectedQuantities) {
                if (quantity >= modifierGroupMax) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Passes isSelected to setModifierItemQuantityExceedsMaximum on every other item of the same
     * group that is unselected and allows more than one unit, and redraws each of them. Selected
     * items and the tapped position are skipped.
     */
    fun markExceedingItems(modifierItemClickParams: ModifierItemClickParams, isSelected: Boolean) {
        val groupItems = items.filterIsInstance<ModifierItemAdapterItem>()
        val exceedItems = groupItems.filter {
            it.modifierGroup.id == modifierItemClickParams.modifierGroup.id &&
                    items.indexOf(it) != modifierItemClickParams.modifierPosition &&
                    !it.modifierItem.attributes.isSelected &&
                    it.modifierItem.attributes.maximum > 1
        }
        exceedItems.forEach {
            it.modifierItem.attributes.setModifierItemQuantityExceedsMaximum(isSelected)
            // The position is looked up again with indexOf, because indices in the filtered list
            // do not match adapter positions.
            val index = items.indexOf(it)
            notifyItemChanged(index)

        }
    }

    /**
     * Writes the selection state of the row at position, redraws it, then refreshes the header for
     * groupPosition so that its selected icon and required card follow. Non-item rows are ignored.
     */
    fun setItemSelected(position: Int, groupPosition: Int, isSelected: Boolean) {
        val itemView = items[position]
        if (itemView is ModifierItemAdapterItem) {
            itemView.modifierItem.attributes?.isSelected = isSelected
            notifyItemChanged(position)
            refreshGroupHeader(groupPosition, itemView.modifierGroup)
        }
    }

    /**
     * Recomputes hasSelectedItems on each header whose modifierGroupIndex equals groupPosition.
     * The index to notify is found separately by group id, and the count() check comes first so
     * the cast only runs on header rows.
     */
    fun refreshGroupHeader(groupPosition: Int, modifierGroup: ModifierGroup) {
        val groupHeader = items.indexOfFirst {
            it.count() == 0 &&
                    (it as ModifierGroupAdapterItem).modifierGroup?.id == modifierGroup.id
        }
        items.filterIsInstance<ModifierGroupAdapterItem>().forEach {
            if (it.modifierGroupIndex == groupPosition) {
                val group = it.modifierGroup
                // Reads all modifierItems of the group object, not only those that have rows in
                // the list.
                it.hasSelectedItems = group.modifierItems.any { it.attributes.isSelected }
                notifyItemChanged(groupHeader)
                it.modifierGroup = group
            }
        }
    }

    /**
     * Clears every selected item of the group and redraws each row. The header is left to the
     * setItemSelected call that callers make next.
     */
    fun deselectGroupItems(relatedModifierGroup: ModifierGroup) {
        val modifierItems = items.filterIsInstance<ModifierItemAdapterItem>()
        modifierItems.filter {
            it.modifierGroup.id == relatedModifierGroup.id && it.modifierItem.attributes.isSelected
        }.forEach {
            it.modifierItem.attributes.isSelected = false
            notifyItemChanged(items.indexOf(it))
        }
    }

    /**
     * Sums the quantities of the group's selected item rows. The Boolean compareTo(false) gives 1
     * for selected and 0 otherwise, so unselected quantities drop out. For example, selected
     * quantity 2, unselected quantity 4 and selected quantity 1 give 3. Rows are grouped by their
     * ModifierGroup object, and the map is empty when the group has no rows.
     */
    fun getSelectedQuantities(modifierGroup: ModifierGroup): LinkedHashMap<ModifierGroup, Int> {
        val modifierItems = items.filterIsInstance<ModifierItemAdapterItem>()
        return modifierItems.filter { it.modifierGroup.id == modifierGroup.id }
                .groupBy { it.modifierGroup }
                .mapValues { (_, modifierList) ->
                    modifierList.sumBy { (it.modifierItem.attributes.isSelected).compareTo(false) * it.modifierItem.attributes.quantity }
                } as LinkedHashMap<ModifierGroup, Int>
    }

    override fun getItemCount(): Int = items.size

    /**
     * The entry's count() doubles as the view type: 0 for a header and 1 for an item row.
     * onCreateViewHolder rejects any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].count()
    }

    /**
     * Rows are recycled, so layout params are replaced on every bind. Otherwise a collapsed row
     * reused for a visible group would keep its zero size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val item = items[position] as ModifierGroupAdapterItem
                val groupHolder = holder as ModifierGroupBindingHolder

                // bind the group object to the view template
                with(groupHolder.binding) {
                    val modifierGroupItem = item.modifierGroup
                    // True when the group requires at least one choice and hasSelectedItems is
                    // false. It drives the required card below.
                    val hasModifierItemSelected = !item.hasSelectedItems && modifierGroupItem.attributes.minimum >= 1

                    // set visibility initial value to the object
                    var isLayoutHidden = false
                    val image = item.modifierGroup.attributes.image
                    // An image counts only when it is non-blank and is not one of the two default
                    // file names, compared case-insensitively. Glide still loads the URL either
                    // way.
                    val hasImage = !image.isNullOrBlank() && !image.lowercase().contains("default-image.png") && !image.lowercase().contains("default_category.png")
                    val groupVisibility = modifierGroupItem.attributes.visibilityConfig
                    val initialValue = if (item.modifierGroup.attributes.visibilityConfig != null) item.modifierGroup.attributes.visibilityConfig.initialValue else ""
                    isLayoutHidden = initialValue == Visibility.HIDDEN.value

                    // Records the exact-match hidden state in the holder's callbacks map, whereas
                    // the isVisible check below compares with HIDDEN ignoring case.
                    groupHolder.callbacks.hiddenByGroupId[item.modifierGroup.id] = isLayoutHidden

                    // Handle visibility for the parent
                    val isVisible = groupVisibility?.initialValue == null || !groupVisibility.initialValue.equals(Visibility.HIDDEN.value, ignoreCase = true)

                    val itemParent = modifierGroupLayout
                    // A null initial value counts as visible. Hidden headers get zero width,
                    // height and margins so they take no space in the list.
                    if (isVisible) {
                        val layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT, // Width
                            RecyclerView.LayoutParams.WRAP_CONTENT // Height
                        )
                        ViewUtils.expandView(itemParent)
                        layoutParams.topMargin = itemParent.context.resources.getDimensionPixelSize(R.dimen.margin_xlarge)
                        layoutParams.bottomMargin = itemParent.context.resources.getDimensionPixelSize(R.dimen.margin_large)
                        itemParent.layoutParams = layoutParams
                    } else {
                        val layoutParams = RecyclerView.LayoutParams(
                            0, 0 // Width and Height
                        )
                        ViewUtils.collapseView(itemParent)
                        layoutParams.width = 0
                        layoutParams.height = 0
                        layoutParams.bottomMargin = 0
                        layoutParams.topMargin = 0
                        itemParent.layoutParams = layoutParams
                    }
                    var title = ""
                    val minSelection = modifierGroupItem.attributes.minimum
                    val maxSelection = modifierGroupItem.attributes.maximum
                    // When min is above 0 and max is above min, the title asks for at least min;
                    // for example, min 2 and max 4 give the "at least (x) options" text with 2.
                    // When max equals min, it asks for exactly min. When max is below min, the
                    // title stays empty and the label becomes INVISIBLE, which keeps its space.
                    if (minSelection > 0) {
                        if (maxSelection > minSelection) {
                            title = if (minSelection > 1) {
                                SessionStore.getInstance().getTranslations("select_at_least_x_options", "(Select at least (x) options)")
                            } else {
                                SessionStore.getInstance().getTranslations("select_at_least_x_option", "(Select at least (x) option)")
                            }
                        } else if (maxSelection == minSelection) {
                            title = if (minSelection > 1) {
                                SessionStore.getInstance().getTranslations("select_x_options", "(Select (x) options)")
                            } else {
                                SessionStore.getInstance().getTranslations("select_x_option", "(Select (x) option)")
                            }
                        }
                        // The (x) token is replaced only after the translation key is chosen, so a
                        // translation must keep that token for the number to appear.
                        title = title.replace("(x)", AppHelper.normalizeNumber(minSelection.toString()))
                        minMaxText.text = title
                        minMaxText.visibility = if (minMaxText.text.isNotBlank()) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }

                    } else if (minSelection == 0 && maxSelection > 0) {
                        // Optional groups show the maximum instead; for example, min 0 and max 3
                        // give the "up to (x) options" text with 3. Min 0 with max 0 falls to the
                        // else branch and hides the label.
                        title = if (maxSelection > 1) {
                            SessionStore.getInstance().getTranslations("select_up_to_x_options", "(Select up to (x) options)").replace("(x)", AppHelper.normalizeNumber(maxSelection.toString()))
                        } else {
                            SessionStore.getInstance().getTranslations("select_up_to_x_option", "(Select up to (x) option)").replace("(x)", AppHelper.normalizeNumber(maxSelection.toString()))
                        }
                        minMaxText.text = title
                        minMaxText.visibility = View.VISIBLE
                    } else {
                        minMaxText.visibility = View.INVISIBLE
                    }

                    // group image
                    groupImage.isVisible = hasImage

                    // group name
                    titleText.text = item.modifierGroup.attributes.name

                    // has min selection than able to select 1 or more options.
                    cardView.isVisible = hasModifierItemSelected
                    requiredLabel.text = SessionStore.getInstance().getTranslations("required_label", "Required")

                    // Disk caching is turned off, so the image is loaded again on each bind unless
                    // it is held in memory. The placeholder covers missing images.
                    Glide.with(groupHolder.itemView.context)
                            .load(image)
                            .apply(RequestOptions.centerCropTransform())
                            .placeholder(R.drawable.placeholder_noimage)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(groupImage)

                    // This parses as the group's flag OR (hasSelectedItems AND the card is GONE).
                    // The selected icon therefore takes the required card's place once the group
                    // has a selection.
                    selectedIcon.isVisible = modifierGroupItem.hasSelectedModifierItems || item.hasSelectedItems && cardView.visibility == View.GONE
                }
            }

            1 -> {
                val item = items[position] as ModifierItemAdapterItem
                val itemHolder = holder as ModifierItemViewHolder
                val listener = itemHolder.callbacks
                val binding = itemHolder.binding


                // bind the modifier item object to the view template
                val modifierGroupItem = item.modifierItem
                val modifierGroup = item.modifierGroup
                val groupInitialValue = if (modifierGroup.attributes.visibilityConfig != null) modifierGroup.attributes.visibilityConfig.initialValue else ""
                val isLayoutHidden = groupInitialValue == Visibility.HIDDEN.value
                // Item rows write the same per-group hidden state as their header, under the same
                // group id key.
                listener.hiddenByGroupId[modifierGroup.id] = isLayoutHidden

                val formatter = itemHolder.textFormatter
                formatter?.bindItem(modifierGroupItem)

                val modifierGroupMax = item.modifierGroup.attributes.maximum
                val modifierGroupMin = item.modifierGroup.attributes.minimum
                val image = modifierGroupItem.attributes.image
                val modifierItemMax = modifierGroupItem.attributes.maximum
                val modifierItemMin = modifierGroupItem.attributes.minimum
                val isModifierItemSelected = modifierGroupItem.attributes.isSelected
                val modifierItemQuantity = modifierGroupItem.attributes.quantity

                // check if the group and the item both allow multiple selection
                val allowMultipleSelection = MenuHelper.bothAllowMultipleSelection(modifierGroup, modifierGroupItem)

                // check if we should show the update quantity controller
                val showUpdateQuantity = isModifierItemSelected && allowMultipleSelection

                // check if the quantity is still have additional quantity
                val canIncrease = modifierItemQuantity < modifierGroupMax

                val hasImage = !image.isNullOrBlank() && !image.lowercase().contains("default-image.png") && !image.lowercase().contains("default_category.png")

                // check if any another modifier items are exceeds the group maximum
                val isModifierItemExceedGroupMaximum: Boolean = modifierGroupItem.attributes.hasModifierItemExceedMaximum()

                // Selected items get the active background, check image and counter background,
                // and unselected items get the inactive set.
                if (isModifierItemSelected) {
                    binding.deviceModel.setBackgroundResource(R.drawable.modifier_order_item_background_active)
                    binding.uniqueId.setImageResource(2131232004)
                    binding.packageName.setImageResource(R.drawable.modifier_counter_background_active)
                } else {
                    binding.deviceModel.setBackgroundResource(R.drawable.modifier_order_item_background_inactive)
                    binding.uniqueId.setImageResource(R.drawable.unchecked_radiobox)
                    binding.packageName.setImageResource(R.drawable.modifier_counter_background_inactive)
                }
                val deviceModelUp: ImageButton = binding.screenWidth
                val brand: ShapeableImageView = binding.osVersion
                val client: TextView = binding.carrierName
                val buildBrand: View = binding.deviceModel

                // The add button is shown only for items whose group and item both allow multiple
                // selection. It is greyed out and the card disabled while
                // hasModifierItemExceedMaximum reports true.
                deviceModelUp.isVisible = allowMultipleSelection

                if (allowMultipleSelection && !isModifierItemExceedGroupMaximum) {
                    deviceModelUp.isEnabled = true
                    deviceModelUp.setImageResource(R.drawable.blue_add)
                    (buildBrand as MaterialCardView).isEnabled = true
                } else if (allowMultipleSelection) {
                    deviceModelUp.isEnabled = false
                    deviceModelUp.setImageResource(R.drawable.grey_add)
                    (buildBrand as MaterialCardView).isEnabled = false
                }
                val groupVisibility = modifierGroup.attributes.visibilityConfig
                val initialValue = groupVisibility?.initialValue
                // This is the same visibility test as the header's, so a hidden group's items
                // collapse along with it.
                val isVisible = initialValue == null || !initialValue.equals(Visibility.HIDDEN.value, ignoreCase = true)

                val itemParent = itemHolder.itemView
                if (isVisible) {
                    val layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, // Width
                        RecyclerView.LayoutParams.WRAP_CONTENT // Height
                    )
                    ViewUtils.expandView(itemParent)
                    layoutParams.bottomMargin = itemParent.context.resources.getDimensionPixelSize(R.dimen.margin_large) // Adjust as needed
                    layoutParams.marginStart = itemParent.context.resources.getDimensionPixelSize(R.dimen.margin_small) // Adjust as needed
                    layoutParams.marginEnd = itemParent.context.resources.getDimensionPixelSize(R.dimen.margin_small) // Adjust as needed
                    itemParent.layoutParams = layoutParams
                } else {
                    val layoutParams = RecyclerView.LayoutParams(
                        0, 0 // Width and Height
                    )
                    // Only the bottom margin is reset here, because freshly built params start
                    // with zero start and end margins.
                    ViewUtils.collapseView(itemParent)
                    layoutParams.bottomMargin = 0
                    itemParent.layoutParams = layoutParams
                }
                binding.quantityLayout.isVisible = showUpdateQuantity
                // Quantities below 10 get a leading zero before normalizeNumber, so 3 becomes "03"
                // while 12 stays "12".
                client.text = if (modifierGroupItem.attributes.quantity > 9) AppHelper.normalizeNumber(modifierGroupItem.attributes.quantity.toString()) else AppHelper.normalizeNumber("0" + modifierGroupItem.attributes.quantity)

                // The check image appears only for required single-choice groups. The counter
                // background appears when the group allows several items but the item only one, or
                // whenever the group is optional, since || binds looser than &&.
                binding.uniqueId.isVisible = modifierGroupMax == 1 && modifierGroupMin == 1
                binding.packageName.isVisible = modifierGroupMax > 1 && modifierItemMax == 1 || modifierGroupMin == 0
                brand.isVisible = hasImage

                // canIncrease compares the item quantity with the group maximum, not the item
                // maximum: with maximum 3, a quantity of 3 turns focus and clicks off.
                deviceModelUp.isFocusable = canIncrease
                client.isClickable = canIncrease

                // Listeners are rebuilt on every bind and capture the item's values at that
                // moment. The methods above notify the row after each change, which rebinds it
                // with fresh values.
                binding.selectionFrame.setOnClickListener(
                        ModifierItemClickListener(itemHolder, modifierItemMin, modifierGroupItem.attributes, item, modifierGroupItem, modifierGroup, listener, 0)
                )

                Glide.with(itemHolder.itemView.context)
                        .load(image)
                        .apply(RequestOptions.centerCropTransform())
                        .placeholder(R.drawable.placeholder_noimage)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(brand)

                // The final argument differs per view: 0 for selectionFrame and 1 for
                // downloadSource. ModifierItemClickListener2 uses 0 for the add button and 1 for
                // timeZoneName.
                binding.downloadSource.setOnClickListener(
                        ModifierItemClickListener(itemHolder, modifierItemMin, modifierGroupItem.attributes, item, modifierGroupItem, modifierGroup, listener, 1)
                )

                deviceModelUp.setOnClickListener(
                        ModifierItemClickListener2(modifierItemQuantity, modifierGroupMax, item, itemHolder, modifierGroupItem, modifierGroup, listener, 0)
                )

                binding.timeZoneName.setOnClickListener(
                        ModifierItemClickListener2(modifierItemQuantity, modifierGroupMax, item, itemHolder, modifierGroupItem, modifierGroup, listener, 1)
                )
            }
            else -> {
            }
        }
    }

    /**
     * Headers inflate BottomSheetDetailsBinding and items inflate ModifierOptionBinding, and both
     * holders receive this adapter as their first argument. Any other type throws, so every list
     * entry must report a count() of 0 or 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = BottomSheetDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ModifierGroupBindingHolder(this, binding)
            }

            1 -> {
                val binding = ModifierOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ModifierItemViewHolder(this, binding)
            }

            else -> {
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    fun getItems(): List<BaseCountProvider> {
        return this.items
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller has to trigger a refresh
     * afterwards.
     */
    fun setItems(items: MutableList<BaseCountProvider>) {
        this.items = items
    }

    /**
     * For each recorded pair of group id and value, headers of that group with a visibility config
     * take the value when it differs from their current one or the current one is empty. Item rows
     * of that group then take it too, so the header and its items bind the same visibility. A full
     * refresh runs only when the group is marked hidden in hiddenByGroupId. The map passed in is
     * initialValueByGroupId itself, so the final removeIf acts on the field.
     */
    fun applyVisibilityValues(collectedInitialValues: HashMap<String, String?>) {
        collectedInitialValues.forEach { (key, value) ->
            var shouldUpdate = false
            var modifierGroup: ModifierGroup? = null

            items.filterIsInstance<ModifierGroupAdapterItem>().forEach { groupItem ->
                val groupVisibilityConfig = groupItem.modifierGroup.visibilityConfig
                if (groupItem.modifierGroup.id == key && groupVisibilityConfig != null) {
                    val initialValue = groupVisibilityConfig.initialValue
                    // Check if the initial value is different from the new value
                    if (initialValue != value || initialValue.length == 0) {
                        OrderItemUtils.setVisibilityInitialValue(groupItem.modifierGroup, value)
                        modifierGroup = groupItem.modifierGroup
                        shouldUpdate = true
                    }
                }
            }
            if (shouldUpdate) {
                items.filterIsInstance<ModifierItemAdapterItem>().forEach { modifierItemItem ->
                    if (modifierItemItem.modifierGroup.id == key) {
                        OrderItemUtils.setVisibilityInitialValue(modifierItemItem.modifierGroup, value)
                    }
                }
            }
            // Only notify if there was a change
            if (shouldUpdate) {
                // modifierGroup holds the last matching header, whose id is key.
                // notifyDataSetChanged is used because a group's header and all its items change
                // height together.
                if (hiddenByGroupId[modifierGroup?.id] == true) notifyDataSetChanged()
            }
        }
        collectedInitialValues.entries.removeIf { it.value == null || it.value!!.contains("") }
    }

    /**
     * Re-evaluates the first rule of every group in modifierGroupList against the group that just
     * changed. It writes HIDDEN or an empty value into each affected group's visibility config,
     * marks hidden groups in hiddenByGroupId, and records the new value in initialValueByGroupId
     * for applyVisibilityValues. Only rules[0] is read; any later rules are ignored.
     */
    fun applyVisibilityRules(modifierGroup: ModifierGroup, modifierGroupList: List<ModifierGroup>) {
        for (group in modifierGroupList) {
            val modifierGroupVisibility = group.attributes.visibilityConfig
            if (modifierGroupVisibility != null) {
                val rules = modifierGroupVisibility.rules
                if (rules != null && rules.size > 0) {
                        val rule = rules[0]
                            val email: String? = rule.targetType
                            if (email != null) {
                                // MODIFIER_GROUP rules apply only to other groups whose rule
                                // targets the changed group. With MODIFIER_ITEM_SELECTED, any
                                // selected item in the changed group passes an empty value to
                                // OrderItemUtils, and no selected item hides the dependent group.
                                if (email.equals(Visibility.MODIFIER_GROUP.value, ignoreCase = true)) {
                                    if (group.id != modifierGroup.id && rule.targetId == modifierGroup.id) {
                                        val targetIs: String? = rule.targetIs
                                        if (targetIs != null && targetIs.equals(Visibility.MODIFIER_ITEM_SELECTED.value, ignoreCase = true)) {
                                            var totalSelected = 0
                                            for (item in modifierGroup.modifierItems) {
                                                if (item.attributes.isSelected) {
                                                    totalSelected++
                                                }
                                            }
                                            if (totalSelected > 0) {
                                                OrderItemUtils.setVisibilityInitialValue(group, "")
                                            } else {
                                                group.attributes.visibilityConfig.initialValue = Visibility.HIDDEN.value

                                                hiddenByGroupId[group.id] = group.attributes.visibilityConfig.initialValue == Visibility.HIDDEN.value
                                            }
                                        }
                                        // Only non-null values are recorded, and this step runs
                                        // whatever targetIs the rule has.
                                        if (group.attributes.visibilityConfig.initialValue != null) {
                                            initialValueByGroupId[group.id] = group.attributes.visibilityConfig.initialValue
                                        }
                                    }
                                } else if (email.equals(Visibility.MODIFIER.value, ignoreCase = true)) {
                                    // MODIFIER rules look at item ids selected anywhere in the
                                    // list, gathered only when the group is not the changed one.
                                    // For the changed group the set stays empty, so a non-empty
                                    // targetId hides it. For example, a rule with targetId x and
                                    // targetIs SELECTED gets an empty value while item x is
                                    // selected, and is hidden otherwise.
                                    val selectedModifierIds = mutableSetOf<String?>()
                                    if (group.id != modifierGroup.id) {
                                        for (item in items.filterIsInstance<ModifierItemAdapterItem>().map { it.modifierItem }) {
                                            if (item.attributes.isSelected) {
                                                selectedModifierIds.add(item.id)
                                            }
                                        }
                                    }

                                    val targetId = rule.targetId
                                    if (targetId != null && selectedModifierIds.contains(targetId)) {
                                        val targetIs = rule.targetIs
                                        // Any targetIs other than SELECTED hides the group while
                                        // its target is selected.
                                        if (targetIs != null && targetIs.equals(Visibility.SELECTED.value, ignoreCase = true)) {
                                            OrderItemUtils.setVisibilityInitialValue(group, "")
                                        } else {
                                            group.attributes.visibilityConfig.initialValue = Visibility.HIDDEN.value

                                            hiddenByGroupId[group.id] = group.attributes.visibilityConfig.initialValue == Visibility.HIDDEN.value
                                        }
                                    } else if (!targetId.isNullOrEmpty()) {
                                        group.attributes.visibilityConfig.initialValue = Visibility.HIDDEN.value

                                        hiddenByGroupId[group.id] = group.attributes.visibilityConfig.initialValue == Visibility.HIDDEN.value
                                    }
                                    if (group.attributes.visibilityConfig.initialValue != null) {
                                        initialValueByGroupId[group.id] = group.attributes.visibilityConfig.initialValue
                                    }
                                }
                            }

                }
            }
        }
    }
}

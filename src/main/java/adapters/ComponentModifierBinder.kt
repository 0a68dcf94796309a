/*
 * Binds one combo component modifier row and toggles its selection, with one class doing both jobs
 * under a private mode flag. The argument order of the public constructors fixes the mode. Item
 * first gives mode 0, where invoke fills a ModifierGroupViewHolder. Host first gives mode 1, where
 * invoke forwards a Boolean to the host's view model. bindComponent builds a mode-1 instance for
 * the same item and wraps it in the row's click listeners, so clicks on a bound row reach
 * selectComponent, and both modes read only adapterItem and host.
 */
package adapters

import android.content.res.ColorStateList
import android.graphics.Color

import app.logout.ActionClickListener
import app.util3.AppUtils
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zenmefen.commonstyles.R as CommonR
import com.zenmefen.model.combo.ComponentModifierAdapterItem
import com.zenmefen.productpagedetails.R
import com.zenmefen.utils.helper.AppHelper
import images.ImageLoader
import adapters.ComboComponentsAdapter
import translations.TranslationUtils
import views.ViewUtils
import java.util.Locale

/**
 * Implements a one-argument function so it can be passed as a plain callback; any mode other than
 * 0 behaves as mode 1.
 */
class ComponentModifierBinder private constructor(
    private val mode: Int,
    private val host: ComboComponentsAdapter,
    private val adapterItem: ComponentModifierAdapterItem,
) : (Any?) -> Unit {

    /**
     * Host-first order gives mode 1; swapping the two arguments still compiles but selects binding
     * instead.
     */
    constructor(host: ComboComponentsAdapter, adapterItem: ComponentModifierAdapterItem)
            : this(1, host, adapterItem)


    constructor(adapterItem: ComponentModifierAdapterItem, host: ComboComponentsAdapter)
            : this(0, host, adapterItem)

    /**
     * The casts are unchecked, so a value that does not match the mode, null included, throws.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> bindComponent(value as ModifierGroupViewHolder)
            else -> selectComponent(value as Boolean)
        }
    }

    /**
     * Every visibility and image below is set in both directions, so the row's look depends only
     * on this item and not on what its views showed before; listeners are attached last.
     */
    private fun bindComponent(holder: ModifierGroupViewHolder) {
        val binding = holder.binding
        val componentItem = adapterItem.menuItemComponents
        val modifierItem = adapterItem.componentModifierItem
        val context = holder.itemView.context

        val imgComponentModifierItem = binding.image
        val quantityUp = binding.quantityUp
        val imgArrow = binding.imgArrow
        val clickableLayout = binding.clickableLayout
        val quantityDown_card = binding.quantityDownCard
        val quantityDown = binding.quantityDown
        val quantityDown_layout = binding.quantityDownLayout
        val checkLayout = binding.checkLayout
        // The check mark this binder ticks is the layout's radio button view (a CompoundButton) and the
        // radio mark it draws is the layout's checkBox image, so the two are read crosswise.
        val checkBox = binding.radioButton
        val radioButton = binding.checkBox
        val imageLoadedComponentModifierItem = binding.cardView
        val minPrice = binding.price
        val toppingsList = binding.toppingsList

        // True only when at least one visible selected topping name exists; it later decides
        // whether a selected group row shows the edit icon.
        var hasCombo: Boolean

        val imageUrl = modifierItem.image

        // Null, empty, "null" in any letter case, or text containing default-image.png after
        // lowercasing all count as no image; for example a name ending in Default-Image.PNG falls
        // back to the default.
        val showImage = imageUrl != null &&
                !imageUrl.equals("null", true) &&
                imageUrl.isNotEmpty() &&
                !imageUrl.lowercase(Locale.getDefault()).contains("default-image.png", false)

        val finalImageUrl = if (showImage) imageUrl else DEFAULT_IMAGE_URL

        ImageLoader.load(imgComponentModifierItem, finalImageUrl, RequestOptions.centerInsideTransform())

        if (modifierItem.modifierGroups.size >= 1) {
            // Groups whose visibility initial value is hidden, in any case, are skipped, and names
            // that localize to null are dropped; a hidden group with two selected items plus a
            // visible group with one selected item give a single name.
            val selectedModifierItems = modifierItem.modifierGroups.flatMap {
                    modifier -> if(modifier.attributes.visibilityConfig?.initialValue?.equals("hidden", true) == true)
                emptyList() else
                    modifier.modifierItems.filter { item -> item.attributes.isSelected
                }
            }.mapNotNull { AppUtils.getLocalizedString(it.attributes.translatedName) }

            if (selectedModifierItems.isEmpty()) {
                ViewUtils.hide(toppingsList)
                hasCombo = false
            } else {
                hasCombo = true
                toppingsList.run {
                    val adapterList = MenuItemAdapterList(0, selectedModifierItems)
                    val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
                        flexWrap = FlexWrap.WRAP
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                    }

                    ViewUtils.show(this)
                    layoutManager = flexboxLayoutManager
                    adapter = adapterList
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                }
            }
        } else {
            ViewUtils.hide(toppingsList)
            hasCombo = false
        }

        binding.name.text = AppUtils.getLocalizedString(modifierItem.name)

        minPrice.run {
            ViewUtils.show(this)
            // A zero price falls back to the attributes price: 0.0 with an attributes price of 2.5
            // shows 2.5 formatted, and zero in both sets the Free text through TranslationUtils.
            var price = modifierItem.price
            if (price == 0.0) {
                price = modifierItem.attributes.price
            }

            if (price > 0.0) {
                text = AppHelper.lock.formatPrice(price)
            } else {
                TranslationUtils.translateText("free", "Free", minPrice)
            }
        }

        // Pads to two digits before normalizing: 5 shows as 05, while 12 stays 12.
        binding.quantity.text = if (modifierItem.quantity > 9)
            AppHelper.normalizeNumber(modifierItem.quantity.toString())
        else
            AppHelper.normalizeNumber("0${
                modifierItem.quantity.toString()
            }")

        val isMaxItem = adapterItem.isAboveMax

        val isGroup = modifierItem.modifierGroups.size >= 1

        val componentMaximum = componentItem.maximum
        val componentMinimum = componentItem.minimum

        // Multi needs both maximums above 1, e.g. 3 and 2. Single and radio apply only to rows
        // without groups that are not multi: single needs a component maximum and minimum of 1,
        // radio needs a maximum above 1 or a minimum of 0, so the two never hold together.
        val isComboItemMulti = componentMaximum > 1 && modifierItem.maximum > 1

        val isComboRadio = !isGroup && !isComboItemMulti && (componentMaximum > 1 || componentMinimum == 0)

        val isComboSingle = !isGroup && !isComboItemMulti && componentMaximum == 1 && componentMinimum == 1

        val tmpContext = holder.itemView.context

        with(tmpContext) {
            // When no flag holds, e.g. maximum 1 with minimum 2, or a multi row without groups,
            // the clickable area is hidden; a group row takes precedence and shows the arrow.
            if (!isGroup && !isComboSingle && !isComboRadio) {
                ViewUtils.hide(clickableLayout)
            } else {
                ViewUtils.show(clickableLayout)
                if (isGroup) {
                    ViewUtils.show(imgArrow)
                    imgArrow.setImageResource(CommonR.drawable.ic_arrow_right_tail_blue)
                    ViewUtils.hide(checkBox)
                    ViewUtils.hide(radioButton)
                }
                else if (isComboSingle) {
                    ViewUtils.show(checkBox)
                    ViewUtils.hide(radioButton)
                    ViewUtils.hide(imgArrow)
                }
                else if (isComboRadio) {
                    ViewUtils.show(radioButton)
                    ViewUtils.hide(checkBox)
                    ViewUtils.hide(imgArrow)
                }
            }
            // The down layout appears only once the item is selected, with the plain button above
            // quantity 1 and the card form at 1 or below.
            if (isComboItemMulti) {
                ViewUtils.show(checkLayout)
                ViewUtils.hide(quantityDown_layout)
                ViewUtils.show(quantityUp)
                if (isComboItemMulti && modifierItem.selected) {
                    ViewUtils.show(quantityDown_layout)
                    if (modifierItem.quantity > 1) {
                        ViewUtils.show(quantityDown)
                        ViewUtils.hide(quantityDown_card)
                    } else {
                        ViewUtils.hide(quantityDown)
                        ViewUtils.show(quantityDown_card)
                    }
                } else {
                    ViewUtils.hide(quantityDown_layout)
                }
            } else {
                ViewUtils.hide(checkLayout)
                ViewUtils.hide(quantityUp)
                ViewUtils.hide(quantityDown_layout)
            }

            // The first matching branch wins. A group row with toppings gets the edit icon, and a
            // group without them keeps the arrow because both marks are hidden for it. Other rows
            // tick whichever mark is visible. getColor resolves through with(tmpContext).
            if (modifierItem.selected) {
                imageLoadedComponentModifierItem.run {
                    strokeWidth = 1
                    setStrokeColor(getColor(CommonR.color.background_color_blue))
                    backgroundTintList =
                        ColorStateList.valueOf(getColor(CommonR.color.card_selected_bg))
                }

                when {
                    isGroup && hasCombo -> {
                        imgArrow.setImageResource(R.drawable.ic_edit_blue)
                    }
                    ViewUtils.isVisible(checkBox) -> {
                        checkBox.isChecked = true
                    }
                    ViewUtils.isVisible(radioButton) -> {
                        radioButton.setImageResource(R.drawable.modifier_item_checked_selected)
                    }
                }
            } else {
                // A group row always returns to the plain arrow here, undoing an edit icon from an
                // earlier bind.
                imageLoadedComponentModifierItem.run {
                    setStrokeColor(Color.WHITE)
                    backgroundTintList =
                        ColorStateList.valueOf(getColor(CommonR.color.white))
                }
                when {
                    isGroup -> {
                        imgArrow.setImageResource(CommonR.drawable.ic_arrow_right_tail_blue)
                    }

                    ViewUtils.isVisible(checkBox) -> {
                        checkBox.isChecked = false
                    }

                    ViewUtils.isVisible(radioButton) -> {
                        radioButton.setImageResource(R.drawable.modifier_item_unselected)
                    }
                }
            }
            // isAboveMax only sets the enabled state and the icon; whether each button takes
            // clicks is decided below from the quantity.
            if (isMaxItem.not()) {
                quantityUp.run {
                    isEnabled = true
                    setImageResource(R.drawable.quantity_up_blue)
                }
                imageLoadedComponentModifierItem.isEnabled = true
            } else {
                quantityUp.run {
                    isEnabled = false
                    setImageResource(R.drawable.quantity_up_blue_gray)
                }
                imageLoadedComponentModifierItem.isEnabled = false
            }
            // Up takes clicks while quantity is under the component maximum, e.g. at 2 under 3 but
            // not at 3; both down controls stop taking clicks at exactly 1.
            modifierItem.run {
                quantityUp.run {
                    val canUp = quantity < componentItem.maximum
                    isFocusable = canUp
                    isClickable = canUp
                }
                quantityDown.run {
                    val canDown = quantity != 1
                    isFocusable = canDown
                    isClickable = canDown
                }
                quantityDown_card.run {
                    val canDown = quantity != 1
                    isFocusable = canDown
                    isClickable = canDown
                }
            }
        }

        // Built with the host-first constructor, so it is in mode 1 and invoking it with a Boolean
        // runs selectComponent for this same item.
        val comModifierItem = ComponentModifierBinder(host, adapterItem)

        with(holder) {
            binding.root.setOnClickListener(BooleanClickListener(comModifierItem, 0))
            binding.imgArrow.setOnClickListener(BooleanClickListener(comModifierItem, 1))

            binding.clickableLayout.setOnClickListener(ActionClickListener(2, host, adapterItem))

            binding.quantityUp.setOnClickListener(
                ComponentModifierClickListener(host, adapterItem, binding, 0)
            )

            binding.quantityDownCard.setOnClickListener(
                ComponentModifierClickListener(host, adapterItem, binding, 1)
            )

            binding.quantityDown.setOnClickListener(
                ComponentModifierClickListener(host, adapterItem, binding, 2)
            )
        }
    }

    /**
     * Asks the view model to select the opposite of the current selected flag and passes checked
     * through. adapterItem itself is not changed here, and without a view model nothing happens.
     */
    private fun selectComponent(checked: Boolean) {
        val viewModel = host.viewModel
        if (viewModel != null) {
            val selected = !adapterItem.componentModifierItem.selected
            val menuItemComponents = adapterItem.menuItemComponents
            val componentModifierItem = adapterItem.componentModifierItem
            val menuItemComponentPos = adapterItem.menuItemComponentPos
            adapterItem.componentModifierItemPos
            viewModel.selectComponentItem(
                selected,
                menuItemComponents,
                componentModifierItem,
                menuItemComponentPos,
                checked
            )
        }
    }

    companion object {
        private const val DEFAULT_IMAGE_URL = "https://cdn.example/system/default-image.png"
    }

}

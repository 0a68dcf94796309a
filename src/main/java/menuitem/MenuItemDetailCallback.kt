/*
 * Serves as a one-argument callback for the menu item detail screen in one of two modes, fixed by
 * which constructor is used. Mode 0 takes a pair of indices for a size change, flips the selected
 * flags on two items of the modifier section adapter and, for a combo item, empties the section
 * list through a diff. Mode 1 takes the size modifiers list and either builds the sizes section,
 * loading its icon with Glide and laying the sizes out in one grid row, or hides it. Both modes
 * return without doing anything when viewModel.selectedMenuItem is null.
 */
package menuitem

import adapters.ComboComponentsAdapter
import adapters.ItemDiffCallback
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.utils.helper.AppHelper.dpToPx
import com.zenmefen.utils.helper.AppHelper
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Locale
import ui.binding.MenuItemDetailBindingBase
import views.hide
import views.show

/**
 * The two public constructors differ only in parameter order: fragment first picks mode 1, and
 * view model first picks mode 0.
 */
class MenuItemDetailCallback private constructor(
    private val mode: Int,
    private val fragment: MenuItemDetailFragment,
    private val viewModel: MenuItemDetailViewModel
) : Function1<Any, Unit> {

    // Fills the sizes list
    constructor(fragment: MenuItemDetailFragment, viewModel: MenuItemDetailViewModel) : this(1, fragment, viewModel)

    // Handles a change of the selected size
    constructor(viewModel: MenuItemDetailViewModel, fragment: MenuItemDetailFragment) : this(0, fragment, viewModel)

    override fun invoke(t: Any) {
        when (mode) {
            0 -> {
                // Handle selection change
                val pair = t as Pair<*, *>
                val selectedMenuItem = viewModel.selectedMenuItem ?: return
                fragment.modifierSection?.run {
                    // Here index comes from pair.second and lastIndex from pair.first; for Pair(2,
                    // 0), item 0 is set unselected and item 2 selected.
                    val index = (pair.second as Number).toInt()
                    val lastIndex = (pair.first as Number).toInt()
                    if (index != lastIndex) {
                        ((this.items[index] as ModifierItem).attributes).setSelected(false)
                        ((this.items[lastIndex] as ModifierItem).attributes).setSelected(true)
                    }
                    notifyItemChanged(index)
                    notifyItemChanged(lastIndex)
                }

                // For a non-empty combo, the section list is replaced by an empty list, and
                // computing the diff before assigning items lets the adapter receive removal
                // updates for every old row.
                if (selectedMenuItem.isCombo && selectedMenuItem.combo.isNotEmpty()) {
                    fragment.sectionBinder?.apply {
                        val newList = mutableListOf<Any>()
                        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(this.items, newList, 1))
                        this.items = newList
                        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
                    }
                }
            }
            else -> {
                // The list is only dereferenced once the section is to be shown, and a null list
                // with showCombo true throws at the !! below.
                val modifiers = t as List<Any>?

                val selectedMenuItem = viewModel.selectedMenuItem ?: return
                // The section shows unless the sizes visibility config's initial value is hidden,
                // and drinks-type sizes show even then; a null config or initial value counts as
                // visible.
                val showCombo =
                    selectedMenuItem.sizes.attributes.visibilityConfig?.initialValue?.equals(
                        "hidden",
                        ignoreCase = true
                    ) != true || selectedMenuItem.sizes.attributes.type.equals("drinks", ignoreCase = true)

                fragment.apply {
                    with(binding as MenuItemDetailBindingBase) {
                        val modifierSecTitle = sizesLayoutTextContainer
                        val modifierSecDivider = viewSizesSeparator
                        val modifierList = sizesRecyclerView
                        val comboImageView = sizesImage

                        if (showCombo) {
                            // Zero or one modifier hides the section, since size > 1 already
                            // implies a non-empty list.
                            if (modifiers!!.isNotEmpty() && modifiers.size > 1) {
                                sizesLabel.show()
                                checkBox.show()
                                // Combo items hide the sizes image and leave the label text
                                // unchanged, while other items set the label from the sizes name
                                // and try to load the sizes image.
                                if (selectedMenuItem.isCombo &&
                                    selectedMenuItem.combo.isNotEmpty()
                                ) {
                                    comboImageView.hide()
                                } else {
                                    comboImageView.show()
                                    val iconUrl = selectedMenuItem.sizes.attributes.image
                                    sizesLabel.text = selectedMenuItem.sizes.attributes.name

                                    when {
                                        // Null, the text null, or a URL containing either listed
                                        // default file name counts as no icon, so the image view
                                        // is hidden instead of loaded.
                                        iconUrl == null ||
                                                iconUrl.equals("null", ignoreCase = true) ||
                                                iconUrl.lowercase(Locale.getDefault())
                                                    .contains("default-image.png") ||
                                                iconUrl.lowercase(Locale.getDefault())
                                                    .contains("default_category.png") -> comboImageView.hide()

                                        else -> {
                                            comboImageView.show()
                                            Glide.with(fragment.requireContext())
                                                .load(iconUrl)
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .placeholder(2131231882)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into(comboImageView)
                                        }
                                    }
                                }

                                // The adapter and grid are set up only while the fragment has an
                                // activity; without one, the label and checkbox are shown but the
                                // list stays as it was.
                                activity?.let {
                                    val itemWidth =
                                        it.getScreenWidth() / modifiers.size
                                    val horizontalMargin = dpToPx(it, 5 * 4)

                                    // The span count equals the number of sizes, so all sizes sit
                                    // side by side in one row; three sizes give three columns.
                                    val layoutManager =
                                        GridLayoutManager(it, modifiers.size)
                                    // The new adapter is stored on the fragment as
                                    // modifierSection, which mode 0 later updates, so size changes
                                    // are ignored until this has run.
                                    fragment.modifierSection =
                                        ComboComponentsAdapter(1).apply {
                                            this.items = modifiers
                                            viewModel = fragment.viewModel
                                        }
                                    modifierList.adapter = fragment.modifierSection
                                    modifierList.layoutManager = layoutManager
                                    modifierList.setHasFixedSize(true)
                                    modifierList.isNestedScrollingEnabled = false
                                    sizesLabel.visibility = View.VISIBLE
                                    modifierList.visibility = View.VISIBLE
                                    modifierSecDivider.show()
                                    modifierSecTitle.show()
                                }
                            } else {
                                modifierSecTitle.hide()
                                modifierSecDivider.hide()
                                modifierList.hide()
                            }
                        } else {
                            modifierSecTitle.hide()
                            modifierSecDivider.hide()
                            modifierList.hide()
                        }
                    }
                }
            }
        }
    }
}

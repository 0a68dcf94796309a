package app.menu.listeners

import com.zenmefen.menu.adapters.model.ModifierItemClickParams
import com.zenmefen.menu.views.MenuItemFragment

/**
 * handlerType 0 applies a modifier click, 1 shows p1 as a message, and any other value applies a
 * modifier update.
 */
class ModifierClickHandler(
    val fragment: MenuItemFragment,
    val handlerType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (handlerType) {
            0 -> {
                val clickParams = p1 as ModifierItemClickParams
                val dialogHelper = fragment.dialogHelper
                val presenter = fragment.menuPresenter
                dialogHelper?.handleModifierClick(clickParams, presenter.selectedItem.modifierGroups)
                // The price is recalculated even when dialogHelper is null, and then runs against
                // unchanged modifier groups.
                presenter.calculatePrice(clickParams.modifierGroupPosition, presenter.selectedItem)
            }
            1 -> {
                val message = p1 as String
                com.bumptech.glide.d_2.z(fragment.requireContext(), message)
            }
            else -> {
                val clickParams = p1 as ModifierItemClickParams
                val dialogHelper = fragment.dialogHelper
                val presenter = fragment.menuPresenter
                dialogHelper?.handleModifierUpdate(clickParams, presenter.selectedItem.modifierGroups)
                presenter.calculatePrice(clickParams.modifierGroupPosition, presenter.selectedItem)
            }
        }
    }
}

/*
 * Acts as a one-argument callback whose meaning depends on handlerType. Type 0, and any type above
 * 1, forward a modifier click or toggle to the fragment's dialog helper and then recompute the
 * price for that modifier group. Type 1 shows the argument as a short toast.
 */
package app.menu.listeners

import android.widget.Toast
import com.zenmefen.menu.adapters.model.ModifierItemClickParams
import com.zenmefen.menu.views.MenuItemFragment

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
                // With no dialog helper the forward is skipped, but the price is still
                // recalculated for the clicked group.
                dialogHelper?.onModifierItemClick(clickParams, presenter.selectedItem.modifierGroups)
                presenter.calculatePrice(clickParams.modifierGroupPosition, presenter.selectedItem)
            }
            1 -> {
                val message = p1 as String
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val clickParams = p1 as ModifierItemClickParams
                val dialogHelper = fragment.dialogHelper
                val presenter = fragment.menuPresenter
                dialogHelper?.onModifierItemToggled(clickParams, presenter.selectedItem.modifierGroups)
                presenter.calculatePrice(clickParams.modifierGroupPosition, presenter.selectedItem)
            }
        }
    }
}

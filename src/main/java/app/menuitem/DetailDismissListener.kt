/*
 * Listens to a bottom sheet and, when it reaches state 4 or 5 (collapsed or hidden in
 * BottomSheetBehavior), resets a MenuItemDetailFragment. The reset hides its transparent
 * background, clears the selected component modifier and removes the action button's click
 * listener. It also empties the fragment's modifier list adapter through a diff, so the removals
 * animate. In the shown code every mode value takes this same path.
 */
package app.menuitem

import adapters.ItemDiffCallback
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.model.modifiers.ModifierAdapterItem
import ui.binding.MenuItemDetailBindingBase
import menuitem.viewBgTransparent
import views.ViewUtils

class DetailDismissListener(
    val target: Any,
    val mode: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, action: Int) {
        when (mode) {
            /* Left out of the build (README): copies Material Components' BottomSheetDialog bottom-sheet callback internals, which no served version exposes.
            0 -> {
                if (action == 5) {
                    (target as WelcomeBottomSheetDialog).cancel()
                }
            }
            */
            else -> {
                val fragment = target as MenuItemDetailFragment
                // Any other state, such as dragging or expanded, leaves the fragment as it is.
                if (action == 4 || action == 5) {
                    val binding = fragment.binding as MenuItemDetailBindingBase
                    ViewUtils.hide(binding.viewBgTransparent)
                    fragment.viewModel.selectedComponentModifierItem = null
                    ((fragment.binding as MenuItemDetailBindingBase).stateView.actionButton as MaterialButton)
                        .setOnClickListener(null)
                    // The value read from priceFormatter is used as a list adapter here; when it
                    // is null there is nothing to clear.
                    val adapter = fragment.priceFormatter
                    if (adapter != null) {
                        // Clear the adapter's items and animate the removal.
                        val newItems = ArrayList<ModifierAdapterItem>()
                        // The diff is computed against the old items before they are replaced, so
                        // dispatching it reports every old item as removed.
                        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(adapter.items, newItems, 0))
                        adapter.items = newItems
                        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                    }
                }
            }
        }
    }

    /**
     * Slide progress is ignored; only state changes trigger the reset.
     */
    override fun onSlide(view: View, slideOffset: Float) {}

    private fun onViewAttached(v: View) {

    }

    private fun onViewDetached(v: View) {

    }
}

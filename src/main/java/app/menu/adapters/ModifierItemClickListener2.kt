/*
 * Handles a tap on a modifier item and reports it to the ModifierGroupAdapter through
 * ModifierItemClickParams. With clickType 0, a change is sent with true as the sixth value, but
 * only while selectedCount is below maxSelectionLimit. At or above the limit, the translated
 * "modifier_maximum_limit" text goes to onLimitReached instead. Any other clickType sends the same
 * params with false as the sixth value, under the guard below.
 */
package app.menu.adapters

import android.view.View
import com.zenmefen.menu.adapters.model.ModifierItemClickParams
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem

class ModifierItemClickListener2(
    val selectedCount: Int,
    val maxSelectionLimit: Int,
    val modifierItemAdapterItem: ModifierItemAdapterItem2,
    val viewHolder: ModifierItemViewHolder,
    val modifierItem: ModifierItem,
    val modifierGroup: ModifierGroup,
    val callbacks: ModifierGroupAdapter,
    val clickType: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            // With a limit of 3, two selected items let the tap through and three send the limit
            // message.
            0 -> if (selectedCount < maxSelectionLimit) {
                callbacks.onSelectionChanged(
                    ModifierItemClickParams(
                        true,
                        modifierItemAdapterItem.modifierGroupPosition,
                        modifierItemAdapterItem.modifierGroup,
                        viewHolder.getAbsoluteAdapterPosition(),
                        modifierItem,
                        true,
                        modifierGroup
                    )
                )
            } else {
                val message: String =
                    SessionStore.getInstance().getTranslations("modifier_maximum_limit")
                callbacks.onLimitReached(message)
            }

            else -> {
                // Nothing is sent only when maxSelectionLimit is 1 and selectedCount is at most 1.
                // Limit 1 with one selected item does nothing, while limit 2 with one item goes
                // through.
                if (selectedCount > 1 || maxSelectionLimit != 1) {
                    callbacks.onSelectionChanged(
                        ModifierItemClickParams(
                            true,
                            modifierItemAdapterItem.modifierGroupPosition,
                            modifierItemAdapterItem.modifierGroup,
                            viewHolder.getAbsoluteAdapterPosition(),
                            modifierItem, false,
                            modifierGroup
                        )
                    )
                }
            }
        }
    }
}

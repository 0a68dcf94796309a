package app.checkout

import app.menu.util.OrderItemUtils
import com.ixravel.solosdk.api.models.objects.ModifierGroup

/**
 * The modifier-group visibility rules (BranchFunction kinds 5 and 6) set a group's visibility as its initial
 * visibility value: "" shows it, "hidden" hides it.
 */
internal fun OrderItemUtils.setVisibility(group: ModifierGroup, value: String) {
    setVisibilityInitialValue(group, value)
}

/*
 * Checks a menu item's modifier selections and then either sends it toward the cart or, when
 * opened from the cart, binds pending or active promotions to it. loadCartItems only asks the
 * cache helper to load cart items with a MenuItemLoadCallback. addMenuItemToCart stops at the
 * first unmet group minimum or failed combo check. Only after those checks does it copy combo
 * components and notes into the selected item.
 */
package app.menuitem.cart

import app.checkout.internal.LambdaDispatcher
import app.holder.AddToCartCallback
import app.menu.util.OrderItemUtils
import app.util.GeneralUtils
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.utils.helper.SessionStore
import kotlin.jvm.internal.Ref

suspend fun loadCartItems(viewModel: MenuItemDetailViewModel, position: Int, fromCart: Boolean) {
    viewModel.cacheUtilHelper.loadCartMenuItems(
        MenuItemLoadCallback(
            position,
            fromCart,
            viewModel
        )
    )
}

suspend fun addMenuItemToCart(viewModel: MenuItemDetailViewModel, position: Int, fromCart: Boolean) {
    var hasModifierError = false
    // Groups whose visibility initial value is "hidden", in any case, are skipped; a missing
    // config or initial value counts as visible.
    for (modifierGroup in viewModel.selectedMenuItem!!.modifierGroups.filter { group ->
        group.attributes.visibilityConfig == null || group.attributes.visibilityConfig!!.initialValue == null ||
          !group.attributes.visibilityConfig!!.initialValue!!.equals("hidden", ignoreCase = true)
    }) {
        // Sums the selected items through OrderItemUtils.addQuantity starting from zero, so a
        // group with nothing selected totals 0.
        val quantities: Int = modifierGroup.modifierItems
            .filter { it.attributes.isSelected }
            .foldIndexed(0) { _, acc, value ->
                OrderItemUtils.addQuantity(value, acc)
            }

        // Every group must reach its minimum number of selected extras
        if (quantities < modifierGroup.attributes.minimum) {
            // With the fallback text, a minimum of 2 in a group named Sauces gives "Minimum number
            // of extras 2 not reached for Sauces".
            val nameMinimum = GeneralUtils.getTranslatedChecked(
                "modifier_minimum_limit",
                "Minimum number of extras (x) not reached for (y)",
                "getTranslations(...)"
            )
                .replace("(x)", modifierGroup.attributes.minimum.toString())
                .replace("(y)", modifierGroup.attributes.name)
            viewModel._errorMessageLiveData.value = nameMinimum
            hasModifierError = true
            // Only the first failing group reports an error; later groups are not checked.
            break
        }
    }

    // A true result from the combo check also ends the add without changing the item.
    if (hasModifierError || MenuItemDetailViewModel.validateComboMinimums(viewModel, viewModel.selectedMenuItem!!)) {
        return
    }
    if (viewModel.selectedMenuItem?.isCombo == true) {
        // If no components are stored for the selected combo index, that combo entry keeps its
        // current components.
        viewModel.comboComponentsByIndex[viewModel.selectedComboIndex]?.apply {
            val components = ArrayList(values)
            viewModel.selectedMenuItem!!.combo[viewModel.selectedComboIndex].components =
                components
        }
    }

    viewModel.selectedMenuItem!!.attributes.setNotes(viewModel.calorieText.get())

    if (!fromCart) {
        val menuItem = viewModel.selectedMenuItem!!
        val callback = AddToCartCallback(
            position,
            menuItem,
            viewModel.cacheUtilHelper,
            LambdaDispatcher(viewModel, 26)
        )
        // Mutable flag handed to the inner callback, which also receives the first callback.
        val handled = Ref.BooleanRef()
        viewModel.cacheUtilHelper.loadCartMenuItems(
            AddToCartCallback(
                position,
                menuItem,
                handled,
                viewModel.cacheUtilHelper,
                callback
            )
        )
    } else {
        // A pending coupon takes precedence over a pending campaign; each pending value is moved
        // into the active session fields and then cleared, so it is applied only once.
        if (SessionStore.getInstance().couponToAdd != null) {
            val (couponCode, couponName) = SessionStore.getInstance().couponToAdd!!
            SessionStore.getInstance().couponCode = couponCode
            SessionStore.getInstance().couponName = couponName
            SessionStore.getInstance().setCouponMenuItem(viewModel.selectedMenuItem)
            SessionStore.getInstance().clearCouponToAdd()
        } else if (SessionStore.getInstance().campaignToAdd != null) {
            val (campaign, promotion) = SessionStore.getInstance().campaignToAdd!!
            SessionStore.getInstance().campaignPromo = campaign
            SessionStore.getInstance().campaignPromotion = promotion
            SessionStore.getInstance().setCampaignPromotionMenuItem(viewModel.selectedMenuItem)
            SessionStore.getInstance().campaignToAdd = null
        } else if (SessionStore.getInstance().couponCode != null && SessionStore.getInstance().couponMenuItem != null) {
            SessionStore.getInstance().setCouponMenuItem(viewModel.selectedMenuItem)
        } else if (SessionStore.getInstance().campaignPromo != null && SessionStore.getInstance().campaignPromotionMenuItem != null) {
            SessionStore.getInstance().setCampaignPromotionMenuItem(viewModel.selectedMenuItem)
        }
        viewModel._availabilityLiveData.value = true
    }
}

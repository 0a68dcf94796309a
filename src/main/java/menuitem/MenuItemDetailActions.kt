/*
 * Turns each UI or view-model event on the menu item detail screen into a change to the fragment's
 * views, adapters or view model, or into an analytics log. Each instance is a `(Any?) -> Unit`
 * function fixed to one action id, and `invoke` casts its argument to whatever that id expects.
 * Action 15 builds the screen. For combo items it creates `sectionBinder`, `priceFormatter` and
 * `bottomSheet`; otherwise it creates `toolbarHelper` with instances of this class for actions
 * 21–23. Later actions push diffed lists into those adapters, fill and expand the sheet, and
 * re-evaluate group visibility. They do nothing while the adapter they need is still null.
 */
package menuitem

import adapters.ComboComponentsAdapter
import adapters.ItemDiffCallback
import adapters.ModifierListAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.checkout.config.CheckoutConfig
import app.city.dialog.ActionClickListener
import app.media.MediaHandler
import app.menu.adapters.ModifierGroupAdapter
import app.menu.callbacks.DispatchRunnable
import app.menuitem.DetailDismissListener
import android.widget.Toast
import com.zenmefen.menuitem.viewmodel.copyList
import androidx.core.view.doOnAttach
import com.bumptech.glide.TargetActionRunnable
import com.garvatro.components.rememberme.ActionFunction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.base.BaseActivity
import com.zenmefen.menu.adapters.model.ModifierItemClickParams
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.model.EventAttributesMetric
import com.zenmefen.model.ShowComboMealItemDetails
import com.zenmefen.model.combo.ComponentAdapterItem
import com.zenmefen.model.combo.ComponentModifierAdapterItem
import com.zenmefen.model.modifiers.ModifierAdapterItem
import com.zenmefen.model.modifiers.ModifierGroupAdapterItem
import com.zenmefen.model.modifiers.ModifierItemAdapterItem
import com.zenmefen.model.modifiers.ModifierLineAdapterItem
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SingleUseHolder
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuItemComponents
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule
import threading.MainThreadExecutor
import navigation.NavigationHelper
import json.GsonProvider
import kotlinx.coroutines.launch
import app.util3.AppUtils as LocalizationUtils
import menuitem.ModifierVisibilityRefresh as VisibilityRefreshCallback
import app.menu.util.OrderItemUtils
import org.json.JSONObject
import mapping.AnalyticsItemMapper
import ui.binding.MenuItemDetailBindingBase
import views.hide
import views.show
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel

/**
 * Holds the fragment it acts on and the id that selects a branch of `invoke`. The argument type
 * differs per id, so a wrong type fails at the cast with a ClassCastException. Any id not handled
 * by a case falls to the final branch, which reads the argument as a Boolean.
 */
class MenuItemDetailActions(
    val fragment: MenuItemDetailFragment,
    val actionId: Int
) : (Any?) -> Unit {

    /**
     * All work is done as side effects on the fragment, its binding and its view model; the result
     * is always Unit.
     */
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val modeData = p1 as Triple<Boolean, MenuItemComponents, ComponentModifierItem>
                val (toggleComponent, updatedComponent, updatedModifier) = modeData

                // Sums the selected quantities of the component's items, then asks the view model
                // whether that sum reaches the component's maximum; the result drives `isAboveMax`
                // on every modifier row of that component.
                val disableMoreButtons =
                    MenuItemDetailViewModel.sumSelectedQuantities(updatedComponent.items)
                        .let { MenuItemDetailViewModel.isComponentAtMaximum(it, updatedComponent) }

                // Skipped when no combo adapter exists. Rows are matched by component id, so every
                // row belonging to the updated component receives the new component object.
                fragment.sectionBinder?.apply {
                    items.filterIsInstance<ComponentAdapterItem>().forEach { adapterItem ->
                        if (adapterItem.menuItemComponents.id == updatedComponent.id) {
                            adapterItem.menuItemComponents = updatedComponent
                            adapterItem.hasSelectedModifierItems = toggleComponent
                        }
                    }

                    items.filterIsInstance<ComponentModifierAdapterItem>().forEach { adapterItem ->
                        if (adapterItem.menuItemComponents.id == updatedComponent.id) {
                            adapterItem.menuItemComponents = updatedComponent

                            // Only the row whose modifier id matches gets the new modifier. The
                            // other rows of the same component keep their modifier but still get
                            // the shared `isAboveMax` flag.
                            if (adapterItem.componentModifierItem.id == updatedModifier.id)
                                adapterItem.componentModifierItem = updatedModifier

                            adapterItem.isAboveMax = disableMoreButtons
                        }
                    }

                    // The rows were changed in place rather than replaced with a new list, so
                    // there is no old list to diff against and the whole adapter is refreshed.
                    notifyDataSetChanged()
                }
            }

            1 -> {
                val data = p1 as ShowComboMealItemDetails
                val binding = fragment.binding as MenuItemDetailBindingBase
                val detailsSheetBinding = binding.stateView
                val componentModifierItem = data.componentModifierItem
                // The groups obtained here feed both the sheet rows and the price update below, so
                // both work from the same objects.
                val modifierGroups = copyList(
                    ModifierGroup::class.java,
                    componentModifierItem.modifierGroups
                )

                // Stored so action 12 can later walk this item's modifier groups when
                // re-evaluating visibility.
                fragment.viewModel.selectedComponentModifierItem = componentModifierItem

                // MAKE ADAPTER ITEMS
                val items = mutableListOf<Any>()
                // Each group yields a header, one row per modifier and a separator line, except
                // after the last group. For example, groups with 3 and 2 modifiers give header, 3
                // rows, line, header, 2 rows: 8 rows in all.
                val lastIndex = modifierGroups.lastIndex
                modifierGroups.forEachIndexed { index, group ->

                    val shouldShowDetails =
                        fragment.viewModel.hasSelectedModifier(group)
                    val modifierGroupAdapterItem =
                        ModifierGroupAdapterItem(
                            modifierGroup = group,
                            hasSelectedModifierItems = shouldShowDetails
                        )
                    items.add(modifierGroupAdapterItem)

                    group.modifierItems.forEach { modifierItem ->
                        items.add(
                            ModifierItemAdapterItem(
                                group,
                                modifierItem
                            )
                        )
                    }
                    if (index < lastIndex)
                        items.add(ModifierLineAdapterItem(group))
                }


                // SHOW DATA
                fragment.viewModel._optionLiveData.value = SingleUseHolder(items)
                detailsSheetBinding.titleText.text =
                    LocalizationUtils.getLocalizedString(componentModifierItem.name)
                fragment.viewModel.updatePriceFromGroups(modifierGroups)
                // The sheet's action button receives a listener built with id 27 and this event's
                // data.
                detailsSheetBinding.actionButton.setOnClickListener(
                    ActionClickListener(27, fragment, data)
                )
                (fragment.binding as MenuItemDetailBindingBase).viewBgTransparent.show()
                // `bottomSheet` is only created by action 15's combo path; while it is null, the
                // sheet state is left unchanged.
                fragment.bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = p1 as SingleUseHolder<List<Any>>
                // A null result from `take()` skips the update entirely.
                val options: List<Any>? = liveData.take()
                if (options != null) {
                    fragment.priceFormatter?.let {
                        // The diff is computed against the adapter's current rows before they are
                        // replaced. Computing it after the assignment would compare the new list
                        // with itself and dispatch no changes.
                        val r = DiffUtil.calculateDiff(ItemDiffCallback(it.items, options, 0))
                        it.items = options as List<ModifierAdapterItem>
                        r.dispatchUpdatesTo(AdapterListUpdateCallback(it))
                    }
                }
            }

            3 -> {
                // Adds the `sizeRatio` last stored by action 17 to the incoming amount. For
                // example, 3.5 plus a stored 20.0 displays 23.5.
                val total = (p1 as Double) + fragment.sizeRatio
                with(fragment.binding as MenuItemDetailBindingBase)
                {
                    stateView.priceText.text = MediaHandler.formatCurrency(
                        AppHelper.lock,
                        total,
                        false,
                        24
                    )
                }
            }

            4 -> {
                val eventName = p1 as String
                fragment.context?.let { context ->
                    if (CheckoutConfig.extras != null) {
                        // Logs only when the fragment has a context and `CheckoutConfig.extras` is
                        // non-null; those extras are sent as the event parameters.
                        FirebaseAnalytics.getInstance(context).logEvent(
                            eventName,
                            CheckoutConfig.extras
                        )
                    }
                }
            }

            5 -> {
                // When the host activity is not a BaseActivity, the metric is silently dropped.
                val eventData: EventAttributesMetric = p1 as EventAttributesMetric
                (fragment.activity as? BaseActivity)?.logEventAttributesMetric(
                    eventData.eventName,
                    eventData.eventAttributes,
                    eventData.eventMetrictName,
                    eventData.eventMetricValue
                )
            }

            6 -> {
                val menuItem = p1 as MenuItem
                // Both logs are skipped when the fragment is not attached to a context.
                fragment.context?.let {
                    app.menu.util.MenuItemAppEvents.logContentView(it, menuItem)
                    AnalyticsItemMapper.logItemView(menuItem)
                }
            }

            7 -> {
                val menuItem = p1 as MenuItem
                fragment.resetSheetState()
                fragment.updateFavoriteIcon(menuItem)
            }

            8 -> {
                // A value of exactly 1 makes the close button neither focusable nor clickable; any
                // other value enables both. The number itself is passed through `normalizeNumber`
                // as text.
                val calories = p1 as Int
                with(fragment.binding as MenuItemDetailBindingBase)
                {
                    closeButton.isFocusable = calories != 1
                    closeButton.isClickable = (calories != 1)
                    caloriesText.text = AppHelper.normalizeNumber("$calories")
                }
            }

            9 -> {
                val message = p1 as String
                fragment.showFavoriteMessage(message)
            }

            10 -> {
                val activity = fragment.activity
                // Re-posts this work as action 11 on the UI thread; nothing runs if the fragment
                // has no activity.
                activity?.runOnUiThread(DispatchRunnable(11, activity, fragment))
            }

            11 -> {
                var message =
                    SessionStore.getInstance().translateOrDefault("item_updated", "Item updated")
                // The message starts as the "item updated" text and switches to the "added to
                // cart" text only when the fragment is in edit mode and the item is not in the
                // cart.
                if (fragment.isEditMode &&
                    !fragment.isInCart
                ) {
                    message = SessionStore.getInstance()
                        .translateOrDefault("item_added_to_cart", "Item added to cart")
                }
                // Navigation back, the message and the sheet reset all require an attached
                // activity; otherwise nothing visible happens.
                if (fragment.activity != null) {
                    NavigationHelper.popBack(fragment)
                    fragment.showFavoriteMessage(message)
                    fragment.resetSheetState()
                }
            }

            12 -> {
                val triple = p1 as Triple<*, *, *>
                // The triple's second element must be the ModifierGroup that just changed.
                val modifierGroup = triple.second as ModifierGroup
                val i = fragment.viewModel.countSelectedModifiers(modifierGroup.modifierItems)
                // True once the selected count reaches the maximum. With maximum 3, a count of 3
                // gives 2 < 3, which is true; a count of 2 gives false.
                val disableMoreButtons = modifierGroup.attributes.maximum - 1 < i

                // The price update and all visibility work are skipped while the modifier list
                // adapter is null.
                fragment.priceFormatter?.let {
                    val viewModel = fragment.viewModel
                    viewModel.updatePriceFromGroups(it.collectGroupItems())
                    // Built now but only invoked at the end, with the finished visibility map and
                    // the max flag.
                    val refreshViews = VisibilityRefreshCallback(1, it, triple, disableMoreButtons)

                    // This is the view model's cache, changed in place by `put`, so entries from
                    // earlier changes stay until overwritten.
                    val visibilityMap = viewModel.modifierGroupCache

                    val selectedComponentModifierItem = viewModel.selectedComponentModifierItem
                    // Without a selected component modifier item, no visibility is recomputed and
                    // `refreshViews` is never invoked.
                    if (selectedComponentModifierItem != null) {
                        // Re-evaluate groups whose first visibility rule depends on the changed group
                        for (group in selectedComponentModifierItem.modifierGroups) {
                            val visibilityConfig = group.attributes.visibilityConfig
                            if (visibilityConfig != null) {
                                val rules = visibilityConfig.rules
                                if (rules != null && rules.size > 0) {
                                    val firstRule: VisibilityConfigRule = rules[0]
                                    // Only a group's first rule is examined. A rule with no target
                                    // type skips that group.
                                    if (firstRule.getTargetType() == null) continue
                                    val targetTypeEqualsIgnoreCase =
                                        firstRule.getTargetType()!!
                                            .equals("modifier-group", ignoreCase = true)
                                    if (targetTypeEqualsIgnoreCase) {
                                        // The group that changed is never re-evaluated against its
                                        // own selection.
                                        if (group.id == modifierGroup.id) {
                                            continue
                                        }
                                        // Only groups whose first rule targets the changed group's
                                        // id are affected.
                                        if (firstRule.getTargetId() == modifierGroup.id) {
                                            // With target state "selected", the group's initial
                                            // value becomes an empty string when any item of the
                                            // changed group is selected, and "hidden" when none
                                            // is. Any other target state leaves the initial value
                                            // as it was.
                                            if (firstRule.getTargetIs() != null && firstRule.getTargetIs()!!
                                                    .equals("selected", ignoreCase = true)
                                            ) {
                                                var selectedCountt = 0
                                                for (mm in modifierGroup.modifierItems) {
                                                    if (mm.attributes.isSelected) {
                                                        selectedCountt++
                                                    }
                                                }
                                                if (selectedCountt > 0) {
                                                    OrderItemUtils.setVisibilityInitialValue(
                                                        group,
                                                        ""
                                                    )
                                                } else {
                                                    OrderItemUtils.setVisibilityInitialValue(
                                                        group,
                                                        "hidden"
                                                    )
                                                }
                                            }
                                            // The cache is written only when the initial value is
                                            // non-null, so a group with a null value keeps its
                                            // previous cache entry.
                                            if (group.attributes.visibilityConfig.getInitialValue() != null) visibilityMap.put(
                                                group.id,
                                                group.attributes.visibilityConfig.getInitialValue()
                                            )
                                        }
                                    } else if (firstRule.getTargetType().equals(
                                            "modifier", ignoreCase = true
                                        )
                                    ) {
                                        // This branch runs for every group whose first rule
                                        // targets a modifier, not only for groups tied to the
                                        // changed group.
                                        val selectedMods: MutableSet<String> =
                                            HashSet()
                                        // Collects the ids of selected modifiers across all groups
                                        // of the selected component modifier item. For the changed
                                        // group itself the set stays empty, so its rule is treated
                                        // as unmatched.
                                        if (modifierGroup.id != group.id) for (mm in selectedComponentModifierItem.modifierGroups.flatMap { it.modifierItems }) {
                                            if (mm.attributes.isSelected) {
                                                selectedMods.add(mm.id)
                                            }
                                        }
                                        var modifierIsSelected =
                                            firstRule.getTargetId() != null && selectedMods.contains(
                                                firstRule.getTargetId()
                                            )
                                        // When the targeted modifier is selected, target state
                                        // "selected" sets an empty string; any other target state,
                                        // including null, sets "hidden".
                                        if (modifierIsSelected) {
                                            if (firstRule.getTargetIs() != null && firstRule.getTargetIs()!!
                                                    .equals("selected", ignoreCase = true)
                                            ) {
                                                OrderItemUtils.setVisibilityInitialValue(
                                                    group,
                                                    ""
                                                )
                                            } else {
                                                OrderItemUtils.setVisibilityInitialValue(
                                                    group,
                                                    "hidden"
                                                )
                                            }
                                        } else {
                                            val targetModifierId: String? =
                                                firstRule.getTargetId()
                                            // When the targeted modifier is not selected, the
                                            // group is hidden only if the rule names a non-empty
                                            // target id; otherwise its initial value is untouched.
                                            if (!targetModifierId.isNullOrEmpty()) {
                                                OrderItemUtils.setVisibilityInitialValue(
                                                    group,
                                                    "hidden"
                                                )
                                            }
                                        }
                                        if (group.attributes.visibilityConfig.getInitialValue() != null) visibilityMap.put(
                                            group.id,
                                            group.attributes.visibilityConfig.getInitialValue()
                                        )
                                    }
                                }
                            }
                        }

                        // Invoked once, after every group has been processed, with the whole
                        // cache.
                        refreshViews.invoke(visibilityMap)
                    }
                }
            }

            // Runs the runnable built with id 6 on the UI thread, but only when the host activity
            // is a BaseActivity.
            13 -> {
                (fragment.activity as? BaseActivity)?.let { activity ->
                    activity.runOnUiThread(
                        TargetActionRunnable(
                            activity,
                            6
                        )
                    )
                }
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = p1 as SingleUseHolder<ErrorMsgItem>
                // Each error holder is consumed once. A null result means there is nothing to
                // show, so nothing is scheduled.
                val message = liveData.take()
                if (message != null) {
                    MainThreadExecutor.execute { ActionFunction(14, fragment, message).invoke() }
                }
            }

            // Builds the detail screen for the given item and must run before the list and sheet
            // actions can do anything.
            15 -> {
                val menuItem = p1 as MenuItem
                val binding = fragment.binding as MenuItemDetailBindingBase
                val txtMoreInfo = binding.txtMoreInfo
                binding.coordinatorLayout.show()
                binding.footer.show()

                // The locale and the menu item are bound so the layout's bindings can read them.
                binding.locale = DynamicHolder.getInstance().languageTag
                binding.menuItem = menuItem

                // The right toolbar button and the favorite icon are shown only outside edit mode
                // and when the session has a customer.
                if (!fragment.isEditMode && SessionStore2.getInstance().hasCustomer()) {
                    (fragment.binding as MenuItemDetailBindingBase).toolbar.setRightButtonVisibility(
                        true
                    )
                    fragment.updateFavoriteIcon(menuItem)
                } else {
                    (fragment.binding as MenuItemDetailBindingBase).toolbar.setRightButtonVisibility(
                        false
                    )
                }
                // Only a combo item with a non-empty combo list gets the component list and bottom
                // sheet. A combo item with an empty list takes the plain modifier-group path.
                if (menuItem.isCombo && !menuItem.combo.isEmpty()) {
                    val recyclerView =
                        (fragment.binding as MenuItemDetailBindingBase).rvModifiers
                    // If there is no context, the component adapter is not created, but the bottom
                    // sheet below is still set up.
                    fragment.context?.let {
                        val layoutManager = LinearLayoutManager(it)
                        // Starts empty; action 20 later diffs rows into it, and action 0 changes
                        // its rows in place.
                        fragment.sectionBinder = ComboComponentsAdapter(0).apply {
                            items = mutableListOf()
                            viewModel = fragment.viewModel
                        }
                        recyclerView.adapter = fragment.sectionBinder
                        recyclerView.layoutManager = layoutManager
                        recyclerView.setHasFixedSize(true)
                        recyclerView.isNestedScrollingEnabled = false
                        // `doOnAttach` runs its block right away if the list is already attached;
                        // otherwise it runs once, on the next attach.
                        recyclerView.doOnAttach { ArgumentSupplier<Unit>(fragment, 4).invoke() }
                    }

                    val bottomView =
                        (fragment.binding as MenuItemDetailBindingBase).stateView
                    val behavior: BottomSheetBehavior<View> =
                        BottomSheetBehavior.from(bottomView.sheetContainer as ConstraintLayout)
                    // The sheet starts hidden and is stored so action 1 can expand it and the
                    // final branch can reset it.
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    fragment.bottomSheet = behavior
                    bottomView.closeButton.setOnClickListener(MenuItemDetailClickListener(fragment, 2))
                    // Actions 2 and 12 require this adapter; they do nothing until it is assigned
                    // here.
                    fragment.priceFormatter = ModifierListAdapter().apply {
                        items = mutableListOf()
                        viewModel = fragment.viewModel
                    }
                    fragment.context?.let {
                        val recyclerViewOptions = bottomView.optionsList
                        val layoutManagerOptions =
                            LinearLayoutManager(it)
                        recyclerViewOptions.adapter = fragment.priceFormatter
                        recyclerViewOptions.layoutManager = layoutManagerOptions
                        recyclerViewOptions.setHasFixedSize(true)
                        recyclerViewOptions.isNestedScrollingEnabled = false
                        // The scroll listener gets the sheet list's own layout manager so it can
                        // read its scroll position.
                        recyclerViewOptions.setOnScrollChangeListener(
                            SheetScrollListener(
                                fragment,
                                layoutManagerOptions
                            )
                        )
                    }
                    // Adds the dismiss listener, built with id 1, to the sheet just stored in
                    // `bottomSheet`.
                    fragment.bottomSheet?.also { sheetBehavior ->
                        sheetBehavior.addBottomSheetCallback(DetailDismissListener(fragment, 1))
                    }
                } else {
                    // Callbacks 21, 22 and 23 handle a modifier click, a toast message and a
                    // toggle. The adapter is attached to `rvModifiers` later, by action 19.
                    fragment.toolbarHelper = ModifierGroupAdapter(
                        MenuItemDetailActions(fragment, 21),
                        MenuItemDetailActions(fragment, 22),
                        MenuItemDetailActions(fragment, 23)
                    )

                }

                val allergensData = menuItem.customFieldObjectMap.nutritionInfoImageUrl

                // The "more info" link is hidden when the nutrition image URL is null or empty.
                txtMoreInfo.visibility =
                    if (allergensData.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Runs in the view's lifecycle scope, so the coroutine is cancelled when the view
                // is destroyed. Reading `viewLifecycleOwner` requires the fragment's view to
                // exist.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.bindMoreInfo(txtMoreInfo, menuItem)
                }
                // The category name stays an empty string when the view model has no menu
                // category.
                var categoryNumber = ""
                val menuCategory = fragment.viewModel.menuCategory
                if (menuCategory != null) {
                    categoryNumber =
                        menuCategory.getName(DynamicHolder.getInstance().languageTag)
                }

                val newEventAnalyticsName =
                    AnalyticsEvent.VIEW_PRODUCT.eventName
                val menuObj = JSONObject()
                menuObj.put("item_id", menuItem.id)
                menuObj.put("currency", "SAR")
                SessionStore2.getInstance()
                menuObj.put("category_name", categoryNumber)
                menuObj.put("item_name", menuItem.attributes.name)
                menuObj.put("price", menuItem.attributes.price)
                // Logs the product-view event with item id, currency, category name, item name and
                // price as JSON fields.
                GsonProvider.logEvent(menuObj, newEventAnalyticsName)
            }

            16 -> {
                val status = p1 as String
                with(fragment.binding as MenuItemDetailBindingBase)
                {
                    // An empty status hides the button but leaves the last `statusText` in place.
                    if (status.isNotEmpty()) {
                        btnCalories.show()
                        statusText.text = status
                    } else {
                        btnCalories.hide()
                    }
                }
            }

            17 -> {
                val deltaDouble = p1 as Double
                with(fragment.binding as MenuItemDetailBindingBase)
                {
                    // Zero or a negative amount in edit mode shows the translated "free" label and
                    // leaves `sizeRatio` unchanged, so action 3 keeps adding the earlier value.
                    if (deltaDouble <= 0 && fragment.isEditMode) {
                        priceLabel.setTextTranslated("free")
                    } else {
                        // Stored for action 3, which adds it to later amounts.
                        fragment.sizeRatio = deltaDouble
                        val currencyText = MediaHandler.formatCurrency(
                            AppHelper.lock,
                            deltaDouble,
                            false,
                            24
                        )
                        priceLabel.text = currencyText

                        // A new item (position below 0) that is not in the cart shows the price
                        // with "Add to bag". The price comes first in Arabic, for example "25.00 -
                        // <label>" versus "Add to bag - 25.00". Everything else shows "Update".
                        if (fragment.position < 0 && !fragment.isInCart)
                            actionButton.text =
                                if (DynamicHolder.getInstance().isArabic) "${currencyText} - ${
                                    fragment.cacheUtilHelper.translate(
                                        "add_to_bag",
                                        "Add to bag"
                                    )
                                }" else "${
                                    fragment.cacheUtilHelper.translate(
                                        "add_to_bag",
                                        "Add to bag"
                                    )
                                } - ${currencyText}"
                        else
                            actionButton.text =
                                fragment.cacheUtilHelper.translate("update_label", "Update")
                    }
                }
            }

            18 -> {
                // Same handling as action 8: a value of 1 disables the close button, and the
                // number is shown as text.
                val calories = p1 as Int
                with(fragment.binding as MenuItemDetailBindingBase)
                {
                    closeButton.isFocusable = calories != 1
                    closeButton.isClickable = (calories != 1)
                    caloriesText.text = AppHelper.normalizeNumber("$calories")
                }
            }

            19 -> {
                @Suppress("UNCHECKED_CAST")
                val rawItems = p1 as MutableList<app.menu.adapters.BaseCountProvider>
                // Skipped while no modifier-group adapter exists; the diff is taken from the old
                // rows before they are replaced.
                fragment.toolbarHelper?.let { adapter ->
                    val diff = DiffUtil.calculateDiff(
                        ItemDiffCallback(
                            adapter.items,
                            rawItems,
                            3
                        )
                    )
                    adapter.items = rawItems
                    diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                }
                with(fragment.binding as MenuItemDetailBindingBase)
                {
                    // The loading placeholder is hidden whether or not rows arrived.
                    shimmerLayoutModifiers.hide()
                    if (rawItems.isNotEmpty()) {
                        rvModifiers.show()
                        rvModifiers.isNestedScrollingEnabled = false
                        // Each non-empty update creates a new layout manager and re-sets the
                        // adapter on the list.
                        rvModifiers.layoutManager = LinearLayoutManager(fragment.requireContext())
                        rvModifiers.adapter = fragment.toolbarHelper
                    } else {
                        rvModifiers.hide()
                    }
                }
            }

            20 -> {
                @Suppress("UNCHECKED_CAST")
                val listt = p1 as List<Any>
                with(fragment.binding as MenuItemDetailBindingBase)
                {
                    rvModifiers.also {
                        shimmerLayoutModifiers.hide()

                        // The list is shown only when there are rows to display.
                        if (listt.isNotEmpty()) {
                            it.show()
                        } else {
                            it.hide()
                        }
                    }
                }
                // Does nothing until action 15 has created the combo adapter. The rows are diffed
                // before assignment, and the cast to ModifierAdapterItem is unchecked.
                fragment.sectionBinder?.let { adapter ->
                    val diff = DiffUtil.calculateDiff(
                        ItemDiffCallback(
                            adapter.items,
                            listt,
                            1
                        )
                    )
                    adapter.items = listt as List<ModifierAdapterItem>
                    diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                }
            }

            21 -> {
                val params = p1 as ModifierItemClickParams
                // Forwards the click together with the view model's selected combo items.
                fragment.toolbarHelper?.onModifierItemClick(
                    params,
                    fragment.viewModel.selectedComboItems
                )
                // Totals are recalculated for the clicked group's position only when a menu item
                // is selected.
                fragment.viewModel.selectedMenuItem?.let {
                    fragment.viewModel.recalculateTotals(
                        params.modifierGroupPosition,
                        it
                    )
                }
            }

            22 -> {
                val message = p1 as String
                // Requires an attached context; `requireContext` throws otherwise.
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }

            23 -> {
                val params = p1 as ModifierItemClickParams
                // Same flow as action 21, but forwards a toggle rather than a click.
                fragment.toolbarHelper?.onModifierItemToggled(
                    params,
                    fragment.viewModel.selectedComboItems
                )
                fragment.viewModel.selectedMenuItem?.let {
                    fragment.viewModel.recalculateTotals(
                        params.modifierGroupPosition,
                        it
                    )
                }
            }

            else -> {
                // Reached by every id without its own case, and expects a Boolean. True marks the
                // sheet as shown and passes true to `setFavorited`; false resets the sheet state.
                val showCalories = p1 as Boolean

                if (showCalories) {
                    with(fragment.binding as MenuItemDetailBindingBase) {
                        fragment.bottomSheetShown = true

                        setFavorited(showCalories)
                    }
                } else {
                    fragment.resetSheetState()
                }
            }
        }
        return Unit
    }


}

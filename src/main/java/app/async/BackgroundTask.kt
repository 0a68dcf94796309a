package app.async

import android.content.DialogInterface
import android.media.AudioTrack
import android.os.Handler
import android.os.Trace
import androidx.fragment.app.FragmentActivity
import app.cart.CartPresenter
import app.cart.LocationFilter
import app.cart.MenuItemPreparer
import app.menu.callbacks.DispatchRunnable
import app.menu.data.MultiKeyComparator
import app.menu.helper.MenuHelper
import app.menu.util.OrderItemUtils
/* Left out of the build (README): copies Compose foundation's background text measurement (snapshot) internals, which no served version exposes.
import app.mapping.FieldDecoders
*/
import app.mapping.MenuPresenter as MappingFunction
import app.mapping.ModifierItemComparator
/* Left out of the build (README): copies Compose foundation's background text measurement (snapshot) internals, which no served version exposes.
import app.mapping.StyledText
*/
import com.zenmefen.account.ResultDispatcher
import com.zenmefen.database.AppDatabase
import com.zenmefen.order.StoresPresenter
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Allergen
import com.ixravel.solosdk.api.models.objects.AllergenCdn
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.IngredientCdn
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn
import com.ixravel.solosdk.api.models.objects.ModifierGroupType
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn
import com.ixravel.solosdk.api.models.objects.Store
/* Left out of the build (README): copies Compose foundation's background text measurement (snapshot) internals, which no served version exposes.
import font.MeasureCallback
*/
import androidx.appcompat.app.AlertDialog
/* Left out of the build (README): copies Compose foundation's background text measurement (snapshot) internals, which no served version exposes.
import paragraph.FontCache
*/
import io.reactivex.Observable
import json.GsonProvider
/* Left out of the build (README): copies ExoPlayer's DefaultAudioSink track release internals, which no served version exposes.
import audio.Session
import audio.SharedPool
*/
import app.ui.dialog.BaseBindingFragment
import app.ui.dialog.ButtonColorListener
import menuitem.DialogClickListener
/* Left out of the build (README): copies Compose foundation's background text measurement (snapshot) internals, which no served version exposes.
import unit.LayoutDirection
import unit.TextConstraints
import snapshot.ListenerRegistry
import snapshot.MutableSnapshot
import snapshot.Snapshot
*/
import functions.ActionWrapper
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopes
import kotlinx.coroutines.launch
/* Left out of the build (README): copies ExoPlayer's DefaultAudioSink track release internals, which no served version exposes.
import sync.Releasable
*/
import java.util.Collections
import java.util.LinkedList

/**
 * One Runnable carries five unrelated jobs, and taskType decides how each untyped field is cast. 0
 * measures text, 1 loads a menu item's details, 2 stores a page of stores, 3 releases an audio
 * track, and any other value shows a one-button dialog. A field of the wrong type for the chosen
 * taskType throws ClassCastException inside run().
 */
class BackgroundTask(val textRequest: Any?, val density: Any?, val text: Any?,
                     val constraints: Any?, val callback: Any?, val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            /* Left out of the build (README): copies Compose foundation's background text measurement (snapshot) internals, which no served version exposes.
            0 -> {
                val textLayoutInput = textRequest as StyledText
                val timeMillis = density as LayoutDirection
                val resolvedFontFamilies = text as String
                val textConstraints = constraints as TextConstraints
                val callback: MeasureCallback = callback as MeasureCallback
                Trace.beginSection("BackgroundTextMeasurement")
                // Measurement runs in its own mutable snapshot, so state touched on this thread
                // stays isolated until it is applied. If that snapshot cannot be created, the
                // trace section is closed here before rethrowing, because the outer finally is not
                // yet in effect.
                val previousSnapshot = try {
                    val newSnapshot = ListenerRegistry.currentSnapshot()
                    (newSnapshot as? MutableSnapshot)?.createMutable(null, null) ?: error(
                        "Cannot create a mutable snapshot of an read-only snapshot"
                    )
                } catch (e: Throwable) {
                    Trace.endSection()
                    throw e
                }
                try {
                    try {
                        // The previous snapshot is restored in the finally even if measure()
                        // throws, so this thread never stays bound to the child snapshot.
                        val oldSnapshot = previousSnapshot.enter()
                        try {
                            FontCache(
                                resolvedFontFamilies,
                                FieldDecoders.resolve(textLayoutInput, timeMillis),
                                emptyList<Any>(),
                                emptyList<Any>(),
                                callback,
                                textConstraints,
                            ).measure()
                        } finally {
                            Snapshot.restoreCurrent(oldSnapshot)
                        }
                    } catch (e: Throwable) {
                        // On failure the child snapshot is disposed without applying, so none of
                        // its changes become visible.
                        previousSnapshot.dispose()
                        throw e
                    }
                    // Changes are applied only after measuring succeeded, and check() throws if
                    // applying fails. On the success path, dispose follows apply.
                    previousSnapshot.applyChanges().check()
                    previousSnapshot.dispose()
                } finally {
                    // This pairs with beginSection on every path, including a failed apply.
                    Trace.endSection()
                }
            }
            */
            1 -> {
                val viewPresenter = textRequest as CartPresenter
                val appDatabase = density as AppDatabase
                val menuItem = text as MenuItem
                val modifiedAttributes: MenuItemAttributes? = constraints as MenuItemAttributes?
                val campaign: Campaign? = callback as Campaign?
                var promotionItem: MenuItem? = null
                // A campaign promotion item takes precedence over a coupon item. If both are null,
                // promotionItem stays null.
                if (SessionStore.getInstance().campaignPromotionMenuItem != null) {
                    promotionItem = SessionStore.getInstance().campaignPromotionMenuItem
                } else if (SessionStore.getInstance().couponMenuItem != null) {
                    promotionItem = SessionStore.getInstance().couponMenuItem
                }
                val promotionItemFinal = promotionItem
                val v = viewPresenter.view
                val id = menuItem.id
                var checkTotal = false
                var promoCode: String? = null
                // Item data comes from the view when the application key equals this literal
                // (case-insensitive) or when the database lookup throws. Otherwise it comes from
                // the stored row for the current application.
                try {
                    if (AppHelper.getApplicationKey()
                            .equals("YOUR_APPLICATION_KEY", ignoreCase = true)
                    ) {
                        promoCode = v.formatPrice(id)
                    } else {
                        promoCode = appDatabase.menuItemDao()
                            .findByApplicationAndId(SessionStore.getInstance().application.id, id).data
                    }
                } catch (e: Exception) {
                    promoCode = v.formatPrice(id)
                }
                // A null or empty result means there is no stored item data. The item is then
                // marked promo and kept as the coupon item when campaign is null, or as the
                // campaign item otherwise.
                if (promoCode.isNullOrEmpty()) {
                    // No stored item data: handle it as a coupon or campaign item
                    menuItem.toCdn(if (SessionStore.getInstance().orderStore != null) OrderItemUtils.currentUserId() else null)
                    menuItem.promo = true
                    if (campaign == null) {
                        SessionStore.getInstance().couponMenuItem = menuItem
                        val couponCode = SessionStore.getInstance().couponCode
                        val couponName = SessionStore.getInstance().couponName
                        // The dialog and item details appear only when both coupon code and name
                        // are set. Otherwise checkTotal stays false and the cart list is not
                        // refreshed.
                        if (couponCode != null && couponName != null) {
                            v.showDialog(couponCode, couponName)
                            v.showItemDetails(menuItem)
                            checkTotal = true
                        }
                    } else {
                        SessionStore.getInstance().campaignPromotionMenuItem = menuItem
                        v.showItemDetails(menuItem)
                        v.showCampaign(campaign)
                        checkTotal = true
                    }
                    // Totals are recomputed whenever orderData exists, whether or not checkTotal
                    // was set.
                    if (viewPresenter.orderData != null) {
                        viewPresenter.updateTotals(true, viewPresenter.orderData, 0.0, false)
                    }
                    if (checkTotal) {
                        SessionStore.getInstance().cartMenuItems = viewPresenter.cartItems
                        v.showCartItems(viewPresenter.cartItems)
                    }
                    // Only this branch dismisses the dialog within this task.
                    v.dismissDialog()
                } else {
                    // When the stored promotion item is this same item, it is reused. It takes the
                    // passed price and quantity only when both attributes and campaign are given,
                    // and no details are loaded from the database.
                    if (promotionItemFinal != null && promotionItemFinal.id == menuItem.id) {
                        if (modifiedAttributes != null && campaign != null) {
                            promotionItemFinal.attributes.price = modifiedAttributes.price
                            promotionItemFinal.attributes.quantity = modifiedAttributes.quantity
                        }
                        if (campaign == null) {
                            SessionStore.getInstance().couponMenuItem = promotionItemFinal
                            val couponCode = SessionStore.getInstance().couponCode
                            val couponName = SessionStore.getInstance().couponName
                            if (couponCode != null && couponName != null) {
                                v.showDialog(couponCode, couponName)
                                v.showItemDetails(promotionItemFinal)
                                checkTotal = true
                            }
                        } else {
                            SessionStore.getInstance().campaignPromotionMenuItem =
                                promotionItemFinal
                            v.showItemDetails(promotionItemFinal)
                            v.showCampaign(campaign)
                            checkTotal = true
                        }
                        if (viewPresenter.orderData != null) {
                            viewPresenter.updateTotals(true, viewPresenter.orderData, 0.0, false)
                        }
                        if (checkTotal) {
                            SessionStore.getInstance().cartMenuItems = viewPresenter.cartItems
                            v.showCartItems(viewPresenter.cartItems)
                        }
                        // Returning here skips the detail loading and the MenuItemPreparer launch
                        // below.
                        return
                    }
                    val application = SessionStore.getInstance().application.id
                    // Here promoCode holds the item's stored JSON. It is parsed into selectedItem,
                    // whose id lists drive the queries below, while the loaded details are
                    // attached to menuItem.
                    viewPresenter.selectedItem =
                        GsonProvider.gson().fromJson(promoCode, MenuItem::class.java)
                    MenuHelper.parseCustomField(viewPresenter.selectedItem)
                    if (modifiedAttributes != null && campaign != null) {
                        menuItem.attributes.price = modifiedAttributes.price
                        menuItem.attributes.quantity = modifiedAttributes.quantity
                    }
                    // Allergens are localized to the current language tag and then sorted. Only
                    // rows returned by the query are added.
                    val allergens: MutableList<Allergen> = LinkedList()
                    for (allergenCdn in appDatabase.allergenDao()
                        .findAllByApplicationAndIds(application,
                            viewPresenter.selectedItem.allergensIds.toTypedArray())) {
                        allergens.add(
                            AllergenCdn.convert(
                                GsonProvider.gson().fromJson(allergenCdn.data, AllergenCdn::class.java),
                                DynamicHolder.getInstance().languageTag
                            )
                        )
                    }

                    Collections.sort(
                        allergens,
                        MultiKeyComparator(ModifierItemComparator(14), 17))
                    menuItem.setAllergens(allergens)

                    val ingredients: MutableList<Ingredient> = LinkedList()
                    // This map is keyed by ingredientId so each returned row can be matched back.
                    // Duplicate ids keep the last entry.
                    val selectedIngredients = HashMap<String, Ingredient>()
                    for (ingredient in viewPresenter.selectedItem.ingredientIds) {
                        selectedIngredients[ingredient.ingredientId] = ingredient
                    }
                    for (ingredientCdn in appDatabase.ingredientDao()
                        .findAllByApplicationAndIds(application, selectedIngredients.keys.toTypedArray())) {
                        val ingredientCdn1 = GsonProvider.gson().fromJson(ingredientCdn.data, IngredientCdn::class.java)
                        val ingredient: Ingredient = IngredientCdn.convert(ingredientCdn1,
                            DynamicHolder.getInstance().languageTag)
                        // The id is taken from the selected item's entry, not from the stored row.
                        // The !! throws if a returned row's id is not among the requested keys.
                        ingredient.id = selectedIngredients[ingredientCdn1.id]!!.id
                        ingredients.add(ingredient)
                    }
                    ingredients.sortWith(MultiKeyComparator(ModifierItemComparator(17), 18))
                    menuItem.setIngredients(ingredients)

                    var sizes = ModifierGroup()
                    val selectedModifierGroups: MutableList<ModifierGroup> = LinkedList()
                    // This map is keyed by group id, and duplicate ids keep the last group.
                    val allModifierGroups = HashMap<String, ModifierGroup>()
                    val limitedModifierItems = HashMap<String, Int>()
                    for (modifierGroup in viewPresenter.selectedItem.modifierGroupIds) {
                        allModifierGroups[modifierGroup.id] = modifierGroup
                    }
                    for (modifierGroupCdn in appDatabase.modifierGroupDao()
                        .findAllByApplicationAndIds(application, allModifierGroups.keys.toTypedArray())) {
                        val modifierGroupToBeAdded = GsonProvider.gson().fromJson(modifierGroupCdn.data, ModifierGroupCdn::class.java)
                        MenuHelper.parseCdnCustomField(modifierGroupToBeAdded)
                        val modifierItemToBeAdded: MutableList<ModifierItem> = LinkedList()
                        // This holds the group's modifier list, and an item's position in it
                        // becomes that item's display order.
                        val limitedModifierSize = allModifierGroups[modifierGroupToBeAdded.id]!!.modifiers
                        val allItemsOfModifierGroup: MutableList<String> = ArrayList()
                        val excludeItems = allModifierGroups[modifierGroupToBeAdded.id]!!.excludeModifiers
                        val excludedModifierItems: MutableSet<String> = HashSet()
                        for (item in excludeItems) excludedModifierItems.add(item.toString())
                        val orderStore = SessionStore.getInstance().orderStore
                        // Further ids to exclude are derived from this group and the order store.
                        // blockingGet runs the stream to completion on this thread.
                        val visibilityRulesForItems = Observable.fromArray<Any>(allModifierGroups[modifierGroupToBeAdded.id]!!)
                            .map<Any>(ActionWrapper(LocationFilter(orderStore, 6), 18))
                            .flatMap<Any>(ActionWrapper(MappingFunction(14), 19) as io.reactivex.functions.Function<Any, Observable<Any>>)
                            .map<Any>(ActionWrapper(MappingFunction(15), 20))
                            .toList().blockingGet() as List<String>

                        excludedModifierItems.addAll(visibilityRulesForItems)
                        // indexOf returns the first match, so a repeated modifier gets the index
                        // of its first occurrence. For example, modifiers [a, b, c] with b
                        // excluded give a=0 and c=2, leaving a gap where b was.
                        for (modifierItemObj in limitedModifierSize) {
                            if (!excludedModifierItems.contains(modifierItemObj.id)) {
                                allItemsOfModifierGroup.add(modifierItemObj.id)
                                limitedModifierItems[modifierItemObj.id] = limitedModifierSize.indexOf(modifierItemObj)
                            }
                        }
                        for (modifierItemCdn in appDatabase.modifierItemDao().findAllByApplicationAndIds(application,
                            allItemsOfModifierGroup.toTypedArray())) {
                            val modifiedItem = ModifierItemCdn.convert(GsonProvider.gson().fromJson(modifierItemCdn.data, ModifierItemCdn::class.java),
                                DynamicHolder.getInstance().languageTag)
                            // An item whose minimum is 1 starts out selected.
                            modifiedItem.attributes.isSelected = modifiedItem.attributes.minimum == 1
                            if (limitedModifierItems.containsKey(modifiedItem.id) && limitedModifierItems[modifiedItem.id] != null) {
                                modifiedItem.attributes.displayOrder = limitedModifierItems[modifiedItem.id]!!
                            }
                            // With an order store set, an item excluded for that location is
                            // dropped. With no order store, no location filtering applies.
                            if (orderStore != null) {
                                if (Observable.fromIterable(modifiedItem.attributes.excludedLocations)
                                        .any(ActionWrapper(LocationFilter(orderStore, 4), 17))
                                        .blockingGet() as Boolean) {
                                    continue
                                }
                            }
                            modifierItemToBeAdded.add(modifiedItem)
                        }

                        modifierItemToBeAdded.sortWith(MultiKeyComparator(ModifierItemComparator(15), 15))
                        val modifierGroup = ModifierGroupCdn.convert(modifierGroupToBeAdded, DynamicHolder.getInstance().languageTag)
                        val modifierGroupFromOpp = allModifierGroups[modifierGroup.id]
                        // The group's own min, max, display order, free count, visibility config
                        // and default modifiers override the stored values. defaultModifiers is
                        // copied into a new list.
                        if (modifierGroupFromOpp != null) {
                            modifierGroup.attributes.minimum = modifierGroupFromOpp.min
                            modifierGroup.attributes.maximum = modifierGroupFromOpp.max
                            modifierGroup.attributes.displayOrder = modifierGroupFromOpp.displayOrder
                            modifierGroup.attributes.freeModifiersCount = modifierGroupFromOpp.freeModifiersCount
                            modifierGroup.setDefaultModifiers(ArrayList(modifierGroupFromOpp.getDefaultModifiers()))
                            modifierGroup.attributes.visibilityConfig = modifierGroupFromOpp.visibilityConfig
                        }
                        modifierGroup.modifierItems = modifierItemToBeAdded
                        if ("" == "1") {
                            for (defaultModifierItem in modifierGroup.modifierItems) {
                                for (defaultModifier in modifierGroup.getDefaultModifiers()) {
                                    if (defaultModifierItem.id.equals(defaultModifier, ignoreCase = true)) {
                                        defaultModifierItem.attributes.quantity = 1
                                        defaultModifierItem.attributes.isSelected = true
                                    }
                                }
                            }
                        }
                        // A SIZES group replaces sizes instead of joining the list, so if several
                        // exist the last one processed wins. With none, sizes stays an empty
                        // ModifierGroup.
                        if (modifierGroupCdn.type == ModifierGroupType.SIZES.value) {
                            sizes = modifierGroup
                        } else {
                            selectedModifierGroups.add(modifierGroup)
                        }
                    }

                    // Combo data is taken from the stored item only when menuItem is not already a
                    // combo.
                    if (!menuItem.isCombo && viewPresenter.selectedItem.isCombo) {
                        menuItem.isCombo = true
                        menuItem.combo = viewPresenter.selectedItem.combo
                    }

                    menuItem.setSizes(sizes)

                    Collections.sort(selectedModifierGroups, MultiKeyComparator(ModifierItemComparator(16), 16))
                    menuItem.setModifierGroups(selectedModifierGroups)
                    val menuItemFinal = menuItem
                    // The remaining preparation continues in a coroutine on the presenter's
                    // context.
                    CoroutineScopes.global.launch(viewPresenter.coroutineScope.coroutineContext) {
                        MenuItemPreparer(menuItemFinal, campaign, viewPresenter).prepare()
                    }
                }
            }

            2 -> {
                val storesPresenter = textRequest as StoresPresenter
                val pickupStores = density as ArrayList<Store?>
                val elvetroStores = text as ArrayList<Store?>
                val page = constraints as Int?
                val totalPages = callback as Int?
                val view = storesPresenter.view
                storesPresenter.pickupStores = pickupStores
                storesPresenter.elvetroStores = elvetroStores
                // When both page and totalPages are set, the page is shown and the next one is
                // requested while loadedCount is below totalPages. When both are null, the page is
                // only shown. When exactly one is null, nothing is shown, though the lists are
                // still stored.
                if (page != null && totalPages != null) {
                    view.showFeedback(pickupStores, elvetroStores)
                    if (storesPresenter.loadedCount < totalPages) {
                        storesPresenter.loadStores(page + 1)
                    }
                } else if (page == null && totalPages == null) {
                    view.showFeedback(pickupStores, elvetroStores)
                }
            }

            /* Left out of the build (README): copies ExoPlayer's DefaultAudioSink track release internals, which no served version exposes.
            3 -> {
                val track = textRequest as AudioTrack
                val releaseTrackRunnable = density as ResultDispatcher?
                val thread = text as Handler
                val sessionId = constraints as Session
                val bufferDistributor = callback as Releasable
                // The finally ensures the callback post, signal and pending-count update happen
                // even if flush or release throws.
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The callback is posted only while the handler's looper thread is alive.
                    if (releaseTrackRunnable != null && thread.looper.thread.isAlive()) {
                        thread.post(DispatchRunnable(20, releaseTrackRunnable, sessionId))
                    }
                    bufferDistributor.signal()

                    // Under the shared lock, the last pending release shuts down the release
                    // executor and clears the reference.
                    synchronized(SharedPool.lock) {
                        SharedPool.pendingReleaseCount--
                        if (SharedPool.pendingReleaseCount == 0) {
                            SharedPool.releaseExecutor.shutdown()
                            SharedPool.releaseExecutor = null
                        }
                    }
                }
            }
            */

            else -> {
                val baseBindingFragment = textRequest as BaseBindingFragment<*, *>
                val activity = density as FragmentActivity
                val title = text as String
                val buttonText = constraints as String
                val listener = callback as DialogClickListener
                val context = baseBindingFragment.context
                // Nothing is shown when the fragment's context is null.
                if (context != null) {
                    try {
                        baseBindingFragment.dismissLoadingDialog()
                        val builder = AlertDialog.Builder(activity)
                        // The text passed as title becomes the message, and the dialog title is
                        // left empty.
                        builder.setCancelable(true).setTitle("").setMessage(title)
                        val alertDialog = builder.create()
                        if (alertDialog != null) {
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText,
                                listener)
                            alertDialog.setOnShowListener(ButtonColorListener(alertDialog,
                                context,
                                1))
                            alertDialog.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }
}

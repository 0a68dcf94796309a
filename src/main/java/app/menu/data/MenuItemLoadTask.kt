package app.menu.data

import android.content.Context
import android.net.ConnectivityManager
/* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
import app.connection.ConnectionHolder
*/
/* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
import app.connection.RemoteApi
*/
import app.coroutines.ArgHolder
import app.dispatch3.RefreshListener
import json.GsonProvider
import app.menu.helper.MenuHelper
/* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
import app.promotions.PromotionsLayoutBinding
*/
/* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
import app.retry.RetryCallback
*/
/* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
import app.store.RemoteStore
*/
/* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
import app.store.RemoteStoreException
*/
/* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
import app.task.RetryTask
*/
import com.zenmefen.database.AppDatabase
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Allergen
import com.ixravel.solosdk.api.models.objects.AllergenCdn
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.IngredientCdn
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn
import com.ixravel.solosdk.api.models.objects.ModifierGroupType
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList

/**
 * Runnable with two modes. Mode 0 (presenter constructor) rebuilds a MenuItem from the local
 * database with its allergens, ingredients, sizes and modifier groups. Mode 1 (binding
 * constructor) checks connectivity and then uploads or retries. Fields the other mode needs stay
 * null or zero.
 */
class MenuItemLoadTask : Runnable {
    private val mode: Int
    /* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
    private val owner: PromotionsLayoutBinding?
    private val runnable: RetryTask?
    */
    private val attempt: Int
    private val command: Runnable?
    private val presenter: OrderTrackingPresenter?
    private val appDatabase: AppDatabase?
    private val itemId: String?
    private val quantity: Int

    /* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
    constructor(owner: PromotionsLayoutBinding, task: RetryTask, attempt: Int, command: Runnable) {
        this.mode = 1
        this.owner = owner
        this.runnable = task
        this.attempt = attempt
        this.command = command
        this.presenter = null
        this.appDatabase = null
        this.itemId = null
        this.quantity = 0
    }
    */

    constructor(presenter: OrderTrackingPresenter, appDatabase: AppDatabase, itemId: String, quantity: Int) {
        this.mode = 0
        this.presenter = presenter
        this.appDatabase = appDatabase
        this.itemId = itemId
        this.quantity = quantity
        /* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
        this.owner = null
        this.runnable = null
        */
        this.attempt = 0
        this.command = null
    }

    override fun run() {
        when (mode) {
            0 -> {
                val presenter = this.presenter as OrderTrackingPresenter
                val appDatabase = this.appDatabase as AppDatabase
                val orderItemCdn: MenuItem
                var str: String?
                try {
                    // With the placeholder application key the data comes from the view, not the
                    // database. Any database failure falls back to the same view lookup.
                    str = if (AppHelper.getApplicationKey().equals("YOUR_APPLICATION_KEY", true)) {
                        (presenter.view as OrderTrackingView).getLabel2(this.itemId)
                    } else {
                        appDatabase.menuItemDao().findByApplicationAndId(
                            SessionStore.getInstance().getApplication().id,
                            this.itemId
                        ).data
                    }
                } catch (e: Exception) {
                    str = (presenter.view as OrderTrackingView).getLabel2(this.itemId)
                }
                // When the data is null or empty this item is skipped and the next index is tried.
                if (str != null && !str.isEmpty()) {
                    val id = SessionStore.getInstance().getApplication().id
                    orderItemCdn = GsonProvider.getGson().fromJson(str, MenuItem::class.java) as MenuItem
                    MenuHelper.parseCustomField(orderItemCdn)
                    // The quantity passed in replaces whatever the stored JSON held.
                    orderItemCdn.attributes.quantity = quantity

                    // allergens
                    val allergenCdnObjects: MutableList<Allergen> = LinkedList()
                    // Only allergens whose ids the item lists are loaded, each converted to the
                    // current language.
                    for (allergenDb in appDatabase.allergenDao()
                        .findAllByApplicationAndIds(id, orderItemCdn.getAllergensIds().toTypedArray())) {
                        allergenCdnObjects.add(
                            AllergenCdn.convert(
                                GsonProvider.getGson()
                                    .fromJson(allergenDb.data, AllergenCdn::class.java) as AllergenCdn,
                                DynamicHolder.getInstance().languageTag
                            )
                        )
                    }
                    Collections.sort<Allergen>(
                        allergenCdnObjects,
                        MultiKeyComparator(ArgHolder(15), 3)
                    )
                    orderItemCdn.allergens = allergenCdnObjects

                    // ingredients
                    val ingredientCdnObjects: MutableList<Ingredient> = LinkedList()
                    // Keyed by ingredientId so each database row can be matched back to the item's
                    // own entry. For duplicate ids the last entry wins.
                    val ingredientConfigMap = HashMap<String, Ingredient>()
                    for (ingredient in orderItemCdn.getIngredientIds()) {
                        ingredientConfigMap[ingredient.ingredientId] = ingredient
                    }
                    for (ingredientDb in appDatabase.ingredientDao()
                        .findAllByApplicationAndIds(id, ingredientConfigMap.keys.toTypedArray())) {
                        val ingredientCdn =
                            GsonProvider.getGson().fromJson(ingredientDb.data, IngredientCdn::class.java)
                                as IngredientCdn
                        val ingredient =
                            IngredientCdn.convert(ingredientCdn, DynamicHolder.getInstance().languageTag)
                        // The id comes from the item's entry, not the database row. It is null
                        // when no entry has ingredientCdn.id.
                        ingredient.setId(ingredientConfigMap[ingredientCdn.id]?.id)
                        ingredientCdnObjects.add(ingredient)
                    }
                    Collections.sort<Ingredient>(
                        ingredientCdnObjects,
                        MultiKeyComparator(ArgHolder(16), 4)
                    )
                    orderItemCdn.ingredients = ingredientCdnObjects

                    // modifier groups
                    var sizes: ModifierGroup? = ModifierGroup()
                    var group: ModifierGroup
                    val modifierGroups: MutableList<ModifierGroup> = LinkedList()
                    val modifierGroupConfigs = HashMap<String, ModifierGroup>()
                    for (groupConfig in orderItemCdn.getModifierGroupIds()) {
                        modifierGroupConfigs[groupConfig.id] = groupConfig
                    }
                    for (groupDb in appDatabase.modifierGroupDao()
                        .findAllByApplicationAndIds(id, modifierGroupConfigs.keys.toTypedArray())) {
                        val modifierGroupCdn =
                            GsonProvider.getGson()
                                .fromJson(groupDb.data, ModifierGroupCdn::class.java)
                                    as ModifierGroupCdn
                        MenuHelper.parseCdnCustomField(modifierGroupCdn)
                        val modifierItems = LinkedList<ModifierItem>()
                        val modifiers = modifierGroupConfigs[modifierGroupCdn.id]?.modifiers
                        val modifierIds: MutableList<String> = ArrayList()
                        val excludeModifiers = modifierGroupConfigs[modifierGroupCdn.id]?.excludeModifiers
                        // Modifier ids that are excluded for this item
                        val excludedIds: MutableSet<String> = HashSet()
                        if (excludeModifiers != null) {
                            val excludeIterator = excludeModifiers.iterator()
                            while (excludeIterator.hasNext()) {
                                excludedIds.add(excludeIterator.next().toString())
                            }
                        }
                        if (modifiers != null) {
                            val modifierIterator = modifiers.iterator()
                            while (modifierIterator.hasNext()) {
                                val modifierItem = modifierIterator.next()
                                // Modifiers in excludedIds are never fetched from the database.
                                if (!excludedIds.contains(modifierItem.id)) {
                                    modifierIds.add(modifierItem.id)
                                }
                            }
                        }
                        for (modifierItemDb in appDatabase.modifierItemDao()
                            .findAllByApplicationAndIds(id, modifierIds.toTypedArray())) {
                            val modifierItemCdn =
                                GsonProvider.getGson().fromJson(modifierItemDb.data, ModifierItemCdn::class.java)
                                    as ModifierItemCdn
                            val modifierItem = ModifierItemCdn.convert(
                                modifierItemCdn,
                                DynamicHolder.getInstance().languageTag
                            )
                            // A modifier with minimum 1 starts selected.
                            modifierItem.getAttributes()
                                .setSelected(
                                    java.lang.Boolean.valueOf(
                                        modifierItem.getAttributes().getMinimum() == 1
                                    )
                                )
                            modifierItems.add(modifierItem)
                        }
                        // Sorted because the database may return rows in any order.
                        Collections.sort<ModifierItem>(modifierItems, MultiKeyComparator(ArgHolder(17), 0))
                        group =
                            ModifierGroupCdn.convert(modifierGroupCdn, DynamicHolder.getInstance().languageTag)
                        val modifierGroupConfig: ModifierGroup? = modifierGroupConfigs[group.id]
                        // The item's own group config replaces min, max, display order, free
                        // count, defaults and visibility from the stored group. defaultModifiers
                        // is copied into a new list.
                        if (modifierGroupConfig != null) {
                            group.attributes.minimum = modifierGroupConfig.min
                            group.attributes.maximum = modifierGroupConfig.max
                            group.attributes.displayOrder = modifierGroupConfig.displayOrder
                            group.attributes.freeModifiersCount = modifierGroupConfig.freeModifiersCount
                            group.setDefaultModifiers(ArrayList(modifierGroupConfig.getDefaultModifiers()))
                            group.attributes.setVisibilityConfig(modifierGroupConfig.visibilityConfig)
                        }
                        group.modifierItems = modifierItems
                        // The SIZES group is kept apart and never added to modifierGroups.
                        if (groupDb.type == ModifierGroupType.SIZES.value) {
                            sizes = group
                        } else {
                            modifierGroups.add(group)
                        }
                    }
                    orderItemCdn.sizes = sizes
                    Collections.sort<ModifierGroup>(modifierGroups, MultiKeyComparator(ArgHolder(13), 1))
                    orderItemCdn.modifierGroups = modifierGroups
                    presenter.applyModifierSelections(orderItemCdn)
                } else if (++presenter.itemIndex < presenter.menuItems.size) {
                    presenter.processNextItem()
                } else {
                    presenter.itemIndex = 0
                    (presenter.view as OrderTrackingView).refresh()
                }
            }
            /* Left out of the build (README): copies Google Datatransport's Uploader internals, which no served version exposes.
            else -> {
                val owner = this.owner as PromotionsLayoutBinding
                val runnable = this.runnable as RetryTask
                val command = this.command as Runnable
                val store = owner.store as RemoteStore
                try {
                    val connectionHolder = owner.connectionHolder as ConnectionHolder
                    // The listener runs before the connectivity check, whatever the network state.
                    val listener = RefreshListener(connectionHolder, 17)
                    (store as RemoteApi).runCritical(listener)
                    val networkInfo = ((owner.context as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // A null activeNetworkInfo counts as offline. The retry then keeps the same
                    // attempt number.
                    if (networkInfo != null && networkInfo.isConnected) {
                        owner.upload(runnable, attempt)
                    } else {
                        val retryCallback = RetryCallback(
                            owner,
                            runnable,
                            attempt
                        )
                        (store as RemoteApi).runCritical(retryCallback)
                    }
                } catch (e: RemoteStoreException) {
                    // A RemoteStoreException schedules the upload again with attempt + 1.
                    val holder = owner.holder as DynamicHolder
                    holder.scheduleUpload(runnable, attempt + 1, false)
                } finally {
                    // command always runs, after an upload, a retry, a handled exception or any
                    // other exception.
                    command.run()
                }
            }
            */
        }
    }

}

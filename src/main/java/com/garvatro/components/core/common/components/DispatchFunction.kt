package com.garvatro.components.core.common.components

import androidx.core.content.ContextCompat
/* Left out with the cases below (README):
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.merchantstoredcards.StoredCardViewModel
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.redirecthandler.RedirectWebViewExecutor
import com.garvatro.components.redirecthandler.model.RedirectRequest
import com.garvatro.components.rememberme.CardMetadataCollector
import com.garvatro.components.rememberme.authentication.AuthenticationViewModel
import com.garvatro.components.rememberme.authentication.goToChallengeAndExit
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.ui.country.CountryPickerViewModel
import com.garvatro.components.ui.country.onCountrySelected
import com.garvatro.components.ui.model.CountryPickerType
*/
import com.zenmefen.database.entities.AllergenDb
import com.zenmefen.database.entities.FacilityEntity
import com.zenmefen.database.entities.IngredientDb
import com.zenmefen.database.entities.MenuCategoryDb
import com.zenmefen.database.entities.MenuCategoryEntity
import com.zenmefen.database.entities.MenuItemDb
import com.zenmefen.database.entities.MenuItemEntity
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.favorites.FavoriteOrderTypeUIModel
import com.zenmefen.favorites.FavoritesFragment
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.order.OrderingComparator
/* Left out with the library-copy cases below (README):
import com.zenmefen.utils.helper.ConceptsState
*/
import com.zenmefen.utils.helper.DynamicHolder
/* Left out with the library-copy cases below (README):
import com.zenmefen.utils.helper.FontLoadCache
*/
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
/* Left out with the library-copy cases below (README):
import composition.CompositionScheduler
import composition.ObservedComposition
import composition.ObservedCompositionImpl
import composition.SchedulerState
import coroutines.Launcher
import coroutines.StartMode
*/
import app.database.dao.AllergenDaoImpl
import app.database.dao.FacilityDaoImpl
import app.database.dao.IngredientDaoImpl
import app.database.dao.MenuCategoryDaoImpl
import app.database.dao.MenuCategoryEntityDaoImpl
import app.database.dao.MenuItemDaoImpl as MenuItemDbDaoImpl
import app.database.dao.MenuItemDaoImpl2 as MenuItemEntityDaoImpl
import app.database.dao.ModifierGroupDaoImpl
/* Left out with the library-copy cases below (README):
import fonts.CachedFont
import fonts.DefaultFamily
import fonts.FontCacheKey
import fonts.FontEntry
import fonts.FontListFamily
import fonts.FontListLoader
import fonts.FontResolver
import fonts.FontWeightLevel
import fonts.GenericFamily
import fonts.ImmediateTypefaceResult
import fonts.PendingTypefaceResult
import fonts.SystemTypefaces
import fonts.TypefaceRequest
import fonts.TypefaceResult
import locks.MonitorLock
*/
import menu.adapter.MenuCategoryAdapterItem as CategoryHeaderItem
import menu.adapter.MenuItemAdapterItem as CategoryMenuItem
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
/* Left out with the library-copy cases below (README):
import stores.KeyedStore
import stores.LruStore
import stores.TrackedSet
import tasks.SuspendTask
import typeface.TypefaceUtils
*/
import java.util.Locale
import java.util.concurrent.CancellationException

/** Function object that runs one of several callbacks, chosen by [caseIndex]. */
class DispatchFunction(
    val caseIndex: Int,
    val owner: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    /* Left out of the build (README): copies Compose's font resolver internals, which no served version exposes.
    /** Keeps cacheable typeface results and drops the rest. */
    private fun updateEntry(input: Any?): Any? {
        // The cache is changed under the state lock so that readers holding the same lock never
        // see a half-applied update.
        val state = owner as ConceptsState
        val request = argument as TypefaceRequest
        val result = input as TypefaceResult
        synchronized(state.lock as MonitorLock) {
            // A result that may not be cached also evicts any earlier entry for the same request,
            // so a later lookup cannot return a stale result.
            if (result.isCacheable()) {
                (state.resultCache as LruStore).put(request, result)
            } else {
                (state.resultCache as LruStore).remove(request)
            }
        }
        return Unit
    }

    /**
     * Finds the closest lighter and heavier weights to [target] among [fonts].
     * An exact match is returned as both.
     */
    private fun nearestWeights(fonts: List<FontEntry>, target: Int): Pair<FontWeightLevel?, FontWeightLevel?> {
        // With weights 300, 500 and 700 and target 400, lighter is 300 and heavier is 500. An
        // empty list gives two nulls.
        var lighter: FontWeightLevel? = null
        var heavier: FontWeightLevel? = null
        for (font in fonts) {
            val weight = font.weight()
            val value = weight.value
            if (value < target) {
                if (lighter == null || value > lighter.value) {
                    lighter = weight
                }
            } else if (value > target) {
                if (heavier == null || value < heavier.value) {
                    heavier = weight
                }
            } else {
                // An exact weight ends the scan at once, because no other entry can come closer.
                lighter = weight
                heavier = weight
                break
            }
        }
        return Pair(lighter, heavier)
    }
    */

    /**
     * Each case expects exact runtime types in owner, argument and input and casts them unchecked,
     * so a mismatched pairing throws ClassCastException. Any index not listed, including negative
     * ones or ones above 28, takes the else branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            /* Left out of the build (README): no project code constructs DispatchFunction with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            0 -> InternalCheckoutComponents.notifyComponentReady(
                owner as ComponentCallback,
                argument as () -> Any?,
                input as PaymentMethodComponent,
            )
            1 -> RedirectWebViewExecutor.handleRedirectUrl(
                owner as RedirectWebViewExecutor,
                argument as RedirectRequest,
                input as String,
            )
            2 -> goToChallengeAndExit(
                owner as AuthenticationViewModel,
                argument as DiComponent,
                input as () -> Any?,
            )
            3 -> CardMetadataCollector.withMetadata(
                owner as SavedCardRowItem,
                argument as CardMetadata,
                input as Map<*, *>,
            )
            4 -> onCountrySelected(
                owner as CountryPickerViewModel,
                argument as CountryPickerType,
                input as String,
            )
            */
            5 -> {
                val fragment = owner as FavoritesFragment
                val orderType = argument as FavoriteOrderTypeUIModel
                val selected = input as String
                val type = SessionStore.getInstance().getOrderType()
                val cart = SessionStore.getInstance().getCartMenuItems()
                // A cart that holds any favorite item blocks a silent order-type switch.
                val favoriteCount = cart.count { (it as MenuItem).isFavorite }
                val hasFavorite = favoriteCount >= 1
                // return@loop leaves this whole block, including the favorite sync at the end, so
                // showing the dialog cancels the switch entirely.
                run loop@{
                    fragment.favoriteViewHolders.forEach { v ->
                        if (type.name == "DELIVERY" && selected == "PICKUP".lowercase(Locale.ROOT) && hasFavorite) {
                            fragment.showClearBasketDialog(selected); return@loop
                        }
                        if (type.name == "PICKUP" && selected == "DINE_IN".replace("_", "").lowercase(Locale.ROOT) && hasFavorite) {
                            fragment.showClearBasketDialog(selected); return@loop
                        }
                        if (type.name == "DELIVERY" && selected == "DINE_IN".replace("_", "").lowercase(Locale.ROOT) && hasFavorite) {
                            fragment.showClearBasketDialog(selected); return@loop
                        }
                        // The view whose tag equals the selected value becomes the chosen order
                        // type. Every other view gets the unselected style.
                        if (v.view.tag as String == selected) {
                            // The cart is read again here rather than reusing favoriteCount.
                            val cartFavorites = SessionStore.getInstance().getCartMenuItems().count { (it as MenuItem).isFavorite }
                            if (cartFavorites >= 1) {
                                fragment.showClearBasketDialog(selected); return@loop
                            }
                            SessionStore.getInstance().setOrderType(OrderType.fromString(selected))
                            v.applySelectedStyle()
                        } else {
                            val titleView = v.titleView
                            titleView.setTextColor(ContextCompat.getColor(v.view.context, 2131099754))
                            titleView.setBackgroundResource(2131231065)
                        }
                    }
                    if (SessionStore.getInstance().getCartMenuItems().isEmpty() || !SessionStore.getInstance().getCartMenuItems().isEmpty()) {
                        val presenter = fragment.favoritesPresenter
                        val id = orderType.id
                        val orderTypeName = orderType.orderTypeName
                        val selectedType = OrderType.fromString(orderTypeName)
                        println("Order type selected $selectedType")
                        SessionStore.getInstance().setOrderType(selectedType)
                        // Syncs the favorite for the order type passed in as the argument, not the
                        // one chosen from the view tags.
                        presenter.syncFavorite(1, id)
                    }
                }
                Unit
            }
            /* Left out of the build (README): copies Compose's (runtime snapshot, recomposer, font resolver) internals, which no served version exposes.
            6 -> {
                val composition = owner as ObservedComposition
                val readSet = argument as TrackedSet?
                (composition as ObservedCompositionImpl).recordRead(input)
                readSet?.add(input)
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's (runtime snapshot, recomposer, font resolver) internals, which no served version exposes.
            7 -> {
                val scheduler = owner as CompositionScheduler
                val cause = argument as Throwable?
                val error = input as Throwable?
                synchronized(scheduler.stateLock) {
                    // A cancellation is never attached to the cause as a suppressed exception. Any
                    // other error is attached, so it is not lost.
                    if (cause != null && error != null) {
                        val suppressed = if (error is CancellationException) null else error
                        if (suppressed != null) cause.addSuppressed(suppressed)
                    }
                    // closeCause and the ShutDown state are set under one lock, so an observer
                    // that sees ShutDown also sees the cause.
                    scheduler.closeCause = cause
                    scheduler.stateFlow.setValue(SchedulerState.ShutDown)
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's (runtime snapshot, recomposer, font resolver) internals, which no served version exposes.
            8 -> {
                val resolver = owner as FontResolver
                val request = argument as TypefaceRequest
                val onAsyncLoaded = input as (Any?) -> Any?
                val listAdapter = resolver.listAdapter
                val platformLoader = resolver.platformLoader
                val fallback = resolver.fallback
                val family = request.family
                val listResult: Any? = if (family is FontListFamily) {
                    val fonts: List<FontEntry> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // An exact weight and style match is always tried first. The nearest-weight
                    // search below runs only when nothing matches exactly.
                    var matched = fonts.filter { it.weight() == weight && it.style() == style }
                    if (matched.isEmpty()) {
                        val sameStyle = fonts.filter { it.style() == style }
                        // When no font has the requested style, every font in the family competes
                        // on weight alone.
                        val candidates = if (sameStyle.isNotEmpty()) sameStyle else fonts
                        val target = weight.value
                        if (weight.compareTo(FontWeightLevel.REGULAR) < 0) {
                            // Lighter than regular: prefer the closest lighter weight.
                            val (lighter, heavier) = nearestWeights(candidates, target)
                            // Falls back to the nearest heavier weight only when nothing lighter
                            // exists.
                            val chosen = lighter ?: heavier
                            // Every candidate with the chosen weight is kept. If chosen is null,
                            // matched ends up empty and the fallback typeface is used further
                            // down.
                            matched = candidates.filter { it.weight() == chosen }
                        } else if (weight.compareTo(FontWeightLevel.MEDIUM) > 0) {
                            // Heavier than medium: prefer the closest heavier weight.
                            val (lighter, heavier) = nearestWeights(candidates, target)
                            // Falls back to the nearest lighter weight only when nothing heavier
                            // exists.
                            val chosen = heavier ?: lighter
                            matched = candidates.filter { it.weight() == chosen }
                        } else {
                            // Between regular and medium: search up to medium first, then from medium up.
                            val (lighter, heavier) = nearestWeights(
                                candidates.filter { it.weight().value <= FontWeightLevel.MEDIUM.value },
                                target,
                            )
                            // Within the range up to medium, the next heavier weight wins over a
                            // lighter one.
                            val chosen = heavier ?: lighter
                            matched = candidates.filter { it.weight() == chosen }
                            // This second search runs only when no candidate sits at or below
                            // medium.
                            if (matched.isEmpty()) {
                                val (lighterAbove, heavierAbove) = nearestWeights(
                                    candidates.filter { it.weight().value >= FontWeightLevel.MEDIUM.value },
                                    target,
                                )
                                val chosenAbove = heavierAbove ?: lighterAbove
                                matched = candidates.filter { it.weight() == chosenAbove }
                            }
                        }
                    }
                    val cache = listAdapter.cache
                    // Collects fonts that are only loaded asynchronously and are not cached yet. A
                    // non-null list is what decides below between an immediate result and a
                    // pending one.
                    var pending: MutableList<FontEntry>? = null
                    var selection: Pair<List<FontEntry>?, Any?>? = null
                    for (font in matched) {
                        when (font.loadingStrategy()) {
                            // Strategy 0 loads on the calling thread. A load failure is replaced
                            // by the fallback typeface, and this strategy always ends the loop.
                            0 -> {
                                val cached = synchronized(cache.lock as MonitorLock) {
                                    val key = FontCacheKey(font)
                                    ((cache.resultCache as LruStore).get(key) as CachedFont?)
                                        ?: ((cache.permanentCache as KeyedStore).get(key) as CachedFont?)
                                }
                                val value = if (cached != null) {
                                    cached.value
                                } else {
                                    val loaded = try {
                                        platformLoader.load(font)
                                    } catch (e: Exception) {
                                        fallback.invoke(request)
                                    }
                                    // The loaded value is cached even when it came from the
                                    // fallback, so later requests for this font skip the load.
                                    FontLoadCache.put(cache, font, platformLoader, loaded)
                                    loaded
                                }
                                selection = Pair(
                                    pending,
                                    TypefaceUtils.synthesize(request.synthesis, value ?: fallback.invoke(request), font, request.weight, request.style),
                                )
                                break
                            }
                            // Strategy 1 is optional. A failed load yields null, the null is
                            // cached too, and the loop moves on to the next matched font.
                            1 -> {
                                val cached = synchronized(cache.lock as MonitorLock) {
                                    val key = FontCacheKey(font)
                                    ((cache.resultCache as LruStore).get(key) as CachedFont?)
                                        ?: ((cache.permanentCache as KeyedStore).get(key) as CachedFont?)
                                }
                                val value = if (cached != null) {
                                    cached.value
                                } else {
                                    // runCatching also catches Errors, not only Exceptions as
                                    // strategy 0 does.
                                    val loaded = runCatching { platformLoader.load(font) }.getOrNull()
                                    FontLoadCache.put(cache, font, platformLoader, loaded)
                                    loaded
                                }
                                if (value == null) continue
                                selection = Pair(
                                    pending,
                                    TypefaceUtils.synthesize(request.synthesis, value, font, request.weight, request.style),
                                )
                                break
                            }
                            // Strategy 2 never loads here. It uses a cached value, or else defers
                            // the font to the asynchronous loader.
                            2 -> {
                                val key = FontCacheKey(font)
                                val cached = synchronized(cache.lock as MonitorLock) {
                                    ((cache.resultCache as LruStore).get(key) as CachedFont?)
                                        ?: ((cache.permanentCache as KeyedStore).get(key) as CachedFont?)
                                }
                                if (cached == null) {
                                    // Not loaded yet: leave it for the asynchronous loader.
                                    if (pending == null) {
                                        pending = mutableListOf(font)
                                    } else {
                                        pending.add(font)
                                    }
                                    continue
                                }
                                // A cached entry with a null value counts as a font that cannot be
                                // used, so the next font is tried.
                                val value = cached.value ?: continue
                                selection = Pair(
                                    pending,
                                    TypefaceUtils.synthesize(request.synthesis, value, font, request.weight, request.style),
                                )
                                break
                            }
                            else -> throw IllegalStateException("Unknown font type $font")
                        }
                    }
                    // When no font produced a typeface, the fallback becomes the initial value.
                    // Any deferred fonts are still handed to the loader.
                    val (pendingFonts, initial) = selection ?: Pair(pending, fallback.invoke(request))
                    if (pendingFonts == null) {
                        // With nothing deferred, the result is final at once.
                        ImmediateTypefaceResult(initial, true)
                    } else {
                        val loader = FontListLoader(pendingFonts, initial, request, listAdapter.cache, onAsyncLoaded, platformLoader)
                        // UNDISPATCHED starts the loader on the current thread up to its first
                        // suspension, before PendingTypefaceResult is returned.
                        Launcher.launch(listAdapter.scope, null, StartMode.UNDISPATCHED, SuspendTask(loader, null, 15), 1)
                        PendingTypefaceResult(loader)
                    }
                } else {
                    null
                }
                // Reached only for families that are not font lists. Null and DefaultFamily both
                // map to the system default, GenericFamily maps to a named system typeface, and
                // any other family type throws.
                listResult ?: run {
                    val typefaces = resolver.platformAdapter.typefaces as SystemTypefaces
                    val requestFamily = request.family
                    val style = request.style
                    val weight = request.weight
                    val immediate = when {
                        requestFamily == null || requestFamily is DefaultFamily ->
                            ImmediateTypefaceResult(typefaces.createDefault(weight, style), true)
                        requestFamily is GenericFamily ->
                            ImmediateTypefaceResult(typefaces.createNamed(requestFamily, weight, style), true)
                        else -> null
                    }
                    immediate ?: throw IllegalStateException("Could not load font")
                }
            }
            */
            /* Left out of the build (README): copies Compose's (runtime snapshot, recomposer, font resolver) internals, which no served version exposes.
            9 -> updateEntry(input)
            */
            10 -> {
                val viewModel = owner as MenuViewModel
                val rows = argument as ArrayList<Any?>
                val list = input as List<MenuCategory>
                val categories = viewModel.categories
                // The category list is replaced, not merged, so categories from an earlier load do
                // not remain.
                categories.clear()
                categories.addAll(list)
                // position is the row index of each category header, provided rows starts out
                // empty. For example, category A with 2 items has its header at 0 and items at 1
                // and 2, so category B's header lands at 3.
                var position = 0
                for (category in list) {
                    viewModel.cachedMenus[category.id] = position
                    rows.add(CategoryHeaderItem(category))
                    val menuItems = category.menuItems
                    // Sorting happens in place, so the same reordered items are seen through
                    // viewModel.categories.
                    if (menuItems.size > 1) {
                        menuItems.sortWith(OrderingComparator(2))
                    }
                    category.menuItems?.forEach { item ->
                        rows.add(CategoryMenuItem(category, item))
                        position++
                    }
                    // This step accounts for the header row itself.
                    position++
                }
                // postValue delivers on the main thread, so this case may run on a background
                // thread.
                viewModel.menuLoadState.postValue(SingleUseHolder(categories))
                viewModel.urlTargetEvents.postValue(SingleUseHolder(rows))
                Unit
            }
            /* Left out of the build (README): no project code constructs DispatchFunction with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            11 -> StoredCardViewModel.findReferenceWithRejections(
                owner as List<*>,
                argument as StoredCardViewModel,
                input as Map<*, *>,
            )
            12 -> StoredCardViewModel.resolveInstrumentAvailability(
                owner as StoredCardViewModel,
                argument as Map<*, *>,
                input as StoredCardInstrument,
            )
            */
            13 -> {
                // Cases 13 to 28 and the else branch each run a single insert or delete through
                // the DAO's adapter on the connection given as input.
                val dao = owner as AllergenDaoImpl
                val entity = argument as AllergenDb
                val connection = input as SQLiteConnection
                dao.__deleteAdapter.handle(connection, entity)
                Unit
            }
            14 -> {
                val dao = owner as AllergenDaoImpl
                val entities = argument as Array<AllergenDb>
                val connection = input as SQLiteConnection
                dao.__insertAdapter.insert(connection, entities)
                Unit
            }
            15 -> {
                val dao = owner as FacilityDaoImpl
                val entity = argument as FacilityEntity
                val connection = input as SQLiteConnection
                dao.__deleteAdapter.handle(connection, entity)
                Unit
            }
            16 -> {
                val dao = owner as FacilityDaoImpl
                val entities = argument as Array<FacilityEntity>
                val connection = input as SQLiteConnection
                dao.__insertAdapter.insert(connection, entities)
                Unit
            }
            17 -> {
                val dao = owner as IngredientDaoImpl
                val entities = argument as Array<IngredientDb>
                val connection = input as SQLiteConnection
                dao.insertAdapter.insert(connection, entities)
                Unit
            }
            18 -> {
                val dao = owner as IngredientDaoImpl
                val entity = argument as IngredientDb
                val connection = input as SQLiteConnection
                dao.deleteAdapter.handle(connection, entity)
                Unit
            }
            19 -> {
                val dao = owner as MenuCategoryDaoImpl
                val entities = argument as Array<MenuCategoryDb>
                val connection = input as SQLiteConnection
                dao.__insertAdapterOfMenuCategoryDb.insert(connection, entities)
                Unit
            }
            20 -> {
                val dao = owner as MenuCategoryDaoImpl
                val entity = argument as MenuCategoryDb
                val connection = input as SQLiteConnection
                dao.__deleteAdapterOfMenuCategoryDb.handle(connection, entity)
                Unit
            }
            21 -> {
                val applicationId = owner as String?
                val dao = argument as MenuCategoryEntityDaoImpl
                val stringListConverter = dao.stringListConverter
                val connection = input as SQLiteConnection
                // The prepared statement must be closed whatever happens, which the finally block
                // below ensures.
                val statement = connection.prepare("SELECT * FROM menu_categories_entity WHERE application_id = ?")
                val list = ArrayList<MenuCategoryEntity>()
                try {
                    // A null id binds SQL NULL. Because "= NULL" matches no row, the list then
                    // comes back empty.
                    if (applicationId == null) statement.bindNull(1) else statement.bindText(1, applicationId)
                    // Each column lookup throws if the table lacks that column, before any row is
                    // read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val applicationIdIndex = getColumnIndexOrThrow(statement, "application_id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val imageUriIndex = getColumnIndexOrThrow(statement, "image_uri")
                    val displayOrderIndex = getColumnIndexOrThrow(statement, "display_order")
                    val enabledIndex = getColumnIndexOrThrow(statement, "enabled")
                    val excludedLocationsIndex = getColumnIndexOrThrow(statement, "excluded_locations")
                    val excludedAppsIndex = getColumnIndexOrThrow(statement, "excluded_apps")
                    val customFieldsIndex = getColumnIndexOrThrow(statement, "custom_fields")
                    // Every row becomes one entity. id and application_id are read as they are,
                    // while the other columns map NULL to null instead of passing it to a
                    // converter.
                    while (statement.step()) {
                        list.add(
                            MenuCategoryEntity(
                                statement.getText(idIndex),
                                statement.getText(applicationIdIndex),
                                if (statement.isNull(nameIndex)) null else dao.translatedConverter.toTranslated(statement.getText(nameIndex)),
                                if (statement.isNull(imageUriIndex)) null else statement.getText(imageUriIndex),
                                if (statement.isNull(displayOrderIndex)) null else statement.getLong(displayOrderIndex).toInt(),
                                if (statement.isNull(enabledIndex)) null else statement.getLong(enabledIndex).toInt(),
                                if (statement.isNull(excludedLocationsIndex)) null else stringListConverter.toStringList(statement.getText(excludedLocationsIndex)),
                                if (statement.isNull(excludedAppsIndex)) null else stringListConverter.toStringList(statement.getText(excludedAppsIndex)),
                                if (statement.isNull(customFieldsIndex)) null else dao.customFieldsConverter.toCustomFieldsMap(statement.getText(customFieldsIndex)),
                            ),
                        )
                    }
                } finally {
                    statement.close()
                }
                list
            }
            22 -> {
                val dao = owner as MenuCategoryEntityDaoImpl
                val entities = argument as Array<MenuCategoryEntity>
                val connection = input as SQLiteConnection
                dao.__insertAdapterOfMenuCategoryEntity.insert(connection, entities)
                Unit
            }
            23 -> {
                val dao = owner as MenuCategoryEntityDaoImpl
                val entity = argument as MenuCategoryEntity
                val connection = input as SQLiteConnection
                dao.__deleteAdapterOfMenuCategoryEntity.handle(connection, entity)
                Unit
            }
            24 -> {
                val dao = owner as MenuItemDbDaoImpl
                val entity = argument as MenuItemDb
                val connection = input as SQLiteConnection
                dao.__deleteAdapterOfMenuItemDb.handle(connection, entity)
                Unit
            }
            25 -> {
                val dao = owner as MenuItemDbDaoImpl
                val entities = argument as Array<MenuItemDb>
                val connection = input as SQLiteConnection
                dao.__insertAdapterOfMenuItemDb.insert(connection, entities)
                Unit
            }
            26 -> {
                val dao = owner as MenuItemEntityDaoImpl
                val entities = argument as Array<MenuItemEntity>
                val connection = input as SQLiteConnection
                dao.__insertionAdapterOfMenuItemEntity.insert(connection, entities)
                Unit
            }
            27 -> {
                val dao = owner as MenuItemEntityDaoImpl
                val entity = argument as MenuItemEntity
                val connection = input as SQLiteConnection
                dao.__deletionAdapterOfMenuItemEntity.handle(connection, entity)
                Unit
            }
            28 -> {
                val dao = owner as ModifierGroupDaoImpl
                val entity = argument as ModifierGroupDb
                val connection = input as SQLiteConnection
                dao.__deletionAdapterOfModifierGroupDb.handle(connection, entity)
                Unit
            }
            else -> {
                // Every index not handled above falls into this branch and is treated as a
                // ModifierGroupDb insert.
                val dao = owner as ModifierGroupDaoImpl
                val entities = argument as Array<ModifierGroupDb>
                val connection = input as SQLiteConnection
                dao.__insertionAdapterOfModifierGroupDb.insert(connection, entities)
                Unit
            }
        }
    }
}

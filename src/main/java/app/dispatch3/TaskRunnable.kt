package app.dispatch3

import app.ui.dialog.BaseBindingFragment as AlertHostFragment
import app.ui.dialog.ButtonColorListener as DialogShowListener
/* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener.EventDispatcher / MediaSourceList.ForwardingEventListener internals, which no served version exposes.
import analytics.PlaybackAnalytics
*/
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import android.content.DialogInterface
import androidx.cardview.widget.CardView
import com.zenmefen.utils.helper.AppHelper
import androidx.fragment.app.FragmentActivity
import com.zenmefen.authentication.views.LoginOTPFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.database.AppDatabase
import com.zenmefen.database.entities.MenuCategoryEntity
import com.zenmefen.database.entities.MenuItemEntity
import com.zenmefen.main.MainActivity
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.newmenu.views.PopularNowFragment
import com.zenmefen.order.StoreLoadTask as OrderItemsLoader
import com.zenmefen.order.StoresPresenter as OrderPresenter
import com.zenmefen.utils.event.AddToCartEvent
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import deeplink.PendingDeepLink
import androidx.appcompat.app.AlertDialog
/* Left out of the build (README): imports of the library-internal copy left out below (kind 4).
import emoji.FontMetadataLoader
import emoji.LoadCallbackWrapper
import emoji.MetadataLoader
*/
import app.dispatch4.NotificationChannelFactory as VibrationHelper
import app.logout.DismissClickListener
import logging.Logger2
import mapping.AnalyticsItemMapper
import app.menu.MenuCategoryAdapter
import app.home.HomeDelayedTask as DelayedAction
import app.home.HomeMenuFragment as MenuCategoriesFragment
import menulist.MenuItemDirection
/* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener.EventDispatcher / MediaSourceList.ForwardingEventListener internals, which no served version exposes.
import notifications.NotificationsData
*/
import org.greenrobot.eventbus.EventBus
import app.auth.binding.OtpBindingBase
/* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener.EventDispatcher / MediaSourceList.ForwardingEventListener internals, which no served version exposes.
import player.PlaybackHolder
*/
import app.callbacks3.ResponseDispatcher
import runnables.UiTaskRunnable
import app.solo.SoloSession
/* Left out of the build (README): imports of the library-internal copy left out below (kind 16).
import sessionevents.ErrorListener
import sessionevents.EventTarget
*/
import com.google.android.material.tabs.TabLayout
import app.order.ActionCountDownTimer
import json.GsonProvider
import translations.TranslationUtils
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref
/* Left out of the build (README): kotlin.text.StringsKt is kotlin.text's JVM facade class, which Kotlin code cannot import; nothing here uses it.
import kotlin.text.StringsKt
*/

/** Runs one of several deferred tasks, chosen by [kind], on the three captured values. */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Chooses the task by kind. Each kind expects its own types in first, second and third, and a
     * mismatch fails with ClassCastException. Any kind not listed does nothing.
     */
    override fun run() {
        when (kind) {
            /* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener.EventDispatcher / MediaSourceList.ForwardingEventListener internals, which no served version exposes.
            0 -> {
                val notificationsData = first as NotificationsData
                (second as CouponDialogFragment).onItemChanged(
                    notificationsData.couponId,
                    notificationsData.paymentToken as PaymentTypeToken?,
                    third as MainView?,
                )
            }
            */

/* Left out of the build (README): copies emoji2's EmojiCompatInitializer.BackgroundDefaultLoader internals (Config.getMetadataRepoLoader is protected), which no served version exposes; its only builder is app.solo.SoloSession.load, the same loader's copy.
            4 -> {
                val soloSession = first as SoloSession
                val callback = second as Logger2
                val executor = third as ThreadPoolExecutor
                // On success the executor is handed to the loader and keeps running. Every
                // failure, including a missing font provider, is reported through onFailed.
                try {
                    val config = androidx.emoji2.text.DefaultEmojiCompatConfig.create(soloSession.delegate as Context)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device.",
                        )
                    val loader = config
                    // The executor is set under the loader's own lock, so code holding that lock
                    // sees a complete value.
                    synchronized(loader) { loader.setLoadingExecutor(executor) }
                    (config.loader as MetadataLoader).load(LoadCallbackWrapper(callback, executor))
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    // After a failure nothing else uses the executor, so it is shut down and its
                    // threads can end.
                    executor.shutdown()
                }
            }
*/

            5 -> {
                val binding = first as OtpBindingBase
                val digitCount = second as Ref.IntRef
                val fragment = third as LoginOTPFragment
                // "(x)" is replaced with the digit count. For a count of 6 this gives "Enter the 6
                // digit code sent to your number".
                binding.enterForDigitLabel.text = TranslationUtils
                    .translateOrDefault("dyamic_code_digit", "Enter the (x) digit code sent to your number", "getTranslations(...)")
                    .replace("(x)", digitCount.element.toString())
                val context = fragment.requireContext()
                val dummyEdit = binding.dummyEdit
                val inputManager = context.getSystemService("input_method") as InputMethodManager
                // The keyboard is requested for the
                // hidden edit field.
                inputManager.showSoftInput(dummyEdit, InputMethodManager.SHOW_IMPLICIT)
                val focusView: View? = (fragment.binding as OtpBindingBase).otpView.focusView
                focusView?.requestFocus()
                (fragment.binding as OtpBindingBase).otpCodeLayout.setOnClickListener(null)
                val timeout = fragment.resendTimeoutMillis
                // The timer is stored on the fragment before it starts, so the fragment holds the
                // running instance.
                val timer = ActionCountDownTimer(fragment, timeout, 2)
                fragment.otpTimer = timer
                timer.start()
                (fragment.binding as OtpBindingBase).userNumber.text =
                    "+" + fragment.getNavArgs().phoneNumber.replace("+", "")
            }

            /* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener.EventDispatcher / MediaSourceList.ForwardingEventListener internals, which no served version exposes.
            7 -> {
                val dispatcher = first as ResponseDispatcher
                val pair = second as Pair<*, *>
                val view = third as MainView?
                val holder = dispatcher.owner as PlaybackHolder
                (holder.analytics as PlaybackAnalytics).onItemChanged(pair.first as Int, pair.second as PaymentTypeToken?, view)
            }

            8 -> {
                val dispatcher = first as ResponseDispatcher
                val pair = second as Pair<*, *>
                val error = third as Exception?
                val holder = dispatcher.owner as PlaybackHolder
                (holder.analytics as PlaybackAnalytics).onItemError(pair.first as Int, pair.second as PaymentTypeToken?, error)
            }
            */

            11 -> {
                val activity = first as FragmentActivity
                val orderTypeRef = second as Ref.ObjectRef<*>
                val fragment = third as MenuFragment
                val intent = Intent()
                val selectedStoreId = SessionStore.getInstance().selectedStore?.id
                // A missing store id is sent as an empty string, never as null.
                val storeId = selectedStoreId ?: ""
                // The target activity is named by string, so it is only resolved when the intent
                // is launched.
                intent.setClassName(activity, "com.zenmefen.main.NavigationActivity")
                intent.putExtra("navigation", "nav_order_type")
                // The ref must hold an OrderType. Its value is what gets passed on.
                intent.putExtra("selectedOrderType", (orderTypeRef.element as OrderType).value)
                intent.putExtra("fromHome", false)
                intent.putExtra("fromCart", false)
                intent.putExtra("checkout", false)
                intent.putExtra("storeId", storeId)
                fragment.resultLauncher.launch(intent)
            }

            12 -> {
                val activity: Context = first as FragmentActivity
                val menuItem = second as MenuItem
                val fragment = third as MenuFragment
                val vibrator = activity.getSystemService("vibrator") as Vibrator
                // VibrationEffect needs API 26. Older devices use the plain 100 ms vibrate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationHelper.createVibrationEffect())
                } else {
                    vibrator.vibrate(100L)
                }
                Toast.makeText(
                    activity,
                    SessionStore.getInstance().getTranslation("item_added_to_cart", "Item added to cart"),
                    Toast.LENGTH_SHORT,
                ).show()
                // The item is added to the cart first, then logged, then announced on the event
                // bus, and last the fragment is notified.
                app.menu.util.MenuItemAppEvents.logAddToCart(activity, menuItem, app.menu.helper.MenuHelper.calculateItemPrice(menuItem))
                GsonProvider.logEvent(AnalyticsItemMapper.toAnalyticsItem(menuItem), "Add to Cart")
                EventBus.getDefault().post(AddToCartEvent())
                fragment.onItemAddedToCart()
            }

            14 -> {
                val presenter = first as OrderPresenter
                val items = second as ArrayList<MenuItem>
                val storeId = third as String?
                val unavailableItems = presenter.unavailableItems
                val id = SessionStore.getInstance().getApplication().getId()
                val instance = AppDatabase.getInstance()
                for (item in items) {
                    // Promo items, and items with no stored entity, are never marked unavailable.
                    if (!item.isPromo) {
                        val entity = instance.menuItemEntityDao().findById(id, item.id)
                        if (entity != null) {
                            val category = instance.menuCategoryEntityDao().findById(id, entity.menuCategoryId)
                            // A missing category skips only the category check. The item checks
                            // below still run.
                            if (category != null) {
                                val menuCategory = with(MenuCategoryEntity.Companion) { category.toDomain() }
                                if (menuCategory.excludedLocations.contains(storeId)) {
                                    unavailableItems[item.id] = item
                                    continue
                                }
                            }
                            val menuItem = with(MenuItemEntity.Companion) { entity.toDomain() }
                            // Delivery checks only the delivery flag. Pickup and dine-in check
                            // only the pickup flag. Any other order type checks neither.
                            if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                                if (menuItem.disableForDelivery == 1) {
                                    unavailableItems[item.id] = item
                                    continue
                                }
                            } else {
                                if (SessionStore.isPickupOrDineIn() && menuItem.disableForPickup == 1) {
                                    unavailableItems[item.id] = item
                                    continue
                                }
                            }
                            // A null store id is looked up as is in both location lists.
                            if (menuItem.excludedLocations.contains(storeId) || menuItem.outOfStockLocations.contains(storeId)) {
                                unavailableItems[item.id] = item
                            }
                        }
                    }
                }
                // A single unavailable item stops both delivery and pickup.
                if (unavailableItems.size > 0) {
                    presenter.view.showUnavailableItems()
                } else if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                    presenter.checkDeliveryMinimum()
                } else {
                    presenter.finishAddressSelection()
                }
            }

            15 -> {
                val loader = first as OrderItemsLoader
                val pickupStores = second as ArrayList<Store>?
                val elvetroStores = third as ArrayList<Store>?
                val presenter = loader.listener
                // Both lists are assigned before validateItems runs.
                presenter.pickupStores = pickupStores
                presenter.elvetroStores = elvetroStores
                presenter.publishStores(null, null)
            }

/* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener.EventDispatcher (onLoadError forwarding) internals, which no served version exposes.
            16 -> {
                val target = first as EventTarget
                val listener = second as ErrorListener
                val error = third as Exception?
                listener.onItemError(target.index, target.token, error)
            }
*/

            22 -> {
                val host = first as AlertHostFragment<*, *>
                val title = second as String?
                val message = third as String?
                val context = host.getContext()
                // Without a context nothing is shown and the progress is not dismissed.
                if (context != null) {
                    try {
                        host.dismissLoadingDialog()
                        val builder = AlertDialog.Builder(context)
                        val params = builder
                        params.setCancelable(true)
                        builder.setTitle(title)
                        params.setMessage(message)
                        val dialog = builder.create()
                        if (dialog != null) {
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, SessionStore.getInstance().translate("ok"), DismissClickListener)
                            dialog.setOnShowListener(DialogShowListener(dialog, context, 0))
                            dialog.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            23 -> {
                val fragment = first as MenuCategoriesFragment
                val activity = second as BaseActivity
                val message = third as String?
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(fragment, 2), 100L)
                activity.dismissDialogs()
                activity.showAlertDialog("", message)
            }

            24 -> {
                val activity = first as BaseActivity
                val fragment = second as MenuCategoriesFragment
                val categories = third as List<MenuCategory>
                activity.dismissDialogs()
                val cacheCategories = fragment.cacheCategories
                val allCategories = fragment.menuCategories
                // With caching on, allCategories is filled only when it is empty.
                if (cacheCategories && allCategories.isEmpty()) {
                    allCategories.addAll(categories)
                }
                val cards = fragment.categoryCards
                try {
                    // Tabs are rebuilt only while the fragment has an activity. The listener steps
                    // below still run either way.
                    if (fragment.getActivity() != null) {
                        cards.clear()
                        val binding = fragment.binding
                            ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                        binding.categoryTabs.removeAllTabs()
                        val iterator = categories.iterator()
                        var index = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                break
                            }
                            val item = iterator.next()
                            // Guards the Int index against overflow on a very long list.
                            if (index < 0) {
                                throw ArithmeticException("Index overflow has happened.")
                            }
                            val category = item as MenuCategory
                            val createdTab = fragment.createCategoryCard(index, category, index == fragment.selectedTabPosition)
                            // Each card goes into the position of its tab index, so cards and tabs
                            // stay in the same order.
                            cards.add(index, createdTab.secondary as CardView?)
                            val tabBinding = fragment.binding
                                ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                            val tab: TabLayout.Tab = tabBinding.categoryTabs.newTab()
                            tab.customView = createdTab.primary as View?
/* Left out of the build (README): Material TabLayout.TabView.update() is package-private; setting the tab's customView above already runs it (Tab.updateView).
                            val tabView = tab.view
                            if (tabView != null) {
                                tabView.update()
                            }
*/
                            val addBinding = fragment.binding
                                ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                            val layout = addBinding.categoryTabs
                            layout.addTab(tab, layout.tabCount == 0)
                            index++
                        }
                    }
                    val clearBinding = fragment.binding
                        ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                    clearBinding.categoryTabs.clearOnTabSelectedListeners()
                    val listenerBinding = fragment.binding
                        ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                    listenerBinding.categoryTabs.addOnTabSelectedListener(fragment.tabListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val adapter = fragment.categoriesAdapter.value as MenuCategoryAdapter
                val menuCategories = categories.toTypedArray()
                // Old bound views are dropped before the new array is set and the adapter is
                // notified.
                adapter.boundViews.clear()
                adapter.categories = menuCategories
                adapter.notifyDataSetChanged()
                // Equal sizes mean the list is taken as unchanged, so the pending position is
                // restored. Otherwise allCategories is replaced with the new list.
                if (allCategories.size == categories.size) {
                    val position = fragment.pendingPosition
                    fragment.selectedPosition = position
                    // An out-of-range position, negative or past the end, clears the selected id.
                    if (position < 0 || position >= allCategories.size) {
                        fragment.selectedCategoryId = ""
                    } else {
                        fragment.selectedCategoryId = (allCategories[fragment.selectedPosition] as MenuCategory).id
                        (allCategories[fragment.selectedPosition] as MenuCategory).getName("en-us")
                    }
                } else {
                    allCategories.clear()
                    allCategories.addAll(categories)
                }
                categories.indexOfFirst { it.id == fragment.selectedCategoryId }
                val sliderCategory = SessionStore.getInstance().preferences.getString("SliderMenuCategory", "")
                // The slider category is applied once and then reset to an empty string.
                if (sliderCategory!!.length > 0) {
                    val presenter = fragment.menuPresenter
                        ?: throw UninitializedPropertyAccessException("lateinit property menuPresenter has not been initialized")
                    presenter.selectCategoryById(SessionStore.getInstance().preferences.getString("SliderMenuCategory", ""))
                    AppHelper.putPreference(SessionStore.getInstance().preferences, "SliderMenuCategory", "")
                }
                val hostActivity = fragment.getActivity()
                if (hostActivity != null) {
                    val baseActivity: Activity? = hostActivity as? BaseActivity
                    if (baseActivity != null) {
                        // This depends on the host being a BaseActivity. Any other host skips it.
                        baseActivity.runOnUiThread(UiTaskRunnable(23, baseActivity, fragment))
                    }
                }
                // isLoading is cleared before any deep link or pending category is opened.
                fragment.isLoading = false
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(fragment, 2), 100L)
                // A pending deep link takes precedence over a pending category.
                if (PendingDeepLink.openAppName.isEmpty()) {
                    // A pending category is opened once and then cleared.
                    if (fragment.pendingCategoryId != "") {
                        fragment.selectCategoryById(fragment.pendingCategoryId)
                        fragment.pendingCategoryId = ""
                    }
                } else {
                    if (PendingDeepLink.openAppName.contains("categories")) {
                        fragment.selectCategoryById(PendingDeepLink.openAppValue)
                    } else {
                        // A type other than categories or items ends the task without clearing the
                        // deep link state.
                        if (!PendingDeepLink.openAppName.contains("items")) {
                            return
                        }
                        fragment.selectItemById(PendingDeepLink.openAppValue)
                    }
                    // The deep link is consumed once it has been opened.
                    PendingDeepLink.openAppName = ""
                    PendingDeepLink.openAppValue = ""
                }
            }

            25 -> {
                val homeFragment = first as NewMenuHomePageFragment
                val hostActivity: BaseActivity = second as MainActivity
                val message = third as String?
                homeFragment.hideLoading()
                hostActivity.dismissDialogs()
                hostActivity.showAlertDialog("", message)
            }

            26 -> {
                val homeFragment = first as NewMenuHomePageFragment
                val menuItemId = second as String
                val argument = third as String?
                val navController = AnalyticsItemMapper.findNavController(homeFragment)
                val direction = MenuItemDirection(menuItemId, argument)
                // Navigation happens only when the current destination has this action, its target
                // id is non-zero and the graph resolves it. Otherwise nothing happens.
                if (navController != null) {
                    val destination = navController.currentDestination
                    if (destination != null) {
                        // Navigation action id
                        val action = destination.getAction(2131361894)
                        if (action != null) {
                            val destinationId = action.destinationId
                            val graph = if (destination is androidx.navigation.NavGraph) destination else destination.parent
                            if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                navController.navigate(direction)
                            }
                        }
                    }
                }
            }

            27 -> {
                val popularFragment = first as PopularNowFragment
                val category = second as MenuCategory
                val menuItem = third as MenuItem
                val navController = AnalyticsItemMapper.findNavController(popularFragment)
                val id = category.id
                val direction = MenuItemDirection(id, menuItem.id, 2131361928)
                // Same guard as for the item direction. An unresolved action leaves navigation
                // unchanged.
                if (navController != null) {
                    val destination = navController.currentDestination
                    if (destination != null) {
                        // Navigation action id
                        val action = destination.getAction(2131361928)
                        if (action != null) {
                            val destinationId = action.destinationId
                            val graph = if (destination is androidx.navigation.NavGraph) destination else destination.parent
                            if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                navController.navigate(direction)
                            }
                        }
                    }
                }
            }

            28 -> {
                val popularFragment = first as PopularNowFragment
                val categoryId = second as String?
                val menuItemId = third as String?
                val navController = AnalyticsItemMapper.findNavController(popularFragment)
                val direction = MenuItemDirection(categoryId, menuItemId, 2131361928)
                // Same guard as above. The ids are passed as they are, and may be null.
                if (navController != null) {
                    val destination = navController.currentDestination
                    if (destination != null) {
                        // Navigation action id
                        val action = destination.getAction(2131361928)
                        if (action != null) {
                            val destinationId = action.destinationId
                            val graph = if (destination is androidx.navigation.NavGraph) destination else destination.parent
                            if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                navController.navigate(direction)
                            }
                        }
                    }
                }
            }

        }
    }
}

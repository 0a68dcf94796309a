package app.measurement.store

import adapters.ItemDiffCallback
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import app.analytics.AnalyticsEvent
/* Left out of the build (README): imports of the library copies left out below.
import app.availability.AvailabilityChecker
import app.bundle.BundleHelper
import app.checks.Checks
*/
import app.events.AppContext
import app.core3.CallbackDispatcher
/* Left out of the build (README): imports of the library copies left out below.
import app.core3.Validator
*/
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.AppEventsLogger
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.logout.ActionClickListener
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import app.menu.adapters.BaseCountProvider
import app.menu.adapters.ModifierGroupAdapter
import app.menu.adapters.ModifierGroupAdapterItem2
import app.menu.adapters.ModifierItemAdapterItem2
import app.menu.listeners.MenuClickListener
import app.menu.listeners.MenuVariantClickListener
import app.menu.listeners.ModifierClickHandler
/* Left out of the build (README): copies AppCompat's CascadingMenuPopup internals (the else case below), which no served version exposes.
import app.menu.popup.ActionMenu
import app.menu.popup.MenuEntry
import app.menu.popup.MenuEntryInfo
import app.menu.popup.MenuPopup
*/
import app.menu.util.OrderItemUtils
/* Left out of the build (README): imports of the library copies left out below.
import app.model.EventType
import app.model.ModelRunner
import app.prediction.PredictionState
import app.prediction.PredictionStore
import app.prediction.PredictionUtils
*/
import json.GsonProvider
import app.util3.AppUtils
import views.ViewUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.GoogleMap
/* Left out of the build (README): imports of the library copies left out below.
import com.google.android.gms.internal.measurement.U_2
*/
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.CheckoutCallbacks
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.menu.views.MenuItemFragment
import com.zenmefen.utils.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SizeSelectionListener
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.VisibilityConfig
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * Runnable whose work is chosen by [kind]; the other properties carry that work's arguments.
 */
class DispatchTask(
    val target: Any?,
    val event: Any?,
    val store: Any?,
    val key: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Same fields as the primary constructor, but the arguments come in a different order. The
     * Boolean is not stored and only gives this overload a distinct signature.
     */
    constructor(event: Any?, store: Any?, key: Any?, target: Any?, kind: Int, swapped: Boolean) :
        this(target, event, store, key, kind)

    /**
     * key and store take Strings here. They land in the same slots as in the primary constructor,
     * so run() casts them back by kind.
     */
    constructor(target: Any?, key: String?, store: String?, kind: Int, event: Any?) :
        this(target, event, store, key, kind)

    /* Left out of the build (README): copies GMS measurement's (AppMeasurementDynamiteService, ServiceInfo bundling) and Firebase Analytics' event logger internals (kinds 3 and 5), which no served version exposes.
    /**
     * Builds a kind 3 task. The callback goes into event, the event into store and the name into
     * key, which is where branch 3 reads them.
     */
    constructor(measurement: MeasurementEngine?, info: MeasurementEvent?, event_name: String?, callback: U_2?) :
        this(measurement, callback, info, event_name, 3)

    /**
     * Builds a kind 5 task. event holds the event name, store the Bundle, and key the String later
     * passed to logEvent.
     */
    constructor(dispatcher: CallbackDispatcher?, key: String?, event: String?, store: Bundle?) :
        this(dispatcher, event, store, key, 5)
    */

    /* Left out of the build (README): copies the Facebook SDK's suggested-events ML prediction (ModelRunner/PredictionState, kind 8) internals, which no served version exposes.
    /**
     * Slots for kind 8: key is the event name, store a JSONObject of view data, event a
     * PredictionState, and target the String key the result is saved under. Failures are caught
     * and reported to CrashShieldHandler or dropped, so nothing propagates out of run().
     */
    private fun predictAppEvent() {
        val eventName = key as String
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                // The language code is lowercased with the default locale before it is used for
                // both the dense and text features.
                val language = (Validator.getLanguage(AppContext.get()) as String).lowercase(Locale.getDefault())
                val features = PredictionUtils.extractDenseFeatures(store as JSONObject, language)
                val state = event as PredictionState
                var text: String? = null
                // Reading the state's text is guarded separately for that class
                if (!CrashShieldHandler.isObjectCrashing(PredictionState::class.java)) {
                    try {
                        text = state.text
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, PredictionState::class.java)
                    }
                }
                val textFeature = PredictionUtils.buildTextFeature(eventName, text, language)
                // If no dense features can be extracted, nothing is predicted or saved.
                if (features != null) {
                    val predictions = ModelRunner.predict(EventType.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(textFeature))
                    if (predictions != null) {
                        // One feature row is passed in, so only the first prediction is used.
                        val prediction = predictions[0]
                        PredictionStore.save(target as String, prediction)
                        // An "other" result is still saved but is not handled further.
                        if (prediction != "other") {
                            PredictionState.handledKeys
                            PredictionUtils.handlePrediction(prediction, eventName, features)
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, this)
            }
        }
    }
    */

    /**
     * Each branch casts the untyped slots to the types its constructor stored. A task built for
     * one kind and run with another fails at the first cast. Any kind not listed, negatives
     * included, takes the popup branch.
     */
    override fun run() {
        when (kind) {
            /* Left out of the build (README): copies GMS measurement's (AppMeasurementDynamiteService bundling, trigger URIs, event logging; kinds 0-5) internals, which no served version exposes.
            0 -> {
                val measurementDynamiteService: AppMeasurementDynamiteService = target as AppMeasurementDynamiteService
                val measurement: MeasurementEngine = measurementDynamiteService.h.getMeasurementEngine()
                val callback: U_2 = event as U_2
                val info: MeasurementEvent = store as MeasurementEvent
                val event_name: String = key as String
                // Both assertions run before any bundling work is started.
                measurement.assertInitialized()
                measurement.assertNotMainThread()
                val bundleHelper: BundleHelper = measurement.getBundleHelper()
                if (AvailabilityChecker.instance.isAvailable((bundleHelper.target as SnapController).context, 12451000) != ConnectionResult.SUCCESS) {
                    measurement.getLogger().warn.log("Not bundling data. Service unavailable or out of date")
                    // When the availability check fails, the callback still gets an empty byte
                    // array rather than nothing, so a caller waiting on it is always answered.
                    measurement.getBundleHelper().sendBundle(callback, ByteArray(0))
                } else {
                    // Re-posts the work as kind 3 through the four-argument constructor. The
                    // engine's submit runs it, and it calls the bound service.
                    measurement.submit(DispatchTask(measurement, info, event_name, callback))
                }
            }
            1 -> {
                // Slots for kind 1: target is a JobHandle, event an AtomicReference for the
                // result, key the origin and store the name.
                val measurement: MeasurementEngine = ((target as JobHandle).runtime as SnapController).getMeasurementEngine()
                @Suppress("UNCHECKED_CAST")
                val callback: AtomicReference<Any?> = event as AtomicReference<Any?>
                val origin: String = key as String
                val name: String = store as String
                measurement.assertInitialized()
                measurement.assertNotMainThread()
                // The service info is read on this thread and handed to BundleTask together with
                // the result reference.
                val info: ServiceInfo = measurement.getServiceInfo(false)
                measurement.submit(BundleTask(measurement, callback, origin, name, info))
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback: AtomicReference<Any?> = event as AtomicReference<Any?>
                // The waiting thread must block on this same AtomicReference monitor. notify() in
                // the finally block wakes one waiter on every path, including no service and
                // RemoteException, and the reference is left unset in those cases.
                synchronized(callback) {
                    try {
                        // Slots for kind 2: target is the engine, store a ServiceInfo and key the
                        // Bundle sent with the request.
                        val measurement: MeasurementEngine = target as MeasurementEngine
                        val service2 = measurement.service
                        if (service2 != null) {
                            val info: ServiceInfo = store as ServiceInfo
                            callback.set(service2.getTriggerUris(info, key as Bundle))
                            // The service is marked used only after a successful call.
                            measurement.markServiceUsed()
                        } else {
                            measurement.getLogger().error.log("Failed to get trigger URIs; not connected to service")
                        }
                    } catch (e: RemoteException) {
                        (target as MeasurementEngine).getLogger().error.logWithValue(e, "Failed to get trigger URIs; remote exception")
                    } finally {
                        (callback as java.lang.Object).notify()
                    }
                }
            }
            3 -> {
                val callback: U_2 = event as U_2
                val measurement: MeasurementEngine = target as MeasurementEngine
                var array: ByteArray? = null
                try {
                    // Slots for kind 3: store holds the event to bundle and key its name.
                    val service3: EventServiceProxy? = measurement.service
                    if (service3 != null) {
                        array = service3.bundleEvent(store as MeasurementEvent, key as String)
                        measurement.markServiceUsed()
                    } else {
                        measurement.getLogger().error.log("Discarding data. Failed to send event to service to bundle")
                    }
                } catch (e2: RemoteException) {
                    measurement.getLogger().error.logWithValue(e2, "Failed to send event to the service to bundle")
                } finally {
                    // The callback always receives a result, even when bundling failed
                    measurement.getBundleHelper().sendBundle(callback, array)
                }
            }
            4 -> {
                // Same setup as kind 0, but the U_2 callback is forwarded to BundleTask. The
                // trailing 0 picks that task's work.
                val measurementDynamiteService: AppMeasurementDynamiteService = target as AppMeasurementDynamiteService
                val measurement: MeasurementEngine = measurementDynamiteService.h.getMeasurementEngine()
                val callback: U_2 = event as U_2
                val origin: String = key as String
                val name: String = store as String
                measurement.assertInitialized()
                measurement.assertNotMainThread()
                val info: ServiceInfo = measurement.getServiceInfo(false)
                measurement.submit(BundleTask(measurement, origin, name, info, callback, 0))
            }
            5 -> {
                val logger: Logger = (target as CallbackDispatcher).logger as Logger
                val factory: EventFactory = logger.getEventFactory()
                val event_name: String = event as String
                val bundle: Bundle = store as Bundle
                logger.getClock()
                // Events made here always carry the "auto" origin and the wall-clock time from
                // System.currentTimeMillis().
                val createdEvent: MeasurementEvent = factory.createEvent(event_name, bundle, "auto", System.currentTimeMillis(), false)
                Checks.checkNotNull(createdEvent)
                // key gives the second argument of logEvent.
                logger.logEvent(createdEvent, key as String)
            }
            */
            6 -> {
                val latLng: LatLng = target as LatLng
                val activity: BaseActivity = key as BaseActivity
                val latLng2: LatLng = store as LatLng
                val fragment: OrderFragment = event as OrderFragment
                // Old markers are removed first, so running again does not stack markers. When the
                // map is null they are still removed and none are added.
                fragment.deliveryMarker?.remove()
                fragment.activeMarker?.remove()
                if (fragment.map != null) {
                    val marker = MarkerOptions()
                    marker.position(latLng2)
                    // Anchor (0.5, 0.8) puts the point near the bottom centre of the delivery
                    // icon. The active marker below is anchored at its centre (0.5, 0.5).
                    marker.anchor(0.5f, 0.8f)
                    marker.icon(AppUtils.drawableResToImage(activity, R.drawable.marker_delivery))
                    val googleMap: GoogleMap? = fragment.map
                    fragment.deliveryMarker = googleMap?.addMarker(marker)
                    val marker2 = MarkerOptions()
                    marker2.position(latLng)
                    marker2.anchor(0.5f, 0.5f)
                    marker2.icon(AppUtils.drawableResToImage(activity, R.drawable.map_active))
                    val googleMap2: GoogleMap? = fragment.map
                    fragment.activeMarker = googleMap2?.addMarker(marker2)
                    // The camera bounds include both positions, so the delivery point and the
                    // active point are framed together.
                    val latLngBounds = LatLngBounds.Builder()
                    latLngBounds.include(latLng2)
                    latLngBounds.include(latLng)
                    val googleMap3: GoogleMap? = fragment.map
                    googleMap3?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), 100))
                }
            }
            7 -> {
                val activity: BaseActivity = key as BaseActivity
                // Slots for kind 7: key is the activity, target an optional category, store the
                // fragment and event the item.
                val itemCategory: MenuCategory? = target as MenuCategory?
                val fragment: MenuItemFragment = store as MenuItemFragment
                val menuItem: MenuItem = event as MenuItem
                val notes = menuItem.attributes.notes
                // Existing notes are copied into the field only when non-empty, so the hint stays
                // visible otherwise.
                if (notes.length > 0) {
                    fragment.binding.searchField.setText(menuItem.attributes.notes)
                }
                fragment.binding.headerLayout.setOnClickListener(ActionClickListener(8, activity, fragment))
                fragment.addItemToBag(menuItem)
                fragment.binding.searchField.setHint(SessionStore.getInstance().translateOrDefault("notes_for_menu_hint", "e.g. no mayo"))
                if (!fragment.viewModel.inCart && SessionStore2.getInstance().hasCustomer() && !menuItem.isCombo) {
                    ViewUtils.show(fragment.binding.contentFrame)
                } else {
                    ViewUtils.collapse(fragment.binding.contentFrame)
                }
                val map = HashMap<String, Any?>()
                map["Item ID"] = menuItem.id
                map["Item Name"] = menuItem.attributes.name
                fragment.logEvent("ItemView", map, "", 0.0)
                if ((menuItem.isCombo || menuItem.isSandwichOnly) && menuItem.customFieldObjectMap.isNotItemable) {
                    val isSandwichOnly = menuItem.isSandwichOnly
                }
                val variationInitialStatus: VisibilityConfig? = menuItem.sizes.attributes.visibilityConfig
                // The size section is hidden when its visibility initialValue is "hidden",
                // ignoring case, unless the sizes type is "drinks", also ignoring case.
                if ((variationInitialStatus != null) && (variationInitialStatus.initialValue != null) &&
                    variationInitialStatus.initialValue.equals("hidden", true) &&
                    !menuItem.sizes.attributes.type.equals("drinks", true)) {
                    ViewUtils.hide(fragment.binding.detailLayout)
                    ViewUtils.hide(fragment.binding.infoLayout)
                    ViewUtils.hide(fragment.binding.relatedList)
                } else {
                    fragment.binding.infoLayout.removeAllViews()
                    // Sizes are shown only when there is more than one choice. With one or none,
                    // the size views are hidden below.
                    if (menuItem.sizes.modifierItems.size > 1) {
                        ViewUtils.show(fragment.binding.subtitleText)
                        fragment.binding.productImage.isVisible = true
                        fragment.binding.subtitleText.setText(menuItem.sizes.attributes.name)
                        val image: String? = menuItem.sizes.attributes.image
                        // No badge is shown for a missing image, the literal "null", or the
                        // default image names.
                        if ((image != null) && (!image.equals("null", ignoreCase = true)) &&
                            !image.lowercase(Locale.getDefault()).contains("default-image.png") &&
                            !image.lowercase(Locale.getDefault()).contains("default_category.png")) {
                            ViewUtils.show(fragment.binding.badgeImage)
                            com.bumptech.glide.Glide.with(fragment.requireContext())
                                .load(image).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.gradient_decorator)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(fragment.binding.badgeImage)
                        } else {
                            ViewUtils.hide(fragment.binding.badgeImage)
                        }
                        // Three or fewer sizes are drawn as inline cards. More sizes use a
                        // RecyclerView adapter instead.
                        if (OrderItemUtils.sizeCount(menuItem) <= 3) {
                            val modifierItems: List<ModifierItem> = menuItem.sizes.modifierItems
                            // Only the first selected size gets the highlighted style
                            var i = 0
                            for (modifierItem in modifierItems) {
                                val inflater = LayoutInflater.from(fragment.activity)
                                val view = inflater.inflate(R.layout.item_trend, fragment.binding.infoLayout, false)
                                // The size id is set as tag on the view and the button so the
                                // click listener can tell which size was tapped.
                                view.tag = modifierItem.id
                                val card2: MaterialCardView = view.findViewById<View>(R.id.itemLayout) as MaterialCardView
                                val name: TextView = card2.findViewById<View>(R.id.txtSize) as MaterialTextView
                                val price: TextView = card2.findViewById<View>(R.id.txtPrice) as MaterialTextView
                                val image2: ImageView = card2.findViewById<View>(R.id.has_image) as ImageView
                                if (modifierItem.attributes.isSelected) {
                                    if (i == 0) {
                                        card2.strokeColor = ContextCompat.getColor(fragment.requireContext(), R.color.md_theme_onPrimaryContainer)
                                        card2.strokeWidth = AppUtils.run { fragment.requireActivity().dpToPixels(1) }
                                        card2.radius = fragment.resources.getDimensionPixelSize(R.dimen.bottom_button_radius).toFloat()
                                        price.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.material_dynamic_neutral0))
                                        name.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.material_dynamic_neutral0))
                                        card2.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.md_theme_onPrimaryContainer))
                                        image2.setImageResource(R.drawable.tick_selected)
                                        i = 1
                                    } else {
                                        card2.strokeColor = ContextCompat.getColor(fragment.requireContext(), R.color.outline_variant)
                                        card2.strokeWidth = AppUtils.run { fragment.requireActivity().dpToPixels(1) }
                                        card2.radius = fragment.resources.getDimensionPixelSize(R.dimen.bottom_button_radius).toFloat()
                                        price.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.on_surface))
                                        name.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.md_theme_onTertiary))
                                        card2.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.outline_variant))
                                        image2.setImageResource(R.drawable.tick)
                                    }
                                } else {
                                    card2.strokeColor = ContextCompat.getColor(fragment.requireContext(), R.color.outline_variant)
                                    card2.strokeWidth = AppUtils.run { fragment.requireActivity().dpToPixels(1) }
                                    card2.radius = fragment.resources.getDimensionPixelSize(R.dimen.bottom_button_radius).toFloat()
                                    price.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.on_surface))
                                    name.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.md_theme_onTertiary))
                                    card2.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.outline_variant))
                                    image2.setImageResource(R.drawable.tick)
                                }
                                val button: View = view.findViewById<View>(R.id.touch_item) as LinearLayout
                                button.tag = modifierItem.id
                                button.setOnClickListener(MenuVariantClickListener(fragment, 0))
                                val price2: TextView = view.findViewById<View>(R.id.txtSize) as MaterialTextView
                                val modifierItem4: TextView = view.findViewById<View>(R.id.txtPrice) as MaterialTextView
                                modifierItem4.isVisible = modifierItem.attributes.price != 0.0
                                modifierItem4.setText(AppHelper.lock.logObject(modifierItem.attributes.price))
                                price2.setText(modifierItem.attributes.name)
                                fragment.binding.infoLayout.addView(view)
                            }
                            ViewUtils.show(fragment.binding.detailLayout)
                            ViewUtils.show(fragment.binding.infoLayout)
                            ViewUtils.show(fragment.binding.bottomDivider)
                            ViewUtils.hide(fragment.binding.relatedList)
                        } else {
                            // Exceptions while setting up the sizes list are printed and otherwise
                            // ignored, so the rest of the screen still renders.
                            try {
                                val activity2: FragmentActivity? = fragment.activity
                                if (activity2 != null) {
                                    val presenter: MenuPresenter = fragment.menuPresenter
                                    val multiTypeAdapter = MultiTypeAdapter(activity2, presenter)
                                    fragment.menuHelper = multiTypeAdapter
                                    multiTypeAdapter.listener = SizeSelectionListener { presenter.selectModifier(it.id); multiTypeAdapter.notifyDataSetChanged() }
                                    fragment.binding.relatedList.adapter = fragment.menuHelper
                                    ViewCompat.setNestedScrollingEnabled(fragment.binding.relatedList, false)
                                    fragment.binding.subtitleText.visibility = View.VISIBLE
                                    fragment.binding.relatedList.visibility = View.VISIBLE
                                    ViewUtils.show(fragment.binding.bottomDivider)
                                    ViewUtils.show(fragment.binding.detailLayout)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        ViewUtils.hide(fragment.binding.detailLayout)
                        fragment.binding.infoLayout.visibility = View.GONE
                        fragment.binding.relatedList.visibility = View.GONE
                    }
                    // If several sizes are selected, the last one in iteration order becomes the
                    // selected variant.
                    val iterator = OrderItemUtils.sizesIterator(menuItem)
                    while (iterator.hasNext()) {
                        val sizeItem = iterator.next() as ModifierItem
                        if (sizeItem.attributes.isSelected) {
                            val selectedId = sizeItem.id
                            fragment.selectedVariantId = selectedId
                            fragment.menuPresenter.selectedComboId = selectedId
                        }
                    }
                }
                // The check uses the presenter's item, but the hash map below is built from
                // menuItem's groups.
                if (fragment.menuPresenter.selectedItem.modifierGroups.size > 0) {
                    fragment.binding.reviewList.visibility = View.VISIBLE
                    val hashMap = HashMap<Int, Boolean>()
                    for (modifierGroup: ModifierGroup in menuItem.modifierGroups) {
                        hashMap[menuItem.modifierGroups.indexOf(modifierGroup)] = modifierGroup.attributes.freeModifiersCount == 0
                    }
                    val hashMap2 = HashMap<Int, Boolean>()
                    menuItem.modifierGroups.forEachIndexed { index, group ->
                        hashMap2[index] = group.modifierItems.any { it.attributes.isSelected }
                    }
                    val list: MutableList<BaseCountProvider> = ArrayList()
                    fragment.dialogHelper = ModifierGroupAdapter(ModifierClickHandler(fragment, 0), ModifierClickHandler(fragment, 1), ModifierClickHandler(fragment, 2))
                    // Each group row is followed by the rows of its modifier items
                    fragment.menuPresenter.selectedItem.modifierGroups.forEachIndexed { index, group ->
                        val selected = group.modifierItems.any { it.attributes.isSelected }
                        list.add(ModifierGroupAdapterItem2(group, index, selected, fragment.menuPresenter.selectedItem.modifierGroups))
                        group.modifierItems.forEachIndexed { _, entry ->
                            list.add(ModifierItemAdapterItem2(entry, group, index, fragment.menuPresenter.selectedItem.modifierGroups))
                        }
                    }
                    fragment.binding.shimmerLoader.isVisible = list.isEmpty()
                    fragment.dialogHelper?.let { adapter ->
                        val oldItems = adapter.items
                        // The diff is taken against the old items before they are replaced. The
                        // updates are sent only after the new list is set.
                        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(oldItems, list, 3))
                        adapter.items = list
                        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                    }
                    ViewUtils.show(fragment.binding.reviewList)
                    fragment.binding.reviewList.isNestedScrollingEnabled = false
                    val reviewList: RecyclerView = fragment.binding.reviewList
                    reviewList.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.binding.reviewList.adapter = fragment.dialogHelper
                } else {
                    ViewUtils.hide(fragment.binding.shimmerLoader)
                    fragment.binding.reviewList.visibility = View.GONE
                    fragment.binding.reviewList.visibility = View.GONE
                }
                // With quantity 1 this button is neither focusable nor clickable.
                fragment.binding.closeButton.isFocusable = menuItem.attributes.quantity != 1
                fragment.binding.closeButton.isClickable = menuItem.attributes.quantity != 1
                fragment.setCartQuantity(menuItem.attributes.quantity)
                // A negative selectedIndex without cart editing means a new item. Otherwise the
                // action button reads as an update.
                if (fragment.selectedIndex < 0 && !fragment.viewModel.inCart) {
                    val menuHelper4: MenuPresenter = fragment.menuPresenter
                    menuHelper4.calculatePrice(-1, menuHelper4.selectedItem)
                    fragment.binding.coordinatorLayout.visibility = View.VISIBLE
                    fragment.binding.rootLayout.visibility = View.VISIBLE
                    SessionStore.getInstance().getApplication().attributes.menuOnly
                } else {
                    fragment.binding.actionButton.setText(SessionStore.getInstance().translate("update_label"))
                    val menuHelper5: MenuPresenter = fragment.menuPresenter
                    menuHelper5.calculatePrice(-1, menuHelper5.selectedItem)
                    fragment.binding.coordinatorLayout.visibility = View.VISIBLE
                    fragment.binding.rootLayout.visibility = View.VISIBLE
                }
                // The listener is given the item, category and activity shown here.
                fragment.binding.actionButton.setOnClickListener(MenuClickListener(fragment, menuItem, itemCategory!!, activity))
                activity.dismissDialogs()
                fragment.category = itemCategory
                activity.dismissDialogs()
                fragment.category = itemCategory
                val menuHelper6: MenuPresenter = fragment.menuPresenter
                menuHelper6.calculatePrice(-1, menuHelper6.selectedItem)
                // Item-view analytics are sent only once per fragment
                if (!fragment.isEditMode) {
                    fragment.isEditMode = true
                    val activity3: FragmentActivity? = fragment.activity
                    if (activity3 != null) {
                        val bundle = Bundle()
                        bundle.putString("item_id", menuItem.id)
                        bundle.putString("item_name", menuItem.getName(DynamicHolder.getInstance().languageCode))
                        bundle.putString("item_category", itemCategory?.getName(DynamicHolder.getInstance().languageCode))
                        bundle.putDouble("price", menuItem.getPrice(SessionStore.getOrderCustomerIdIfStore()))
                        FirebaseAnalytics.getInstance(activity3).logEvent("view_item", bundle)
                    }
                    val activity4: Context? = fragment.activity
                    if (activity4 != null) {
                        val bundle = Bundle()
                        val appName: String = activity4.resources.getString(R.string.app_name)
                        bundle.putString(
                            "app_name",
                            if (SessionStore.getInstance().getApplication() != null) SessionStore.getInstance().getApplication().attributes.name else appName
                        )
                        bundle.putString("fb_content_id", menuItem.id)
                        bundle.putString("fb_content_type", "product")
                        bundle.putString("fb_currency", SessionStore.getInstance().getConcept().currencyCode)
                        // _valueToSum is the price as a decimal string, e.g. 12.5 becomes "12.5".
                        bundle.putString("_valueToSum", menuItem.getPrice(SessionStore.getOrderCustomerIdIfStore()).toString())
                        AppEventsLogger.newLogger(activity4).logEvent("fb_mobile_content_view", bundle)
                    }
                    val a3 = AnalyticsEvent.VIEW_PRODUCT.eventName
                    // A null category throws here, after the Firebase and Facebook events above
                    // have already been sent.
                    val category = itemCategory!!.getName(DynamicHolder.getInstance().languageCode)
                    val item = JSONObject()
                    item.put("item_id", menuItem.id)
                    // The currency in this payload is always "SAR", whatever the session currency
                    // is.
                    item.put("currency", "SAR")
                    SessionStore2.getInstance()
                    item.put("category_name", category)
                    item.put("item_name", menuItem.attributes.name)
                    item.put("price", menuItem.attributes.price)
                    GsonProvider.trackEvent(item, a3)
                }
            }
            /* Left out of the build (README): kind 8 copies the Facebook SDK's suggested-events prediction internals, which no served version exposes.
            8 -> predictAppEvent()
            */
            /* Left out of the build (README): copies AppCompat's CascadingMenuPopup internals (posting a submenu's item action), which no served version exposes; its only constructor call (CheckoutCallbacks.postMenuItemChange, kind 9) is left out too.
            else -> {
                // Popup branch: target supplies the popup, store the entry, event an optional
                // MenuEntryInfo and key the ActionMenu.
                val popup: MenuPopup = (target as CheckoutCallbacks).popup as MenuPopup
                val entry: MenuEntry = store as MenuEntry
                val info: MenuEntryInfo? = event as MenuEntryInfo?
                if (info != null) {
                    // closing is true only while the menu closes, so code reacting to that close
                    // can tell it started here.
                    popup.closing = true
                    info.menu.close(false)
                    popup.closing = false
                }
                // Only an enabled entry with a submenu triggers performItemAction, called with
                // flag 4.
                if (entry.isEnabled && entry.hasSubMenu()) {
                    (key as ActionMenu).performItemAction(entry, null, 4)
                }
            }
            */
        }
    }
}

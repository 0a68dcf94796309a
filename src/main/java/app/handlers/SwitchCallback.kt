/*
 * Runs one of several single-argument callbacks, picked by the integer kind fixed at construction.
 * Each branch casts the stored target and the incoming argument to the types it expects, so a
 * caller must pair each kind with matching objects or a ClassCastException follows. The branches
 * cover several jobs: cancelling a disposable, job or token source when work ends, and writing a
 * Boolean into Compose state. Others bind modifier, divider and combo rows in a list, log refund
 * and cart analytics, and handle realtime order messages. The rest resume a coroutine, start
 * location updates, look up built-in class descriptors and wire an order-type screen. Every branch
 * returns Unit except kind 15, which returns a class descriptor.
 */
package app.handlers

import adapters.ComponentViewHolder
import adapters.EmptyViewHolder
import adapters.MenuItemViewHolder
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartPresenter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.account.AccountCarPicker
import com.zenmefen.base.BaseActivity
import com.zenmefen.branches.StoreLocatorFragment
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.main.MainActivity
import com.zenmefen.model.combo.ComponentAdapterItem
import com.zenmefen.model.modifiers.ModifierGroupAdapterItem
import com.zenmefen.model.modifiers.ModifierLineAdapterItem
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.utils.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.WrapContentLinearLayoutManager
import com.ixravel.solosdk.api.models.objects.OrderData
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import kotlinx.coroutines.Job
import io.reactivex.disposables.Disposable
import kotlin.coroutines.Continuation
import app.checkout.BaseBottomSheetFragment
import com.bumptech.glide.request.RequestOptions
import images.ImageLoader
import io.ably.lib.types.Message
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
/* Left out of the build (README): copies Compose foundation's text selection (SelectionRegistrar) position lambdas internals, which no served version exposes.
import layout.NodeCoordinates
import layout.SelectionRegistry
*/
import app.logout.ActionClickListener
import app.list.adapter.MultiViewAdapter
import app.util3.AppUtils
import location.LocationHelper
import org.json.JSONException
import org.json.JSONObject
import realtime.AblyClientProvider
/* Left out of the build (README): copies kotlin-reflect's descriptor (LazyJavaClassDescriptor / DescriptorResolverUtils) lambdas internals, which no served version exposes.
import reflection.LazyDescriptorHolder
import resolution.DescriptorResolver
*/
/* Left out of the build (README): copies Compose foundation's text selection (SelectionRegistrar) position lambdas internals, which no served version exposes.
import selection.SelectionHolder
*/
import androidx.compose.runtime.MutableState
import app.adapters3.StoreAdapter
import com.google.android.gms.tasks.CancellationTokenSource
import views.ViewUtils

/**
 * Single-argument callback whose behaviour is chosen by [kind]; [target] holds the object it acts on.
 */
class SwitchCallback(@JvmField var target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The no-argument form picks kind 3 with a null target. Calling it still casts the argument to
     * Boolean, then skips the write because there is no state to set.
     */
    constructor() : this(null, 3)
    /**
     * Builds a kind 10 callback whose target is the order-type string; the fragment argument is
     * not stored.
     */
    constructor(
        orderType: String?,
        fragment: OrderFragment,
    ) : this(orderType, 10)

    /**
     * The kind fixed at construction picks the branch. Any kind without a branch of its own, such
     * as 16 or a negative value, falls to the else branch, which sets up an order-type fragment.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // Disposes the target whatever arrives, including null, so both normal completion and
        // failure release it.
        0 -> {
            val cause = p1 as Throwable?
            (target as Disposable).dispose()
            Unit
        }
        // Unlike kind 0, a null cause leaves the job running. Only a real failure cancels it, and
        // the failure's message is carried into the CancellationException.
        1 -> {
            val cause = p1 as Throwable?
            if (cause != null) {
                val job = target as Job
                job.cancel(CancellationException(cause.message))
            }
            Unit
        }
        // Cancels the token source on every call, whether or not a cause is given.
        2 -> {
            val cause = p1 as Throwable?
            (target as CancellationTokenSource).cancel()
            Unit
        }
        3 -> {
            val it = p1 as Boolean
            // A null state turns the write into a no-op. A non-Boolean argument has already thrown
            // on the line above, before this check.
            val state = target as MutableState<Boolean>?
            state?.value = it
            Unit
        }
        // Binds a modifier-group header row. The group's visibility config can collapse the row;
        // the title, image, selection hint, required label and the icon or card are then filled
        // from the group.
        4 -> {
            val it = p1 as MenuItemViewHolder
            val groupItem = target as ModifierGroupAdapterItem
            val binding = it.binding
            val modifierGroup = groupItem.modifierGroup
            val imgvisibility: Boolean
            val visibilityConfig = modifierGroup.attributes.visibilityConfig
            // Only an initial value equal to hidden, ignoring case, hides the row. A missing
            // config or a missing initial value keeps it visible.
            if (visibilityConfig != null && visibilityConfig.initialValue != null && visibilityConfig.initialValue.equals("hidden", true)) {
                imgvisibility = false
            } else {
                imgvisibility = true
            }
            val itemView = it.itemView
            if (imgvisibility) {
                // Visible rows get full width, content height and small top and bottom margins.
                // New params are set on every bind, so a recycled holder that was collapsed by an
                // earlier hidden bind gets its size back.
                val params = RecyclerView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                ViewUtils.show(itemView)
                params.topMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_small)
                params.bottomMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_small)
                itemView.setLayoutParams(params)
            } else {
                // Zero width, height and margins collapse the row's slot in the list, so a hidden
                // group leaves no gap.
                val params = RecyclerView.LayoutParams(0, 0)
                ViewUtils.hide(itemView)
                params.width = 0
                params.height = 0
                params.bottomMargin = 0
                params.topMargin = 0
                itemView.setLayoutParams(params)
            }
            val title = binding.title as MaterialTextView
            val card = binding.card
            val icon = binding.icon
            title.setText(modifierGroup.attributes.getName())
            val image: String? = modifierGroup.attributes.getImage()
            // A null image, an empty string, the text null in any case, or a path that already
            // names the default image file is replaced by the fixed default image address. Any
            // other value is loaded as given.
            val image2 = if (image == null || image.equals("null", true) || image.length == 0 || image.lowercase(Locale.getDefault()).contains("default-image.png")) {
                "https://cdn.getsolo.io/system/default-image.png"
            } else {
                image
            }
            ImageLoader.load(binding.image as ShapeableImageView, image2, RequestOptions.centerInsideTransform())
            var selectLabel = ""
            val sessionStore = SessionStore.getInstance()
            val detail = binding.detail as TextView
            ViewUtils.show(detail)
            // The hint comes from minimum and maximum. A positive minimum below the maximum asks
            // for at least the minimum. A positive minimum equal to the maximum asks for exactly
            // that count. Anything else asks for up to the maximum. Plural keys are used when the
            // count shown is above 1. Example: minimum 2 and maximum 4 give the at-least plural
            // text with (x) replaced by 2.
            if (modifierGroup.attributes.minimum > 0 && modifierGroup.attributes.maximum > modifierGroup.attributes.minimum) {
                selectLabel = sessionStore.translateOrDefault("select_at_least_x_option", "(Select at least (x) option)")
                if (modifierGroup.attributes.minimum > 1) {
                    selectLabel = sessionStore.translateOrDefault("select_at_least_x_options", "(Select at least (x) options)")
                }
                // The minimum is inserted straight from toString(), while the other two cases pass
                // their count through localizeDigits first.
                selectLabel = selectLabel.replace("(x)", modifierGroup.attributes.minimum.toString())
            } else if (modifierGroup.attributes.minimum > 0 && modifierGroup.attributes.minimum == modifierGroup.attributes.maximum) {
                selectLabel = sessionStore.translateOrDefault("select_x_option", "(Select (x) option)")
                if (modifierGroup.attributes.maximum > 1) {
                    selectLabel = sessionStore.translateOrDefault("select_x_options", "(Select (x) options)")
                }
                // If the translated text has no (x) token, replace leaves it as it is and no count
                // appears.
                val textAmount = app.util2.AppUtils.localizeDigits(modifierGroup.attributes.maximum.toString())
                selectLabel = selectLabel.replace("(x)", textAmount)
            } else {
                selectLabel = sessionStore.translateOrDefault("select_up_to_x_option", "(Select up to (x) option)")
                if (modifierGroup.attributes.maximum > 1) {
                    selectLabel = sessionStore.translateOrDefault("select_up_to_x_options", "(Select up to (x) options)")
                }
                val textAmount = app.util2.AppUtils.localizeDigits(modifierGroup.attributes.maximum.toString())
                selectLabel = selectLabel.replace("(x)", textAmount)
            }
            detail.setText(selectLabel)
            val header = binding.requiredLabel as MaterialTextView
            header.setText(sessionStore.translateOrDefault("required_label", "Required"))
            // Once any modifier is selected the icon replaces the card. With nothing selected, the
            // card is shown only for a group that needs at least one choice, and hidden otherwise.
            if (groupItem.hasSelectedModifierItems) {
                ViewUtils.show(icon)
                ViewUtils.hide(card)
            } else {
                ViewUtils.hide(icon)
                if (modifierGroup.attributes.minimum >= 1) {
                    ViewUtils.show(card)
                } else {
                    ViewUtils.hide(card)
                }
            }
            Unit
        }
        5 -> {
            val v = p1 as EmptyViewHolder
            val item = target as ModifierLineAdapterItem
            val line = item.modifierGroup
            val visible: Boolean
            val visibilityConfig = line.attributes.visibilityConfig
            if (visibilityConfig != null && visibilityConfig.initialValue != null && visibilityConfig.initialValue.equals("hidden", true)) {
                visible = false
            } else {
                visible = true
            }
            val view = v.itemView
            if (visible) {
                val params = RecyclerView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 2)
                ViewUtils.show(view)
                // The large top margin separates groups, and the small start and end margins keep
                // the line short of the row edges.
                params.topMargin = view.context.resources.getDimensionPixelSize(R.dimen.margin_large)
                params.setMarginStart(view.context.resources.getDimensionPixelSize(R.dimen.margin_small))
                params.setMarginEnd(view.context.resources.getDimensionPixelSize(R.dimen.margin_small))
                view.setLayoutParams(params)
            } else {
                val params = RecyclerView.LayoutParams(0, 0)
                ViewUtils.hide(view)
                // New params already start with zero margins, so these assignments only state that
                // the hidden row keeps none.
                params.topMargin = 0
                params.bottomMargin = 0
                view.setLayoutParams(params)
            }
            Unit
        }
        // Binds a combo component row, much like kind 4. The image view is always hidden, the
        // title is the localized component name, and the session store comes from the holder's
        // helper rather than the singleton.
        6 -> {
            val p = p1 as ComponentViewHolder
            val it = target as ComponentAdapterItem
            val sessionStore = p.helper as SessionStore
            val tempBinding = p.binding
            val item = it.menuItemComponents
            val image = tempBinding.image
            val icon = tempBinding.icon
            val card = tempBinding.card
            ViewUtils.hide(image)
            val title = tempBinding.title as MaterialTextView
            title.setText(AppUtils.getLocalizedString(item.name))
            val detail = tempBinding.detail as TextView
            ViewUtils.show(detail)
            // Uses the same hint rules as kind 4. Example: minimum 1 and maximum 1 take the
            // exact-count branch with the singular key, so (x) becomes the localized 1.
            if (item.minimum > 0 && item.maximum > item.minimum) {
                var s = sessionStore.translateOrDefault("select_at_least_x_option", "(Select at least (x) option)")
                if (item.minimum > 1) {
                    s = sessionStore.translateOrDefault("select_at_least_x_options", "(Select at least (x) options)")
                }
                var replace = s
                replace = replace.replace("(x)", item.minimum.toString())
                detail.setText(replace)
            } else if (item.minimum > 0 && item.minimum == item.maximum) {
                var s = sessionStore.translateOrDefault("select_x_option", "(Select (x) option)")
                if (item.maximum > 1) {
                    s = sessionStore.translateOrDefault("select_x_options", "(Select (x) options)")
                }
                var replace = s
                val maximum = app.util2.AppUtils.localizeDigits(item.maximum.toString())
                replace = replace.replace("(x)", maximum)
                detail.setText(replace)
            } else {
                var s = sessionStore.translateOrDefault("select_up_to_x_option", "(Select up to (x) option)")
                if (item.maximum > 1) {
                    s = sessionStore.translateOrDefault("select_up_to_x_options", "(Select up to (x) options)")
                }
                var replace = s
                val maximum = app.util2.AppUtils.localizeDigits(item.maximum.toString())
                replace = replace.replace("(x)", maximum)
                detail.setText(replace)
            }
            val header = tempBinding.requiredLabel as MaterialTextView
            header.setText(sessionStore.translateOrDefault("required_label", "Required"))
            // Uses the same icon-or-card rule as the modifier-group row, driven by the component's
            // minimum and the item's selection flag.
            if (it.hasSelectedModifierItems) {
                ViewUtils.show(icon)
                ViewUtils.hide(card)
            } else {
                ViewUtils.hide(icon)
                if (item.minimum >= 1) {
                    ViewUtils.show(card)
                } else {
                    ViewUtils.hide(card)
                }
            }
            Unit
        }
        /* Left out of the build (README): copies Compose foundation's text selection (SelectionRegistrar) position lambdas internals, which no served version exposes.
        7 -> {
            val coordinates = p1 as NodeCoordinates?
            val holder = target as SelectionHolder
            // If mapper() returns null the coordinates are not stored anywhere.
            holder.mapper()?.rootCoordinates = coordinates
            Unit
        }
        8 -> {
            val registrar = (p1 as BaseBottomSheetFragment).values
            val coordinates = target as NodeCoordinates
            // Detached coordinates are skipped, so no transform is applied to them.
            if (coordinates.isAttached()) {
                SelectionRegistry.ownerOf(coordinates).applyTransform(coordinates, registrar)
            }
            Unit
        }
        */
        9 -> {
            // Logs a refund analytics event for the order the fragment shows. Each menu item
            // becomes a bundle of id, name in the current language tag, price and quantity. The
            // currency comes from the session concept and the value from the fragment's total.
            val it = p1 as BaseActivity
            val fragment = target as OrderFragment
            val orderTrackingPresenter = fragment.ordersPresenter
            val trackingOrderDetails = orderTrackingPresenter.menuItems
            val grandTotal = fragment.total
            val itemList = ArrayList<Bundle>()
            // An order with no menu items still logs the event, with an empty items list.
            for (trackingOrderItem in trackingOrderDetails) {
                val item = Bundle()
                item.putString("item_id", trackingOrderItem.id)
                item.putString("item_name", trackingOrderItem.getName(DynamicHolder.getInstance().languageTag))
                item.putDouble("price", trackingOrderItem.attributes.price)
                item.putLong("quantity", trackingOrderItem.attributes.quantity.toLong())
                itemList.add(item)
            }
            val params = Bundle()
            params.putString("currency", SessionStore.getInstance().concept.getCurrencyCode())
            params.putDouble("value", grandTotal)
            params.putParcelableArrayList("items", itemList)
            val analytics = FirebaseAnalytics.getInstance(it)
            analytics.logEvent("refund", params)
            Unit
        }
        10 -> {
            val activity = p1 as MainActivity
            val orderTypeName = target as String?
            if (orderTypeName != null && orderTypeName.trim { it <= ' ' }.isNotEmpty()) {
                // The result of this comparison is not used.
                orderTypeName.trim { it <= ' ' }.equals("null", true)
            }
            Unit
        }
        // Expects the message data to be JSON holding an order object. The parsed order goes to
        // the view model's live data through postValue, which hands it to the main thread, so this
        // may run on any thread.
        11 -> {
            val message = p1 as Message
            val viewModel = target as HomeViewModel
            try {
                val order = OrderData.parse(JSONObject(message.data.toString()).getJSONObject("order"))
                viewModel.emptyLiveData.postValue(order)
                // Once the status sequence reaches the finished value or goes past it, the manager
                // from the realtime client provider is closed. Earlier statuses leave it open.
                if (order.orderStatus.sequence >= OrderStatusType.FINISHED.getValue()) {
                    AblyClientProvider.AnalyticsManager.getInstance().close()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Unit
        }
        // Resumes the waiting coroutine with success whatever throwable is passed, so a failure
        // still lets it continue normally.
        12 -> {
            val it = p1 as Throwable?
            @Suppress("UNCHECKED_CAST")
            val continuation = target as Continuation<Unit>
            continuation.resumeWith(Result.success(Unit))
            Unit
        }
        13 -> {
            val fragment = target as StoreLocatorFragment
            // With fine location granted, the presenter's location helper is replaced. Otherwise
            // the fragment requests the permission with request code 1, and the answer arrives in
            // the fragment's permission result callback.
            if (ContextCompat.checkSelfPermission(p1 as MainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val activity = fragment.getActivity()
                if (activity != null) {
                    // Nothing happens if the fragment is detached or its activity is not a
                    // MainActivity.
                    val mainActivity = activity as? MainActivity
                    if (mainActivity != null) {
                        // Throws a NullPointerException if the fragment's presenter has not been
                        // set.
                        val presenter = fragment.presenter!!
                        val locationHelper = LocationHelper(mainActivity)
                        val old = presenter.locationHelper
                        // The old helper's updates are stopped before the new one is stored, so
                        // two helpers never feed the presenter at the same time.
                        old?.removeLocationUpdates()
                        presenter.locationHelper = locationHelper
                        // The listener is attached before updates are requested, so no location
                        // result arrives while no listener is set.
                        locationHelper.listener = presenter
                        locationHelper.requestLocationUpdates()
                    }
                }
            } else {
                fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            }
            Unit
        }
        // Uses the same item bundling as kind 9, but over the cart presenter's items. The
        // fragment's pending amount is the value, and the event is logged as view_cart.
        14 -> {
            val it = p1 as BaseActivity
            val cartFragment = target as CartFragment
            // The cast throws if the fragment holds a presenter of another type.
            val cartItems = (cartFragment.cartPresenter as CartPresenter).cartItems
            val grandTotal = cartFragment.pendingAmount
            val cartItemList = ArrayList<Bundle>()
            for (trackingOrderItem in cartItems) {
                val item = Bundle()
                item.putString("item_id", trackingOrderItem.id)
                item.putString("item_name", trackingOrderItem.getName(DynamicHolder.getInstance().languageTag))
                item.putDouble("price", trackingOrderItem.attributes.price)
                item.putLong("quantity", trackingOrderItem.attributes.quantity.toLong())
                cartItemList.add(item)
            }
            val params = Bundle()
            params.putString("currency", SessionStore.getInstance().concept.getCurrencyCode())
            params.putDouble("value", grandTotal)
            params.putParcelableArrayList("items", cartItemList)
            val analytics = FirebaseAnalytics.getInstance(it)
            analytics.logEvent("view_cart", params)
            Unit
        }
        // Looks up a class by name in the built-ins package of the built-ins module and returns
        // its descriptor, not Unit.
        15 -> {
            val name = p1 as Name
            val kotlinBuiltIns = target as KotlinBuiltIns
            val packageName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME
            val classifier = kotlinBuiltIns.getBuiltInsModule().getPackage(packageName).getMemberScope().getContributedClassifier(name, NoLookupLocation.FROM_BUILTINS)
            // A missing classifier, or one that is not a class (for example a type alias), ends in
            // an AssertionError naming what was asked for.
            if (classifier == null) {
                throw AssertionError("Built-in class " + packageName.child(name) + " is not found")
            }
            if (classifier !is ClassDescriptor) {
                throw AssertionError("Must be a class descriptor " + name + ", but was " + classifier)
            }
            classifier
        }
        /* Left out of the build (README): copies kotlin-reflect's descriptor (LazyJavaClassDescriptor / DescriptorResolverUtils) lambdas internals, which no served version exposes.
        16 -> {
            val kotlinTypeRefiner = p1 as KotlinTypeRefiner
            val classDescriptor = (target as LazyDescriptorHolder).classDescriptor
            kotlinTypeRefiner.d(classDescriptor)
            classDescriptor.c.invoke() as SimpleType
        }
        17 -> {
            // A null argument gets an IllegalArgumentException naming the parameter, not a cast
            // failure.
            if (p1 == null) {
                throw IllegalArgumentException("""Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null""")
            }
            (target as DescriptorResolver).handler.handle(p1 as CallableMemberDescriptor)
            Unit
        }
        */
        else -> {
            // Sets up the order-type screen and then attaches the continue click handler. The
            // screen gets an empty delivery address adapter on the address list, a wrap-content
            // linear layout manager on the stores list, and delivery and pickup store adapters
            // that share the order presenter.
            val activity = p1 as BaseActivity
            val tempFragment = target as OrderTypeNewFragment
            val deliveryAddressList = ArrayList<Any>()
            tempFragment.deliveryAddressAdapter = MultiViewAdapter(deliveryAddressList, AccountCarPicker(tempFragment, 22), 6)
            tempFragment.binding.deliveryLayout.addressList.setAdapter(tempFragment.deliveryAddressAdapter)
            tempFragment.getActivity()
            val layoutManager = WrapContentLinearLayoutManager()
            tempFragment.binding.storesRecyclerView.setLayoutManager(layoutManager)
            // The delivery field holds the adapter built with true and the pickup field the one
            // built with false, so both lists report to the same presenter.
            tempFragment.deliveryStoresAdapter = StoreAdapter(tempFragment.orderPresenter, true)
            tempFragment.pickupStoresAdapter = StoreAdapter(tempFragment.orderPresenter, false)
            // The handler is attached only after both store adapters exist on the fragment, and it
            // gets both the fragment and the activity.
            tempFragment.binding.continueButton.setOnClickListener(ActionClickListener(10, tempFragment, activity))
            Unit
        }
    }
}

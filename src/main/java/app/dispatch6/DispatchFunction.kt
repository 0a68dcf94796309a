package app.dispatch6

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
/* Left out of the build (README): copies kotlinx.serialization's PolymorphicSerializer descriptor lambda internals, which no served version exposes.
import builtins.SerializerUtils
*/
import app.callback.MultiCallback
/* Left out of the build (README): imports of the library-internal copy left out below.
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.rememberme.di.RememberMeModule
*/
import com.garvatro.components.rememberme.ActionFunction
import com.zenmefen.R
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.database.entities.MenuCategoryEntity
import com.zenmefen.database.entities.MenuItemEntity
import com.zenmefen.database.entities.TranslatedEntity
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.model.CouponResult
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.utils.base.mvvm.BaseActivity
import com.zenmefen.utils.base.mvvm.BaseViewModel
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.LocationPrice
import com.ixravel.solosdk.api.models.objects.OrderType
import app.cart.ui.CouponsDialogFragment
import app.database.dao.MenuCategoryEntityDaoImpl
import app.database.dao.MenuItemDaoImpl2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
/* Left out of the build (README): copies kotlinx.serialization's PolymorphicSerializer descriptor lambda internals, which no served version exposes.
import descriptors.SerialKinds
*/
import app.ui.dialog.BaseBindingFragment
import app.home.HomeMenuFragment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import mapping.AnalyticsItemMapper
import observers.MultiCallbackObserver
/* Left out of the build (README): copies Compose runtime's SaveableStateRegistry canBeSaved lambda internals, which no served version exposes.
import saveable.Action
import saveable.MapWrapper
*/
/* Left out of the build (README): copies kotlinx.serialization's PolymorphicSerializer descriptor lambda internals, which no served version exposes.
import serialization.ClassSerializer
*/
/* Left out of the build (README): copies kotlinx.serialization's ObjectSerializer descriptor lambda internals, which no served version exposes.
import serializers.SingletonSerializer
*/
/* Left out of the build (README): copies kotlinx.serialization's PolymorphicSerializer descriptor lambda internals, which no served version exposes.
import serializers.StringElementSerializer
*/
/* Left out of the build (README): copies kotlinx.serialization's TripleSerializer descriptor lambda internals, which no served version exposes.
import serializers.TripleValueSerializer
*/
import threading.MainThreadExecutor
import app.util3.AppUtils

/**
 * Dispatches one of 26 bodies on i. target is the receiver that body works on, and p0 must have
 * the type that body casts it to, or the cast throws ClassCastException. Any i outside 0..25 falls
 * through to the final line, which casts target and p0 as well.
 */
class DispatchFunction(val target: Any?, val i: Int) : Function1<Any?, Any?> {
    /**
     * Fixes i to 5, the edit-command formatter. session is not kept.
     */

    override fun invoke(p0: Any?): Any? {
        when (i) {
            3 -> {
                val b: CartFragment = target as CartFragment
                val couponResult: CouponResult = p0 as CouponResult
                // The fragment is touched only from the posted task, never on the thread that
                // invoked this callback.
                MainThreadExecutor.post { ActionFunction(9, b, couponResult).invoke() }
                return Unit
            }
            4 -> {
                val b: CouponsDialogFragment = target as CouponsDialogFragment
                val couponResult: CouponResult = p0 as CouponResult
                // Same hand-off as case 3, for the coupons dialog.
                MainThreadExecutor.post { ActionFunction(13, b, couponResult).invoke() }
                return Unit
            }
            /* Left out of the build (README): copies kotlinx.serialization's PolymorphicSerializer descriptor lambda internals, which no served version exposes.
            7 -> {
                val b: ClassSerializer = target as ClassSerializer
                val classSerialDescriptorBuilder = p0 as ClassSerialDescriptorBuilder
                SerializerUtils.serializer(String.Companion)
                // Elements are registered in the order "type" then "value", and that order fixes
                // their indices 0 and 1.
                classSerialDescriptorBuilder.element("type", StringElementSerializer.descriptor)
                // The serial name embeds the base class name. For base class Shape it is
                // "kotlinx.serialization.Polymorphic<Shape>".
                classSerialDescriptorBuilder.element("value", AppUtils.buildDescriptor("kotlinx.serialization.Polymorphic<" + b.baseClass.simpleName + '>', SerialKinds.polymorphic, *arrayOf<SerialDescriptor>()))
                classSerialDescriptorBuilder.annotations = b.classAnnotations
                return Unit
            }
            */
            8 -> {
                // Prints a placeholder when the collection contains itself, so building the string
                // does not recurse forever.
                return if (p0 === target) "(this Collection)" else p0.toString()
            }
            9 -> {
                val b = target as AbstractMap<*, *>
                val entry: Map.Entry<*, *> = p0 as Map.Entry<*, *>
                val key = entry.key
                // A key or value that is the map itself prints as "(this Map)", which avoids
                // endless recursion.
                val builder = StringBuilder().append(if (key === b) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                val valueText: String = if (value !== b) value.toString() else "(this Map)"
                return builder.append(valueText).toString()
            }
/* Left out of the build (README): unreached case; the compiled copy of mvvm BaseActivity's loading observer, which that class's own source holds (its progressDialog is private), so nothing builds kind 11.
            11 -> {
                val b = target as BaseActivity
                // A null flag is treated like false, so the dialog is hidden.
                val show = p0 as Boolean?
                if (show == true) {
                    // The isShowing checks make repeated true or false emissions harmless. The
                    // dialog is never shown twice or dismissed when already hidden.
                    if (!b.progressDialog.isShowing()) {
                        b.progressDialog.setCanceledOnTouchOutside(true)
                        b.progressDialog.show()
                    }
                } else {
                    if (b.progressDialog.isShowing()) {
                        b.progressDialog.dismiss()
                    }
                }
                return Unit
            }
*/
            12 -> {
                val baseBindingFragment = target as BaseBindingFragment<*, *>
                val showLoading = p0 as Boolean?
                if (showLoading == true) {
                    baseBindingFragment.showCancelableLoading(true)
                } else {
                    baseBindingFragment.dismissLoadingDialog()
                }
                return Unit
            }
            13 -> {
                val b = target as BaseViewModel
                // p0 is ignored. Any invocation clears the loading flag.
                b.loading.value = false
                return Unit
            }
            14 -> {
                val b = target as MultiCallback
                val lifecycleOwner = p0 as LifecycleOwner?
                val lifecycle = lifecycleOwner?.lifecycle
                // A null owner adds no observer, and the callback is then not bound to any
                // lifecycle.
                if (lifecycle != null) {
                    lifecycle.addObserver(MultiCallbackObserver(b))
                }
                return Unit
            }
            /* Left out of the build (README): copies Compose runtime's SaveableStateRegistry canBeSaved lambda internals, which no served version exposes.
            15 -> {
                val mapWrapper = target as MapWrapper
                val validator: Action? = mapWrapper.action
                // With no action set, every value is accepted as saveable.
                return if (validator != null) {
                    validator.canBeSaved(p0)
                } else true
            }
            */
            16 -> {
                val b = target as HomeMenuFragment
                val selected = p0 as OrderType
                // The pending flags and last ids are recorded before navigating away, so the
                // fragment can act on them when it is shown again.
                b.pendingMenuRefresh = true
                b.lastCustomerId = SessionStore.getOrderCustomerIdIfStore()
                val menuPresenter: MenuPresenter = b.menuPresenter
                // Uses the category at the currently selected tab. The id is "" when there is no
                // category there.
                val category = menuPresenter.getCategoryAt(b.selectedTabPosition)
                b.pendingCategoryId = category?.getId() ?: ""
                var activity = b.getActivity()
                if (activity != null) {
                    val mainActivity = activity as? MainActivity
                    if (mainActivity != null) {
                        mainActivity.forceLocation = false
                    }
                }
                // This checks the order type already stored in the session, not selected. The
                // elvetro car is cleared unless the stored type is ELVETRO.
                if (SessionStore.getInstance().getOrderType() !== OrderType.ELVETRO) {
                    SessionStore.getInstance().setElvetroCar(null)
                }
                // storeId is "" when the session holds no store.
                val storeId = SessionStore.getOrderCustomerIdIfStore() ?: ""
                val intent = Intent(b.getActivity(), NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.home)
                intent.putExtra("selectedOrderType", selected.value)
                intent.putExtra("fromCart", false)
                intent.putExtra("checkout", false)
                intent.putExtra("storeId", storeId)
                activity = b.getActivity()
                activity?.startActivity(intent)
                return Unit
            }
            17 -> {
                val b = target as NewMenuHomePageFragment
                val selected = p0 as OrderType
                // Same navigation flow as case 16, but without recording a category.
                b.pendingRefresh = true
                b.lastMenuSelection = SessionStore.getOrderCustomerIdIfStore()
                var activity = b.getActivity()
                if (activity != null) {
                    val mainActivity = activity as? MainActivity
                    if (mainActivity != null) {
                        mainActivity.forceLocation = false
                    }
                }
                if (SessionStore.getInstance().getOrderType() !== OrderType.ELVETRO) {
                    SessionStore.getInstance().setElvetroCar(null)
                }
                val storeId = SessionStore.getOrderCustomerIdIfStore() ?: ""
                val intent = Intent(b.getActivity(), NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.home)
                intent.putExtra("selectedOrderType", selected.value)
                intent.putExtra("fromCart", false)
                intent.putExtra("checkout", false)
                intent.putExtra("storeId", storeId)
                activity = b.getActivity()
                activity?.startActivity(intent)
                return Unit
            }
            /* Left out of the build (README): copies kotlinx.serialization's ObjectSerializer descriptor lambda internals, which no served version exposes.
            19 -> {
                val b = target as SingletonSerializer
                val classSerialDescriptorBuilder = p0 as ClassSerialDescriptorBuilder
                // Unchecked cast: the annotations are assumed to be a List of Annotation.
                classSerialDescriptorBuilder.annotations = b.classAnnotations as List<Annotation>
                return Unit
            }
            */
            20 -> {
                val b = target as SerialDescriptor
                val it = p0 as Int
                return b.getElementName(it) + ": " + b.getElementDescriptor(it).serialName
            }
            /* Left out of the build (README): copies kotlinx.serialization's TripleSerializer descriptor lambda internals, which no served version exposes.
            21 -> {
                val b = target as TripleValueSerializer
                val classSerialDescriptorBuilder = p0 as ClassSerialDescriptorBuilder
                // The registration order fixes the indices: first = 0, second = 1, third = 2.
                classSerialDescriptorBuilder.element("first", b.firstSerializer.descriptor)
                classSerialDescriptorBuilder.element("second", b.secondSerializer.descriptor)
                classSerialDescriptorBuilder.element("third", b.thirdSerializer.descriptor)
                return Unit
            }
            */
            22 -> {
                val b = target as KSerializer<*>
                val list: List<*> = p0 as List<*>
                return b
            }
            23 -> {
                val b = target as MenuCategoryEntityDaoImpl
                val stringListConverter = b.stringListConverter
                val connection = p0 as SQLiteConnection
                // Reads the whole table with no ORDER BY, so row order is whatever the database
                // yields. Columns are located by name, so the order of SELECT * columns does not
                // matter.
                val statement: SQLiteStatement = connection.prepare("SELECT * FROM menu_categories_entity")
                return try {
                    val idIndex = AnalyticsItemMapper.columnIndex(statement, "id")
                    val applicationIdIndex = AnalyticsItemMapper.columnIndex(statement, "application_id")
                    val nameIndex = AnalyticsItemMapper.columnIndex(statement, "name")
                    val imageUriIndex = AnalyticsItemMapper.columnIndex(statement, "image_uri")
                    val displayOrderIndex = AnalyticsItemMapper.columnIndex(statement, "display_order")
                    val enabledIndex = AnalyticsItemMapper.columnIndex(statement, "enabled")
                    val excludedLocationsIndex = AnalyticsItemMapper.columnIndex(statement, "excluded_locations")
                    val excludedAppsIndex = AnalyticsItemMapper.columnIndex(statement, "excluded_apps")
                    val customFieldsIndex = AnalyticsItemMapper.columnIndex(statement, "custom_fields")
                    val arrayList = ArrayList<Any>()
                    while (statement.step()) {
                        var name: TranslatedEntity? = null
                        var excludedLocations: List<String>? = null
                        var excludedApps: List<String>? = null
                        var customFields: Map<String, Any>? = null
                        val id = statement.getText(idIndex)
                        val applicationId = statement.getText(applicationIdIndex)
                        // Nullable text columns are checked with isNull first, so converters only
                        // ever receive non-null text.
                        val nameText = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        if (nameText != null) {
                            name = b.translatedConverter.toTranslated(nameText)
                        }
                        val imageUri = if (statement.isNull(imageUriIndex)) null else statement.getText(imageUriIndex)
                        // Integer columns are read as Long and narrowed with toInt(), which keeps
                        // only the low 32 bits. For example, 4294967297 becomes 1.
                        val displayOrder: Int? = if (statement.isNull(displayOrderIndex)) null else statement.getLong(displayOrderIndex).toInt()
                        val enabled: Int? = if (statement.isNull(enabledIndex)) null else statement.getLong(enabledIndex).toInt()
                        val excludedLocationsText = if (statement.isNull(excludedLocationsIndex)) null else statement.getText(excludedLocationsIndex)
                        if (excludedLocationsText != null) {
                            excludedLocations = stringListConverter.toStringList(excludedLocationsText)
                        }
                        val excludedAppsText = if (statement.isNull(excludedAppsIndex)) null else statement.getText(excludedAppsIndex)
                        if (excludedAppsText != null) {
                            excludedApps = stringListConverter.toStringList(excludedAppsText)
                        }
                        val customFieldsText = if (statement.isNull(customFieldsIndex)) null else statement.getText(customFieldsIndex)
                        if (customFieldsText != null) {
                            customFields = b.customFieldsConverter.toCustomFieldsMap(customFieldsText)
                        }
                        arrayList.add(MenuCategoryEntity(id, applicationId, name, imageUri, displayOrder, enabled, excludedLocations, excludedApps, customFields))
                    }
                    arrayList
                } finally {
                    statement.close()
                }
            }
            24 -> {
                val b = target as MenuItemDaoImpl2
                val translatedEntityConverter = b.translatedConverter
                val stringListConverter = b.stringListConverter
                val connection = p0 as SQLiteConnection
                // Same approach as the category query: full table, columns looked up by name,
                // statement closed in finally.
                val statement = connection.prepare("SELECT * FROM menu_items_entity")
                return try {
                    val idIndex = AnalyticsItemMapper.columnIndex(statement, "id")
                    val applicationIdIndex = AnalyticsItemMapper.columnIndex(statement, "application_id")
                    val menuCategoryIdIndex = AnalyticsItemMapper.columnIndex(statement, "menu_category_id")
                    val nameIndex = AnalyticsItemMapper.columnIndex(statement, "name")
                    val descriptionIndex = AnalyticsItemMapper.columnIndex(statement, "description")
                    val imageUriIndex = AnalyticsItemMapper.columnIndex(statement, "image_uri")
                    val priceIndex = AnalyticsItemMapper.columnIndex(statement, "price")
                    val pricesIndex = AnalyticsItemMapper.columnIndex(statement, "prices")
                    val displayOrderIndex = AnalyticsItemMapper.columnIndex(statement, "display_order")
                    val mustBeCustomizedIndex = AnalyticsItemMapper.columnIndex(statement, "must_be_customized")
                    val isComboIndex = AnalyticsItemMapper.columnIndex(statement, "is_combo")
                    val enabledIndex = AnalyticsItemMapper.columnIndex(statement, "enabled")
                    val disableForPickupIndex = AnalyticsItemMapper.columnIndex(statement, "disable_for_pickup")
                    val disableForDeliveryIndex = AnalyticsItemMapper.columnIndex(statement, "disable_for_delivery")
                    val excludedLocationsIndex = AnalyticsItemMapper.columnIndex(statement, "excluded_locations")
                    val outOfStockLocationsIndex = AnalyticsItemMapper.columnIndex(statement, "out_of_stock_locations")
                    val excludedAppsIndex = AnalyticsItemMapper.columnIndex(statement, "excluded_apps")
                    val caloriesIndex = AnalyticsItemMapper.columnIndex(statement, "calories")
                    val calorieCountIndex = AnalyticsItemMapper.columnIndex(statement, "calorie_count")
                    val customFieldsIndex = AnalyticsItemMapper.columnIndex(statement, "custom_fields")
                    val arrayList = ArrayList<Any>()
                    while (statement.step()) {
                        var name: TranslatedEntity? = null
                        var description: TranslatedEntity? = null
                        var prices: List<LocationPrice>? = null
                        var excludedLocations: List<String>? = null
                        var outOfStockLocations: List<String>? = null
                        var excludedApps: List<String>? = null
                        var customFields: Map<String, Any>? = null
                        val id = statement.getText(idIndex)
                        val applicationId = statement.getText(applicationIdIndex)
                        val menuCategoryId = statement.getText(menuCategoryIdIndex)
                        val nameText = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        if (nameText != null) {
                            name = translatedEntityConverter.toTranslated(nameText)
                        }
                        val descriptionText = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                        if (descriptionText != null) {
                            description = translatedEntityConverter.toTranslated(descriptionText)
                        }
                        val imageUri = if (statement.isNull(imageUriIndex)) null else statement.getText(imageUriIndex)
                        // price stays null when the column is NULL. It is never defaulted to zero.
                        var price: Double? = if (statement.isNull(priceIndex)) null else statement.getDouble(priceIndex)
                        val pricesText = if (statement.isNull(pricesIndex)) null else statement.getText(pricesIndex)
                        if (pricesText != null) {
                            prices = b.locationPriceListConverter.toLocationPriceList(pricesText)
                        }
                        var displayOrder: Int? = if (statement.isNull(displayOrderIndex)) null else Integer.valueOf(statement.getLong(displayOrderIndex).toInt())
                        // These two flags are read without an isNull check, and any nonzero value
                        // counts as true.
                        val mustBeCustomized: Boolean = statement.getLong(mustBeCustomizedIndex).toInt() != 0
                        val isCombo: Boolean = statement.getLong(isComboIndex).toInt() != 0
                        var enabled: Int? = if (statement.isNull(enabledIndex)) null else Integer.valueOf(statement.getLong(enabledIndex).toInt())
                        var disableForPickup: Int? = if (statement.isNull(disableForPickupIndex)) null else Integer.valueOf(statement.getLong(disableForPickupIndex).toInt())
                        var disableForDelivery: Int? = if (statement.isNull(disableForDeliveryIndex)) null else Integer.valueOf(statement.getLong(disableForDeliveryIndex).toInt())
                        val excludedLocationsText = if (statement.isNull(excludedLocationsIndex)) null else statement.getText(excludedLocationsIndex)
                        if (excludedLocationsText != null) {
                            excludedLocations = stringListConverter.toStringList(excludedLocationsText)
                        }
                        val outOfStockLocationsText = if (statement.isNull(outOfStockLocationsIndex)) null else statement.getText(outOfStockLocationsIndex)
                        if (outOfStockLocationsText != null) {
                            outOfStockLocations = stringListConverter.toStringList(outOfStockLocationsText)
                        }
                        val excludedAppsText = if (statement.isNull(excludedAppsIndex)) null else statement.getText(excludedAppsIndex)
                        if (excludedAppsText != null) {
                            excludedApps = stringListConverter.toStringList(excludedAppsText)
                        }
                        val calories = if (statement.isNull(caloriesIndex)) null else statement.getText(caloriesIndex)
                        var calorieCount: Int? = if (statement.isNull(calorieCountIndex)) null else Integer.valueOf(statement.getLong(calorieCountIndex).toInt())
                        val customFieldsText = if (statement.isNull(customFieldsIndex)) null else statement.getText(customFieldsIndex)
                        if (customFieldsText != null) {
                            customFields = b.customFieldsMapConverter.toCustomFieldsMap(customFieldsText)
                        }
                        arrayList.add(MenuItemEntity(id, applicationId, menuCategoryId, name, description, imageUri, price, prices, displayOrder, mustBeCustomized, isCombo, enabled, disableForPickup, disableForDelivery, excludedLocations, outOfStockLocations, excludedApps, calories, calorieCount, customFields))
                    }
                    arrayList
                } finally {
                    statement.close()
                }
            }
        }
/* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled lambda body (RememberMeModule's synthetic static method), which its sources in this project do not have; no project code builds that variant.
        return RememberMeModule.c(target as PrimitiveStateFlowRepository, p0 as String)
*/
        throw IllegalStateException("DispatchFunction: variant $i is not built")
    }
}

package app.checkout.callbacks

import android.content.res.Resources
import android.graphics.Paint
import android.location.Location
import android.view.View
import android.widget.TextView
import app.api.SoloApi
/* Left out with the library-copy cases below (README):
import app.async.FontSizeUnit
import app.async.TextLayoutProvider
import app.checkout.AnimationCallbacks
import app.checkout.AnimationStatus
import app.checkout.FloatUtils
import app.checkout.SnapController
*/
/* Left out with the unreached cases below (README):
import app.coroutines3.LayoutKeys
import app.coroutines3.MainBinding
*/
import app.util2.AppUtils.formatDistance
/* Left out with the library-copy cases below (README):
import app.geometry.BoundingBox
import app.graphics.LoaderCollector
import app.graphics.RectangleShape
*/
/* Left out with the unreached cases below (README):
import app.input.ConfigSource
*/
/* Left out with the library-copy cases below (README):
import app.input.CustomerCarTypeToken
*/
/* Left out with the unreached cases below (README):
import app.input.ModifierItemTypeToken
*/
/* Left out with the library-copy cases below (README):
import app.layout.measure.SelectionContext
*/
/* Left out with the unreached cases below (README):
import app.layout.measure.findBinding
*/
import androidx.compose.ui.text.TextStyle
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.menu.util.OrderItemUtils
import app.order.utils.buildGreatCirclePolyline
/* Left out with the library-copy cases below (README):
import app.textfield.LifecycleTaskHolder
*/
/* Left out with the unreached cases below (README):
import app.textfield.LoaderHolder
import app.textfield.LoaderState
import app.textfield.PaymentTypeToken
import app.util.callbacks.TaggedDelegate
*/
import views.ViewUtils as ViewSnapshots
import com.google.android.gms.maps.CameraUpdateFactory
/* Left out with the library-copy cases below (README):
import com.garvatro.components.rememberme.footer.legalText
*/
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.checkout.CheckoutCallbacks
import com.zenmefen.checkout.StoreMarkerClickListener
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import java.util.Locale
/* Left out with the unreached cases below (README):
import order.checkout.PromotionsPresenter
*/

/**
 * Single-argument callback that runs one of several behaviours, chosen by [kind],
 * over the five captured values.
 */
class DispatchingFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Every branch casts its captured values without checks. A value of the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        /* Left out of the build (README): no project code constructs DispatchingFunction with this kind; it calls the payment SDK's compiled legal-text composable lambda through its R8 accessor, which no served version exposes.
        0 -> (first as TextStyle).legalText(
            second as () -> Unit,
            third as () -> Unit,
            fourth as () -> Unit,
            fifth as () -> Unit,
            p1 as Int,
        )
        */
        /* Left out of the build (README): copies Compose's (anchored drag, text field cursor) internals, which no served version exposes.
        1 -> {
            val controller: SnapController =
                first as SnapController
            val previousStatus: kotlin.jvm.internal.Ref.ObjectRef<AnimationStatus?> =
                second as kotlin.jvm.internal.Ref.ObjectRef<AnimationStatus?>
            val currentOffset: kotlin.jvm.internal.Ref.FloatRef =
                third as kotlin.jvm.internal.Ref.FloatRef
            val animationCallbacks: AnimationCallbacks =
                fourth as AnimationCallbacks
            val animationRunning: kotlin.jvm.internal.Ref.BooleanRef =
                fifth as kotlin.jvm.internal.Ref.BooleanRef
            val anchor: Float = p1 as Float
            val previousState = controller.state
            val newState: AnimationStatus? = SnapController.nextStatus(previousState)
            // A null next status means the controller is already settled. Nothing is updated and
            // the result is false.
            if (newState != null) {
                controller.updateState(newState)
                val newStatus: AnimationStatus =
                    previousStatus.element!!.merge(newState)
                previousStatus.element = newStatus
                currentOffset.element = animationCallbacks.toOffset(
                    animationCallbacks.toValue(newStatus.position),
                )
                // The animation counts as still running unless the new offset is within
                // FloatUtils' near-zero tolerance of the anchor.
                animationRunning.element = !FloatUtils.isNearZero(
                    currentOffset.element - anchor,
                )
            }
            // Returns whether the controller moved to a new state.
            newState != null
        }
        */
        /* Left out of the build (README): copies Compose's (anchored drag, text field cursor) internals, which no served version exposes.
        2 -> {
            val boxScope: LifecycleTaskHolder =
                first as LifecycleTaskHolder
            val textLayoutNotifier: CustomerCarTypeToken =
                second as CustomerCarTypeToken
            val style: ModifierItemTypeToken =
                third as ModifierItemTypeToken
            val baselineEvaluator: TextLayoutProvider =
                fourth as TextLayoutProvider
            val modifier: LoaderCollector =
                fifth as LoaderCollector
            val selectionContext: SelectionContext =
                p1 as SelectionContext
            selectionContext.refresh()
            val drawing = selectionContext.drawScope
            val width = boxScope.sizeProvider.currentSize()
            // A zero width means nothing is measured yet, so no line is drawn.
            if (width != 0F) {
                val line = style.offset
                // The range start is packed into the upper 32 bits.
                val renderer = textLayoutNotifier.originalToTransformed((line shr 32).toInt())
                val bounds = baselineEvaluator.layoutMapper()
                // With no layout yet, the box is all zeros. The line then sits at the left clamp
                // with zero height.
                val overflow = if (bounds != null) {
                    bounds.textLayoutResult.getBoundingBox(renderer)
                } else {
                    BoundingBox(0F, 0F, 0F, 0F)
                }
                val effectiveWidth = Math.floor(
                    selectionContext.toPx(FontSizeUnit.DEFAULT).toDouble(),
                ).toFloat().coerceAtLeast(1F)
                var max = (overflow.left + effectiveWidth / 2)
                // The upper 32 bits of the draw size hold the width as raw float bits. This is the
                // rightmost x at which a stroke of effectiveWidth still fits.
                val a = java.lang.Float.intBitsToFloat((drawing.size() shr 32).toInt()) - effectiveWidth / 2
                // Clamps x into [effectiveWidth / 2, width - effectiveWidth / 2]. The lower bound
                // is checked second, so it wins when the area is narrower than the stroke.
                if (max > a) {
                    max = a
                }
                if (max < effectiveWidth / 2) {
                    max = effectiveWidth / 2
                }
                // Odd stroke widths are centred on a half pixel to stay crisp.
                val n = effectiveWidth.toInt()
                // With width 3 and x 10.7, x becomes 10.5. With width 2, x rounds to 11.0, so the
                // stroke edges land on whole pixels.
                val j = if (n % 2 == 1) {
                    Math.floor(max.toDouble()).toFloat() + 0.5F
                } else {
                    Math.rint(max.toDouble()).toFloat()
                }
                val k = j
                // Packs two floats into one Long: x in the upper 32 bits and y in the lower 32.
                // The mask keeps the y bits from sign-extending over x when y is negative.
                val start = (java.lang.Float.floatToRawIntBits(k).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(overflow.top).toLong() and 4294967295L)
                val end = (java.lang.Float.floatToRawIntBits(k).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(overflow.bottom).toLong() and 4294967295L)
                val canvas = drawing.canvasHolder.canvas
                // The paint is made once and kept on the draw scope, so later calls reuse it.
                if (drawing.paint == null) {
                    val paint = RectangleShape.createPaint()
                    paint.setStyle(1)
                    drawing.paint = paint
                }
                val drawPaint = drawing.paint!!
                val nativePaint = drawPaint.nativePaint as Paint
                // Stroke colour comes from the modifier first. The fixed stroke settings below are
                // then forced on top of it.
                modifier.applyStroke(width, drawing.size(), drawPaint)
                // Each property is written only when it differs from the wanted value. This skips
                // redundant writes to the native paint on every draw.
                if (drawPaint.shader != null) {
                    drawPaint.setShader(null)
                }
                if (drawPaint.strokeCap != 3) {
                    drawPaint.setStrokeCap(3)
                }
                if (nativePaint.getStrokeWidth() != effectiveWidth) {
                    drawPaint.setStrokeWidth(effectiveWidth)
                }
                if (nativePaint.getStrokeMiter() != 4.0f) {
                    nativePaint.setStrokeMiter(4.0f)
                }
                if (drawPaint.getStrokeJoin() != 0) {
                    drawPaint.setStrokeJoin(0)
                }
                if (drawPaint.getPathEffectType() != 0) {
                    drawPaint.setPathEffectType(0)
                }
                if ((null as Any?) != null) {
                    nativePaint.setPathEffect(null)
                }
                if (!nativePaint.isFilterBitmap()) {
                    drawPaint.setFilterQuality(1)
                }
                canvas.drawLine(start, end, drawPaint)
            }
            Unit
        }
        */
        /* Left out of the build (README): unreached case; its names (TaggedDelegate(presenter, 14) as the postEvent ResultCallback of PromotionsPresenter) match no project or served class.
        3 -> {
            val presenter: PromotionsPresenter =
                first as PromotionsPresenter
            val concept: Concept =
                second as Concept
            val customer: Customer? =
                third as Customer?
            val campaign: Campaign =
                fourth as Campaign
            val store: Store =
                fifth as Store
            val menuItems: ArrayList<MenuItem> =
                p1 as ArrayList<MenuItem>
            var subtotal = 0.0
            for (menuItem in menuItems) {
                // The subtotal is the sum of unit price times quantity. For example, 12.50 x 2
                // plus 5.00 x 1 gives 30.00.
                subtotal += presenter.calculatePrice(menuItem) * menuItem.getAttributes().getQuantity()
            }
            var deliveryCharge: Double = concept.getDeliveryCharge()
            try {
                val minimum: Double = concept.getMinimumOrderAmountFreeDelivery()
                // A minimum of 0 turns the free-delivery threshold off. Any exception from the
                // concept getters keeps the normal delivery charge.
                if (minimum != 0.0 && subtotal >= minimum) {
                    deliveryCharge = concept.getSpecialDeliveryPrice()
                }
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
            val jsonObject = JsonObject()
            if (customer != null) {
                jsonObject.addProperty("customer", customer.id)
            }
            jsonObject.addProperty("campaign-id", campaign.id)
            jsonObject.addProperty("source", "Android")
            jsonObject.addProperty(
                "notes",
                SessionStore.getInstance().getCartNotes(),
            )
            jsonObject.addProperty(
                "subtotal",
                String.format(java.util.Locale.ENGLISH, "%.2f", subtotal),
            )
            var deliveryCharge2 = deliveryCharge
            // A delivery charge of 0 skips the promotion check entirely.
            if (deliveryCharge != 0.0) {
                var res = false
                try {
                    if (campaign.promotion != null && campaign.promotion.attributes.type == "delivery") {
                        if (campaign.promotion.attributes.discountType == "percentage") {
                            if (campaign.promotion.attributes.discountValue >= 100.0) {
                                res = true
                            } else {
                                deliveryCharge2 *= campaign.promotion.attributes.discountValue / 100
                            }
                        } else if (campaign.promotion.attributes.discountValue >= deliveryCharge2) {
                            res = true
                        } else {
                            deliveryCharge2 = (deliveryCharge2 - campaign.promotion.attributes.discountValue)
                        }
                    }
                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
                // Full coverage is applied after the try block. A promotion that throws partway
                // leaves whatever charge was reached by then.
                if (res) {
                    deliveryCharge2 = 0.0
                }
            }
            // The "discount" sent is 0 for any non-negative subtotal. Only a negative subtotal
            // becomes the discount, and the payable part is then clamped to 0.
            var discount2 = subtotal - 0.0
            var discount = subtotal
            if (discount2 < 0.0) {
                discount2 = 0.0
            } else {
                discount = 0.0
            }
            jsonObject.addProperty(
                "discount",
                String.format(java.util.Locale.ENGLISH, "%.2f", discount),
            )
            if (SessionStore.getInstance().getOrderType() === OrderType.DELIVERY && SessionStore.getInstance().getOrderAddress() == null) {
                SessionStore.getInstance().getOrderDeliveryAddress()
            }
            if (SessionStore.getInstance().getOrderType() === OrderType.PICKUP || SessionStore.getInstance().getOrderType() === OrderType.DINE_IN || SessionStore.getInstance().getOrderType() === OrderType.ELVETRO) {
                SessionStore.getInstance().getOrderStore()
            }
            var orderDeliveryCharge = 0.0
            when (SessionStore.getInstance().getOrderType()) {
                OrderType.PICKUP -> {
                    // Sends "to-go" when the application offers exactly three order types or
                    // includes dine-in. Otherwise it sends "pickup".
                    if (SessionStore.getInstance().getApplication().getAttributes().getOrderTypes().size != 3 && !SessionStore.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                        jsonObject.addProperty("type", "pickup")
                    } else {
                        jsonObject.addProperty("type", "to-go")
                    }
                    jsonObject.addProperty("location", store.getId())
                }
                OrderType.DINE_IN -> {
                    jsonObject.addProperty("type", "eat-in")
                    jsonObject.addProperty("location", store.getId())
                }
                OrderType.DELIVERY -> {
                    jsonObject.addProperty("type", "deliver")
                    jsonObject.addProperty(
                        "delivery-charge",
                        String.format(java.util.Locale.ENGLISH, "%.2f", deliveryCharge2),
                    )
                    val address: Address? = SessionStore.getInstance().getOrderAddress()
                    if (address != null) {
                        jsonObject.addProperty("address", address.getId())
                    }
                    orderDeliveryCharge = deliveryCharge2
                }
                OrderType.ELVETRO -> {
                    // Without a elvetro car, no type or location is sent. The delivery charge
                    // still counts toward the total.
                    if (SessionStore.getInstance().getElvetroCar() != null) {
                        jsonObject.addProperty("location", SessionStore.getInstance().getOrderStore().getId())
                        jsonObject.addProperty("car-id", SessionStore.getInstance().getElvetroCar().id)
                        jsonObject.addProperty("type", "elvetro")
                    }
                    orderDeliveryCharge = deliveryCharge2
                }
                OrderType.DRIVE_THRU -> {
                    jsonObject.addProperty("type", "drive-thru")
                    jsonObject.addProperty("location", store.getId())
                }
                // A null order type throws instead of building the order.
                null -> throw NoWhenBranchMatchedException()
                else -> {}
            }
            // Only delivery and elvetro add the delivery charge. For example, 30.00 + 6.00 sends
            // a total of 36.0.
            val total = (discount2 + orderDeliveryCharge + 0.0).toString()
            // Rounds to two decimals through an English-locale string. The total is sent as a
            // number, while subtotal and discount are sent as strings.
            var totalValue = String.format(java.util.Locale.ENGLISH, "%.2f", total.toDouble()).toDouble()
            if (totalValue < 0.0) {
                totalValue = 0.0
            }
            jsonObject.addProperty("total", totalValue)
            val itemsJsonArray = JsonArray()
            val user: String? =
                if (SessionStore.getInstance().getOrderStore() != null) {
                    OrderItemUtils.currentUserId()
                } else {
                    null
                }
            for (menuItem in menuItems) {
                val itemObject = JsonObject()
                // Index of the last selected size; picks the matching combo.
                var comboIndex = 0
                run {
                    val itemModifiersJsonArray = JsonArray()
                    val itemIngredientsJsonArray = JsonArray()
                    itemObject.addProperty("id", menuItem.getId())
                    itemObject.addProperty(
                        "price",
                        String.format(java.util.Locale.ENGLISH, "%.2f", menuItem.getPrice(user)),
                    )
                    itemObject.addProperty("quantity", menuItem.getAttributes().getQuantity())
                    itemObject.addProperty("is-reorder", menuItem.getAttributes().isReorder())
                    itemObject.addProperty("is-promotion", menuItem.isPromo)
                    itemObject.addProperty("notes", menuItem.getAttributes().getNotes())
                    var counter1 = 0
                    for (itemModifier in menuItem.getSizes().modifierItems) {
                        if (itemModifier.getAttributes().isSelected()) {
                            val modifiersJsonObject = JsonObject()
                            modifiersJsonObject.addProperty("id", itemModifier.getId())
                            OrderItemUtils.addPriceAndQuantity(
                                modifiersJsonObject,
                                "price",
                                String.format(
                                    java.util.Locale.ENGLISH,
                                    "%.2f",
                                    OrderItemUtils.priceOf(itemModifier),
                                ),
                                itemModifier,
                                "quantity",
                            )
                            itemModifiersJsonArray.add(modifiersJsonObject)
                            // Keeps the index of the last selected size. That index picks which
                            // combo definition is used below.
                            comboIndex = counter1
                        }
                        counter1++
                    }
                    val drinkIterator = OrderItemUtils.drinksIterator(menuItem)
                    while (drinkIterator.hasNext()) {
                        val drinkModifier = drinkIterator.next()
                        if (drinkModifier.getAttributes().isSelected()) {
                            val drinksModifierJsonObject = JsonObject()
                            drinksModifierJsonObject.addProperty("id", drinkModifier.getId())
                            OrderItemUtils.addPriceAndQuantity(
                                drinksModifierJsonObject,
                                "price",
                                String.format(
                                    java.util.Locale.ENGLISH,
                                    "%.2f",
                                    OrderItemUtils.priceOf(drinkModifier),
                                ),
                                drinkModifier,
                                "quantity",
                            )
                            itemModifiersJsonArray.add(drinksModifierJsonObject)
                        }
                    }
                    val friesIterator = OrderItemUtils.friesIterator(menuItem)
                    while (friesIterator.hasNext()) {
                        val menuModifier = friesIterator.next()
                        if (menuModifier.getAttributes().isSelected()) {
                            val menuModifierJsonObject = JsonObject()
                            menuModifierJsonObject.addProperty("id", menuModifier.getId())
                            OrderItemUtils.addPriceAndQuantity(
                                menuModifierJsonObject,
                                "price",
                                String.format(
                                    java.util.Locale.ENGLISH,
                                    "%.2f",
                                    OrderItemUtils.priceOf(menuModifier),
                                ),
                                menuModifier,
                                "quantity",
                            )
                            itemModifiersJsonArray.add(menuModifierJsonObject)
                        }
                    }
                    for (modifierGroups in menuItem.getModifierGroups()) {
                        // Groups whose visibility starts as "hidden" (any case) are left out of
                        // the payload.
                        if (modifierGroups.attributes.getVisibilityConfig() != null && modifierGroups.attributes.getVisibilityConfig().getInitialValue().equals("hidden", ignoreCase = true)) {
                            continue
                        }
                        for (modifierItems in modifierGroups.modifierItems) {
                            if (modifierItems.getAttributes().isSelected()) {
                                val modifiersJsonObject4 = JsonObject()
                                modifiersJsonObject4.addProperty("id", modifierItems.getId())
                                OrderItemUtils.addPriceAndQuantity(
                                    modifiersJsonObject4,
                                    "price",
                                    String.format(
                                        java.util.Locale.ENGLISH,
                                        "%.2f",
                                        OrderItemUtils.priceOf(modifierItems),
                                    ),
                                    modifierItems,
                                    "quantity",
                                )
                                itemModifiersJsonArray.add(modifiersJsonObject4)
                            }
                        }
                    }
                    // These modifiers are sent without checking the selected flag.
                    for (modifierItems6 in menuItem.getModifierItems()) {
                        val modifiersJsonObject5 = JsonObject()
                        modifiersJsonObject5.addProperty("id", modifierItems6.getId())
                        OrderItemUtils.addPriceAndQuantity(
                            modifiersJsonObject5,
                            "price",
                            String.format(
                                java.util.Locale.ENGLISH,
                                "%.2f",
                                OrderItemUtils.priceOf(modifierItems6),
                            ),
                            modifierItems6,
                            "quantity",
                        )
                        itemModifiersJsonArray.add(modifiersJsonObject5)
                    }
                    for (ingredient in menuItem.getIngredients()) {
                        // Only ingredients that are not selected are listed.
                        if (!ingredient.getAttributes().isSelected()) {
                            val itemIngredientJsonObject = JsonObject()
                            itemIngredientJsonObject.addProperty("id", ingredient.getId())
                            itemIngredientJsonObject.addProperty(
                                "price",
                                String.format(
                                    java.util.Locale.ENGLISH,
                                    "%.2f",
                                    ingredient.getAttributes().getPrice(),
                                ),
                            )
                            itemIngredientJsonObject.addProperty(
                                "quantity",
                                ingredient.getAttributes().getQuantity(),
                            )
                            itemIngredientsJsonArray.add(itemIngredientJsonObject)
                        }
                    }
                    itemObject.add("ingredients", itemIngredientsJsonArray)
                    itemObject.add("modifiers", itemModifiersJsonArray)
                }
                // An invalid combo index or any other failure is caught. The item is then still
                // sent, but without "combo-items".
                try {
                    if (menuItem.isCombo) {
                        val itemCombosJsonArray = JsonArray()
                        for (component in menuItem.combo.get(comboIndex).components) {
                            for (modifierItem in component.items) {
                                if (!modifierItem.selected) {
                                    continue
                                }
                                val itemComboJsonObject = JsonObject()
                                itemComboJsonObject.addProperty("id", modifierItem.id)
                                // Combo prices are rounded to two decimals and sent as numbers,
                                // not strings.
                                itemComboJsonObject.addProperty(
                                    "price",
                                    String.format(
                                        java.util.Locale.ENGLISH,
                                        "%.2f",
                                        modifierItem.price,
                                    ).toDouble(),
                                )
                                itemComboJsonObject.addProperty("quantity", modifierItem.quantity)
                                // Combo entries always carry an empty ingredients array.
                                itemComboJsonObject.add("ingredients", JsonArray())
                                val itemComboModifiersJsonArray = JsonArray()
                                if (!modifierItem.modifierGroups.isEmpty()) {
                                    for (modifierGroup in modifierItem.modifierGroups) {
                                        var i9 = 0
                                        val m: Int = modifierGroup.modifierItems.size
                                        while (i9 < m) {
                                            if (modifierGroup.modifierItems.get(i9).getAttributes().isSelected()) {
                                                val itemComboModifierJsonObject = JsonObject()
                                                itemComboModifierJsonObject.addProperty(
                                                    "id",
                                                    modifierGroup.modifierItems.get(i9).getId(),
                                                )
                                                itemComboModifierJsonObject.addProperty(
                                                    "price",
                                                    String.format(
                                                        java.util.Locale.ENGLISH,
                                                        "%.2f",
                                                        modifierGroup.modifierItems.get(i9).getAttributes().getPrice(),
                                                    ).toDouble(),
                                                )
                                                itemComboModifierJsonObject.addProperty(
                                                    "quantity",
                                                    modifierGroup.modifierItems.get(i9).getAttributes().getQuantity(),
                                                )
                                                itemComboModifiersJsonArray.add(itemComboModifierJsonObject)
                                            }
                                            i9++
                                        }
                                    }
                                }
                                itemComboJsonObject.add("modifiers", itemComboModifiersJsonArray)
                                itemCombosJsonArray.add(itemComboJsonObject)
                            }
                        }
                        itemObject.add("combo-items", itemCombosJsonArray)
                    }
                } catch (e5: Exception) {
                    e5.printStackTrace()
                }
                itemsJsonArray.add(itemObject)
            }
            jsonObject.add("items", itemsJsonArray)
            // The response is handed to the presenter through a delegate tagged 14.
            SoloApi
                .createUserService()
                .postEvent(
                    jsonObject,
                    TaggedDelegate(presenter, 14),
                )
            Unit
        }
        */
        /* Left out of the build (README): unreached case; its names (ModifierItemTypeToken, LoaderHolder, ConfigSource, PaymentTypeToken, LoaderState.p/q, findBinding, LayoutKeys.mainBinding, MainBinding) match no project or served class.
        4 -> {
            val context: ModifierItemTypeToken =
                first as ModifierItemTypeToken
            val snapshot: LoaderHolder =
                second as LoaderHolder
            val host: ConfigSource =
                third as ConfigSource
            val size = fourth as CompositeLambda
            val initial: Function1<Any?, Any?> =
                fifth as Function1<Any?, Any?>
            val telemetry: PaymentTypeToken =
                p1 as PaymentTypeToken
            // Title, subtitle and binding are all null when the holder has no loader state.
            val state: LoaderState? = snapshot.loaderState
            telemetry.modifierItem = context
            telemetry.config = host
            telemetry.composite = size
            telemetry.callback = initial
            telemetry.title = state?.p
            telemetry.subtitle = state?.q
            telemetry.binding = if (state != null) {
                findBinding(
                    state,
                    LayoutKeys.mainBinding,
                ) as MainBinding?
            } else {
                null
            }
            Unit
        }
        */
        else -> {
            val targetLocation: LatLng =
                first as LatLng
            val distanceText: TextView =
                second as TextView
            val targetActivity: CheckoutActivity =
                third as CheckoutActivity
            val storeMarker: ArrayList<MarkerOptions> =
                targetActivity.markers
            val markerLayout: View =
                fourth as View
            val bitmap: kotlin.jvm.internal.Ref.ObjectRef<BitmapDescriptor?> =
                fifth as kotlin.jvm.internal.Ref.ObjectRef<BitmapDescriptor?>
            val loc = p1 as Location?
            if (loc != null) {
                val currentLatLng = LatLng(loc.getLatitude(), loc.getLongitude())
                val latitude = targetLocation.latitude
                val longitude = targetLocation.longitude
                val results = FloatArray(1)
                // Writes the distance in metres into results[0].
                Location.distanceBetween(
                    currentLatLng.latitude,
                    currentLatLng.longitude,
                    latitude,
                    longitude,
                    results,
                )
                val distanceStr: String = formatDistance(results[0].toDouble())
                var awayString: String =
                    SessionStore.getInstance().getTranslations("km_away", "(x) away")
                awayString = awayString.replace("(x)", distanceStr)
                distanceText.setText(
                    awayString
                        .lowercase(Locale.getDefault())
                )
                val markerIcon: BitmapDescriptor =
                    BitmapDescriptorFactory.fromBitmap(ViewSnapshots.createBitmapFromView(targetActivity, markerLayout))
                val markerOptions: MarkerOptions = MarkerOptions()
                // The user marker is centred on its position and may have a null icon.
                markerOptions.icon(bitmap.element)
                markerOptions.position(currentLatLng)
                markerOptions.anchor(0.5f,
                    0.5f)
                // Both markers are recorded on the activity even when the map is null.
                storeMarker.add(markerOptions)
                if (targetActivity.map != null) {
                    targetActivity.map!!.addMarker(markerOptions)
                }
                val storeMarkerOptions: MarkerOptions = MarkerOptions()
                storeMarkerOptions.icon(markerIcon)
                storeMarkerOptions.position(targetLocation)
                storeMarkerOptions.anchor(0.5f,
                // Bottom-centre anchor puts the pin tip on the store position.
                    1.0f)
                storeMarker.add(storeMarkerOptions)
                val marker: Marker? =
                    if (targetActivity.map != null) {
                        targetActivity.map!!.addMarker(storeMarkerOptions)
                    } else {
                        null
                    }
                // The tag lets the store marker be told apart from the user marker.
                marker?.setTag("storeMarker")
                if (targetActivity.map != null) {
                    targetActivity.map!!
                        .setOnMarkerClickListener(
                            StoreMarkerClickListener(targetActivity, targetLocation, 1),
                        )
                }
                val bounds: LatLngBounds.Builder = LatLngBounds.Builder()
                bounds.include(currentLatLng)
                bounds.include(targetLocation)
                val update = CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    (Resources.getSystem().getDisplayMetrics().widthPixels * 0.21).toInt(),
                )
                if (targetActivity.map != null) {
                    targetActivity.map!!.animateCamera(
                        update,
                        CheckoutCallbacks(targetActivity, 0),
                    )
                }
                try {
                    // The previous polyline is removed before a new one is built. If building
                    // fails, currentMarker stays null.
                    if (targetActivity.currentMarker != null) {
                        targetActivity.currentMarker!!.remove()
                    }
                    targetActivity.currentMarker = null
                    val latLng2 = LatLng(targetLocation.latitude, targetLocation.longitude)
                    targetActivity.currentMarker = buildGreatCirclePolyline(
                        targetActivity.map,
                        currentLatLng,
                        latLng2,
                        markerLayout.getContext(),
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Unit
        }
    }

}

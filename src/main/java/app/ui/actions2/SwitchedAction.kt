package app.ui.actions2

import android.content.Context
import android.graphics.drawable.Drawable
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
*/
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenmefen.utils.helper.AppHelper
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import androidx.navigation.W_2
import androidx.room.G_2
import androidx.room.M_2
*/
import com.garvatro.components.card.scan.CardScanCoordinator
import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator
import com.garvatro.components.core.common.components.InternalCheckoutComponents
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import com.garvatro.components.core.common.components.RememberMeConsentContentFactoryKt
*/
import com.garvatro.components.interfaces.model.ScannedCardData
import com.garvatro.components.interfaces.model.UpdateDetails
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import com.garvatro.components.kmp.rememberme.di.KoinInitializer
import com.garvatro.components.kmp.rememberme.di.KoinModulesKt
import com.garvatro.components.kmp.rememberme.shared.model.RememberMeConfig
import com.garvatro.components.kmp.rememberme.view.otp.OTPViewKt
import com.garvatro.components.kmp.rememberme.view.otp.OTPViewModel
import com.garvatro.components.redirecthandler.customtab.RedirectCustomTabExecutor
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.utils.NavControllerWrapper
import com.garvatro.components.wallet.WalletComponent
*/
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.common.toolbar.MainToolbar
import com.zenmefen.main.CmsOrderCallback
import com.zenmefen.main.MainActivity
import com.zenmefen.model.HomeResponse
import com.zenmefen.order.OrderCallback
import com.zenmefen.order.StoresPresenter
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderData
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.Slide
import io.ably.lib.types.Message
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import kotlin.collections.CollectionsKt
*/
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import app.api.SoloApi
import app.api2.OrderService
import app.solo.RequestHeaders
import com.zenmefen.database.AppDatabase
import app.coroutines.DispatchLambda
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import app.layout.measure.NodeLocals
import app.layout.measure.TraverseKey
*/
import app.home.loaders.PromotionDetailSheet
import app.auth.binding.SignupBindingBase
import app.callbacks3.ResponseDispatcher
/* Left out of the build (README): imports used only by SwitchedAction's left-out else case, which no project code reaches.
import app.dispatch6.Disposable
import app.dispatch6.DisposableHolder
*/
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import app.dispatch6.ScopeHandle
*/
import app.shape.paint.SolidPaint
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import app.shape.paint.DataPaintStyle
import app.shape.paint.FinderStyle
import app.shape.paint.FinderShape
import app.shape.paint.PixelShape
import app.shape.paint.FinderFrame
import app.shape.paint.ShapeBuilder
import app.shape.paint.ShapeOutline
import app.shape.paint.ShapeStyle
import app.qr.QrOptionsBuilder
*/
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import app.filters.FilterList
import app.contextmenu.OrderController
import app.contextmenu.TextContextMenuDataNode
import app.targets.ReleaseTarget
import app.compose.ReleaseHandler
*/
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import app.dispatchers.CheckoutDispatcher
import app.payment.CheckoutCallback
*/
import app.permission.MainPresenter
import realtime.AblyClientProvider
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import app.loyalty.CategoryCallback
*/
import json.GsonProvider
import views.ViewUtils
import logging.Logger2
/* Left out of the build (README): imports used only by left-out SwitchedAction kinds (library/payment-SDK internals), which no served version exposes.
import network.protocol.ParamEncoder
import app.graphics.CustomerCarTypeToken
import app.graphics.CartShowTask
import app.drawing.AreaPickerDialog
*/

/**
 * Single Function1 that dispatches on kind; each branch casts receiver and arg to its own types,
 * so a kind paired with the wrong objects throws ClassCastException.
 */
public class SwitchedAction(
    private val kind: Int,
    private val receiver: Any?,
    // Accepted for the call sites but not stored.
    extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Argument order here is (receiver, kind), the reverse of the primary constructor.
     */
    public constructor(receiver: Any?, kind: Int) : this(kind, receiver, null)

    override fun invoke(arg: Any?): Any? {
        // Any kind not listed below, negatives included, throws IllegalArgumentException.
        when (kind) {
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case calls the payment SDK's R8 accessor WalletComponent.c, which no served version exposes.
            0 -> {
                val walletComponent = receiver as WalletComponent
                val token = arg as String
                return WalletComponent.c(
                    walletComponent,
                    token
                )
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Compose UI's DrawScope/Canvas drawing internals, which no served version exposes.
            1 -> {
                val drawable = receiver as Drawable
                val drawScope = arg as AreaPickerDialog
                val canvas: CustomerCarTypeToken = drawScope.drawContext().canvas()
                // Width and height are packed as float bits into the high and low halves of the size.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.size() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.size() and 4294967295L).toInt()).toInt(),
                )
                drawable.draw(CartShowTask.canvasFor(canvas))
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case calls the payment SDK's R8 accessor CardScanCoordinator.b, which no served version exposes.
            2 -> {
                val component = receiver as CardScanCoordinator
                val scannedData = arg as ScannedCardData
                return CardScanCoordinator.b(
                    component,
                    scannedData
                )
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Compose foundation's text context-menu filter internals, which no served version exposes.
            3 -> {
                val controller = receiver as OrderController
                val filters = arg as FilterList?
                controller.onFilter.invoke(
                    filters,
                    NodeLocals.readLocal(
                        controller,
                        AndroidCompositionLocals_androidKt.b,
                    ),
                )
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Compose foundation's text context-menu filter internals, which no served version exposes.
            4 -> {
                val controller = receiver as FilterList?
                val handler = arg as Function1<FilterList?, Unit>
                handler.invoke(controller)
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Compose foundation's TextContextMenuDataNode traversal internals, which no served version exposes.
            5 -> {
                val owner = receiver as SwitchedAction
                val key = arg as TraverseKey?
                if (key !is TextContextMenuDataNode) {
                    throw IllegalStateException(
                        "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.".toString()
                    )
                }
                owner.invoke(key.node)
                return true
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case (loyalty tiers callback) uses CategoryCallback.onTiersLoaded, which nobody has.
            6 -> {
                val listener = receiver as CategoryCallback
                val response = arg as HomeResponse
                // Tiers are stored and reported only for a successful response whose data is an
                // ArrayList; any other data is dropped without calling the listener.
                if (response.success) {
                    val data = response.data
                    if (data != null) {
                        val tierData = data as? ArrayList<*>
                        if (tierData != null) {
                            val store = SessionStore.getInstance()
                            val json = GsonProvider.getGson().toJson(tierData)
                            // Tiers are persisted before the listener is called, so the listener
                            // can read them back from prefs.
                            AppHelper.putPreference(store.preferences, "loyalty_tiers", json)
                            listener.onTiersLoaded(tierData)
                        }
                    }
                }
                return Unit
            }
            */
            7 -> {
                val host = receiver as PromotionDetailSheet
                val handle = arg as SingleUseHolder<*>
                // A null campaign leaves host.campaign and the redeem button unchanged, but the
                // loading view below is still updated.
                val campaign = handle.take() as Campaign?
                if (campaign != null) {
                    host.campaign = campaign
                    host.updateRedeemButton(
                        campaign.getPromotion().getAttributes().getRules()
                    )
                }
                val rootView = host.binding.conceptsState.root as ConstraintLayout
                ViewUtils.update(rootView)
                return Unit
            }
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Compose runtime's release-handler internals, which no served version exposes.
            8 -> {
                val target = receiver as ReleaseTarget
                val scopeHandle = arg as ScopeHandle?
                return ReleaseHandler(
                    target,
                    6,
                )
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies a URL-encoder's percent-encoding internals (ParamEncoder), which no served version exposes.
            9 -> {
                val sink = receiver as StringBuilder
                val byte = arg as Byte
                // A space is written as "%20" and never as "+"; a byte found in neither set is
                // percent-encoded, and all other bytes are appended as single characters.
                if (byte == 32.toByte()) {
                    sink.append("%20")
                } else if (
                    !ParamEncoder.safeBytes.contains(byte)
                    && !ParamEncoder.allowedBytes.contains(byte)
                ) {
                    sink.append(ParamEncoder.percentEncode(byte))
                } else {
                    sink.append(byte.toInt().toChar())
                }
                return Unit
            }
            */
            10 -> {
                val dispatchLambda = receiver as DispatchLambda
                val scopes = arg as ArrayList<*>
                dispatchLambda.invoke(scopes)
                return Unit
            }
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies a dispatcher (CheckoutDispatcher), which nobody has.
            11 -> {
                (receiver as CheckoutDispatcher).dispatch(arg as CheckoutCallback?)
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case (signup slide image) uses R8's CollectionsKt.G and glide c_2.x, which no served version exposes.
            12 -> {
                val fragment = receiver as LoginFragment
                // Nothing is loaded when images is null, no slide is found, or the slide has a
                // null or empty image URI.
                val images = arg as ArrayList<*>?
                val slide = images?.let { CollectionsKt.G(it) as Slide? }
                val uri = slide?.getImageUri()
                if (!uri.isNullOrEmpty()) {
                    val signupPic = (fragment.binding as SignupBindingBase).signupPic
                    com.bumptech.glide.c_2.x(signupPic, uri)
                }
                return Unit
            }
            */
            13 -> {
                val target = receiver as MenuItem
                val item = arg as MenuItem
                // Items match on id alone; no other field is compared.
                return item.id == target.id
            }
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Room's RoomDatabase.Builder internals, which no served version exposes.
            14 -> {
                val builder = receiver as G_2
                val database = arg as AppDatabase
                builder.h = database
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Room's open-helper factory internals, which no served version exposes.
            15 -> {
                val factory = receiver as M_2
                val config = arg as androidx.room.e_2
                return factory.createOpenHelper(config)
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case calls the payment SDK's R8 accessor InternalCheckoutComponents.A, which no served version exposes.
            16 -> {
                val component = receiver as InternalCheckoutComponents
                val event = arg as UpdateDetails
                return InternalCheckoutComponents.A(
                    component,
                    event
                )
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case calls the payment SDK's R8 accessor RememberMeConsentContentFactoryKt.j, which no served version exposes.
            17 -> {
                val coordinator = receiver as BlendedRememberMeCoordinator
                val cardSessionId = arg as String
                return RememberMeConsentContentFactoryKt.j(coordinator, cardSessionId)
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Koin's KoinApplication module-loading internals, which no served version exposes.
            18 -> {
                val module = receiver as Module
                val koinApplication = arg as KoinApplication
                return KoinInitializer.a(module, koinApplication)
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Koin's module-definition internals (KoinModulesKt.d), which no served version exposes.
            19 -> {
                val config = receiver as RememberMeConfig
                val module = arg as Module
                return KoinModulesKt.d(config, module)
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case calls the payment SDK's R8 accessor OTPViewKt.t, which no served version exposes.
            20 -> {
                val viewModel = receiver as OTPViewModel
                val value = arg as String
                return OTPViewKt.t(viewModel, value)
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case calls the payment SDK's R8 accessor RedirectCustomTabExecutor.i, which no served version exposes.
            21 -> {
                val owner = receiver as RedirectCustomTabExecutor
                val url = arg as String
                return RedirectCustomTabExecutor.i(owner, url)
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case calls the payment SDK's R8 accessor OTPViewKt.f, which no served version exposes.
            22 -> {
                val component = receiver as DiComponent
                val jwt = arg as String
                return com.garvatro.components.rememberme.otp.OTPViewKt.f(
                    component,
                    jwt
                )
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case copies Navigation's NavController navigate internals (NavControllerWrapper.b), which no served version exposes.
            23 -> {
                val wrapper = receiver as NavControllerWrapper
                val direction = arg as W_2
                return NavControllerWrapper.b(wrapper, direction)
            }
            */
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind; the case (toolbar cart count) passes an ArrayList<*> where saveCartQuantity takes List<MenuItem>.
            24 -> {
                val mainActivity = receiver as MainActivity
                // The quantity is saved first and then read back, so the toolbar shows the stored
                // value rather than cartData itself.
                val cartData = arg as ArrayList<*>?
                val lazyScope = mainActivity.lazyScope
                (lazyScope.value as CartPreferences).saveCartQuantity(cartData)
                (mainActivity.binding.toolbar as MainToolbar).setCart(
                    (lazyScope.value as CartPreferences).getCartQuantity()
                )
                return Unit
            }
            */
            25 -> {
                val presenter = receiver as MainPresenter
                val chatMessage = arg as Message
                try {
                    // Malformed JSON or a missing "order" object is caught below: the trace is
                    // printed and the channel is left unreleased.
                    val order = OrderData.parse(JSONObject(chatMessage.data.toString()).getJSONObject("order"))
                    // A rating is requested only for sequences from ARRIVED_AT_CUSTOMER through
                    // FINISHED inclusive, only while the "OrderRatings" pref is on (it defaults to
                    // true), and only when lastOrder is set.
                    if (order.getOrderStatus().getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                        if (order.getOrderStatus().getSequence() <= OrderStatusType.FINISHED.getValue()) {
                            if (SessionStore.getInstance().preferences.getBoolean("OrderRatings", true)
                                && presenter.sharedOrder as OrderHistory? != null
                            ) {
                                SoloApi.createRatingService().fetchRatings(
                                    (presenter.sharedOrder as OrderHistory).getId(),
                                    CmsOrderCallback(presenter, 0),
                                )
                            }
                        }
                        // Release happens for every sequence at or above ARRIVED_AT_CUSTOMER,
                        // including sequences past FINISHED that request no rating.
                        AblyClientProvider.instance.releaseOrderChannel()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return Unit
            }
            26 -> {
                val presenter = receiver as StoresPresenter
                val message = arg as Message
                val mvpView = presenter.view
                // fetchOrderStatus runs before parsing, so it still happens when the message JSON
                // is invalid.
                presenter.fetchOrderStatus()
                try {
                    val jsonObject = JSONObject(message.data.toString())
                    val jsonObj = jsonObject.getJSONObject("order")
                    val order = OrderData.parse(jsonObj)
                    // The stored status is updated before the view is told, so the checks below
                    // read the status that was just parsed.
                    presenter.orderStatus = order.getOrderStatus()
                    mvpView.showStatus(order.getOrderStatus())
                    mvpView.showStatusHistory(
                        order.getOrderStatus(),
                        presenter.pendingAddresses,
                    )
                    // The driver is fetched only while no employee is known and the status
                    // sequence lies from DELIVERY_IN_PROGRESS through ARRIVED_AT_CUSTOMER
                    // inclusive.
                    if (presenter.employee == null) {
                        val status = presenter.orderStatus
                        if (status != null && status.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && presenter.orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                            val retService = SoloApi.createRatingService()
                            val service = retService.service as OrderService
                            val headers = RequestHeaders.instance.buildJsonHeaders()
                            val call = service.getOrderEmployees(headers, presenter.orderDetails.getId(), "driver")
                            val cb = OrderCallback(presenter, 5)
                            retService.enqueue(call, cb)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return Unit
            }
            /* Left out of the build (README): no project code constructs SwitchedAction with this kind (only LambdaDispatcher kind 18, itself left out); the case fills the QR-code generator's options builder through its data-class copy$default accessors, a library no served version exposes.
            27 -> {
                val state = receiver as ResponseDispatcher
                val scope = arg as QrOptionsBuilder
                val options = scope.options
                // 0.125f sets sizeFactor to one eighth.
                options.sizeFactor = 0.125f
                val context = state.payload as Context
                val drawable = ContextCompat.getDrawable(context, 2131230933)
                val currentStyle = options.style
                // Only the drawable is replaced; scale and color are carried over from the current
                // style.
                options.style = ShapeStyle(drawable, currentStyle.scale, currentStyle.color)
                val logoDrawable = ContextCompat.getDrawable(context, 2131755008)
                // Each copyWithOptions call starts from the logo left by the previous call, so the
                // four calls build on one another.
                options.logo = ShapeBuilder.copyWithOptions(
                    options.logo,
                    logoDrawable,
                    null,
                    62,
                )
                options.logo = ShapeBuilder.copyWithOptions(
                    options.logo,
                    null,
                    null,
                    61,
                )
                options.logo = ShapeBuilder.copyWithOptions(
                    options.logo,
                    null,
                    ShapeOutline(),
                    59,
                )
                options.logo = ShapeBuilder.copyWithOptions(
                    options.logo,
                    null,
                    null,
                    55,
                )
                // Both data paints use the same color resource; the second copy builds on the
                // first.
                options.dataStyle = DataPaintStyle.copyStyle(
                    options.dataStyle,
                    SolidPaint(ContextCompat.getColor(context, 2131099693)),
                    null,
                    14,
                )
                options.dataStyle = DataPaintStyle.copyStyle(
                    options.dataStyle,
                    null,
                    SolidPaint(ContextCompat.getColor(context, 2131099693)),
                    11,
                )
                // Each finder copy starts from the previous result, so the shape, pixel shape and
                // frame set below are all kept.
                options.finder = FinderStyle.copyStyle(
                    options.finder,
                    null,
                    null,
                    null,
                    15,
                )
                options.finder = FinderStyle.copyStyle(
                    options.finder,
                    FinderShape(),
                    null,
                    null,
                    30,
                )
                options.finder = FinderStyle.copyStyle(
                    options.finder,
                    null,
                    PixelShape(),
                    null,
                    27,
                )
                options.finder = FinderStyle.copyStyle(
                    options.finder,
                    null,
                    null,
                    FinderFrame(),
                    23,
                )
                return Unit
            }
            */
            28 -> {
                val logger = receiver as Logger2
                val throwable = arg as Throwable?
                logger.log(throwable)
                return Unit
            }
            /* Left out of the build (README): copies a library's Disposable.dispose callback internals (R8-merged; no project code constructs a kind that reaches this case), which no served version exposes.
            else -> {
                // Default branch: arg is handed to dispose as it is, with no cast.
                val disposable = (receiver as DisposableHolder) as Disposable
                disposable.dispose(arg)
                return Unit
            }
            */
            else -> throw IllegalArgumentException("SwitchedAction kind $kind")
        }
    }
}

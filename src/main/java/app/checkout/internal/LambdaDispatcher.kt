package app.checkout.internal

import app.ui.actions2.SwitchedAction
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
/* Left out with the cases below (README):
import androidx.navigation.y_2
import androidx.room.c0_2
*/
/* Left out with the library-copy cases below (README):
import app.checkout.internal.TextSubstitutionHost
import brushes.Float2Vector
import builders.ActionBuilder
import coders.PolymorphicCoder
*/
/* Left out with the cases below (README):
import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator
import com.garvatro.components.core.common.components.DynamicCheckoutCardScannerFactoryProvider
import com.garvatro.components.core.common.components.DynamicComponentFactoriesProvider
*/
/* Left out with the library-copy cases below (README):
import com.garvatro.components.core.common.components.`InternalCheckoutComponents$createStoredCard$newCardComponent$1`
*/
/* Left out with the cases below (README):
import com.garvatro.components.core.ui.FlowComponent
import com.garvatro.components.core.ui.FlowComponentViewRenderer
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.kmp.rememberme.view.otp.OTPViewKt
import com.garvatro.components.kmp.rememberme.view.otp.OTPViewModel
import com.garvatro.components.redirecthandler.RedirectWebViewExecutor
*/
/* Left out with the library-copy cases below (README):
import com.garvatro.components.redirecthandler.`RedirectWebViewExecutor$registerBackNavigationInterceptor$callback$1`
*/
/* Left out with the cases below (README):
import com.garvatro.components.rememberme.U0_2
import com.garvatro.components.rememberme.savecard.SaveCardScreenDestinationsKt
import com.garvatro.components.rememberme.usecase.MapJWTTokenToWalletUseCase
import com.garvatro.components.rememberme.wallet.WalletButtonDelegate
import com.garvatro.components.ui.country.CountryPickerViewModel
*/
import com.zenmefen.menu.views.MenuItemFragment
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.splash.TaskRunnable
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
/* Left out with the library-copy cases below (README):
import coroutines.Awaiter
import coroutines.AwaiterImpl
import coroutines.CoroutineLauncher
*/
import app.cart.ui.CouponsDialogFragment as CouponView
/* Left out with the library-copy cases below (README):
import descriptors.ContextSerializer
import descriptors.PolymorphicKinds
*/
import sheets.BottomSheetDetailsBinding
import app.callbacks3.ResponseDispatcher
import androidx.viewbinding.ViewBinding as IframeBinding
/* Left out with the library-copy cases below (README):
import geometry.PackedSize
*/
import kotlinx.serialization.descriptors.SerialDescriptor
/* Left out with the library-copy cases below (README):
import modes.TextAutoMode
import node.TextSubstitutionUpdater
*/
import app.shape.paint.DstPaint
/* Left out with the library-copy cases below (README):
import outline.ShapeOutline
*/
import permissions.PermissionRequest
/* Left out with the library-copy cases below (README):
import runtime.ContextSerializerInit
import runtime.RecompositionRunner
import runtime.RunnerState
import shapes.ShapeBuilder
import shapes.ShapeResult
*/
/* Left out with the cases below (README):
import sheet.RememberMeSheetState
*/
/* Left out with the library-copy cases below (README):
import styling.AceSlider
import styling.ClipExtendedPaint
*/
import app.shape.paint.ClipPathGenerator
/* Left out with the library-copy cases below (README):
import styling.EdgeStyle
*/
import app.shape.paint.PaintProvider
import app.shape.paint.SolidPaint
/* Left out with the library-copy cases below (README):
import styling.ValueProviderImpl
import styling.ValueProviderImpl2
*/
import app.shape.paint.ZeroValueProvider
import app.util3.AppUtils

/** Runs the action selected by [opcode] against [target]. */
class LambdaDispatcher(
    val target: Any?,
    val opcode: Int,
) : Function0<Any?> {

    /**
     * Each opcode fixes the type that target must have, and a mismatch throws ClassCastException.
     * Branches that only have side effects return Unit.
     */
    override fun invoke(): Any? = when (opcode) {
        /* Left out of the build (README): copies Compose's and kotlinx.serialization's internals, which no served version exposes.
        0 -> {
            val host = this.target as TextSubstitutionHost
            // Dropping the substitution also drops its layout cache. It is followed by the same
            // three refreshes used when the substitution is set, so layout, text and display stay
            // in step.
            host.substitution = null
            TextSubstitutionUpdater.refreshLayout(host)
            TextSubstitutionUpdater.refreshText(host)
            TextSubstitutionUpdater.refreshDisplay(host)
            true
        }
        */
        1 -> {
            (this.target as Runnable).run()
            Unit
        }
        // Returns the Callable's result. Any exception it throws propagates to the caller.
        2 -> (this.target as java.util.concurrent.Callable<*>).call()
        /* Left out of the build (README): no project code constructs LambdaDispatcher with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
        3 -> (this.target as c0_2).a()
        4 -> DynamicCheckoutCardScannerFactoryProvider.b(this.target as DynamicCheckoutCardScannerFactoryProvider)
        5 -> DynamicComponentFactoriesProvider.b(this.target as DynamicComponentFactoriesProvider)
        6 -> `InternalCheckoutComponents$createStoredCard$newCardComponent$1`.b(this.target as `InternalCheckoutComponents$createStoredCard$newCardComponent$1`)
        7 -> CheckoutKMPRememberMe.d(this.target as CheckoutKMPRememberMe)
        8 -> OTPViewKt.q(this.target as OTPViewModel)
        9 -> RedirectWebViewExecutor.c(this.target as `RedirectWebViewExecutor$registerBackNavigationInterceptor$callback$1`)
        10 -> RedirectWebViewExecutor.f(this.target as RedirectWebViewExecutor)
        11 -> U0_2.a(this.target as WalletButtonDelegate)
        12 -> com.garvatro.components.rememberme.n_2.a(this.target as RememberMeSheetState)
        13 -> com.garvatro.components.rememberme.otp.OTPViewKt.h(this.target as com.garvatro.components.rememberme.otp.OTPViewModel)
        14 -> SaveCardScreenDestinationsKt.h(this.target as y_2)
        15 -> MapJWTTokenToWalletUseCase.b(this.target as MapJWTTokenToWalletUseCase)
        16 -> CountryPickerViewModel.c(this.target as CountryPickerViewModel)
        */
        17 -> {
            val request = this.target as PermissionRequest
            val presenter = request.presenter
            val permissions = request.permissions
            // Launches with the permission list stored on the request. The presenter's launcher
            // must be an ActivityResultLauncher of the permission names.
            val launcher = presenter.launcher as ActivityResultLauncher<Array<String>>
            launcher.launch(permissions)
            Unit
        }
        /* Left out of the build (README): copies Compose's and kotlinx.serialization's internals, which no served version exposes.
        18 -> {
            val owner = this.target as ResponseDispatcher
            // Defaults are written to the modifier before block runs, so block can override clip
            // path, paint and both providers. The result is read from the modifier after block.
            // shape, alternate and builder are fixed and block does not affect them.
            val block = SwitchedAction(owner, 27)
            val modifier = ShapeBuilder()
            val shape = ShapeOutline()
            val zero = AceSlider.ZERO
            val large = AceSlider.LARGE
            val medium = AceSlider.MEDIUM
            modifier.clipPath = ClipPathGenerator(zero, zero, large, medium, true)
            val alternate = DstPaint.ALTERNATE
            val color = com.bumptech.glide.d_2.a(4278190080L)
            val solid = SolidPaint(color)
            val edge = ClipExtendedPaint.DEFAULT
            modifier.paint = PaintProvider(solid, edge, edge, edge)
            val zeroProvider = ZeroValueProvider.DEFAULT
            val small = AceSlider.SMALL
            val dst = DstPaint.DEFAULT
            modifier.valueProvider = ValueProviderImpl(null, 0.2f, zeroProvider, small, dst, edge)
            val edgeStyle = EdgeStyle.DEFAULT
            modifier.secondaryProvider = ValueProviderImpl2(null, dst, edgeStyle)
            val builder = TextAutoMode.Auto
            block.invoke(ActionBuilder(modifier))
            val scale = modifier.scale
            val clipPath = modifier.clipPath
            val paint = modifier.paint
            val valueProvider = modifier.valueProvider
            val secondaryProvider = modifier.secondaryProvider
            ShapeResult(scale, shape, clipPath, alternate, paint, valueProvider, secondaryProvider, builder)
        }
        */
        /* Left out of the build (README): no project code constructs LambdaDispatcher with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
        19 -> FlowComponent.d(this.target as FlowComponent)
        20 -> FlowComponentViewRenderer.o(this.target as BlendedRememberMeCoordinator)
        */
        /* Left out of the build (README): copies Compose's and kotlinx.serialization's internals, which no served version exposes.
        21 -> {
            val recomposer = this.target as RecompositionRunner
            val deferred: Awaiter?
            synchronized(recomposer.stateLock) {
                deferred = recomposer.pendingFrameAwaiter()
                // At or below ShuttingDown this throws with closeCause attached, so an awaiter
                // taken above is never resumed.
                if ((recomposer.state.getValue() as RunnerState) <= RunnerState.ShuttingDown) {
                    throw CoroutineLauncher.shutdownException(
                        "Recomposer shutdown; frame clock awaiter will never resume",
                        recomposer.closeCause,
                    )
                }
            }
            if (deferred != null) {
                (deferred as AwaiterImpl).resumeWith(Result.success(Unit))
            }
            Unit
        }
        */
        22 -> {
            val binding = this.target as BottomSheetDetailsBinding
            val looper = Looper.getMainLooper()
            // Posting to the main looper runs the task on the main thread 500 ms later, whatever
            // thread calls this. Nothing here cancels it.
            Handler(looper).postDelayed(TaskRunnable(binding, 7), 500L)
            Unit
        }
        23 -> {
            val binding = this.target as IframeBinding
            val looper = Looper.getMainLooper()
            Handler(looper).postDelayed(TaskRunnable(binding, 8), 500L)
            Unit
        }
        24 -> {
            val view = this.target as CouponView
            view.hideProgress()
            val message = SessionStore.getInstance().translateOrDefault("please_input_a_coupon_code_first", "Coupon code is required")
            view.showInvalidOrderDialog(message)
            Unit
        }
        25 -> {
            val context = (this.target as MenuItemFragment).requireContext()
            // requireContext throws IllegalStateException if the fragment is not attached. Each
            // call returns a new CartPreferences.
            CartPreferences(context)
        }
        26 -> { (this.target as MenuItemDetailViewModel).actionTriggered.setValue(true); Unit }
        /* Left out of the build (README): copies Compose's and kotlinx.serialization's internals, which no served version exposes.
        27 -> {
            val holder = this.target as Float2Vector
            val state = holder.sizeState
            // 9205357640488583168L marks an unspecified size
            if ((state.getValue() as PackedSize).packed != 9205357640488583168L &&
                !PackedSize.isEmpty((state.getValue() as PackedSize).packed)
            ) holder.brush.createShader((state.getValue() as PackedSize).packed)
            else null
        }
        */
        /* Left out of the build (README): copies Compose's and kotlinx.serialization's internals, which no served version exposes.
        28 -> {
            val coder = this.target as PolymorphicCoder
            // A new descriptor is built on every call. It has no element descriptors, and its
            // serial name is fixed.
            val descriptor = AppUtils.buildDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKinds.OPEN,
                arrayOf<SerialDescriptor>(),
                ContextSerializerInit(coder, 7),
            )
            // The descriptor is paired with the coder's base class.
            val kclass = coder.baseClass
            ContextSerializer(descriptor, kclass)
        }
        */
        else -> (this.target as Array<*>).iterator()
    }
}

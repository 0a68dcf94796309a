package app.coroutines

/* Left out of the build (README): imports of the library-internal copies left out below.
import activity.ActivityLauncher
*/
import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import app.feedback.listeners.DialogClickListener
import views.ViewUtils
/* Left out of the build (README): imports of the library-internal copies left out below.
import com.garvatro.address.AddressComponent
import com.garvatro.address.model.AddressEditState
import com.garvatro.address.model.State
import com.garvatro.address.ui.edit.AddressEditViewModel
import com.garvatro.address.ui.view.AddressButtonViewKt
import com.garvatro.components.card.CardComponent
import com.garvatro.components.card.model.CardComponentConfig
import com.garvatro.components.card.ui.component.base.InputComponentViewKt
import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.core.featuregate.guard.CustomTabsEnabledGuard
import com.garvatro.components.interfaces.host.HostActivityProvider
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.AddressComponentConfig
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.kmp.rememberme.data.remote.HttpClientFactory
import com.garvatro.components.kmp.rememberme.data.remote.NetworkClient
import com.garvatro.components.redirecthandler.RedirectWebViewExecutor
import com.garvatro.components.rememberme.model.RememberMeScreen
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewKt
import com.garvatro.components.rememberme.utils.NavControllerWrapper
import com.garvatro.components.ui.utils.TrackHostActivityViewKt
*/
import com.zenmefen.base.BaseActivity
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.promotions.views.PromotionsFragment
import com.zenmefen.utils.helper.SessionStore
/* Left out of the build (README): imports of the library-internal copies left out below.
import config.NetworkConfig
*/
import kotlin.jvm.internal.Ref
/* Left out of the build (README): copies Compose UI's CompositionLocalConsumerModifierNode.currentValueOf lambda internals, which no served version exposes.
import layout.LayoutLocals
import node.NodeUtils
*/
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
/* Left out of the build (README): copies Compose foundation's text field TextFieldValue sync lambda internals, which no served version exposes.
import runtime.MutableValue
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.compose.StateHolder
*/
/* Left out of the build (README): copies Compose foundation's text field TextFieldValue sync lambda internals, which no served version exposes.
import text.RangeValues
import textinput.FieldValue
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import textscroll.SuspendLambda2
*/

/**
 * Runs one of many actions chosen by kind, with first and second as its two captured values cast
 * back to the types that kind expects. A kind paired with values of the wrong types fails with
 * ClassCastException when invoked, not when constructed.
 */
class MultiLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function0<Any?> {

/* Left out of the build (README): copies Compose foundation's text-scroll launch lambda (UNDISPATCHED launch of a wrapped block) internals, which no served version exposes.
    constructor(scope: CoroutineScope, block: Function1<*, *>) : this(0x18, scope, block)
*/

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The result goes out through the ObjectRef so the caller can read it after invoke
        // returns; the lambda itself returns Unit.
        /* Left out of the build (README): copies Compose UI's CompositionLocalConsumerModifierNode.currentValueOf lambda internals, which no served version exposes.
        0x01 -> {
            val ref = first as Ref.ObjectRef<Any?>
            val reader = second as LocalReader
            ref.element = NodeUtils.currentValueOf(reader, LayoutLocals.primary)
            Unit
        }
        */

/* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled lambda bodies (synthetic static methods of its views, components and view models), which its sources in this project do not have; no project code builds these kinds.
        0x02 -> RememberMeNavHostViewKt.e(first as NavControllerWrapper, second as RememberMeScreen)

        0x03 -> AddressComponent.d(first as AddressComponentConfig, second as AddressComponent)

        0x04 -> AddressEditViewModel.c(first as AddressEditState, second as Mapper<State, AddressEditState>)

        0x07 -> AddressButtonViewKt.b(first as ActivityLauncher, second as Intent)

        0x08 -> TrackHostActivityViewKt.a(first as HostActivityProvider, second as Context)

        0x09 -> com.garvatro.components.address.V_2.a(first as Function1<State, Any?>, second as State)
*/

        /* Left out of the build (README): copies Koin's ScopedInstanceFactory/SingleInstanceFactory lambdas internals, which no served version exposes.
        0x0A -> ScopedInstanceFactory.a(first as ScopedInstanceFactory<*>, second as ResolutionContext)

        0x0B -> SingleInstanceFactory.a(first as SingleInstanceFactory<*>, second as ResolutionContext)
        */

/* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled lambda bodies (synthetic static methods of its views, components and view models), which its sources in this project do not have; no project code builds these kinds.
        0x0C -> CardComponent.g(first as CardComponentConfig, second as CardComponent)
*/

        /* Left out of the build (README): copies Compose foundation's text field TextFieldValue sync lambda internals, which no served version exposes.
        0x0D -> {
            val state = first as FieldValue
            val holder = second as MutableValue
            // Only selection and composition are compared, so a value differing in nothing else is
            // not written back and causes no state write.
            if (!RangeValues.rangesEqual(state.selection, (holder.value as FieldValue).selection) ||
                state.composition != (holder.value as FieldValue).composition
            ) {
                holder.value = state
            }
            Unit
        }
        */

        0x10 -> {
            val ref = first as Ref.ObjectRef<Any?>
            val lambda = second as Function0<Any?>
            ref.element = lambda.invoke()
            Unit
        }

        0x14 -> {
            val fragment = first as PromotionsFragment
            val msg = second as String
            // Called before the dialog so the empty state updates even when the activity is gone
            // or the dialog throws.
            fragment.updateEmptyState()
            try {
                val activity = fragment.activity as BaseActivity?
                if (activity != null) {
                    activity.showAlertDialog(
                        "",
                        msg,
                        SessionStore.getInstance().translate("ok"),
                        DialogClickListener(fragment, activity),
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            Unit
        }

        0x15 -> {
            val errorMsg = first as ErrorMsgItem
            val fragment = second as HomeFragment
            // An empty message does nothing. The loyalty card is hidden only when an adapter
            // exists, but the dialog is shown either way.
            if (errorMsg.message.length > 0) {
                val adapter = fragment.loyaltyAdapter
                if (adapter != null) {
                    val binding = adapter.binding
                    val root = binding.cardLayout.root as ConstraintLayout
                    ViewUtils.hide(root)
                }
                fragment.showAlertDialog("", errorMsg.message)
            }
            Unit
        }

/* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled lambda bodies (synthetic static methods of its views, components and view models), which its sources in this project do not have; no project code builds these kinds.
        0x17 -> InputComponentViewKt.e(first as StateHolder, second as StateHolder)
*/

/* Left out of the build (README): copies Compose foundation's text-scroll launch lambda (UNDISPATCHED launch of a wrapped block) internals, which no served version exposes.
        0x18 -> {
            val coroutineScope = first as CoroutineScope
            val block = second as Function1<*, *>
            coroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = SuspendLambda2(block, null, 0),
            )
            Unit
        }
*/

/* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled lambda bodies (synthetic static methods of its views, components and view models), which its sources in this project do not have; no project code builds these kinds.
        0x1A -> InternalCheckoutComponents.r(first as CustomTabsEnabledGuard, second as InternalCheckoutComponents)

        0x1B -> InternalCheckoutComponents.E(first as InternalCheckoutComponents, second as PaymentMethodName)

        0x1C -> NetworkClient.a(first as HttpClientFactory, second as NetworkConfig)

        else -> RedirectWebViewExecutor.a(
            first as RedirectWebViewExecutor,
            second as com.garvatro.components.redirecthandler.h_2,
        )
*/
        else -> throw IllegalStateException("MultiLambda: kind $kind is not built")
    }
}

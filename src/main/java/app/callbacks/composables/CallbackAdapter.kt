package app.callbacks.composables

import app.api.SoloApi
import app.callback2.MultiCallback
/* Left out with the library-copy cases below (README):
import app.listeners.ListenerEvent
import app.listeners.ListenerRegistry
import app.listeners.ListenerResult
*/
/* Left out with the cases below (README):
import app.textfield.InputFieldEvent
import com.garvatro.components.card.CardComponent
import com.garvatro.components.card.ui.component.address.AddressViewKt
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardRowViewKt
import com.garvatro.components.ui.picker.PickerContentViewKt
import com.garvatro.components.ui.view.InputFieldViewKt
*/
import com.google.gson.JsonObject

class CallbackAdapter(
    @JvmField val fn: (Any?) -> Any?,
    @JvmField val index: Int,
) : (Any?) -> Any? {
    /**
     * index picks which call arg is forwarded to; each branch casts arg and throws
     * ClassCastException on a mismatch. Any index outside 0..7 expects a Long.
     */
    override operator fun invoke(arg: Any?): Any? = when (index) {
        /* Left out of the build (README): no project code constructs CallbackAdapter with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
        0  -> InputFieldViewKt.a(fn, (arg as InputFieldEvent))
        1  -> CardComponent.k(fn, (arg as CardMetadata))
        2  -> AddressViewKt.f(fn, (arg as Boolean))
        */
        3  -> (arg as JsonObject).let { body -> SoloApi.createUserService().postOrder(body, MultiCallback(fn, 21)); Unit }
        /* Left out of the build (README): no project code constructs CallbackAdapter with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
        4  -> PickerContentViewKt.b(arg, fn)
        */
        5  -> {
            // A null arg skips fn entirely; this branch always yields Unit.
            if (arg != null) fn(arg)
            Unit
        }
        /* Left out of the build (README): copies Compose runtime's takeNewSnapshot lambda (open snapshot id set) internals, which no served version exposes.
        6  -> (fn(arg as ListenerEvent) as ListenerResult).also { result ->
            synchronized(ListenerRegistry.lock) {
                ListenerRegistry.registered = ListenerRegistry.registered.add(result.getId())
            }
        }
        */
        /* Left out of the build (README): no project code constructs CallbackAdapter with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
        7  -> SavedCardRowViewKt.m(fn, arg as Boolean)
        */
        else -> fn((arg as Long))
    }
}

/*
 * Base for redirect payment components, where a BaseRedirectViewModel holds form validity and the
 * pay action. The view model is fetched lazily from a ViewModelStore under a class-and-session
 * key. isValid reads its silent validity flag and submit forwards the pay click on the main
 * thread. Tokenize and update only report a method-not-supported error to config.apmErrorHandler.
 */
package com.garvatro.components.paymentmethods

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.garvatro.components.interfaces.component.BasePaymentMethodComponent
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.component.PaymentMethodConfig
import com.garvatro.components.interfaces.error.toMethodNotSupportedError
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.UpdateDetails
import com.garvatro.components.paymentmethods.core.BaseRedirectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal abstract class BaseRedirectComponent(
    val config: PaymentMethodConfig,
    val paymentMethodName: PaymentMethodName,
) : BasePaymentMethodComponent(ComponentCallback.NO_OPS) {

    abstract val viewModelClass: Class<out BaseRedirectViewModel>
    /**
     * E.g. simple name "RedirectViewModel" with session id "s1" gives "RedirectViewModel-s1", so a
     * shared store holds one instance per class and session.
     */
    open val viewModelKey: String
        get() = "${viewModelClass.simpleName}-${config.paymentSession.id}"

    abstract fun createViewModelFactory(): ViewModelProvider.Factory

    /**
     * Falls back to a private store when config has none, which keeps the view model only as long
     * as this component.
     */
    private val viewModelStore: ViewModelStore by lazy { config.viewModelStore ?: ViewModelStore() }

    /**
     * Lazy so the abstract factory, key and class are read after the subclass constructor has run;
     * an existing view model under the key is reused.
     */
    val viewModel: BaseRedirectViewModel by lazy {
        ViewModelProvider(viewModelStore, createViewModelFactory())[viewModelKey, viewModelClass]
    }

    /**
     * Stored once at construction, unlike the getter used by the other base components.
     */
    override val name: ComponentName = paymentMethodName

    fun invokeOnChange() {
        config.apmChangeHandler?.onChange(this)
    }

    override suspend fun isAvailable(): Boolean = true

    override suspend fun isValid(): Boolean = viewModel.isFormValidSilent

    override fun provideView(container: View): View {
        return ComposeView(container.context).apply {
            setContent {
                Box { Render() }
            }
        }
    }

    override suspend fun submit() {
        // Main.immediate runs onPayClick on the main thread, skipping a redispatch when already
        // there.
        withContext(Dispatchers.Main.immediate) {
            viewModel.onPayClick()
        }
    }

    override suspend fun tokenize() {
        config.apmErrorHandler.onError(
            component = this,
            cause = toMethodNotSupportedError(config.logDetails),
        )
    }

    override fun update(updateDetails: UpdateDetails) {
        config.apmErrorHandler.onError(
            component = this,
            cause = toMethodNotSupportedError(config.logDetails),
        )
    }
}

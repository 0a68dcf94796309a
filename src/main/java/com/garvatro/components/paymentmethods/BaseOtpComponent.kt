/*
 * Base for one-time-passcode payment components whose form state and pay action live in a
 * BaseOtpViewModel fetched lazily from a ViewModelStore. isValid, isPayButtonRequired and submit
 * all go through that one view model, and submit runs on the main thread. Tokenize and update only
 * report a method-not-supported error to config.apmErrorHandler.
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
import com.garvatro.components.paymentmethods.core.BaseOtpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal abstract class BaseOtpComponent(
    val config: PaymentMethodConfig,
    private val paymentMethodName: PaymentMethodName,
) : BasePaymentMethodComponent(ComponentCallback.NO_OPS) {

    abstract val viewModelClass: Class<out BaseOtpViewModel>
    /**
     * Joins the view model's simple class name and the session id, e.g. "OtpViewModel" and "s1"
     * give "OtpViewModel-s1", giving one instance per class and session in a shared store.
     */
    open val viewModelKey: String
        get() = "${viewModelClass.simpleName}-${config.paymentSession.id}"

    /**
     * When config gives no store, a private one is made, and it lives only as long as this
     * component.
     */
    private val viewModelStore: ViewModelStore by lazy { config.viewModelStore ?: ViewModelStore() }

    abstract fun createViewModelFactory(): ViewModelProvider.Factory

    /**
     * Lazy, so the abstract factory, key and class are read after the subclass is fully built; an
     * entry already stored under the key is reused.
     */
    val viewModel: BaseOtpViewModel by lazy {
        ViewModelProvider(viewModelStore, createViewModelFactory())[viewModelKey, viewModelClass]
    }

    override val name: ComponentName
        get() = paymentMethodName

    fun invokeOnChange() {
        config.apmChangeHandler?.onChange(this)
    }

    override suspend fun isAvailable(): Boolean = true

    /**
     * False whenever config.showPayButton is true; otherwise the view model decides.
     */
    override val isPayButtonRequired: Boolean
        get() = !config.showPayButton && viewModel.isPayButtonRequired()

    override suspend fun isValid(): Boolean = viewModel.isFormValidSilent()

    override fun provideView(container: View): View {
        return ComposeView(container.context).apply {
            setContent {
                Box { Render() }
            }
        }
    }

    override suspend fun submit() {
        // Runs onPayClick on the main thread, without a redispatch if the caller is already there.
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

package com.garvatro.components.interfaces.component

import android.content.Context
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.model.PaymentSessionResponse
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens

/**
 * What the components are built for: the payment session the merchant's server created, the
 * public key that authorises the calls, the environment whose servers they reach, the language,
 * the look, and the merchant's callbacks.
 */
@CkoPublicApi
data class CheckoutComponentConfiguration(
    val context: Context,
    val paymentSession: PaymentSessionResponse,
    val publicKey: String = "",
    val environment: Environment = Environment.SANDBOX,
    val locale: Locale = Locale.En,
    val uiCustomisation: DesignTokens? = null,
    val componentCallback: ComponentCallback = ComponentCallback(),
)

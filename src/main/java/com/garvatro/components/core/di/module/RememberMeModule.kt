package com.garvatro.components.core.di.module

import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.CheckoutRememberMeFactory

/**
 * RememberMeModule serves as a container for Remember Me dependencies.
 */
public class RememberMeModule(
    /**
     * The public key passed to [CheckoutRememberMeFactory].
     */
    internal val publicKey: String,
    /**
     * The [Environment] passed to [CheckoutRememberMeFactory].
     */
    internal val environment: Environment,
    /**
     * The [DesignTokens] customization object for the Checkout UI components.
     */
    internal val designTokens: DesignTokens?,
) {
    /**
     * Builds a new CheckoutRememberMeFactory on each call from the stored values. A null
     * designTokens is passed through unchanged.
     */
    public fun checkoutRememberMeFactory(): CheckoutRememberMeFactory {
        return CheckoutRememberMeFactory(
            publicKey = publicKey,
            environment = environment,
            designTokens = designTokens,
        )
    }
}

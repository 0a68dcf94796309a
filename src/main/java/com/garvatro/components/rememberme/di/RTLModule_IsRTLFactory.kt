/*
 * A Factory that answers the right-to-left question on each get() by taking a Context from its
 * provider and asking RTLModule. The result follows the current Context rather than being cached.
 * Its static helpers create the factory or call the module directly.
 */
package com.garvatro.components.rememberme.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

public class RTLModule_IsRTLFactory(
    private val module: RTLModule,
    private val provider: Provider<Context>
) : Factory<Boolean> {
    override fun get(): Boolean = isRTL(module, provider.get())

    public companion object {
        @JvmStatic
        public fun create(module: RTLModule, provider: Provider<Context>): RTLModule_IsRTLFactory =
            RTLModule_IsRTLFactory(module, provider)

        @JvmStatic
        public fun isRTL(module: RTLModule, context: Context): Boolean = module.isRTL(context)
    }
}

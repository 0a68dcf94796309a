package com.garvatro.components.rememberme.di

import android.content.Context
import ph.b_2
import ph.e_2

public class RTLModule_IsRTLFactory(
    private val module: RTLModule,
    private val provider: e_2<Context>
) : b_2<Boolean> {
    /**
     * Each get() fetches a context from the provider and recomputes the direction; nothing is
     * cached.
     */
    override fun get(): Boolean = isRTL(module, provider.get())

    public companion object {
        @JvmStatic
        public fun create(module: RTLModule, provider: e_2<Context>): RTLModule_IsRTLFactory =
            RTLModule_IsRTLFactory(module, provider)

        @JvmStatic
        public fun isRTL(module: RTLModule, context: Context): Boolean = module.isRTL(context)
    }
}

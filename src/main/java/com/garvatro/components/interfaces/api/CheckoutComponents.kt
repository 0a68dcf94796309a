package com.garvatro.components.interfaces.api

import android.view.View
import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The components built for one payment session; the app mounts the all-in-one Flow component's
 * view into its own layout.
 */
@CkoPublicApi
interface CheckoutComponents {
    fun flowComponent(): View
}

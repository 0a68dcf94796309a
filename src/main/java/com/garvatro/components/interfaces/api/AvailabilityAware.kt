package com.garvatro.components.interfaces.api

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * A payment method component that may be offered only where its method is available.
 */
@CkoPublicApi
interface AvailabilityAware {
    suspend fun isAvailable(): Boolean
}

package com.garvatro.components.interfaces.api

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.model.UpdateDetails

/**
 * Every payment method component must also report availability, validate its input and tokenize
 * with a Unit result.
 */
@CkoPublicApi
interface PaymentMethodComponent : AvailabilityAware, Validatable, Tokenizable<Unit> {

    /**
     * Indicates whether a button for component submission is needed.
     */
    val isPayButtonRequired: Boolean
        get() = true

    /**
     * Submits the component.
     */
    suspend fun submit()

    /**
     * Updates the component with the given details.
     */
    fun update(updateDetails: UpdateDetails)
}

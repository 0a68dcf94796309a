package com.garvatro.components.interfaces.api

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * A component created on its own (address, card CVV) rather than as a payment method of the flow.
 */
@CkoPublicApi
interface StandaloneComponent : BaseComponent

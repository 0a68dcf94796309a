package com.garvatro.components.interfaces.api

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * A standalone component (such as the card CVV field) that validates and tokenizes its input.
 */
@CkoPublicApi
interface TokenizableComponent<T> : StandaloneComponent, Tokenizable<T>, Validatable, AvailabilityAware

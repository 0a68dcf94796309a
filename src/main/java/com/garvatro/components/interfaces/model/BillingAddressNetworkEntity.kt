package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The billing address sent with a card source.
 */
@CkoPublicApi
class BillingAddressNetworkEntity

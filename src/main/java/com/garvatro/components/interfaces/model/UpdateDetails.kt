package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * Details the merchant passes to a payment method component after it was created.
 */
@CkoPublicApi
interface UpdateDetails

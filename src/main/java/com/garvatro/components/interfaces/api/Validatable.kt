package com.garvatro.components.interfaces.api

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * A component whose input can be checked before it is tokenized or submitted.
 */
@CkoPublicApi
interface Validatable {
    suspend fun isValid(): Boolean
}

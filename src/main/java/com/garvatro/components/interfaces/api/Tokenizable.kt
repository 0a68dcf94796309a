package com.garvatro.components.interfaces.api

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * A component that turns its input into a token (or, for payment methods, submits it).
 */
@CkoPublicApi
interface Tokenizable<T> : BaseComponent {
    suspend fun tokenize(): T
}

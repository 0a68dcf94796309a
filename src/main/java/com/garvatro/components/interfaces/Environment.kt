/*
 * Selects between the sandbox and production environments, kept through code shrinking.
 */
package com.garvatro.components.interfaces

import androidx.annotation.Keep
import com.garvatro.components.interfaces.annotations.CkoPublicApi

@CkoPublicApi
@Keep
enum class Environment {
    SANDBOX,
    PRODUCTION
}

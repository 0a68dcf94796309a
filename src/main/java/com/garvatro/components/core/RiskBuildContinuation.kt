/*
 * Wraps a RiskFactory so callers can await its build result.
 */
package com.garvatro.components.core

import com.garvatro.components.core.risk.RiskFactory

internal class RiskBuildContinuation(
    private val factory: RiskFactory
) {
    suspend fun build(): Result<Any?> = factory.build()
}

/*
 * Lets a plain callback be passed where a suspend function is expected.
 */
package com.garvatro.components.rememberme

internal class SuspendFunctionAdapter(
    private val action: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        action()
    }
}

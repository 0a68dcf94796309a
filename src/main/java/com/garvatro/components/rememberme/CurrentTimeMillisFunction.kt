/*
 * Supplies wall-clock epoch milliseconds as a shared () -> Long clock.
 */
package com.garvatro.components.rememberme

internal object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}

package com.garvatro.components.rememberme

/** Hands a text value to the callback that waits for it (the deferred call ActionFunction kind 0 makes). */
internal object InputCallbacks {
    fun deliver(callback: (String) -> Unit, value: String) = callback(value)
}

package com.garvatro.components.redirecthandler.customtab

/**
 * Optional extension for warm-up managers that can route Custom Tabs
 * navigation events to a listener.
 */
internal fun interface CustomTabNavigationEventSource {

    /**
     * Registers (or clears, with `null`) a listener that receives Custom Tabs navigation event codes.
     */
    fun setNavigationListener(listener: ((navigationEvent: Int) -> Unit)?)
}

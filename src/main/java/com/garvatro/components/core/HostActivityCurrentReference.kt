/*
 * Function object that returns the provider's current host Activity, or null when the provider
 * gives none.
 */
package com.garvatro.components.core

import android.app.Activity
import com.garvatro.components.interfaces.host.HostActivityProvider

internal class HostActivityCurrentReference(
    private val provider: HostActivityProvider
) : () -> Activity? {
    override fun invoke(): Activity? = provider.current()
}

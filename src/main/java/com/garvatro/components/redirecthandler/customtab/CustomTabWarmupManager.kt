/*
 * Binds to a Custom Tabs service found by `CustomTabsClient.getPackageName` and, once connected,
 * warms the browser and opens a Custom Tabs session and an Auth Tab session that both forward
 * navigation event codes to the same listener. Call `bind` first: until the connection callback
 * runs, the sessions stay null and `mayLaunchUrl` does nothing. `unbind` and a service disconnect
 * clear the same state, so a later `bind` can reconnect, and the listener must then be set again.
 */
package com.garvatro.components.redirecthandler.customtab

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.auth.AuthTabCallback
import androidx.browser.auth.AuthTabSession
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * Warms a Custom Tabs session through a service binding so redirect handling can register a
 * navigation callback for a specific launch and release it afterwards.
 *
 * Binds one [CustomTabsClient] that exposes both a [CustomTabsSession] and an [AuthTabSession],
 * so Auth Tab navigation events reach the same listener as Custom Tabs events.
 */
@Suppress("TooManyFunctions")
internal class CustomTabWarmupManager(
    context: Context,
) : CustomTabNavigationEventSource {

    private val appContext = context.applicationContext

    var client: CustomTabsClient? = null
        private set

    var customTabSession: CustomTabsSession? = null
        private set

    var authTabSession: AuthTabSession? = null
        private set

    private var serviceConnection: CustomTabsServiceConnection? = null
    /**
     * Set only when `bindCustomTabsService` returns true, so repeated `bind` calls do nothing and
     * `unbind` does nothing when no binding was made.
     */
    private var bound = false

    @Volatile
    private var navigationListener: ((Int) -> Unit)? = null

    fun bind() {
        if (bound) return
        // An exception while resolving the provider is handled like finding none: `bind` returns
        // without binding, and a later call can try again.
        val packageName = try {
            CustomTabsClient.getPackageName(
                appContext,
                emptyList(),
            )
        } catch (e: Exception) {
            null
        }
        if (packageName == null) return

        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                connectedClient: CustomTabsClient,
            ) {
                client = connectedClient
                connectedClient.warmup(0L)
                // The session exists only after connection, so a navigation listener set earlier
                // starts getting events only from this point.
                customTabSession = connectedClient.newSession(customTabCallback)
                // Auth Tab callbacks run directly on the calling thread.
                authTabSession = connectedClient.newAuthTabSession(authTabCallback, Runnable::run)
            }

            // Resets the same fields as `unbind`, so `bound` is false again and a new `bind` can
            // reconnect.
            override fun onServiceDisconnected(name: ComponentName?) {
                try {
                    appContext.unbindService(this)
                } catch (e: Exception) {
                    // Already unbound; state is reset below.
                }
                client = null
                customTabSession = null
                authTabSession = null
                serviceConnection = null
                bound = false
                navigationListener = null
            }
        }

        // An exception counts as a failed bind, the same as a false return.
        bound = try {
            CustomTabsClient.bindCustomTabsService(
                appContext,
                packageName,
                connection,
            )
        } catch (e: Exception) {
            false
        }
        // The connection is stored only on success, so `unbind` never tries to unbind a connection
        // that was never bound.
        if (bound) {
            serviceConnection = connection
        }
    }

    fun mayLaunchUrl(url: String) {
        customTabSession?.mayLaunchUrl(Uri.parse(url), null, null)
    }

    override fun setNavigationListener(listener: ((Int) -> Unit)?) {
        navigationListener = listener
    }

    fun unbind() {
        if (!bound) return
        serviceConnection?.let { connection ->
            try {
                appContext.unbindService(connection)
            } catch (e: Exception) {
                // Already unbound or the service is gone; state is reset below.
            }
        }
        client = null
        customTabSession = null
        authTabSession = null
        serviceConnection = null
        bound = false
        navigationListener = null
    }

    /**
     * Passes only the event code to the listener that is set when the event arrives; any extras
     * are ignored.
     */
    private val customTabCallback = object : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            navigationListener?.invoke(navigationEvent)
        }
    }

    private val authTabCallback = object : AuthTabCallback {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle) {
            navigationListener?.invoke(navigationEvent)
        }

        override fun onExtraCallback(callbackName: String, args: Bundle) { /* no-op */ }

        // Named extra callbacks are not handled; each one gets an empty bundle.
        override fun onExtraCallbackWithResult(callbackName: String, args: Bundle): Bundle =
            Bundle.EMPTY

        override fun onWarmupCompleted(extras: Bundle) { /* no-op */ }
    }
}

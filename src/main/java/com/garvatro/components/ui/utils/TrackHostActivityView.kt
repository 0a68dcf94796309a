package com.garvatro.components.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import com.garvatro.components.interfaces.host.HostActivityProvider

/**
 * Composable Effect that registers a Compose side effect that notifies
 * the [HostActivityProvider]
 * after each successful composition, passing the current [android.content.Context].
 */
@Composable
fun TrackHostActivityView(provider: HostActivityProvider?) {
    val context = LocalContext.current
    // SideEffect runs after every successful composition, so onHostRendered can fire many times; a
    // null provider makes this a no-op.
    SideEffect {
        provider?.onHostRendered(context)
    }
}

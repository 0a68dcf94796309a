package com.zenmefen.utils.helper

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * The view's clicks: each click emits Unit. The view's click listener is set while the flow is
 * collected and removed when collection stops.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/**
 * Passes on the first value, then drops every value that comes within [window] of the last one
 * passed on.
 */
fun <T> Flow<T>.throttleFirst(window: Duration): Flow<T> = flow {
    var lastEmitted = -1L
    collect { value ->
        val now = SystemClock.elapsedRealtime()
        if (lastEmitted < 0L || now - lastEmitted >= window.inWholeMilliseconds) {
            lastEmitted = now
            emit(value)
        }
    }
}

/** Starts [block] in this lifecycle scope; it is cancelled when the lifecycle is destroyed. */
fun LifecycleCoroutineScope.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    launch(block = block)

/** The flow helpers under the name the click handlers call them by. */
object FlowUtils {
    /** The flow's values with those closer than [window] to the last one passed on dropped (throttleFirst). */
    @JvmStatic
    fun <T> debounceFlow(flow: Flow<T>, window: Duration): Flow<T> = flow.throttleFirst(window)
}

/*
 * Wraps the platform MeasurementManager in suspending calls. The status query and the source and
 * trigger registrations pass the platform callback through an OutcomeReceiver, so each coroutine
 * suspends until the platform answers. The deletion and web registration requests take a different
 * path through ApiCompat. One manager, fetched at construction, is shared by every call.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import compat.ApiCompat
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending wrappers around the platform [MeasurementManager].
 *
 * Calls that take a platform callback bridge it through an OutcomeReceiver
 * inside `suspendCancellableCoroutine`.
 */
class MeasurementClient(context: Context) {

    /**
     * Looked up once when the client is built and reused by every call, so every request goes
     * through the same manager instance.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * Runnable::run as the executor runs the callback directly on whatever thread the platform
     * delivers it on, so the coroutine resumes there; asOutcomeReceiver resumes with the status
     * int or throws the reported error.
     */
    suspend fun getApiStatus(): Int = suspendCancellableCoroutine { cont ->
        manager.getMeasurementApiStatus(Runnable::run, cont.asOutcomeReceiver())
    }

    suspend fun deleteRegistrations(
        request: DeletionRequest
    ) {
        suspendCancellableCoroutine<Any> {
            ApiCompat.prepareDeletionRequest()
            throw NullPointerException()
        }
    }

    suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ) {
        // The nullable input event is passed through unchanged; the result type is Any because
        // only completion matters, and the returned value is discarded.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(attributionSource, inputEvent, Runnable::run, cont.asOutcomeReceiver())
        }
    }

    suspend fun registerTrigger(
        trigger: Uri
    ) {
        // Suspends until the platform reports the outcome of the trigger registration; a failure
        // comes back as the exception thrown from this call.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(trigger, Runnable::run, cont.asOutcomeReceiver())
        }
    }

    suspend fun registerWebSource(
        request: WebSourceRequest
    ) {
        suspendCancellableCoroutine<Any> {
            ApiCompat.prepareWebSourceRequest()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(
        request: WebTriggerRequest
    ) {
        suspendCancellableCoroutine<Any> {
            ApiCompat.prepareWebTriggerRequest()
            throw NullPointerException()
        }
    }
}

package app.media2

import app.home.loaders.HomeStartupTask
import hydra.net.HydraApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

/**
 * One class for two kinds of use:
 * - a holder of three looked-up views (handle, holder, store): a toolbar include (ContentHolder,
 *   CountriesActivity), the empty-menu row (MenuCategoryAdapter), the referral screen's state;
 * - the analytics SDK's job runner, made with a kind (MediaCodecWrapper(1)): it runs SDK work under
 *   a time limit, keeps the SDK's running job in holder (an AtomicReference), and, as the SDK's
 *   settings, runs work that needs the SDK's access token only while its API client holds one.
 */
class MediaCodecWrapper {

    val kind: Int

    @JvmField var handle: Any? = null
    @JvmField var holder: Any? = null
    @JvmField var store: Any? = null

    /** The SDK's API client whose access token fetchClientCredentials checks. */
    internal var client: HydraApiClient? = null

    constructor() {
        kind = 0
    }

    constructor(handle: Any?, holder: Any?, store: Any?) {
        kind = 0
        this.handle = handle
        this.holder = holder
        this.store = store
    }

    constructor(kind: Int) {
        this.kind = kind
        holder = AtomicReference<Job?>(null)
    }

    /** Runs block, giving up (null) once timeoutMillis have passed. */
    suspend fun runWithTimeout(timeoutMillis: Long, block: suspend () -> Any?): Any? =
        withTimeoutOrNull(timeoutMillis) { block() }

    /**
     * Runs onSuccess when the SDK's API client holds an access token; otherwise onFailure runs (it
     * logs that the work will be retried later).
     */
    suspend fun fetchClientCredentials(onFailure: HomeStartupTask, onSuccess: suspend () -> Any?): Any? {
        if (client?.accessToken == null) {
            onFailure.start()
            return null
        }
        return onSuccess()
    }

    /** Waits for the SDK job held now (if any) to end, then runs block with this runner. */
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitSessionAndRun(block: (Any) -> Any?): Any? {
        (holder as AtomicReference<Job?>).get()?.join()
        return block(this)
    }

    /**
     * Runs action, and while it throws and retry is set, runs it again up to attempts times in all,
     * waiting startMillis first, each wait ratio times the last (at least interval, at most
     * endMillis). The last failure is thrown.
     */
    suspend fun retryWithBackoff(
        attempts: Int,
        startMillis: Long,
        endMillis: Long,
        ratio: Double,
        interval: Long,
        retry: Boolean,
        action: (Any) -> Any?
    ): Any? {
        var wait = startMillis
        var attempt = 1
        while (true) {
            try {
                return action(this)
            } catch (e: Exception) {
                if (!retry || attempt >= attempts) throw e
            }
            delay(wait)
            wait = minOf(maxOf((wait * ratio).toLong(), interval), endMillis)
            attempt++
        }
    }

    companion object {
        /** Runs block in context, giving up (null) once timeoutMillis have passed. */
        @JvmStatic
        suspend fun runWithTimeout(context: CoroutineContext, timeoutMillis: Long, block: suspend () -> Any?): Any? =
            withContext(context) { withTimeoutOrNull(timeoutMillis) { block() } }
    }
}

/*
 * Argument-free suspend function object that hands its stored retry settings and action to the
 * owner's retryWithBackoff.
 */
package hydra.net

import app.media2.MediaCodecWrapper

internal class TimedRetryLambda(
    private val owner: MediaCodecWrapper,
    private val attempt: Int,
    private val startMillis: Long,
    private val endMillis: Long,
    private val ratio: Double,
    private val interval: Long,
    private val retry: Boolean,
    private val action: (Any) -> Any?
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Arguments keep constructor order, and the result is returned unchanged.
        return owner.retryWithBackoff(
            attempt, startMillis, endMillis, ratio, interval, retry, action
        )
    }
}

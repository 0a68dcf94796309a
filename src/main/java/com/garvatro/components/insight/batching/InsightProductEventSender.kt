package com.garvatro.components.insight.batching

import com.garvatro.components.insight.data.dto.Events
import com.garvatro.components.insight.network.model.InsightResult
import com.garvatro.components.insight.usecase.SendLogsUseCase
import kotlinx.coroutines.CancellationException

/**
 * Sends a batch through the [SendLogsUseCase] and maps the use case's
 * [InsightResult] to a [SendResult]: a success is [SendResult.Delivered]; an
 * Insight error is [SendResult.HttpFailure] carrying the code; a thrown
 * exception is [SendResult.ExceptionFailure]. Cancellation is rethrown.
 */
internal class InsightProductEventSender(
    private val sendLogsUseCase: SendLogsUseCase,
    private val publicKey: String,
) : ProductEventSender {

    /**
     * CancellationException is a subclass of Exception, so its catch must come first, or
     * cancellation would turn into an ExceptionFailure.
     */
    override suspend fun send(events: Events): SendResult = try {
        when (val result = sendLogsUseCase(publicKey, events)) {
            is InsightResult.Success -> SendResult.Delivered
            is InsightResult.Error -> SendResult.HttpFailure(result.code)
        }
    } catch (cancellation: CancellationException) {
        // Rethrow real cancellation so structured concurrency is not broken.
        throw cancellation
    } catch (throwable: Exception) {
        // Any other exception is returned as a value rather than thrown, so callers always get a
        // SendResult.
        SendResult.ExceptionFailure(throwable)
    }
}

package com.garvatro.components.rememberme.data.handler

import retrofit2.Response
import com.garvatro.components.rememberme.model.HttpErrorException
import java.util.concurrent.CancellationException
import okhttp3.Headers

/**
 * Success needs both a non-null body and a passing response check; a successful call with a null
 * body still becomes HttpErrorException.
 */
suspend fun <T> handleResponse(apiCall: suspend () -> Response<T>): Result<Pair<Headers, T>> {
    return try {
        val response = apiCall()
        val headers = response.headers()
        // A body only counts when the call was successful; otherwise the error body is read and closed.
        response.body()?.takeIf { response.isSuccessful }?.let { body ->
            Result.success(headers to body)
        } ?: Result.failure(
            HttpErrorException(
                response.code(),
                response.errorBody()?.use { it.string() }
            )
        )
    } catch (e: CancellationException) {
        // Cancellation must propagate to the calling coroutine.
        throw e
    } catch (e: Exception) {
        // Any other exception becomes a failed Result instead of propagating.
        Result.failure(e)
    }
}

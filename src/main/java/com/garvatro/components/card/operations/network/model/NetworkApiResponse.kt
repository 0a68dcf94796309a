package com.garvatro.components.card.operations.network.model

/**
 * The outcome of one call of the card service's client: the body the service answered with, or the
 * failure (a refused request or an I/O error) that stopped the call.
 */
sealed class NetworkApiResponse<out T> {

    data class Success<out T>(val body: T) : NetworkApiResponse<T>()

    data class Failure(val exception: Exception) : NetworkApiResponse<Nothing>()

    /** [onSuccess] with the body, or [onFailure] with the failure. */
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Exception) -> R): R = when (this) {
        is Success -> onSuccess(body)
        is Failure -> onFailure(exception)
    }
}

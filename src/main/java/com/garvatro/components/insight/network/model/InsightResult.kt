/*
 * Holds either a successful value or an error code with its message.
 */
package com.garvatro.components.insight.network.model

sealed class InsightResult<out T> {
    data class Success<out T>(val data: T) : InsightResult<T>()
    data class Error(val code: Int, val message: String) : InsightResult<Nothing>()
}

/*
 * Wraps a success flag with untyped, nullable data and an optional message.
 */
package com.zenmefen.model

data class HomeResponse(val success: Boolean,
                        val data: Any?, val message: String = "")

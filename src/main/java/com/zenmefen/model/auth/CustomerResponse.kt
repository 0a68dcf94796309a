/*
 * Customer call result: a success flag, an untyped nullable payload, and a message that defaults
 * to empty.
 */
package com.zenmefen.model.auth

data class CustomerResponse(
    val success: Boolean,
    val data: Any?,
    val message: String =""
)

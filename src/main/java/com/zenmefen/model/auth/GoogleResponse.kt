/*
 * Auth result with a success flag, the showCode and showAdd flags, an untyped nullable payload,
 * and an optional message.
 */
package com.zenmefen.model.auth

data class GoogleResponse(
    val success: Boolean,
    val showCode: Boolean,
    val showAdd: Boolean,
    val data: Any?,
    val message: String =""
)

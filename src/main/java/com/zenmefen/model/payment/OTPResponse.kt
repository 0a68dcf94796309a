/*
 * Carries a success flag with optional OTPData and an optional error item.
 */
package com.zenmefen.model.payment

import com.zenmefen.model.ErrorMsgItem

data class OTPResponse(
    val isSuccess: Boolean,
    val data: OTPData? = null,
    val error:ErrorMsgItem?
)

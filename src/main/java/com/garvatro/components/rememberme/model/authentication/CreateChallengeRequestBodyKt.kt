@file:JvmName("CreateChallengeRequestBodyKt")

package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.kmp.rememberme.data.model.CreateChallengeRequest

/**
 * Converts the [CreateChallengeRequest] to [CreateChallengeRequestBody].
 */
@Suppress("LongMethod")
internal fun CreateChallengeRequest.toBody(): CreateChallengeRequestBody =
    when (this) {
        is CreateChallengeRequest.Email -> CreateChallengeRequestBody(
            type = HintType.EMAIL.value,
            merchant = merchant,
            email = email
        )
        is CreateChallengeRequest.Phone -> CreateChallengeRequestBody(
            type = HintType.PHONE.value,
            merchant = merchant,
            phone = phone,
            countryCode = countryCode
        )
        is CreateChallengeRequest.WhatsApp -> CreateChallengeRequestBody(
            type = HintType.WHATSAPP.value,
            merchant = merchant,
            phone = phone,
            countryCode = countryCode
        )
        is CreateChallengeRequest.Hint -> CreateChallengeRequestBody(
            type = "hint",
            merchant = merchant,
            hint = hint,
            ordinal = ordinal
        )
    }

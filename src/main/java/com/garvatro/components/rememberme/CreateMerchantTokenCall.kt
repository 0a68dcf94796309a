package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.SubmitSavedCardUseCaseRequest

/**
 * Creates a merchant token through the request's consumer repository, using the
 * request's public key.
 */
internal class CreateMerchantTokenCall(
    private val request: SubmitSavedCardUseCaseRequest,
    private val email: String,
    private val phone: String,
    private val countryCode: String,
) {
    /**
     * Argument order is email, public key, phone, country code; the key comes from the request,
     * not the constructor.
     */
    suspend operator fun invoke() =
        request.consumerRepository.createMerchantToken(email, request.publicKey, phone, countryCode)
}

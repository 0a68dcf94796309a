package com.garvatro.components.rememberme.usecase

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.rememberme.data.ConsumerRepository
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.utils.JWTDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the wallet of the signed-in shopper: the consumer id is the subject of the current client
 * token. Emits one result; a missing token, or one without a subject, is a failure.
 */
internal class MapJWTTokenToWalletUseCase(
    private val jwtDecoder: JWTDecoder,
    internal val consumerRepository: ConsumerRepository,
    private val jwtTokenRepository: PrimitiveStateFlowRepository<String?>,
    private val logDetails: LogDetails,
    private val logger: Logger,
) {
    operator fun invoke(): Flow<Result<GetWalletResponse>> = flow {
        val token = jwtTokenRepository.flow.value
        val consumerId = token?.let { jwtDecoder.getSub(it) }
        if (token == null || consumerId == null) {
            logger.logWarning("Wallet not loaded", "remember_me_no_client_token", "No signed-in shopper for ${logDetails.componentName}")
            emit(Result.failure(IllegalStateException("No signed-in remember-me shopper")))
        } else {
            emit(consumerRepository.getWallet(token, consumerId))
        }
    }
}

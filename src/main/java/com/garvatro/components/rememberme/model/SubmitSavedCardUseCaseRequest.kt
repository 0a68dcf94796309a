package com.garvatro.components.rememberme.model

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateRepository
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.interfaces.model.TokenDetails
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardCvvComponents
import com.garvatro.components.rememberme.data.ConsumerRepository
import com.garvatro.components.rememberme.data.PaymentStateRepository
import com.garvatro.components.rememberme.ui.manager.RMStateManager
import com.garvatro.components.rememberme.utils.JWTDecoder

/**
 * What paying with a remember-me saved card needs, in the order UseCaseModule provides it: the
 * shopper's token and wallet, the merchant's public key, the saved cards' CVV fields, where the
 * payment goes ([onSubmit]) and where its errors go ([onError], [rmStateManager], [logger]).
 * [handlePayButtonTap] is the merchant's say on a pay tap (no handler accepts it).
 */
internal class SubmitSavedCardUseCaseRequest(
    val jwtDecoder: JWTDecoder,
    val consumerRepository: ConsumerRepository,
    val savedCardCvvComponents: SavedCardCvvComponents,
    val jwtTokenRepository: PrimitiveStateFlowRepository<String?>,
    val publicKey: String,
    val onSubmit: (PayRequestPayload.RememberMe) -> Unit,
    val walletRepository: PrimitiveStateFlowRepository<GetWalletResponse?>,
    val walletScreenViewStateRepository: PrimitiveStateFlowRepository<WalletScreenViewState?>,
    val tokenDetailsMapper: Mapper<TokenDetailsResponse, TokenDetails>,
    val onError: ((CheckoutError) -> Unit)?,
    val logDetails: LogDetails,
    val callback: RememberMeCallback,
    val rmStateManager: RMStateManager,
    val logger: Logger,
    val cardMetadataRepository: PrimitiveStateRepository<Map<String, CardMetadata>>,
    val paymentStateRepository: PaymentStateRepository,
    val handlePayButtonTap: (suspend () -> Boolean)? = null,
)

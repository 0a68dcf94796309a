package com.garvatro.components.rememberme.rememberme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.rememberme.AlternativeEmitterWithReset
import com.garvatro.components.rememberme.AuthenticationScreenEmitter
import com.garvatro.components.rememberme.TokenExpiryAction
import com.garvatro.components.rememberme.TokenExpiryWatcher2
import com.garvatro.components.rememberme.WalletLoaderCollector
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.model.RememberMeComponentConfig
import com.garvatro.components.rememberme.model.RememberMeScreen
import com.garvatro.components.rememberme.usecase.MapJWTTokenToWalletUseCase
import com.garvatro.components.rememberme.utils.ClientTokenExpiryMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Decides what the remember-me sheet shows: with a client token the shopper's wallet is loaded
 * (the wallet screen, or the alternative screen when it is empty or fails to load); without one,
 * or once the token expires, the authentication screen.
 */
internal class RememberMeNavHostViewModel(
    internal val screenRepository: PrimitiveSharedFlowRepository<RememberMeScreen>,
    internal val componentConfigState: MutableStateFlow<RememberMeComponentConfig?>,
    internal val walletResponseState: PrimitiveStateFlowRepository<GetWalletResponse?>,
    private val jwtTokenRepository: PrimitiveStateFlowRepository<String?>,
    internal val mapJWTTokenToWalletUseCase: MapJWTTokenToWalletUseCase,
    private val expiryMonitor: ClientTokenExpiryMonitor,
    internal val onError: ((CheckoutError) -> Unit)?,
    internal val logDetails: LogDetails,
    internal val logger: Logger,
) : ViewModel() {

    init {
        viewModelScope.launch {
            if (jwtTokenRepository.flow.value.isNullOrBlank()) {
                AuthenticationScreenEmitter(this@RememberMeNavHostViewModel)
            } else {
                WalletLoaderCollector(this@RememberMeNavHostViewModel)
            }
        }
        viewModelScope.launch { TokenExpiryWatcher2(expiryMonitor, this@RememberMeNavHostViewModel) }
    }

    /** The shopper chose to pay another way: the alternative screen, with the prefilled config cleared. */
    fun onAlternativeSelected() {
        viewModelScope.launch { AlternativeEmitterWithReset(this@RememberMeNavHostViewModel) }
    }
}

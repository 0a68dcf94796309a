package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.RememberMeScreen
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewModel
import com.garvatro.components.rememberme.wallet.RememberMeWalletLoader
import kotlinx.coroutines.CoroutineScope

// First block handles a loaded wallet, second handles a failed load.
internal suspend fun CoroutineScope.WalletLoaderCollector(viewModel: RememberMeNavHostViewModel) = RememberMeWalletLoader(
  viewModel.mapJWTTokenToWalletUseCase, viewModel.onError, viewModel.logDetails, viewModel.logger,
).collect(
  { response ->
    if (response.paymentMethods.isNotEmpty()) { // if customer has payment methods -> proceed with wallet
      // Stored before Wallet is emitted, so the response is already set when that screen appears.
      viewModel.walletResponseState.update(response)
      viewModel.screenRepository.emit(RememberMeScreen.Wallet)
    } else {
      // An empty payment-method list leads to the same screen as a failed load.
      viewModel.screenRepository.emit(RememberMeScreen.Alternative)
    }
  },
  {
    viewModel.screenRepository.emit(RememberMeScreen.Alternative)
  },
)

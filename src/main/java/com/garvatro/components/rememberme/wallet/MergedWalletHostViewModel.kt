/*
 * Loads the merged wallet once at creation if a token is already present, and clears the stored
 * wallet when the user logs out. Both jobs are coroutines in viewModelScope, so they are cancelled
 * when the view model is cleared. A failure, whether the loader reports it or throws it, ends in
 * onMergedWalletLoadFailed.
 */
package com.garvatro.components.rememberme.wallet

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.rememberme.model.GetWalletResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class MergedWalletHostViewModel(
    internal val walletRepository: PrimitiveStateFlowRepository<GetWalletResponse?>,
    internal val jwtTokenRepository: PrimitiveStateFlowRepository<String?>,
    internal val walletLoader: RememberMeWalletLoader,
    @JvmField internal val onLoggedOut: () -> Unit,
    internal val onMergedWalletLoadFailed: () -> Unit
) : ViewModel() {

    init {
        // The token is read only once, at launch, so a token that arrives later does not start a
        // load here.
        viewModelScope.launch {
            val jwt = jwtTokenRepository.listenerFlow.value
            val isInAuthStateAtStart = jwt != null
            if (isInAuthStateAtStart) {
                try {
                    walletLoader.loadWalletAndEmit({ walletRepository.setValue(it) }, { onMergedWalletLoadFailed() })
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the scope is not logged as a failed load.
                    throw e
                } catch (e: Exception) {
                    Log.e("MergedWalletHostViewModel", "Merged wallet load failed", e)
                    onMergedWalletLoadFailed()
                }
            }
        }
        viewModelScope.launch {
            // Only a missing token passes the filter, i.e. the user was logged out.
            WalletFilterFlow(jwtTokenRepository.listenerFlow).collect {
                // Cleared first, so the stored wallet is already null when onLoggedOut runs.
                walletRepository.setValue(null)
                onLoggedOut()
            }
        }
    }
}

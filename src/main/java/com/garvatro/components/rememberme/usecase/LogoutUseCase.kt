/*
 * Signs the user out by setting the stored wallet and JWT token to null and clearing the saved
 * card CVV components.
 */
package com.garvatro.components.rememberme.usecase

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardCvvComponents
import com.garvatro.components.rememberme.model.GetWalletResponse

internal class LogoutUseCase(
    private val walletRepository: PrimitiveStateFlowRepository<GetWalletResponse?>,
    private val jwtTokenRepository: PrimitiveStateFlowRepository<String?>,
    private val cvvComponents: SavedCardCvvComponents
) {
    internal operator fun invoke() {
        walletRepository.update(null)
        jwtTokenRepository.update(null)
        cvvComponents.clear()
    }
}

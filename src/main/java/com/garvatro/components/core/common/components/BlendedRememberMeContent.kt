package com.garvatro.components.core.common.components

import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument

/**
 * What the stored-card area shows while remember-me is blended into it: the merchant's stored
 * cards, the remember-me sign-in, or the remember-me wallet merged with them.
 */
sealed interface BlendedRememberMeContent {
    /**
     * The stored cards. The flags say whether a link back to the merged wallet or to the sign-in
     * is offered.
     */
    data class StoredCardContent(
        val canReturnToMergedWallet: Boolean = false,
        val canReturnToAuthentication: Boolean = false,
    ) : BlendedRememberMeContent

    /**
     * The remember-me sign-in; [destination] says where a successful sign-in leads, and [card] is
     * the stored card a held payment resumes with.
     */
    data class Authentication(
        val card: StoredCardInstrument? = null,
        val destination: AuthenticationDestination,
    ) : BlendedRememberMeContent

    data object MergedWallet : BlendedRememberMeContent

    enum class AuthenticationDestination {
        PAYMENT,
        MERGED_WALLET,
    }
}

package com.garvatro.components.merchantstoredcards

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SavedCardListShownTest {

    @Test
    fun listIsShownInTheAllCardsPhase() = runBlocking {
        val state = MutableStateFlow(StoredCardViewState(StoredCardPhase.ALL_CARDS, emptyList()))

        assertTrue(CardEventFlow(state).first())
    }

    @Test
    fun hiddenCardsOutrankTheAllCardsPhase() = runBlocking {
        val state = MutableStateFlow(
            StoredCardViewState(StoredCardPhase.ALL_CARDS, emptyList(), savedCardsHidden = true),
        )

        assertFalse(CardEventFlow(state).first())
        assertTrue(ObservedCardFlow(state).first())
    }
}

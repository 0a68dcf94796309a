package com.garvatro.components.merchantstoredcards

/** Whether the saved cards are hidden (the shopper went on with a new card), read from the view state. */
internal typealias SavedCardsHiddenState = ObservedCardFlow

/** Whether the whole list of saved cards is shown (all-cards phase, cards not hidden). */
internal typealias SavedCardListShownState = CardEventFlow

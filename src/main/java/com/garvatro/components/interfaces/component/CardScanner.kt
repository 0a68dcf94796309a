package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.model.ScannedCardData

/**
 * Reads a card with the device (camera) and hands what it read to [onResult]; the card form offers
 * scanning only when one is given.
 */
fun interface CardScanner {
    fun scan(onResult: (ScannedCardData) -> Unit)
}

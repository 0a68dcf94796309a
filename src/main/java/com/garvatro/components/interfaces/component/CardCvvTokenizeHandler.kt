package com.garvatro.components.interfaces.component

/** Turns a validated CVV into a CVV token (or the failure that stopped it). */
fun interface CardCvvTokenizeHandler {
    suspend operator fun invoke(cvv: String): CardCvvTokenizeResult
}

/*
 * Exposes CardComponent.triggerOnChange as a no-argument Function0 callback.
 */
package com.garvatro.components.card

internal class CardComponentChangeFunction(private val component: CardComponent) :
    Function0<Unit> {
    override fun invoke() {
        component.triggerOnChange()
    }
}

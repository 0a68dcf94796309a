package com.garvatro.components.card.di.base

/**
 * Fills the injected members of a client (a view model factory of the card component) from the
 * card component's object graph.
 */
interface Injector {
    fun inject(client: InjectionClient)
}

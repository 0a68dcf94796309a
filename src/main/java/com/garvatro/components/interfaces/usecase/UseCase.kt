package com.garvatro.components.interfaces.usecase

/**
 * One step of the components' logic that runs at once on its input.
 */
interface UseCase<D, T> {
    fun execute(data: D): T
}

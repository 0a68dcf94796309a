package com.garvatro.components.interfaces.data

/**
 * Holds one value in memory; each owner subclasses it with its own starting value.
 */
abstract class PrimitiveStateRepository<T>(initial: T) {
    var state: T = initial

    fun update(value: T) {
        state = value
    }
}

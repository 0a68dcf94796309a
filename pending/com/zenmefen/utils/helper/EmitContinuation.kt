package com.zenmefen.utils.helper

/**
 * Each invocation emits exactly one null value into collector.
 */
public class EmitContinuation(val collector: W_2) {

    public suspend operator fun invoke(): Unit {
            collector.emit(null)

    }
}

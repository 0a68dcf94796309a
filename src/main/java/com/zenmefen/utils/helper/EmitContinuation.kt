/*
 * Emits a single null value to the wrapped flow collector when invoked.
 */
package com.zenmefen.utils.helper

import kotlinx.coroutines.flow.FlowCollector

public class EmitContinuation(val collector: FlowCollector<Any?>) {

    public suspend operator fun invoke(): Unit {
            collector.emit(null)

    }
}

/*
 * Checks that each call to an EmitContinuation wrapping a flow's collector emits one null, so two
 * calls collect as [null, null].
 */
package com.zenmefen.utils.helper

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class EmitContinuationTest {

    @Test
    fun eachInvocationEmitsOneNull() {
        val values = runBlocking {
            flow<Any?> {
                // `this` is the collector of the flow builder, so the emitted values are what
                // toList gathers.
                val emitter = EmitContinuation(this)
                emitter()
                emitter()
            }.toList()
        }
        assertEquals(listOf(null, null), values)
    }
}

/*
 * Suspends the caller for timeMillis milliseconds when invoked, without blocking its thread.
 */
package com.zenmefen.utils.helper

import kotlinx.coroutines.delay

public class DelayContinuation(val timeMillis: Long) {

    public suspend operator fun invoke(): Unit {
            delay(timeMillis)
    }
}

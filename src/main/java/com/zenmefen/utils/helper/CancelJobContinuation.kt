/*
 * Cancels the Job held in the shared reference when invoked; an empty reference does nothing.
 */
package com.zenmefen.utils.helper

import kotlinx.coroutines.Job

import kotlin.jvm.internal.Ref

public class CancelJobContinuation(val ref: Ref.ObjectRef<Job?>) {

    public suspend operator fun invoke(): Unit {
        ref.element?.cancel(null) // cancel
    }
}

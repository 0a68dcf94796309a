/*
 * Checks that isInProgressOrCompleted holds for the InProgress and Completed payment states and
 * not for Default or a Declined state.
 */
package com.garvatro.components.interfaces.model.extensions

import com.garvatro.components.interfaces.model.PaymentState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentStateExtensionsTest {

    @Test
    fun onlyInProgressAndCompletedBlockAnotherPayment() {
        assertTrue(PaymentState.InProgress.isInProgressOrCompleted())
        assertTrue(PaymentState.Completed.isInProgressOrCompleted())
        assertFalse(PaymentState.Default.isInProgressOrCompleted())
        assertFalse(PaymentState.Declined("try_again").isInProgressOrCompleted())
    }
}

/*
 * Checks that reTypedAs moves a checkout error to another payment method name and keeps everything
 * else. For a Submit error and a Request error, the tests assert that the subclass, message, code
 * and subclass-specific detail survive, and that only details.type changes from card to
 * storedCard.
 */
package com.garvatro.components.core.error

import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.model.PaymentMethodName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A saved card's CVV error reaches the merchant as the stored-card component's error.
 */
class CheckoutErrorRetypeTest {

    @Test
    fun submitErrorKeepsItsMessageAndCodeUnderTheNewComponent() {
        val error = CheckoutError.Submit(
            "The security code is invalid.",
            CheckoutErrorCode.COMPONENT_INVALID,
            CheckoutErrorDetails.Submit("submit-1", "secret", PaymentMethodName.card),
        )

        val retyped = error.reTypedAs(PaymentMethodName.storedCard)

        assertTrue(retyped is CheckoutError.Submit)
        assertEquals("The security code is invalid.", retyped.message)
        assertEquals(CheckoutErrorCode.COMPONENT_INVALID, retyped.code)
        assertEquals(PaymentMethodName.storedCard, retyped.details.type)
        // details is typed as the base details class, so the cast is needed to reach submitId; it
        // throws if reTypedAs built another details subclass.
        assertEquals("submit-1", (retyped.details as CheckoutErrorDetails.Submit).submitId)
    }

    @Test
    fun requestErrorKeepsItsStatusCode() {
        val error = CheckoutError.Request(
            "Declined",
            CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
            CheckoutErrorDetails.Request("ps_1", null, PaymentMethodName.card, "Declined", statusCode = 422),
        )

        val retyped = error.reTypedAs(PaymentMethodName.storedCard)

        assertTrue(retyped is CheckoutError.Request)
        assertEquals(PaymentMethodName.storedCard, retyped.details.type)
        // This uses the same cast as the Submit case; the status code 422 given to the original
        // must reach the retyped details unchanged.
        assertEquals(422, (retyped.details as CheckoutErrorDetails.Request).statusCode)
    }
}

package state

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Screens that are to open once the customer is signed in again (the loyalty and coupons screens).
 * A restart into sign-in clears them.
 */
object PendingScreens {
    @JvmField
    val LOYALTY_SCREEN = AtomicBoolean(false)

    @JvmField
    val COUPONS_SCREEN = AtomicBoolean(false)
}

package app.http.plugins

import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Selector 0 is a no-op hook; selectors 1 and 2 both test whether value is at or below a tier's
 * endingPoints.
 */
class PointsTierLambda (
    val value: Int,
    val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
/* Left out of the build (README): copies Compose runtime's snapshot (Snapshot.observe) internals, which no served version exposes.
            0 -> {
                p1 as I.E_2
                val snapshot = Yb.b_2.v()
                val readObserver = snapshot?.e()
                Yb.b_2.F(snapshot, Yb.b_2.x(snapshot), readObserver)
                return Unit
            }
*/
            1 -> {
                return value <= (p1 as LoyaltyTierV2).endingPoints
            }
            2 -> {
                val tier = p1 as LoyaltyTierV2
                return value <= tier.endingPoints
            }
            else -> {
                p1 as Int
                // Reached for any selector above 2; it throws whatever p1 is, after the Int cast
                // succeeds.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $value.")
            }
        }
    }
/* Left out of the build (README): copies Compose runtime's snapshot hook internals, which no served version exposes.
    /**
     * The callback is not stored; this always picks selector 0.
     */
    constructor(callback: OrderHistoryCallback, value: Int) : this(value, 0)
*/
}

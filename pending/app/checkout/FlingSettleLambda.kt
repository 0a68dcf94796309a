package app.checkout

/* Left out with the library-copy cases below (README):
import app.async.CoroutineLauncher
import app.unit.PackedVelocity
*/
import kotlin.jvm.internal.Ref

/* Left out of the build (README): copies Compose's scrolling (fling settle) internals, which no served version exposes.
/**
 * Runs the fling with the velocity component along the owner's orientation and
 * stores the velocity left over afterwards in [offsetRef].
 */
suspend inline fun AnimationScope.FlingSettleLambda(owner: AnimationCallbacks, offsetRef: Ref.LongRef, initialVelocity: Long) {
    val settleScope = FlingDecayScope(owner, this)
    val spec = owner.flingSpec
    val last = offsetRef.element
    // Only the velocity along the owner's orientation drives the fling, turned to scroll direction
    // by reverseIfNeeded.
    val velocityValue = owner.reverseIfNeeded(
        if (owner.orientation == Orientation.Horizontal) PackedVelocity.x(initialVelocity) else PackedVelocity.y(initialVelocity)
    )
    // The settle runs in the fling spec's context and returns the leftover velocity.
    val remaining = (CoroutineLauncher.withContext(spec.context, FlingSettleJob(velocityValue, spec, settleScope, null)) as Number).toFloat()

    val totalScrolled = owner.reverseIfNeeded(remaining)

    // The leftover velocity is packed back on the same axis, with the other axis set to zero.
    offsetRef.element = if (owner.orientation == Orientation.Horizontal) {
        PackedVelocity.copy(totalScrolled, 0f, 2, last)
    } else {
        PackedVelocity.copy(0f, totalScrolled, 1, last)
    }
}
*/

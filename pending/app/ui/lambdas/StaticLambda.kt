package app.ui.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import paint.Colors

/** Capture-free Function1 singletons: [switchId] 0 does nothing with the
 *  draw scope, any other value draws a rect over it. */
class StaticLambda(mode: Int, val switchId: Int) : Lambda<Any?>(mode), Function1<Any?, Any?> {
    /**
     * Shared instances; mode is passed to Lambda as the arity, 1 for both.
     */
    companion object {
        @JvmField
        val EMPTY = StaticLambda(1, 0)
        @JvmField
        val APPLY_FLAGS = StaticLambda(1, 1)
    }

    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            // Only the cast runs, checking the argument is a DrawScope; nothing is drawn.
            0 -> p1 as drawing.DrawScope

            else -> drawing.DrawScope.drawRectDefault(p1 as drawing.DrawScope, Colors.FILL, 0L, 0.0f, 126)
        }
        return kotlin.Unit
    }
}

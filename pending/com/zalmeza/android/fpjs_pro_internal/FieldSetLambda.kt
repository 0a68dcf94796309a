/*
 * Stores an incoming Int as the target's call count and stamps the update time.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class FieldSetLambda(
    private val target: FieldTarget
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        target.callCount = value
        target.updatedAt = MainBinding.currentTime()
    }
}

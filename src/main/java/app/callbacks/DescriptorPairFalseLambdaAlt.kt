/*
 * Provides a second callback of the same shape, taking two nullable DeclarationDescriptor values
 * and always returning false. It is exposed through one INSTANCE of arity 2.
 */
package app.callbacks

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class DescriptorPairFalseLambdaAlt(arity: Int) : Lambda<Boolean>(arity), Function2<DeclarationDescriptor?, DeclarationDescriptor?, Boolean> {
    override fun invoke(
        descriptor: DeclarationDescriptor?,
        descriptor2: DeclarationDescriptor?
    ): Boolean {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE = DescriptorPairFalseLambdaAlt(2)
    }
}

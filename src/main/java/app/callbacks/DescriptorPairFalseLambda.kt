/*
 * Provides a shared two-argument callback over two nullable DeclarationDescriptor values. It
 * ignores both arguments and always returns false, and its single INSTANCE is built with arity 2.
 */
package app.callbacks

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class DescriptorPairFalseLambda(arity: Int) : Lambda<Boolean>(arity), Function2<DeclarationDescriptor?, DeclarationDescriptor?, Boolean> {
    override fun invoke(
        descriptor: DeclarationDescriptor?,
        descriptor2: DeclarationDescriptor?
    ): Boolean {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE = DescriptorPairFalseLambda(2)
    }
}

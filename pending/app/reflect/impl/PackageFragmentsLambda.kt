package app.reflect.impl

import kotlin.reflect.jvm.internal.impl.descriptors.b
import kotlin.reflect.jvm.internal.impl.descriptors.c
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl

/**
 * Type 0 asks the provider through b and any other type through c, both with view.d.
 */
class PackageFragmentsLambda(
    val view: LazyPackageViewDescriptorImpl,
    val type: Int
): Function0<Any?> {
    override operator fun invoke(): Any? {
        return when(type){
            0->{
                view.c.C0()
                val provider =
                    view.c.k.value as CompositePackageFragmentProvider
                provider.b(view.d)
            }
            else->{
                view.c.C0()
                val provider =
                    view.c.k.value as CompositePackageFragmentProvider
                provider.c(view.d)
            }
        }
    }
}

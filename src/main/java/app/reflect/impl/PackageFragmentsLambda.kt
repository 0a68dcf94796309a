/*
 * Builds a no-argument function that, when invoked, queries the module's composite
 * package-fragment provider for the view's package name. The type field picks which query runs, so
 * one class can back two separate lazy callbacks.
 */
package app.reflect.impl

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl

/**
 * Type 0 lists the module's package fragments for the view's package; any other type asks
 * whether there are none.
 */
class PackageFragmentsLambda(
    val view: LazyPackageViewDescriptorImpl,
    val type: Int
): Function0<Any?> {
    override operator fun invoke(): Any? {
        return when(type){
            0->{
                // Both branches check the module before reading its provider, so an invalid module
                // fails here and no query is made.
                view.module.assertValid()
                val provider =
                    view.module.packageFragmentProvider as CompositePackageFragmentProvider
                PackageFragmentProviderKt.packageFragments(provider, view.fqName)
            }
            else->{
                view.module.assertValid()
                val provider =
                    view.module.packageFragmentProvider as CompositePackageFragmentProvider
                PackageFragmentProviderKt.isEmpty(provider, view.fqName)
            }
        }
    }
}

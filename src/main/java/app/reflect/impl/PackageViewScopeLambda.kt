package app.reflect.impl

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SubpackagesScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class PackageViewScopeLambda(
    val view: LazyPackageViewDescriptorImpl
    ) {
    /* Left out of the build (README): copies kotlin-reflect's LazyPackageViewDescriptorImpl member-scope lambda internals, which no served version exposes.
    override operator fun invoke(): MemberScope {
        // An empty view returns the shared empty scope without touching its fragments.
        return if (view.isEmpty()) {
            MemberScope.Empty.INSTANCE
        } else ChainedMemberScope.Companion.create(
            "package view scope for " + view.fqName + " in " + view.module.name,
            view.fragments.map(PackageFragmentDescriptor::getMemberScope) + SubpackagesScope(view.module, view.fqName)
        )

    }
    */
}

package app.reflect.impl

/* Left out of the build (README): copies kotlin-reflect's type-parameter supertype internals (imports), which no served version exposes.
import app.dispatch6.SupertypeScopeLambda
*/
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

/**
 * Builds a type for the type parameter with no type arguments. Its member scope is computed only
 * when first used.
 */
class LazySupertypeProvider(
    val typeParameter: AbstractTypeParameterDescriptor,
    val name: Name,
) {
    /* Left out of the build (README): copies kotlin-reflect's AbstractTypeParameterDescriptor default-type internals, which no served version exposes.
    override operator fun invoke(): Any? {
        val attributes = TypeAttributes.c
        val constructor = typeParameter.i()
        // The scope lambda is wrapped here and not evaluated until the scope is needed.
        val scope = LazyScopeAdapter(LockBasedStorageManager.e, SupertypeScopeLambda(this, 1))
        return KotlinTypeFactory.f(
            Collections.emptyList(),
            scope,
            attributes,
            constructor,
            false
        )
    }
    */
}

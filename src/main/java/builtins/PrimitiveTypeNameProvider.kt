/*
 * As a no-argument function, builds on each call a name under the built-ins package for the given
 * primitive type; every nonzero kind falls through to the plain type name.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class PrimitiveTypeNameProvider(type: PrimitiveType, kind: Int) : Function0<Any> {
    private val type: PrimitiveType
    private val kind: Int

    init {
        this.type = type
        this.kind = kind
    }


    override fun invoke(): Any {
        return when (kind) {
            // 0 selects the array type name
            0 -> StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(type.arrayTypeName)
            else -> StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(type.typeName)
        }
    }
}

/*
 * Returns the view model store of the lazily resolved owner, which forces the lazy value on the
 * first call.
 */
package faq.coroutines

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(
   private val kind: Int,
   private val ownerLazy: Lazy<*>
) : Lambda<Any?>(0), Function0<Any?> {

   override fun invoke(): Any? {
      return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
   }
}

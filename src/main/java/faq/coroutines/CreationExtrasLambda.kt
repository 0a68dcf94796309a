/*
 * Supplies CreationExtras for a view model: it reads the lazily held owner and returns that
 * owner's default extras, or CreationExtras.Empty when the owner offers no defaults.
 */
package faq.coroutines

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(
   private val ownerLazy: Lazy<*>
) : Lambda<Any?>(0), Function0<Any?> {

   override fun invoke(): Any? {
      // Reading value forces the lazy owner, and the cast throws ClassCastException when it is not
      // a ViewModelStoreOwner.
      val owner = ownerLazy.value as ViewModelStoreOwner
      val factory: HasDefaultViewModelProviderFactory? =
         if (owner is HasDefaultViewModelProviderFactory) owner else null
      if (factory != null) {
         return factory.defaultViewModelCreationExtras
      }
      return CreationExtras.Empty
   }
}

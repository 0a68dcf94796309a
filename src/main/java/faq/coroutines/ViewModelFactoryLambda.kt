/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory when the
 * owner provides one, otherwise the fragment's own default factory.
 */
package faq.coroutines

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenmefen.faq.FrequencyAskQuestionFragment
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(
   private val fragment: FrequencyAskQuestionFragment,
   private val ownerLazy: Lazy<*>
) : Lambda<Any?>(0), Function0<Any?> {

   override fun invoke(): Any? {
      val owner = ownerLazy.value as ViewModelStoreOwner
      val factory: HasDefaultViewModelProviderFactory? =
         if (owner is HasDefaultViewModelProviderFactory) owner else null
      if (factory != null) {
         val provided: ViewModelProvider.Factory? = factory.defaultViewModelProviderFactory
         // A null factory from the owner also falls back to the fragment's factory.
         if (provided != null) {
            return provided
         }
      }
      return fragment.defaultViewModelProviderFactory
   }
}

// SuspendLambda and its helpers are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package faq.coroutines

import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zenmefen.faq.FrequencyAskQuestionFragment
import com.zenmefen.faq.FrequencyAskQuestionViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Suspending body that collects the fragment's viewModel.faqs while its lifecycle is at least
 * CREATED, passing each list to a kind-0 FaqEventLambda, which submits it to the fragment's
 * adapter.
 */
internal class FaqStateCollector(
   private val fragment: FrequencyAskQuestionFragment,
   completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

   /**
    * Step of the state machine: 0 before the first run, 1 once collection has started, and any
    * other value throws.
    */
   private var label = 0

   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return FaqStateCollector(fragment, completion as Continuation<Any?>)
   }

   override fun invoke(p1: Any?, p2: Any?): Any? {
      return (create(p1, p2 as Continuation<*>) as FaqStateCollector).invokeSuspend(Result.success(Unit))
   }

   override fun invokeSuspend(result: Result<Any?>): Any? {
      val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
      if (this.label != 0) {
         if (this.label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
         }
         // Resumed at step 1, so collection has ended, and a failure is rethrown here.
         result.getOrThrow()
      } else {
         result.getOrThrow()
         val state = fragment.viewModel.faqs
         val lifecycle = fragment.lifecycle
         // Collection stops when the lifecycle falls below CREATED and restarts when it reaches
         // CREATED again.
         val flow = state.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
         val collector = FaqEventLambda(0, null, fragment, null)
         // Set before starting, so a later resume goes to the step-1 branch.
         this.label = 1
         // collectLatest cancels the handling of an older list when a newer one arrives, and if
         // collection suspends, COROUTINE_SUSPENDED is passed up.
         if ((suspend { flow.collectLatest(collector as suspend (Any?) -> Unit) }).startCoroutineUninterceptedOrReturn(this) == singletons) {
            return singletons
         }
      }
      return Unit
   }
}

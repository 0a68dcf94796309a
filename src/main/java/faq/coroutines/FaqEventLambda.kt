// SuspendLambda and its helpers are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package faq.coroutines

import android.app.Dialog
import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.SnackbarContentLayout
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import com.google.firebase.messaging.o_2
*/
import com.zenmefen.faq.FrequencyAskQuestionFragment
import com.zenmefen.utils.R
import com.zenmefen.utils.helper.AppHelper
/* Left out of the build (README): unreached case; its names (databinding.DialogClearBasketBinding, favourites.FavouritesState/ShowMessage/ShowLoading/CartUpdated; these imports serve only kind 1 below) match no project or served class.
import databinding.DialogClearBasketBinding
import app.city.dialog.ActionClickListener
import favourites.CartUpdated
import app.favourites.ui.ClearBasketDialogFragment
import favourites.FavouritesState
import favourites.ShowLoading
import favourites.ShowMessage
import app.listeners2.ClickHandler
*/
/* Left out of the build (README): copies the Shipbook logging SDK's buffered logger (kind 2) and Firebase Sessions' DataStore session-id edit (kind 8) internals (imports), which no served version exposes.
import app.log.model.BaseLogEntry
import log.ImmediateLogEntry
import log.LevelLogEntry
import app.log.model.LogEntry
import logger.BufferedLogger
import prefs.PreferenceKeys
*/
import app.util3.AppUtils
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import K1.y_2
import Tj.F_2
import Tj.K_2
*/
import kotlinx.coroutines.CancellableContinuation
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import Tj.r0_2
import w3.D_2
import w3.i_2
*/
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

// Each kind is a separate lambda body sharing this class.
internal class FaqEventLambda(
   private val kind: Int,
   private var data: Any?,
   private val target: Any?,
   completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

   /**
    * Kinds 2, 5 and 6 keep the captured data and drop the passed value. Every other kind stores
    * the value as its new data, so for kind 0 each emitted list becomes the data.
    */
   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return when (kind) {
         0 -> FaqEventLambda(0, value, target, completion as Continuation<Any?>)
         1 -> FaqEventLambda(1, value, target, completion as Continuation<Any?>)
         2 -> FaqEventLambda(2, data, target, completion as Continuation<Any?>)
         3 -> FaqEventLambda(3, value, target, completion as Continuation<Any?>)
         4 -> FaqEventLambda(4, value, target, completion as Continuation<Any?>)
         5 -> FaqEventLambda(5, data, target, completion as Continuation<Any?>)
         6 -> FaqEventLambda(6, data, target, completion as Continuation<Any?>)
         7 -> FaqEventLambda(7, value, target, completion as Continuation<Any?>)
         8 -> FaqEventLambda(8, value, target, completion as Continuation<Any?>)
         else -> FaqEventLambda(9, value, target, completion as Continuation<Any?>)
      }
   }

   /**
    * Each call builds a fresh instance and runs it at once, so no state carries over from one call
    * to the next.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      return (create(p1, p2 as Continuation<*>) as FaqEventLambda).invokeSuspend(Result.success(Unit))
   }

   override fun invokeSuspend(result: Result<Any?>): Any? {
      when (kind) {
         0 -> {
            val list = data as List<*>
            // Rethrows a failure passed into the resume before any work is done.
            result.getOrThrow()
            val fragment = target as FrequencyAskQuestionFragment
            fragment.adapter.submitList(list as List<faq.FrequencyAskUiModel>)
            return Unit
         }
         /* Left out of the build (README): unreached case; its names (favourites.FavouritesState/ShowMessage/ShowLoading/CartUpdated, cardnumber.a_2; no FaqEventLambda is built with kind 1 - ClearBasketDialogFragment collects its BasketState (SuccessState/ErrorState) with app.basket.BasketStateCollector) match no project or served class.
         1 -> {
            val event = data as FavouritesState
            result.getOrThrow()
            val fragment = target as ClearBasketDialogFragment
            if (event is ShowMessage) {
               val root: View = (fragment.getBinding() as DialogClearBasketBinding).getRoot()
               val message = event.message
               val callback = com.garvatro.components.card.ui.component.cardnumber.a_2(27)
               val snackbar = za.h_2.f(3000, root, message)
               val snackbarView = snackbar.i
               val listener = ActionClickListener(22, callback, snackbar)
               val actionView: Button = (snackbarView.getChildAt(0) as SnackbarContentLayout).getActionView()
               // A non-empty message is also shown as the action text and gets a click listener.
               // An empty message hides the action and clears its listener.
               if (!TextUtils.isEmpty(message)) {
                  snackbar.B = true
                  actionView.setVisibility(0)
                  actionView.setText(message)
                  actionView.setOnClickListener(ClickHandler(10, snackbar, listener))
               } else {
                  actionView.setVisibility(8)
                  actionView.setOnClickListener(null)
                  snackbar.B = false
               }
               val color1 = ContextCompat.getColor(root.getContext(), R.color.colorAlertSuccess)
               (snackbarView.getChildAt(0) as SnackbarContentLayout).getMessageView().setTextColor(color1)
               val context = root.getContext()
               val colorOnAlertSuccess = R.color.colorOnAlertSuccess
               val color2 = ContextCompat.getColor(context, colorOnAlertSuccess)
               (snackbarView.getChildAt(0) as SnackbarContentLayout).getActionView().setTextColor(color2)
               // The background tint uses the same colour as the action text, not the message
               // colour.
               snackbarView.setBackgroundTintList(
                  ColorStateList.valueOf(ContextCompat.getColor(root.getContext(), colorOnAlertSuccess))
               )
               snackbar.g()
            } else if (event is ShowLoading) {
               val context = fragment.requireContext()
               if (event.isLoading) {
                  // Only one progress dialog exists at a time. A repeated loading event while one
                  // is showing does nothing.
                  if (AppHelper.progressDialog == null) {
                     AppHelper.progressDialog = ProgressDialog(context).also { it.setCanceledOnTouchOutside(true) }
                     val dialog: Dialog? = AppHelper.progressDialog
                     dialog?.show()
                  }
               } else {
                  // Clearing the field lets the next loading event create a new dialog. Hiding
                  // when no dialog exists does nothing.
                  val dialog: Dialog? = AppHelper.progressDialog
                  dialog?.dismiss()
                  AppHelper.progressDialog = null
               }
            } else {
               // Any FavouritesState other than ShowMessage, ShowLoading or CartUpdated throws
               // here.
               if (event !is CartUpdated) {
                  throw NoWhenBranchMatchedException()
               }
               val bundle = Bundle()
               // The fragment result is set before dismissing, so the listener gets the item count
               // even as the dialog closes.
               bundle.putInt("CART_TOTAL_KEY", event.items.size)
               AppUtils.setFragmentResult(bundle, fragment, "CURRENT_CART_KEY")
               fragment.dismiss()
            }
            return Unit
         }
         */
         /* Left out of the build (README): copies the Shipbook logging SDK's buffered logger (kind 2; no project code builds it) internals, which no served version exposes.
         2 -> {
            result.getOrThrow()
            val event = data as LogEntry
            val state = target as BufferedLogger
            if (event is LevelLogEntry) {
               // An entry whose level ordinal is above minLevel is only buffered. At or below it,
               // earlier buffered entries are written first to keep their order, then the entry,
               // then a flush.
               if (state.minLevel.ordinal < event.level.ordinal) {
                  state.buffer.add(event)
                  // remove() takes the head, so the buffer stays at capacity by dropping its
                  // oldest entry. With capacity 3, a fourth add drops the first one.
                  if (state.buffer.size > state.capacity) {
                     state.buffer.remove()
                  }
               } else {
                  state.writeBuffered()
                  state.write(event)
                  state.flush()
               }
            } else if (event is BaseLogEntry) {
               state.buffer.add(event)
               if (state.buffer.size > state.capacity) {
                  state.buffer.remove()
               }
            } else if (event is ImmediateLogEntry) {
               state.writeBuffered()
               state.write(event)
            }
            return Unit
         }
         */
         /* Left out of the build (README): copies kotlinx.coroutines' and another library's obfuscated (kinds 3-4) internals, which no served version exposes.
         3 -> {
            result.getOrThrow()
            val first = data as y_2
            val second = target as y_2
            // True only when both are the same instance and the second is neither K1.b_2 nor
            // K1.f_2.
            return !(second is K1.b_2 || second is K1.f_2 || first !== second)
         }
         4 -> {
            result.getOrThrow()
            val scope = data as F_2
            val holder = target as V.f_2
            // The previous value is taken out and handed to the new coroutine before the new job
            // is stored.
            val andSet = holder.b.getAndSet(null) as r0_2?
            val ref: AtomicReference<Any?> = holder.b
            val job = K_2.q(scope, null, null, A.b_2(andSet, holder, null, 28), 3)
            // Retries only while the slot is still empty. If another writer filled it first, this
            // returns false and the launched job keeps running.
            while (!ref.compareAndSet(null, job)) {
               if (ref.get() != null) {
                  return false
               }
            }
            return true
         }
         */
         5 -> {
            val cont = target as CancellableContinuation<Any?>
            result.getOrThrow()
            try {
               // The continuation is resumed exactly once, with either the call's result or any
               // Throwable it raised.
               cont.resumeWith(Result.success((data as Callable<*>).call()))
            } catch (e1: Throwable) {
               cont.resumeWith(Result.failure(e1))
            }
            return Unit
         }
         /* Left out of the build (README): copies kotlinx.coroutines', Firebase Messaging's and other libraries' obfuscated (kinds 6-7) internals, which no served version exposes.
         6 -> {
            result.getOrThrow()
            val text = y7.a_2(data as String)
            // Reading the lazy value forces its initialisation on first use.
            val options = ((target as T3.b_2).c as Lazy<*>).value as B7.d_2
            return B7.b_2(text, options)
         }
         7 -> {
            result.getOrThrow()
            val scope = data as F_2
            val ids = target as o_2
            // Both coroutines start in the same scope and this returns without waiting for either.
            K_2.q(scope, null, null, f5.a_2(ids, null, 0), 3)
            K_2.q(scope, null, null, f5.a_2(ids, null, 1), 3)
            return Unit
         }
         */
         /* Left out of the build (README): copies Firebase Sessions' DataStore session-id edit (kind 8; no project code builds it) internals, which no served version exposes.
         8 -> {
            result.getOrThrow()
            val holder = data as N1.b_2
            val key = PreferenceKeys.stringKey
            val value = target as String
            holder.b(key, value)
            return Unit
         }
         */
         else -> {
            result.getOrThrow()
            /* Left out of the build (README): copies Room's/SQLite's obfuscated connection accessor (else) internals, which no served version exposes.
            val accessor = data as i_2
            // Throws ClassCastException unless the accessor is also a D_2.
            val connection = (accessor as D_2).d()
            return (target as Function1<Any?, Any?>).invoke(connection)
            */
            return Unit
         }
      }
   }
}

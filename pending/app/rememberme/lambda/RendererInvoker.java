/*
 * Turns captured values into a two-argument Compose callback. invoke takes a Composer and a boxed
 * changed-flags Integer, casts the two object slots to the types that kind needs, and forwards
 * everything to one of two static renderer methods.
 */
package app.rememberme.lambda;



import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;
import com.garvatro.components.rememberme.model.CustomerInfo;
import com.garvatro.components.rememberme.rememberme.RememberMeViewRenderer;

import kotlin.jvm.functions.Function2;

/**
 * Kind 0 expects a RememberMeViewRenderer in renderer and a CustomerInfo in customerInfo. Any
 * other kind expects a StoredCardComponentViewRenderer and a Function2 in those slots.
 */
public final class RendererInvoker implements Function2 {
   public final Object renderer;
   public final Object customerInfo;
   public final boolean flag;
   public final int first;
   public final int second;
   // Selects which lambda body invoke() runs.
   public final int kind;

   /**
    * Fields are stored with no checks. If kind does not match the slot types, nothing fails until
    * the first invoke, which then throws ClassCastException.
    */
   public RendererInvoker(Object renderer, Object customerInfo, boolean flag, int first, int second, int kind) {
      this.kind = kind;
      this.renderer = renderer;
      this.customerInfo = customerInfo;
      this.flag = flag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Both branches pass flag, first and second on unchanged and in the same order. Only the
      // callee and the casts of the two object slots differ.
      switch (this.kind) {
         case 0:
            RememberMeViewRenderer rememberMeRenderer = (RememberMeViewRenderer)this.renderer;
            CustomerInfo info = (CustomerInfo)this.customerInfo;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
            // p2 must be a non-null Integer, because unboxing null throws NullPointerException.
            int changed = (Integer)p2;
            return RememberMeViewRenderer.l(rememberMeRenderer, info, this.flag, this.first, this.second, composer, changed);
         default:
            StoredCardComponentViewRenderer storedCardRenderer = (StoredCardComponentViewRenderer)this.renderer;
            Function2 contentLambda = (Function2)this.customerInfo;
            androidx.compose.runtime.Composer storedComposer = (androidx.compose.runtime.Composer)p1;
            int storedChanged = (Integer)p2;
            return StoredCardComponentViewRenderer.t(storedCardRenderer, contentLambda, this.flag, this.first, this.second, storedComposer, storedChanged);
      }
   }
}

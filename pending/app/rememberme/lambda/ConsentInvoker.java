/*
 * Wraps two Compose calls that share one argument shape into a Function2. diComponent, flag,
 * action, flagB and first are passed in that order, followed by the composer and the changed int
 * from p1 and p2. Kind 0 calls RememberMeViewRenderer.n with diComponent read as a renderer. Any
 * other kind calls ImplicitConsentTermsViewKt.b with it read as a DiComponent.
 */
package app.rememberme.lambda;

import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.rememberme.RememberMeViewRenderer;
import com.garvatro.components.rememberme.savecard.ImplicitConsentTermsViewKt;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentInvoker implements Function2 {
   /**
    * Typed Object because kind 0 stores a RememberMeViewRenderer here and other kinds store a
    * DiComponent.
    */
   public final Object diComponent;
   public final boolean flag;
   public final Function0 action;
   public final boolean flagB;
   public final int first;
   // Selects which lambda body invoke() runs.
   public final int kind;

   public ConsentInvoker(Object diComponent, boolean flag, Function0 action, boolean flagB, int first, int kind) {
      this.kind = kind;
      this.diComponent = diComponent;
      this.flag = flag;
      this.action = action;
      this.flagB = flagB;
      this.first = first;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0:
            RememberMeViewRenderer renderer = (RememberMeViewRenderer)this.diComponent;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
            // A null p2 throws NullPointerException when unboxed.
            int changed = (Integer)p2;
            return RememberMeViewRenderer.n(renderer, this.flag, this.action, this.flagB, this.first, composer, changed);
         default:
            DiComponent component = (DiComponent)this.diComponent;
            androidx.compose.runtime.Composer termsComposer = (androidx.compose.runtime.Composer)p1;
            int termsChanged = (Integer)p2;
            return ImplicitConsentTermsViewKt.b(component, this.flag, this.action, this.flagB, this.first, termsComposer, termsChanged);
      }
   }
}

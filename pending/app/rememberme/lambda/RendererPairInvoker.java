/*
 * Forwards a renderer and an int, plus the composer and changed int, to RememberMeViewRenderer.p
 * for kind 0 or to RememberMeViewRenderer.i for any other kind. It returns that call's result.
 */
package app.rememberme.lambda;



import com.garvatro.components.rememberme.rememberme.RememberMeViewRenderer;

import kotlin.jvm.functions.Function2;

public final class RendererPairInvoker implements Function2 {
   public final RememberMeViewRenderer renderer;
   public final int first;
   // Selects which lambda body invoke() runs.
   public final int kind;

   public RendererPairInvoker(RememberMeViewRenderer renderer, int first, int kind) {
      this.kind = kind;
      this.renderer = renderer;
      this.first = first;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int selected = this.kind;
      // Both arguments are cast before the switch, so a wrong type fails whichever branch kind
      // selects.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
      int changed = (Integer)p2;
      switch (selected) {
         case 0:
            return RememberMeViewRenderer.p(this.renderer, this.first, composer, changed);
         default:
            return RememberMeViewRenderer.i(this.renderer, this.first, composer, changed);
      }
   }
}

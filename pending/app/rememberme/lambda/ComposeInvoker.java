/*
 * Packs five Compose calls that take a composer and a changed int into one Function2, with kind
 * choosing the callee. Each case reads renderer and callback as different types, then passes them
 * with flag and second to a RememberMeViewRenderer, StoredCardComponentViewRenderer,
 * AnalyticsItemMapper or e_2 method. Cases 0 and 1 and the default forward p2 as the changed value
 * and return the callee's result. Cases 2 and 3 ignore p2, build the flags from second instead and
 * return Unit.
 */
package app.rememberme.lambda;

import com.bumptech.glide.e_2;
import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;
import com.garvatro.components.rememberme.model.CustomerInfo;
import com.garvatro.components.rememberme.rememberme.RememberMeViewRenderer;

import app.dispatch6.ChangedFlags;


import LAYOUT_IDS.AnalyticsItemMapper;

import modifier.Modifier2;

import render.RenderTarget;

import state.HostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
   public final Object renderer;
   public final Object callback;
   public final boolean flag;
   /**
    * An int handed to the callee: as a plain argument in cases 0 and 1 and the default, or as the
    * base of the changed flags in cases 2 and 3.
    */
   public final int second;
   // Selects which lambda body invoke() runs.
   public final int kind;

   /**
    * Takes kind from the caller, which must pair it with matching renderer and callback types, or
    * invoke() throws ClassCastException when it casts them.
    */
   public ComposeInvoker(Object renderer, Object callback, boolean flag, int second, int kind) {
      this.kind = kind;
      this.renderer = renderer;
      this.callback = callback;
      this.flag = flag;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0:
            RememberMeViewRenderer buttonRenderer = (RememberMeViewRenderer)this.renderer;
            Function0 action = (Function0)this.callback;
            androidx.compose.runtime.Composer buttonComposer = (androidx.compose.runtime.Composer)p1;
            int buttonChanged = (Integer)p2;
            return RememberMeViewRenderer.f(buttonRenderer, this.flag, action, this.second, buttonComposer, buttonChanged);
         case 1:
            RememberMeViewRenderer infoRenderer = (RememberMeViewRenderer)this.renderer;
            // In this case callback carries a CustomerInfo, not a function.
            CustomerInfo customerInfo = (CustomerInfo)this.callback;
            androidx.compose.runtime.Composer infoComposer = (androidx.compose.runtime.Composer)p1;
            int infoChanged = (Integer)p2;
            return RememberMeViewRenderer.g(infoRenderer, customerInfo, this.flag, this.second, infoComposer, infoChanged);
         case 2:
            Modifier2 screenModifier = (Modifier2)this.renderer;
            Function0 modifierAction = (Function0)this.callback;
            androidx.compose.runtime.Composer modifierComposer = (androidx.compose.runtime.Composer)p1;
            // The low bit of second is forced on before the flags are rebuilt, so 4 becomes 5 and
            // 5 stays 5. p2 is not read in this case.
            int modifierFlags = ChangedFlags.updateChangedFlags(this.second | 1);
            AnalyticsItemMapper.logAnalyticsItem(screenModifier, modifierAction, this.flag, modifierComposer, modifierFlags);
            // Returns Unit because the result of logAnalyticsItem is not passed back.
            return Unit.INSTANCE;
         case 3:
            RenderTarget target = (RenderTarget)this.renderer;
            HostState hostState = (HostState)this.callback;
            androidx.compose.runtime.Composer targetComposer = (androidx.compose.runtime.Composer)p1;
            int targetFlags = ChangedFlags.updateChangedFlags(this.second | 1);
            // Here flag goes first, ahead of the render target and host state.
            e_2.e(this.flag, target, hostState, targetComposer, targetFlags);
            return Unit.INSTANCE;
         // Kind 4, and any other value outside 0 to 3, reaches the stored-card renderer, with
         // callback carrying a PaymentState.
         default:
            StoredCardComponentViewRenderer storedRenderer = (StoredCardComponentViewRenderer)this.renderer;
            PaymentState paymentState = (PaymentState)this.callback;
            androidx.compose.runtime.Composer stateComposer = (androidx.compose.runtime.Composer)p1;
            int stateChanged = (Integer)p2;
            return StoredCardComponentViewRenderer.k(storedRenderer, this.flag, paymentState, this.second, stateComposer, stateChanged);
      }
   }

   /**
    * Fills the same fields as the first constructor but takes the boolean second in its parameter
    * list. Kind still comes from the caller.
    */
   public ComposeInvoker(Object renderer, boolean flag, Object callback, int second, int kind) {
      this.kind = kind;
      this.renderer = renderer;
      this.flag = flag;
      this.callback = callback;
      this.second = second;
   }

   /**
    * Fixes kind 3, so renderer holds a RenderTarget and callback a HostState, as case 3 expects.
    */
   public ComposeInvoker(boolean flag, RenderTarget renderer3, HostState statusBarState, int flags) {
      this.kind = 3;
      this.flag = flag;
      this.renderer = renderer3;
      this.callback = statusBarState;
      this.second = flags;
   }
}

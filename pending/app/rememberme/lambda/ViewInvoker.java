/*
 * Packs four Compose calls with eight captured arguments into one Function2, with kind choosing
 * among RememberMeViewRenderer.j, ContainerViewKt.b, ChallengeButtonsViewKt.c and
 * StoredCardAuthenticationViewKt.c. The same fields hold different types per kind. For example,
 * resources is a renderer, a screen style, a resource provider or a DI component, and designTokens
 * is either of two DesignTokens types or a String. invoke() casts the fields back, appends the
 * composer and changed int from p1 and p2, and returns the callee's result.
 */
package app.rememberme.lambda;

import com.garvatro.components.kmp.rememberme.shared.model.Hint;
import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens;
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider;
import com.garvatro.components.kmp.rememberme.view.challenge.ChallengeButtonsViewKt;
import com.garvatro.components.rememberme.authentication.StoredCardAuthenticationViewKt;
import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle;
import com.garvatro.components.rememberme.rememberme.RememberMeViewRenderer;
import com.garvatro.components.rememberme.ui.common.ContainerViewKt;
import com.garvatro.components.ui.model.CardScheme;



import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewInvoker implements Function2 {
   public final Object resources;
   public final Object designTokens;
   public final Object hint;
   public final Object hintB;
   public final Object hintC;
   public final boolean flag;
   /**
    * Declared as the common Function type because it holds a Function1 in kinds 0 and 2 and the
    * default, and a Function2 content lambda in kind 1.
    */
   public final Function callback;
   /**
    * Passed to every callee just before the composer.
    */
   public final int second;
   // Selects which lambda body invoke() runs.
   public final int kind;

   /**
    * Fixes kind 2. The three Hint values go into hint, hintB and hintC, the order case 2 reads
    * them in.
    */
   public ViewInvoker(
      ResourceProvider resources, DesignTokens designTokens, Hint hint, Hint hintB, Hint hintC, boolean flag, Function1 callback, int second
   ) {
      this.kind = 2;
      this.resources = resources;
      this.designTokens = designTokens;
      this.hint = hint;
      this.hintB = hintB;
      this.hintC = hintC;
      this.flag = flag;
      this.callback = callback;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         // Kind 0 and the default share one field layout, set by the third constructor. They
         // differ only in whether resources is a renderer or a DI component.
         case 0:
            RememberMeViewRenderer cardRenderer = (RememberMeViewRenderer)this.resources;
            String cardText = (String)this.designTokens;
            CardScheme cardScheme = (CardScheme)this.hint;
            // In this layout hintB and hintC hold actions, not hints.
            Function0 cardActionB = (Function0)this.hintB;
            Function0 cardActionC = (Function0)this.hintC;
            Function1 cardCallback = (Function1)this.callback;
            androidx.compose.runtime.Composer cardComposer = (androidx.compose.runtime.Composer)p1;
            int cardChanged = (Integer)p2;
            return RememberMeViewRenderer.j(
               cardRenderer, cardText, cardScheme, this.flag, cardActionB, cardActionC, cardCallback, this.second, cardComposer, cardChanged
            );
         case 1:
            AuthenticationScreenStyle style = (AuthenticationScreenStyle)this.resources;
            com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens containerTokens = (com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens)this.designTokens;
            Function0 containerActionB = (Function0)this.hintB;
            Function0 containerActionC = (Function0)this.hintC;
            // hint holds the action passed third of the three to the container, after hintB and
            // hintC, with flag following it.
            Function0 containerAction = (Function0)this.hint;
            Function2 containerContent = (Function2)this.callback;
            androidx.compose.runtime.Composer containerComposer = (androidx.compose.runtime.Composer)p1;
            int containerChanged = (Integer)p2;
            return ContainerViewKt.b(
               style, containerTokens, containerActionB, containerActionC, containerAction, this.flag, containerContent, this.second, containerComposer, containerChanged
            );
         case 2:
            ResourceProvider resourceProvider = (ResourceProvider)this.resources;
            com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens challengeTokens = (com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens)this.designTokens;
            Hint challengeHint = (Hint)this.hint;
            Hint challengeHintB = (Hint)this.hintB;
            Hint challengeHintC = (Hint)this.hintC;
            Function1 challengeCallback = (Function1)this.callback;
            androidx.compose.runtime.Composer challengeComposer = (androidx.compose.runtime.Composer)p1;
            int challengeChanged = (Integer)p2;
            return ChallengeButtonsViewKt.c(
               resourceProvider, challengeTokens, challengeHint, challengeHintB, challengeHintC, this.flag, challengeCallback, this.second, challengeComposer, challengeChanged
            );
         // Kind 3, and any other value not matched above, reads resources as a DiComponent.
         default:
            DiComponent component = (DiComponent)this.resources;
            String authText = (String)this.designTokens;
            CardScheme authScheme = (CardScheme)this.hint;
            Function0 authActionB = (Function0)this.hintB;
            Function0 authActionC = (Function0)this.hintC;
            Function1 authCallback = (Function1)this.callback;
            androidx.compose.runtime.Composer authComposer = (androidx.compose.runtime.Composer)p1;
            int authChanged = (Integer)p2;
            return StoredCardAuthenticationViewKt.c(
               component, authText, authScheme, this.flag, authActionB, authActionC, authCallback, this.second, authComposer, authChanged
            );
      }
   }

   /**
    * Fixes kind 1 and stores actionB in hintB, actionC in hintC and action in hint, matching the
    * order case 1 passes them.
    */
   public ViewInvoker(
      AuthenticationScreenStyle style,
      com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens designTokens,
      Function0 actionB,
      Function0 actionC,
      Function0 action,
      boolean flag,
      Function2 content,
      int second
   ) {
      this.kind = 1;
      this.resources = style;
      this.designTokens = designTokens;
      this.hintB = actionB;
      this.hintC = actionC;
      this.hint = action;
      this.flag = flag;
      this.callback = content;
      this.second = second;
   }

   /**
    * Takes kind from the caller and is the only constructor for kind 0 and the default. renderer
    * is Object so it can carry either a RememberMeViewRenderer or a DiComponent, and a kind that
    * does not match that type makes the casts in invoke() fail.
    */
   public ViewInvoker(
      Object renderer, String text, CardScheme scheme, boolean flag, Function0 actionB, Function0 actionC, Function1 callback, int second, int kind
   ) {
      this.kind = kind;
      this.resources = renderer;
      this.designTokens = text;
      this.hint = scheme;
      this.flag = flag;
      this.hintB = actionB;
      this.hintC = actionC;
      this.callback = callback;
      this.second = second;
   }
}

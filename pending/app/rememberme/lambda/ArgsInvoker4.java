/*
 * Adapts two four-argument Compose calls into one Function4 object. The constructor that runs
 * fixes kind and stores six captured values, and invoke() casts them back and appends the four
 * call-time arguments. Kind 0 forwards a navigation controller, layout direction, modifier, DI
 * component and view model to RememberMeNavHostViewKt.g. Kind 1 forwards a saved-card row, label,
 * design tokens, listener and text to SavedCardRowViewKt.h. Both kinds share the six fields, so
 * their declared names fit only kind 0 and their real types depend on which constructor ran.
 */
package app.rememberme.lambda;

import androidx.navigation.S_2;
import androidx.navigation.r_2;



import callback.ApiCallback;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardRowViewKt;
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;
import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewKt;
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewModel;
import com.garvatro.components.ui.model.TextLabelViewItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;



import modifier.Modifier2;

public final class ArgsInvoker4 implements Function4 {
   /**
    * Holds the nav controller for kind 0 and the SavedCardRowItem for kind 1, which is why it is
    * typed Object.
    */
   public final Object navController;
   public final boolean flag;
   public final Object navState;
   public final Object screenState;
   public final Object diComponent;
   public final Object viewModel;
   // Selects which lambda body invoke() runs.
   public final int kind;

   /**
    * Sets kind 0. The LayoutDirection goes into navState and the Modifier2 into screenState, the
    * order case 0 reads them back in.
    */
   public ArgsInvoker4(
      S_2 navController, boolean flag, androidx.compose.ui.unit.LayoutDirection navState, Modifier2 screenState, DiComponent diComponent, RememberMeNavHostViewModel viewModel
   ) {
      this.kind = 0;
      this.navController = navController;
      this.flag = flag;
      this.navState = navState;
      this.screenState = screenState;
      this.diComponent = diComponent;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      switch (this.kind) {
         case 0:
            S_2 controller = (S_2)this.navController;
            androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection)this.navState;
            Modifier2 screenModifier = (Modifier2)this.screenState;
            DiComponent component = (DiComponent)this.diComponent;
            RememberMeNavHostViewModel model = (RememberMeNavHostViewModel)this.viewModel;
            // The call-time arguments are cast without checks, so a different argument type throws
            // ClassCastException and a null p4 throws NullPointerException when unboxed to int.
            ApiCallback apiCallback = (ApiCallback)p1;
            r_2 backStackEntry = (r_2)p2;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p3;
            int changed = (Integer)p4;
            // Here flag is passed second, between the controller and the layout direction, and the
            // callee's result is returned as is.
            return RememberMeNavHostViewKt.g(controller, this.flag, layoutDirection, screenModifier, component, model, apiCallback, backStackEntry, composer, changed);
         // Any kind other than 0 lands here, though the second constructor sets only 1.
         default:
            SavedCardRowItem rowItem = (SavedCardRowItem)this.navController;
            TextLabelViewItem labelItem = (TextLabelViewItem)this.navState;
            DesignTokens designTokens = (DesignTokens)this.screenState;
            Function1 listener = (Function1)this.diComponent;
            String text = (String)this.viewModel;
            ApiCallback rowCallback = (ApiCallback)p1;
            // In this branch the second call-time argument is unboxed to a boolean instead of
            // being read as a back-stack entry.
            boolean selected = (Boolean)p2;
            androidx.compose.runtime.Composer rowComposer = (androidx.compose.runtime.Composer)p3;
            int rowChanged = (Integer)p4;
            // Here flag sits fourth, after the design tokens, unlike its position in case 0.
            return SavedCardRowViewKt.h(
               rowItem, labelItem, designTokens, this.flag, listener, text, rowCallback, selected, rowComposer, rowChanged
            );
      }
   }

   /**
    * Sets kind 1 and reuses kind 0's fields: rowItem goes into navController, labelItem into
    * navState, the tokens into screenState, listener into diComponent and text into viewModel.
    */
   public ArgsInvoker4(
      SavedCardRowItem rowItem, TextLabelViewItem labelItem, DesignTokens designTokens, boolean flag, Function1 listener, String text
   ) {
      this.kind = 1;
      this.navController = rowItem;
      this.navState = labelItem;
      this.screenState = designTokens;
      this.flag = flag;
      this.diComponent = listener;
      this.viewModel = text;
   }
}

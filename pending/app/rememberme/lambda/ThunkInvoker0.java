/*
 * Turns a navigation controller into a no-argument callback. invoke() picks one of eleven static
 * methods by kind, passes the stored controller as its only argument and returns that method's
 * result. The targets cover the remember-me nav host, the implicit-consent terms, the save-card
 * nav host and destinations, the stored-card consent footer and k.a.
 */
package app.rememberme.lambda;

import androidx.navigation.S_2;

import com.garvatro.components.address.k;
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewKt;
import com.garvatro.components.rememberme.savecard.ImplicitConsentTermsViewKt;
import com.garvatro.components.rememberme.savecard.SaveCardNavHostViewKt;
import com.garvatro.components.rememberme.savecard.SaveCardScreenDestinationsKt;
import com.garvatro.components.rememberme.savecard.StoredCardConsentFooterViewKt;

import kotlin.jvm.functions.Function0;

public final class ThunkInvoker0 implements Function0 {
   /**
    * The only captured value, and every case passes it unchanged.
    */
   public final S_2 navController;
   // Selects which lambda body invoke() runs.
   public final int kind;

   public ThunkInvoker0(S_2 navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return RememberMeNavHostViewKt.i(this.navController);
         case 1:
            return RememberMeNavHostViewKt.d(this.navController);
         case 2:
            return k.a(this.navController);
         case 3:
            return ImplicitConsentTermsViewKt.d(this.navController);
         case 4:
            return ImplicitConsentTermsViewKt.i(this.navController);
         case 5:
            return ImplicitConsentTermsViewKt.e(this.navController);
         case 6:
            return SaveCardNavHostViewKt.f(this.navController);
         case 7:
            return SaveCardNavHostViewKt.h(this.navController);
         case 8:
            return SaveCardNavHostViewKt.i(this.navController);
         case 9:
            return SaveCardScreenDestinationsKt.e(this.navController);
         // Kind 10, and any value not matched above including negatives, calls the consent footer.
         default:
            return StoredCardConsentFooterViewKt.d(this.navController);
      }
   }
}

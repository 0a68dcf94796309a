/*
 * Binds a card scheme to a one-argument callback as a no-argument function. Invoking it later
 * passes the stored scheme to the callback and returns Unit.
 */
package com.garvatro.components.card;

import com.garvatro.components.ui.model.CardScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SchemeSelectionAction implements Function0 {
   public final Function1 callback;
   public final CardScheme scheme;

   public SchemeSelectionAction(Function1 callback, CardScheme scheme) {
      this.callback = callback;
      this.scheme = scheme;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(this.scheme);
      return Unit.INSTANCE;
   }
}

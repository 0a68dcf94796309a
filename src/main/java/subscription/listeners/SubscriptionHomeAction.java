/*
 * Callback tied to the subscription home fragment, with an action code chosen at construction.
 * Each time handle runs, code 0 calls blocker and any other code calls filter.
 */
package subscription.listeners;

import actions.ActionHandler;

import com.zenmefen.subscription.subhome.views.SubscriptionHomeFragment;

public final class SubscriptionHomeAction extends ActionHandler {
   public final SubscriptionHomeFragment fragment;
   public final int action;

   public SubscriptionHomeAction(SubscriptionHomeFragment fragment, int action) {
      this.fragment = fragment;
      this.action = action;
   }

   @Override
   public final void handle() {
      if (this.action != 0) {
         this.fragment.filter();
      } else {
         this.fragment.blocker();
      }
   }
}

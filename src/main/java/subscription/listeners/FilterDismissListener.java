/*
 * A click handler dismisses the filter options dialog fragment by calling its onDismiss with the
 * fragment's current dialog. The action code picks a branch, but both branches make the same call,
 * so every code dismisses the fragment.
 */
package subscription.listeners;

import android.view.View;

import com.zenmefen.subscription.subhome.views.FilterOptionsDialogFragment;

public final class FilterDismissListener implements View.OnClickListener {
   public final FilterOptionsDialogFragment fragment;
   public final int action;

   public FilterDismissListener(FilterOptionsDialogFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch(this.action) {
         case 0:
            FilterOptionsDialogFragment dialogFragment = this.fragment;
            dialogFragment.onDismiss(dialogFragment.getDialog());
            break;
         default:
            FilterOptionsDialogFragment otherFragment = this.fragment;
            otherFragment.onDismiss(otherFragment.getDialog());
      }

   }
}

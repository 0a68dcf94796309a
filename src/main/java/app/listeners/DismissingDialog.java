/*
 * Dialog that sends the back button to its owning DialogFragment. The mode given at construction
 * chooses which fragment class the owner is cast to. onBackPressed then calls that fragment's
 * onDismiss with the fragment's own dialog instead of running Dialog's default back handling.
 */
package app.listeners;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/* Left out of the build (README): unreached case; its names (app.util3.ActivityHolder; mode 5 below) match no project or served class.
import app.util3.ActivityHolder;
*/

import com.zenmefen.account.views.AccountDialogFragment;
import com.zenmefen.auth.views.ForgotPasswordDialogFragment;
import com.zenmefen.order.views.BookmarkAddressDialogFragment;
import com.zenmefen.order.views.DineInTableNumberDialogFragment;
import com.zenmefen.order.views.UpdateAddAddressDialogFragment;
import com.zenmefen.subscription.premade.views.SetDialogFragment;
import com.zenmefen.subscription.subhome.views.FilterOptionsDialogFragment;
import com.zenmefen.subscription.subhome.views.NutritionFactsDialogFragment;
import com.zenmefen.verification.views.CodeDialogFragment;
import com.zenmefen.verification.views.VerifyCodeDialogFragment;

public final class DismissingDialog extends Dialog {
    /**
     * Selects the owner's fragment type; values 0 to 4 and 6 to 9 have their own branch, and every
     * other value uses UpdateAddAddressDialogFragment.
     */
    public final int mode;
    /**
     * Must be an instance of the class that matches mode, or the cast in onBackPressed throws
     * ClassCastException.
     */
    public final DialogFragment owner;

    public DismissingDialog(DialogFragment fragment, FragmentActivity activity, int theme, int mode) {
        // The theme id goes straight to the Dialog constructor, with the activity as context.
        super(activity, theme);
        this.mode = mode;
        this.owner = fragment;
    }

    /**
     * super.onBackPressed() is not called, so Dialog's own back handling does not cancel this
     * dialog; what happens depends on the fragment's onDismiss.
     */
    @Override
    public void onBackPressed() {
        switch (mode) {
            case 0:
                AccountDialogFragment accountDialogFragment = (AccountDialogFragment) owner;
                // The fragment's getDialog() result, not this object, is passed to onDismiss;
                // every branch follows this pattern.
                accountDialogFragment.onDismiss(accountDialogFragment.getDialog());
                return;
            case 1:
                ForgotPasswordDialogFragment forgotPasswordDialogFragment = (ForgotPasswordDialogFragment) owner;
                forgotPasswordDialogFragment.onDismiss(forgotPasswordDialogFragment.getDialog());
                return;
            case 2:
                SetDialogFragment setDialogFragment = (SetDialogFragment) owner;
                setDialogFragment.onDismiss(setDialogFragment.getDialog());
                return;
            case 3:
                FilterOptionsDialogFragment filterOptionsDialogFragment = (FilterOptionsDialogFragment) owner;
                filterOptionsDialogFragment.onDismiss(filterOptionsDialogFragment.getDialog());
                return;
            case 4:
                NutritionFactsDialogFragment nutritionFactsDialogFragment = (NutritionFactsDialogFragment) owner;
                nutritionFactsDialogFragment.onDismiss(nutritionFactsDialogFragment.getDialog());
                return;
            /* Left out of the build (README): unreached case; its names (app.util3.ActivityHolder) match no project or served class; no DismissingDialog is built with mode 5.
            case 5:
                ((ActivityHolder) owner).getClass();
                // Only mode 5 keeps the normal Dialog back handling, after the cast above has
                // checked that owner is an ActivityHolder.
                super.onBackPressed();
                return;
            */
            case 6:
                // Numbering jumps from 4 to 6, so a mode of 5 has no branch and reaches the
                // default.
                CodeDialogFragment codeDialogFragment = (CodeDialogFragment) owner;
                codeDialogFragment.onDismiss(codeDialogFragment.getDialog());
                return;
            case 7:
                VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) owner;
                verifyCodeDialogFragment.onDismiss(verifyCodeDialogFragment.getDialog());
                return;
            case 8:
                BookmarkAddressDialogFragment bookmarkAddressDialogFragment = (BookmarkAddressDialogFragment) owner;
                bookmarkAddressDialogFragment.onDismiss(bookmarkAddressDialogFragment.getDialog());
                return;
            case 9:
                DineInTableNumberDialogFragment dineInTableNumberDialogFragment = (DineInTableNumberDialogFragment) owner;
                dineInTableNumberDialogFragment.onDismiss(dineInTableNumberDialogFragment.getDialog());
                return;
            default:
                // Reached for 10 and any other unlisted value, including negative ones; a wrong
                // mode only shows up as a ClassCastException when the owner is not an
                // UpdateAddAddressDialogFragment.
                UpdateAddAddressDialogFragment updateAddAddressDialogFragment = (UpdateAddAddressDialogFragment) owner;
                updateAddAddressDialogFragment.onDismiss(updateAddAddressDialogFragment.getDialog());
                return;
        }
    }
}

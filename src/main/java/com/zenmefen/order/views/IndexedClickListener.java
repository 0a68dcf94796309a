/*
 * Handles clicks for two dialog fragments through one listener class, choosing what to do from the
 * kind passed to the constructor. Kinds 0 to 3 act on a BookmarkAddressDialogFragment as a
 * four-way selector. Each of them records a label and restyles the four place icons so that only
 * the tapped one looks selected. Any other kind acts on a DineInTableNumberDialogFragment: it
 * saves the typed table number to the session and closes the dialog. The fragment is stored as the
 * shared base type and cast back in each branch, so the kind and the fragment type must agree.
 */
package com.zenmefen.order.views;

import app.ui.components.DialogHostFragment;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.zenmefen.utils.helper.SessionStore;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 is Home, 1 is Work, 2 is Friends House and 3 is Hangout.
     * Any other value, including a negative one, takes the table-number path.
     */
    public final int kind;
    /**
     * Held as the base type. onClick casts it to BookmarkAddressDialogFragment for kinds 0 to 3
     * and to DineInTableNumberDialogFragment otherwise, so a mismatch throws ClassCastException on
     * the first click.
     */
    public final DialogHostFragment fragment;
    @Override
    public final void onClick(View v) {
        // The four address cases share one pattern. Each sets addressLabel, gives the tapped icon
        // one colour filter and one background drawable, and gives the other three icons a second
        // colour and a second drawable. Every case sets all four icons, so the result never
        // depends on which icon was selected before.
        switch (kind) {
        case 0:
            {
                BookmarkAddressDialogFragment ctx0 = (BookmarkAddressDialogFragment) this.fragment;
                // A fixed English literal, so the stored label is the same whatever language the
                // screen is shown in.
                ctx0.addressLabel = "Home";
                ctx0.ivHome.setColorFilter(ContextCompat.getColor(ctx0.requireContext(), 2131101050));
                ctx0.ivWork.setColorFilter(ContextCompat.getColor(ctx0.requireContext(), 2131099693));
                ctx0.ivFriendsHouse.setColorFilter(ContextCompat.getColor(ctx0.requireContext(), 2131099693));
                ctx0.ivHangout.setColorFilter(ContextCompat.getColor(ctx0.requireContext(), 2131099693));
                ctx0.ivHome.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx0.requireContext(), 2131230927));
                ctx0.ivWork.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx0.requireContext(), 2131230928));
                ctx0.ivFriendsHouse.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx0.requireContext(),
                        2131230928));
                ctx0.ivHangout.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx0.requireContext(),
                        2131230928));
                break;
            }

        case 1:
            {
                BookmarkAddressDialogFragment ctx1 = (BookmarkAddressDialogFragment) this.fragment;
                ctx1.addressLabel = "Work";
                ctx1.ivWork.setColorFilter(ContextCompat.getColor(ctx1.requireContext(), 2131101050));
                ctx1.ivHome.setColorFilter(ContextCompat.getColor(ctx1.requireContext(), 2131099693));
                ctx1.ivFriendsHouse.setColorFilter(ContextCompat.getColor(ctx1.requireContext(), 2131099693));
                ctx1.ivHangout.setColorFilter(ContextCompat.getColor(ctx1.requireContext(), 2131099693));

                ctx1.ivWork.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx1.requireContext(), 2131230927));
                ctx1.ivHome.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx1.requireContext(), 2131230928));
                ctx1.ivFriendsHouse.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx1.requireContext(),
                        2131230928));
                ctx1.ivHangout.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx1.requireContext(),
                        2131230928));
                break;
            }

        case 2:
            {
                BookmarkAddressDialogFragment ctx2 = (BookmarkAddressDialogFragment) this.fragment;
                ctx2.addressLabel = "Friends House";
                ctx2.ivFriendsHouse.setColorFilter(ContextCompat.getColor(ctx2.requireContext(), 2131101050));
                ctx2.ivHome.setColorFilter(ContextCompat.getColor(ctx2.requireContext(), 2131099693));
                ctx2.ivWork.setColorFilter(ContextCompat.getColor(ctx2.requireContext(), 2131099693));
                ctx2.ivHangout.setColorFilter(ContextCompat.getColor(ctx2.requireContext(), 2131099693));

                ctx2.ivFriendsHouse.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx2.requireContext(),
                        2131230927));
                ctx2.ivHome.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx2.requireContext(), 2131230928));
                ctx2.ivWork.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx2.requireContext(), 2131230928));
                ctx2.ivHangout.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx2.requireContext(), 2131230928));
                break;
            }

        case 3:
            {
                BookmarkAddressDialogFragment ctx3 = (BookmarkAddressDialogFragment) this.fragment;
                ctx3.addressLabel = "Hangout";
                ctx3.ivHangout.setColorFilter(ContextCompat.getColor(ctx3.requireContext(), 2131101050));
                ctx3.ivHome.setColorFilter(ContextCompat.getColor(ctx3.requireContext(), 2131099693));
                ctx3.ivWork.setColorFilter(ContextCompat.getColor(ctx3.requireContext(), 2131099693));
                ctx3.ivFriendsHouse.setColorFilter(ContextCompat.getColor(ctx3.requireContext(), 2131099693));

                ctx3.ivHangout.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx3.requireContext(), 2131230927));
                ctx3.ivHome.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx3.requireContext(), 2131230928));
                ctx3.ivWork.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx3.requireContext(), 2131230928));
                ctx3.ivFriendsHouse.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx3.requireContext(),
                        2131230928));
                break;
            }

        // Reached for every kind outside 0 to 3.
        default:
            {
                DineInTableNumberDialogFragment ctx4 = (DineInTableNumberDialogFragment) this.fragment;
                try {
                    // The text is trimmed before saving, so "  12 " is stored as "12". Saving
                    // comes first, so if a later step fails, the number is still saved.
                    SessionStore.getInstance().setDineInTableNumber(ctx4.tableNumber.getText().toString().trim());
                    // getActivity() returns null once the fragment is detached. The
                    // NullPointerException that follows is caught below, and the keyboard and
                    // dismiss steps are skipped.
                    InputMethodManager imm = (InputMethodManager) ctx4.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Flag 0 hides the keyboard with no extra conditions.
                    imm.hideSoftInputFromWindow(ctx4.tableNumber.getWindowToken(), 0);
                    ctx4.onDismiss(ctx4.getDialog());
                } catch (NullPointerException e) {
                }
                break;
            }

        }

    }
    /**
     * Pairs a fragment with a branch selector. Both fields are final, so one instance always runs
     * the same branch.
     */
    public IndexedClickListener(DialogHostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}

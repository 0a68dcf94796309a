/*
 * Each instance handles one control of the add/update address dialog, and the integer id it was
 * built with picks what a click does. Ids 0 to 3 choose an address label and restyle the four
 * label icons so only the chosen one is highlighted. Ids 4, 5 and any other id build a phone
 * number from the dialog's fields and hand it to the dialog's presenter through submitAddress. The
 * label that ids 0 to 3 store on the dialog as addressLabel is what id 5 and the default branch
 * later pass on, so a label click has to come before those submits to affect them.
 */
package com.zenmefen.order.views;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.zenmefen.R;

/**
 * Keeps no state of its own besides the dialog and the id; every change is written into fields of
 * the dialog.
 */
public final class AddressTypeClickListener implements View.OnClickListener {
    public final UpdateAddAddressDialogFragment view;
    /**
     * Chooses the branch in onClick: 0 to 3 pick a label, 4 and 5 are two submit variants, and any
     * other value falls into the default submit.
     */
    public final int id;

    public AddressTypeClickListener(UpdateAddAddressDialogFragment view, int id) {
        this.id = id;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            // Each label branch sets the tint and background of all four icons, not just the new
            // one. This keeps exactly one icon highlighted after any order of clicks. Tint and
            // background are set separately, so a new label icon needs both lines added to every
            // branch.
            case 0:
                // This string is what a later submit from id 5 or the default branch sends as the
                // label.
                view.addressLabel = "Home";
                view.ivHome.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.highlightColor));
                view.ivWork.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));
                view.ivFriendsHouse.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));
                view.ivHangout.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));

                view.ivHome.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round));
                view.ivWork.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                view.ivFriendsHouse.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                view.ivHangout.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                break;
            case 1:
                view.addressLabel = "Work";
                view.ivWork.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.highlightColor));
                view.ivHome.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));
                view.ivFriendsHouse.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));
                view.ivHangout.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));

                view.ivWork.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round));
                view.ivHome.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                view.ivFriendsHouse.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                view.ivHangout.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                break;
            case 2:
                view.addressLabel = "Friends House";
                view.ivFriendsHouse.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.highlightColor));
                view.ivHome.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));
                view.ivWork.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));
                view.ivHangout.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));

                view.ivFriendsHouse.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round));
                view.ivHome.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                view.ivWork.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                view.ivHangout.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                break;
            case 3:
                view.addressLabel = "Hangout";
                view.ivHangout.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.highlightColor));
                view.ivHome.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));
                view.ivWork.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));
                view.ivFriendsHouse.setColorFilter(ContextCompat.getColor(view.requireContext(), R.color.grey3));

                view.ivHangout.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round));
                view.ivHome.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                view.ivWork.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                view.ivFriendsHouse.setBackground(androidx.core.content.ContextCompat.getDrawable(view.requireContext(), R.drawable.button_round_white_grey));
                break;
            case 4:
                // The dialogs are dismissed before submitting. This variant sends an empty note
                // and label and is the only one whose fourth argument is true. The number is the
                // prefix with every '+' removed, then the number, both trimmed; prefix "+44" with
                // " 7700 " gives "447700".
                view.dismissDialogs();
                view.presenter.submitAddress(view.phoneNumberPrefix.getText().toString().trim().replace("+", "") + view.phoneNumber.getText().toString().trim(), "", "", true, view.hasExistingAddress);

                // Hides the soft keyboard using the note field's window token. This branch has no
                // catch, so a null activity here would throw.
                InputMethodManager imm = (InputMethodManager) view.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.note.getWindowToken(), 0);
                break;
            case 5:
                // Any NullPointerException in the submit or keyboard step, such as getActivity()
                // returning null after the fragment is detached, is caught and ignored. The steps
                // that already ran stay done.
                try {
                    // Sends the untrimmed note text and whatever addressLabel currently holds,
                    // with the fourth argument false.
                    view.presenter.submitAddress(view.phoneNumberPrefix.getText().toString().trim().replace("+", "") + view.phoneNumber.getText().toString().trim(), view.note.getText().toString(), view.addressLabel, false, view.hasExistingAddress);

                    InputMethodManager imm2 = (InputMethodManager) view.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(view.note.getWindowToken(), 0);
                } catch (NullPointerException ignored) {

                }
                break;
            default:
                try {
                    // Sends only the phone number field with '+' removed, with no prefix, and
                    // leaves the keyboard as it is.
                    view.presenter.submitAddress(view.phoneNumber.getText().toString().trim().replace("+", ""), view.note.getText().toString(), view.addressLabel, false, view.hasExistingAddress);
                } catch (NullPointerException ignored) {

                }
        }
    }
}

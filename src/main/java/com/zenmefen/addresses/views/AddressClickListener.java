/*
 * One click listener handles two jobs in the add-address dialog, chosen by the integer given at
 * construction. A zero type opens a popup menu of address labels anchored to the label card. Each
 * title is translated and then restyled with a bold font and a colour through a span. Tapping an
 * item goes to LabelMenuCallback, which writes its title into the label field. Any other type
 * dismisses the dialog and hands the cleaned phone, the label and the note to the fragment's
 * callback.
 */
package com.zenmefen.addresses.views;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.text.Spanned;

import androidx.appcompat.R;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.checkout.CheckoutCallbacks;
import com.zenmefen.utils.helper.SessionStore;



import app.util2.AppUtils;

public final class AddressClickListener implements View.OnClickListener {
    /**
     * Zero opens the label menu; every non-zero value submits the entered details.
     */
    public final int type;
    public final AddAddressDialogFragment fragment;

    public AddressClickListener(AddAddressDialogFragment addAddressDialogFragment, int i) {
        this.type = i;
        this.fragment = addAddressDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            AddAddressDialogFragment addAddressDialogFragment = this.fragment;
            addAddressDialogFragment.getDialog().dismiss();
            // The phone is trimmed, has every '+' removed and then has its digits localized, so "
            // +123 " becomes "123" before localization. The note is trimmed but the label is
            // passed as typed.
            addAddressDialogFragment.callback.onAddressDetailsEntered(addAddressDialogFragment.getDialog(), AppUtils.localizePhoneDigits(addAddressDialogFragment.phoneNumber.getText().toString().trim().replace("+", "")), addAddressDialogFragment.label.getText().toString(), addAddressDialogFragment.note.getText().toString().trim());
            return;
        }
        AddAddressDialogFragment addAddressDialogFragment = this.fragment;
        FragmentActivity activity = addAddressDialogFragment.getActivity();
        MaterialCardView materialCardView = addAddressDialogFragment.labelContainer;
        int popupStyle = R.attr.popupMenuStyle;
        // The popup is anchored to the label card, uses the popupMenuStyle theme attribute and no
        // extra style resource.
        PopupMenu popupMenu = new PopupMenu(activity, materialCardView, Gravity.NO_GRAVITY, popupStyle, 0);
        popupMenu.inflate(2131689472);
        Menu menu = popupMenu.getMenu();
        // The listener keeps this object, so the callback can reach the fragment's label field
        // through it.
        popupMenu.setOnMenuItemClickListener(new LabelMenuCallback(this));
        popupMenu.show();
        // Titles are set by position: item 0 is "home", item 1 is "work", and every later item is
        // "other", so a four-item menu would show "other" twice.
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            if (index == 0) {
                item.setTitle(SessionStore.getInstance().translate("home"));
            } else if (index == 1) {
                item.setTitle(SessionStore.getInstance().translate("work"));
            } else {
                item.setTitle(SessionStore.getInstance().translate("other"));
            }
            Typeface typeface = AppFonts.instance.boldTypeface;
            CharSequence title = item.getTitle();
            SpannableString spannableString = new SpannableString(title);
            // The colour is resolved against the activity on every pass, so the activity must
            // still be attached while the menu is built.
            int color = ContextCompat.getColor(addAddressDialogFragment.getActivity(), 2131100612);
            // The span covers the whole title.
            spannableString.setSpan(new FontSpan(typeface, color), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            item.setTitle(spannableString);
        }
    }
}

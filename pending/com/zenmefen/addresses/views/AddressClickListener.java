package com.zenmefen.addresses.views;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.R;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.o_2;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.checkout.CheckoutCallbacks;
import com.zenmefen.utils.helper.SessionStore;

import m.i_2;

import n.m_2;
import n.w_2;
import n.x_2;

import spans.FontSpan;

import textutils.NumberUtils;

/**
 * Type 0 opens the label menu anchored to the label card. Any other type dismisses the dialog and
 * passes the entered fields to the callback.
 */
public final class AddressClickListener implements View.OnClickListener {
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
            // The phone is trimmed, stripped of every '+' and digit-localized before saving. The
            // note is trimmed, and the label is passed as it stands.
            addAddressDialogFragment.callback.saveAddress(addAddressDialogFragment.getDialog(), NumberUtils.localizePhoneDigits(addAddressDialogFragment.phoneNumber.getText().toString().trim().replace("+", "")), addAddressDialogFragment.label.getText().toString(), addAddressDialogFragment.note.getText().toString().trim());
            return;
        }
        AddAddressDialogFragment addAddressDialogFragment = this.fragment;
        FragmentActivity activity = addAddressDialogFragment.getActivity();
        MaterialCardView materialCardView = addAddressDialogFragment.labelContainer;
        int popupStyle = R.attr.popupMenuStyle;
        o_2 popupMenu = new o_2();
        popupMenu.b = materialCardView;
        m_2 menuBuilder = new m_2(activity);
        popupMenu.a = menuBuilder;
        menuBuilder.e = new CheckoutCallbacks(popupMenu, 10);
        x_2 popupHelper = new x_2(activity, menuBuilder, materialCardView, false, popupStyle, 0);
        popupMenu.c = popupHelper;
        popupHelper.f = 0;
        popupHelper.j = new w_2(popupMenu, 1);
        i_2 menuInflater = new i_2(activity);
        m_2 menu = (m_2) popupMenu.a;
        menuInflater.inflate(2131689472, menu);
        popupMenu.d = new LabelMenuCallback(this);
        x_2 shownPopupHelper = (x_2) popupMenu.c;
        // Shown only if it is not already showing. An anchor is required, otherwise this throws.
        if (!shownPopupHelper.b()) {
            if (shownPopupHelper.e == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            shownPopupHelper.d(0, 0, false, false);
        }
        // Titles are replaced by position: 0 is home, 1 is work, and every later item is other.
        for (int index = 0; index < menu.f.size(); index++) {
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
            int color = ContextCompat.getColor(addAddressDialogFragment.getActivity(), 2131100612);
            // 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the span covers the whole title.
            spannableString.setSpan(new FontSpan(typeface, color), 0, spannableString.length(), 18);
            item.setTitle(spannableString);
        }
    }
}

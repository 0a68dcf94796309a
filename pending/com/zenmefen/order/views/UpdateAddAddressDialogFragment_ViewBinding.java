package com.zenmefen.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import l4.b_2;

public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {
    public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment target, View source) {
        target.container = b_2.c(source, 2131362459, "field 'container'", ConstraintLayout.class);
        // Every field except container passes its id twice, to b and to a. Both copies must be the
        // same id.
        target.content = b_2.<ConstraintLayout>a(b_2.b(2131362470, source, "field 'content'"), 2131362470, "field 'content'", ConstraintLayout.class);
        target.card = b_2.<CardView>a(b_2.b(2131362213, source, "field 'card'"), 2131362213, "field 'card'", CardView.class);
        target.phoneNumberContainer = b_2.<CardView>a(b_2.b(2131363994, source, "field 'phoneNumberContainer'"), 2131363994, "field 'phoneNumberContainer'", CardView.class);
        target.close = b_2.<ImageButton>a(b_2.b(2131362386, source, "field 'close'"), 2131362386, "field 'close'", ImageButton.class);
        target.title = b_2.<TextView>a(b_2.b(2131364660, source, "field 'title'"), 2131364660, "field 'title'", TextView.class);
        target.phoneNumberLabel = b_2.<TextView>a(b_2.b(2131363997, source, "field 'phoneNumberLabel'"), 2131363997, "field 'phoneNumberLabel'", TextView.class);
        target.phoneNumberPrefix = b_2.<TextView>a(b_2.b(2131363999, source, "field 'phoneNumberPrefix'"), 2131363999, "field 'phoneNumberPrefix'", TextView.class);
        target.phoneNumberError = b_2.<TextView>a(b_2.b(2131363995, source, "field 'phoneNumberError'"), 2131363995, "field 'phoneNumberError'", TextView.class);
        target.noteLabel = b_2.<TextView>a(b_2.b(2131363794, source, "field 'noteLabel'"), 2131363794, "field 'noteLabel'", TextView.class);
        target.phoneNumber = b_2.<EditText>a(b_2.b(2131363993, source, "field 'phoneNumber'"), 2131363993, "field 'phoneNumber'", EditText.class);
        target.note = b_2.<EditText>a(b_2.b(2131363789, source, "field 'note'"), 2131363789, "field 'note'", EditText.class);
        target.save = b_2.<Button>a(b_2.b(2131364289, source, "field 'save'"), 2131364289, "field 'save'", Button.class);
        target.skip = b_2.<Button>a(b_2.b(2131364439, source, "field 'skip'"), 2131364439, "field 'skip'", Button.class);
        target.confirm = b_2.<Button>a(b_2.b(2131362434, source, "field 'confirm'"), 2131362434, "field 'confirm'", Button.class);
        target.ivHome = b_2.<ImageView>a(b_2.b(2131363292, source, "field 'ivHome'"), 2131363292, "field 'ivHome'", ImageView.class);
        target.ivWork = b_2.<ImageView>a(b_2.b(2131363300, source, "field 'ivWork'"), 2131363300, "field 'ivWork'", ImageView.class);
        target.ivFriendsHouse = b_2.<ImageView>a(b_2.b(2131363287, source, "field 'ivFriendsHouse'"), 2131363287, "field 'ivFriendsHouse'", ImageView.class);
        target.ivHangout = b_2.<ImageView>a(b_2.b(2131363289, source, "field 'ivHangout'"), 2131363289, "field 'ivHangout'", ImageView.class);
        target.tvHome = b_2.<TextView>a(b_2.b(2131364766, source, "field 'tvHome'"), 2131364766, "field 'tvHome'", TextView.class);
        target.tvWork = b_2.<TextView>a(b_2.b(2131364794, source, "field 'tvWork'"), 2131364794, "field 'tvWork'", TextView.class);
        target.tvFriendsHouse = b_2.<TextView>a(b_2.b(2131364762, source, "field 'tvFriendsHouse'"), 2131364762, "field 'tvFriendsHouse'", TextView.class);
        target.tvHangout = b_2.<TextView>a(b_2.b(2131364765, source, "field 'tvHangout'"), 2131364765, "field 'tvHangout'", TextView.class);
    }

    /**
     * This is empty, so unbinding leaves the fragment's view fields pointing at their views.
     */
    @Override
    public void unbind() {
    }
}

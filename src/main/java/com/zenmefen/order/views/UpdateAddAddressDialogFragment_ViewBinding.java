/*
 * Connects the address dialog fragment's view fields to the views of its inflated layout, and
 * later disconnects them. ButterKnife.bind, called in the fragment's onCreateView, constructs this
 * object. Its constructor looks up each of the 23 views by resource id in the root view and
 * assigns it to the matching field, cast to that field's type. unbind reverses this by setting the
 * same 23 fields to null and dropping its own reference to the fragment. After that, any fragment
 * code that touches those views finds null.
 */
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

import binding.ViewFinder;

public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. The first unbind call sets it to null, and later calls use that to
     * tell the work is already done.
     */
    private UpdateAddAddressDialogFragment target;

    public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment target, View source) {
        this.target = target;
        // container uses a single combined lookup. Every other field uses a find step followed by
        // a cast step, with the same id and field description passed to both.
        target.container = ViewFinder.findRequiredViewAsType(source, 2131362459, "field 'container'", ConstraintLayout.class);
        target.content = ViewFinder.<ConstraintLayout>castView(ViewFinder.findRequiredView(2131362470, source, "field 'content'"), 2131362470, "field 'content'", ConstraintLayout.class);
        target.card = ViewFinder.<CardView>castView(ViewFinder.findRequiredView(2131362213, source, "field 'card'"), 2131362213, "field 'card'", CardView.class);
        target.phoneNumberContainer = ViewFinder.<CardView>castView(ViewFinder.findRequiredView(2131363994, source, "field 'phoneNumberContainer'"), 2131363994, "field 'phoneNumberContainer'", CardView.class);
        target.close = ViewFinder.<ImageButton>castView(ViewFinder.findRequiredView(2131362386, source, "field 'close'"), 2131362386, "field 'close'", ImageButton.class);
        target.title = ViewFinder.<TextView>castView(ViewFinder.findRequiredView(2131364660, source, "field 'title'"), 2131364660, "field 'title'", TextView.class);
        target.phoneNumberLabel = ViewFinder.<TextView>castView(ViewFinder.findRequiredView(2131363997, source, "field 'phoneNumberLabel'"), 2131363997, "field 'phoneNumberLabel'", TextView.class);
        target.phoneNumberPrefix = ViewFinder.<TextView>castView(ViewFinder.findRequiredView(2131363999, source, "field 'phoneNumberPrefix'"), 2131363999, "field 'phoneNumberPrefix'", TextView.class);
        target.phoneNumberError = ViewFinder.<TextView>castView(ViewFinder.findRequiredView(2131363995, source, "field 'phoneNumberError'"), 2131363995, "field 'phoneNumberError'", TextView.class);
        target.noteLabel = ViewFinder.<TextView>castView(ViewFinder.findRequiredView(2131363794, source, "field 'noteLabel'"), 2131363794, "field 'noteLabel'", TextView.class);
        target.phoneNumber = ViewFinder.<EditText>castView(ViewFinder.findRequiredView(2131363993, source, "field 'phoneNumber'"), 2131363993, "field 'phoneNumber'", EditText.class);
        target.note = ViewFinder.<EditText>castView(ViewFinder.findRequiredView(2131363789, source, "field 'note'"), 2131363789, "field 'note'", EditText.class);
        target.save = ViewFinder.<Button>castView(ViewFinder.findRequiredView(2131364289, source, "field 'save'"), 2131364289, "field 'save'", Button.class);
        target.skip = ViewFinder.<Button>castView(ViewFinder.findRequiredView(2131364439, source, "field 'skip'"), 2131364439, "field 'skip'", Button.class);
        target.confirm = ViewFinder.<Button>castView(ViewFinder.findRequiredView(2131362434, source, "field 'confirm'"), 2131362434, "field 'confirm'", Button.class);
        target.ivHome = ViewFinder.<ImageView>castView(ViewFinder.findRequiredView(2131363292, source, "field 'ivHome'"), 2131363292, "field 'ivHome'", ImageView.class);
        target.ivWork = ViewFinder.<ImageView>castView(ViewFinder.findRequiredView(2131363300, source, "field 'ivWork'"), 2131363300, "field 'ivWork'", ImageView.class);
        target.ivFriendsHouse = ViewFinder.<ImageView>castView(ViewFinder.findRequiredView(2131363287, source, "field 'ivFriendsHouse'"), 2131363287, "field 'ivFriendsHouse'", ImageView.class);
        target.ivHangout = ViewFinder.<ImageView>castView(ViewFinder.findRequiredView(2131363289, source, "field 'ivHangout'"), 2131363289, "field 'ivHangout'", ImageView.class);
        target.tvHome = ViewFinder.<TextView>castView(ViewFinder.findRequiredView(2131364766, source, "field 'tvHome'"), 2131364766, "field 'tvHome'", TextView.class);
        target.tvWork = ViewFinder.<TextView>castView(ViewFinder.findRequiredView(2131364794, source, "field 'tvWork'"), 2131364794, "field 'tvWork'", TextView.class);
        target.tvFriendsHouse = ViewFinder.<TextView>castView(ViewFinder.findRequiredView(2131364762, source, "field 'tvFriendsHouse'"), 2131364762, "field 'tvFriendsHouse'", TextView.class);
        target.tvHangout = ViewFinder.<TextView>castView(ViewFinder.findRequiredView(2131364765, source, "field 'tvHangout'"), 2131364765, "field 'tvHangout'", TextView.class);
    }

    /**
     * Clears the fragment's view fields so they no longer point at their views.
     */
    @Override
    public void unbind() {
        UpdateAddAddressDialogFragment target = this.target;
        // Returns at once if already unbound, so a second unbind call does nothing.
        if (target == null) return;
        // Cleared before the fields, so this binding no longer holds the fragment.
        this.target = null;

        // Every field set in the constructor is cleared here, in the same order. A field added to
        // one list belongs in the other as well.
        target.container = null;
        target.content = null;
        target.card = null;
        target.phoneNumberContainer = null;
        target.close = null;
        target.title = null;
        target.phoneNumberLabel = null;
        target.phoneNumberPrefix = null;
        target.phoneNumberError = null;
        target.noteLabel = null;
        target.phoneNumber = null;
        target.note = null;
        target.save = null;
        target.skip = null;
        target.confirm = null;
        target.ivHome = null;
        target.ivWork = null;
        target.ivFriendsHouse = null;
        target.ivHangout = null;
        target.tvHome = null;
        target.tvWork = null;
        target.tvFriendsHouse = null;
        target.tvHangout = null;
    }
}

/*
 * Binds the view fields of BookmarkAddressDialogFragment to views in an inflated layout and clears
 * them again. The constructor looks up each id in source, casts the view to the field's type and
 * stores it on target, passing a description of the field with each lookup. unbind drops the
 * target reference first and then nulls all fourteen view fields, so the binding can be cleared
 * only once.
 */
package com.zenmefen.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewFinder;

import butterknife.Unbinder;

public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private BookmarkAddressDialogFragment target;

    public BookmarkAddressDialogFragment_ViewBinding(
            BookmarkAddressDialogFragment target, View source) {
        // Kept so unbind can reach the same fragment later.
        this.target = target;
        // container goes through findViewAsType in one call; the other fields use findView
        // followed by castView with the same id, description and expected class.
        target.container = ViewFinder.findViewAsType(source, 2131362459, "field 'container'", ConstraintLayout.class);
        target.content = ViewFinder.castView(
                        ViewFinder.findView(2131362470, source, "field 'content'"),
                        2131362470,
                        "field 'content'",
                        ConstraintLayout.class);
        target.card = ViewFinder.castView(
                        ViewFinder.findView(2131362213, source, "field 'card'"),
                        2131362213,
                        "field 'card'",
                        CardView.class);
        target.title = ViewFinder.castView(
                        ViewFinder.findView(2131364660, source, "field 'title'"),
                        2131364660,
                        "field 'title'",
                        TextView.class);
        target.cancel = ViewFinder.castView(
                        ViewFinder.findView(2131362192, source, "field 'cancel'"),
                        2131362192,
                        "field 'cancel'",
                        Button.class);
        target.save = ViewFinder.castView(
                        ViewFinder.findView(2131364289, source, "field 'save'"),
                        2131364289,
                        "field 'save'",
                        Button.class);
        target.ivHome = ViewFinder.castView(
                        ViewFinder.findView(2131363292, source, "field 'ivHome'"),
                        2131363292,
                        "field 'ivHome'",
                        ImageView.class);
        target.ivWork = ViewFinder.castView(
                        ViewFinder.findView(2131363300, source, "field 'ivWork'"),
                        2131363300,
                        "field 'ivWork'",
                        ImageView.class);
        target.ivFriendsHouse = ViewFinder.castView(
                        ViewFinder.findView(2131363287, source, "field 'ivFriendsHouse'"),
                        2131363287,
                        "field 'ivFriendsHouse'",
                        ImageView.class);
        target.ivHangout = ViewFinder.castView(
                        ViewFinder.findView(2131363289, source, "field 'ivHangout'"),
                        2131363289,
                        "field 'ivHangout'",
                        ImageView.class);
        target.tvHome = ViewFinder.castView(
                        ViewFinder.findView(2131364766, source, "field 'tvHome'"),
                        2131364766,
                        "field 'tvHome'",
                        TextView.class);
        target.tvWork = ViewFinder.castView(
                        ViewFinder.findView(2131364794, source, "field 'tvWork'"),
                        2131364794,
                        "field 'tvWork'",
                        TextView.class);
        target.tvFriendsHouse = ViewFinder.castView(
                        ViewFinder.findView(2131364762, source, "field 'tvFriendsHouse'"),
                        2131364762,
                        "field 'tvFriendsHouse'",
                        TextView.class);
        target.tvHangout = ViewFinder.castView(
                        ViewFinder.findView(2131364765, source, "field 'tvHangout'"),
                        2131364765,
                        "field 'tvHangout'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local before clearing it, so the nulling below still has the
        // fragment to work on.
        BookmarkAddressDialogFragment target = this.target;
        // A second unbind finds target null and throws instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so once this line has run any later call fails the check
        // above.
        this.target = null;

        // Nulls every view field so the fragment no longer holds references to views from the old
        // layout.
        target.container = null;
        target.content = null;
        target.card = null;
        target.title = null;
        target.cancel = null;
        target.save = null;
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

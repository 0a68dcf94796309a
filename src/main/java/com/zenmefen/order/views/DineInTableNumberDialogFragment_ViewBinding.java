/*
 * Binds the seven view fields of DineInTableNumberDialogFragment by looking up each id in source
 * and casting it to the field's type. The constructor does not keep the target, and unbind has an
 * empty body.
 */
package com.zenmefen.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewFinder;

import butterknife.Unbinder;

public class DineInTableNumberDialogFragment_ViewBinding implements Unbinder {
    public DineInTableNumberDialogFragment_ViewBinding(
            DineInTableNumberDialogFragment target, View source) {
        // card uses findViewAsType in one call; the other six fields use findView followed by
        // castView with the same id, description and class.
        target.card = ViewFinder.findViewAsType(
                source, 2131362213, "field 'card'", CardView.class);
        target.skip = ViewFinder.castView(
                        ViewFinder.findView(2131364439, source, "field 'skip'"),
                        2131364439,
                        "field 'skip'",
                        Button.class);
        target.container = ViewFinder.castView(
                        ViewFinder.findView(2131362459, source, "field 'container'"),
                        2131362459,
                        "field 'container'",
                        ConstraintLayout.class);
        target.confirm = ViewFinder.castView(
                        ViewFinder.findView(2131362434, source, "field 'confirm'"),
                        2131362434,
                        "field 'confirm'",
                        Button.class);
        target.title = ViewFinder.castView(
                        ViewFinder.findView(2131364660, source, "field 'title'"),
                        2131364660,
                        "field 'title'",
                        TextView.class);
        target.subtitle = ViewFinder.castView(
                        ViewFinder.findView(2131364560, source, "field 'subtitle'"),
                        2131364560,
                        "field 'subtitle'",
                        TextView.class);
        target.tableNumber = ViewFinder.castView(
                        ViewFinder.findView(2131364580, source, "field 'tableNumber'"),
                        2131364580,
                        "field 'tableNumber'",
                        EditText.class);
    }

    /**
     * No reference to the fragment is stored, so this method has nothing to clear and leaves the
     * fields as they are.
     */
    @Override
    public void unbind() {}
}

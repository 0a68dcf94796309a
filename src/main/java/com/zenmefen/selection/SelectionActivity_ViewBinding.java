/*
 * Wires SelectionActivity's views. The constructor fills the activity's three text fields and its
 * image by resource ID. It then finds the two mode buttons and gives each one a
 * SelectionClickListener that holds the activity and an index. The two button views are kept in
 * final fields.
 */
package com.zenmefen.selection;

import selectionlisteners.SelectionClickListener;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class SelectionActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

    public final View subscriptionButton;
    public final View quickOrderButton;

    public SelectionActivity_ViewBinding(final SelectionActivity selectionActivity, View view) {
        // The quick text goes through findViewOfType. The other three fields use findViewByName
        // followed by castView to the field's type.
        selectionActivity.quickText = (AppCompatTextView) ViewFinder.findViewOfType(view, 2131364170, "field 'quickText'", AppCompatTextView.class);
        selectionActivity.subscriptionText = (AppCompatTextView) ViewFinder.castView(ViewFinder.findViewByName(2131364559, view, "field 'subscriptionText'"), 2131364559, "field 'subscriptionText'", AppCompatTextView.class);
        selectionActivity.mode = (AppCompatTextView) ViewFinder.castView(ViewFinder.findViewByName(2131363625, view, "field 'mode'"), 2131363625, "field 'mode'", AppCompatTextView.class);
        selectionActivity.image = (ImageView) ViewFinder.castView(ViewFinder.findViewByName(2131363174, view, "field 'image'"), 2131363174, "field 'image'", ImageView.class);
        // Index 0 goes to the view found under the 'quickOrder' label and index 1 to the view
        // under the 'subs' label. The two listeners differ only by that index.
        View findViewByName = ViewFinder.findViewByName(2131364166, view, "method 'quickOrder'");
        this.quickOrderButton = findViewByName;
        findViewByName.setOnClickListener(new SelectionClickListener(selectionActivity, 0));
        View findViewByName2 = ViewFinder.findViewByName(2131364555, view, "method 'subs'");
        this.subscriptionButton = findViewByName2;
        findViewByName2.setOnClickListener(new SelectionClickListener(selectionActivity, 1));
    }
}

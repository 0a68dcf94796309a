/*
 * Wires the ratings fragment's views into its fields. The constructor looks up the title, close
 * button, list and submit button by resource ID inside the inflated root view and casts each one
 * to its field's type. The quoted field name is passed along with each lookup as its label.
 */
package com.zenmefen.ratings.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class RatingsBottomSheetDialogFragment_ViewBinding implements Unbinder {

    public RatingsBottomSheetDialogFragment_ViewBinding(RatingsBottomSheetDialogFragment ratingsBottomSheetDialogFragment, View view) {
        // The title goes through findViewOfType, which takes the type directly. The other three
        // fields use findViewByName followed by castView.
        ratingsBottomSheetDialogFragment.title = (TextView) ViewFinder.findViewOfType(view, 2131364660, "field 'title'", TextView.class);
        ratingsBottomSheetDialogFragment.close = (ImageButton) ViewFinder.castView(ViewFinder.findViewByName(2131362386, view, "field 'close'"), 2131362386, "field 'close'", ImageButton.class);
        ratingsBottomSheetDialogFragment.recyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findViewByName(2131364206, view, "field 'recyclerView'"), 2131364206, "field 'recyclerView'", RecyclerView.class);
        ratingsBottomSheetDialogFragment.submit = (Button) ViewFinder.castView(ViewFinder.findViewByName(2131364550, view, "field 'submit'"), 2131364550, "field 'submit'", Button.class);
    }
}

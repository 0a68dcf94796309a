package com.zenmefen.favorites;

import com.zenmefen.R;
import android.view.View;


import butterknife.Unbinder;

import binding.ViewFinder;

public final class FavoritesFragment_ViewBinding implements Unbinder {
    public final View blockerView;

    public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
        View viewBlocker = ViewFinder.findRequiredView(R.id.blocker_view, source, "method 'blocker'");
        this.blockerView = viewBlocker;
        // Taps on blocker_view reach the fragment through FragmentClickListener mode 1. The view
        // is also kept in blockerView.
        viewBlocker.setOnClickListener(new FragmentClickListener(target, 1));
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}

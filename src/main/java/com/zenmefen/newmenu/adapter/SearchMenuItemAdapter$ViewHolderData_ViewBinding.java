package com.zenmefen.newmenu.adapter;

import android.view.View;

import androidx.annotation.CallSuper;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

public class SearchMenuItemAdapter$ViewHolderData_ViewBinding implements Unbinder {
    /**
    * Instantiates a new data _ view holder _ view binding.
    *
    * @param target the target
    * @param source the source
    */
    public SearchMenuItemAdapter$ViewHolderData_ViewBinding(SearchMenuItemAdapter$ViewHolderData target, View source) {
       // Requires the loader view and checks that it is a ShimmerFrameLayout; the result is not
       // stored on the target.
       ShimmerFrameLayout loader = ViewFinder.findRequiredViewAsType(source, 2131363475, "field 'loader'", ShimmerFrameLayout.class);
       throw null;
     }

    @Override
    @CallSuper
    public void unbind() {}
}

/*
 * Assigns the container, shimmer and image fields of a MenuItemImageViewHolder from source by
 * resource id, casting each to its widget type through ViewFinder; unbind does nothing.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewFinder;

public class MenuItemImageViewHolder_ViewBinding implements Unbinder {
    public MenuItemImageViewHolder_ViewBinding(MenuItemImageViewHolder holder, View source) {
        // Container uses the one-step find-and-cast call, while shimmer and image find the view
        // first and then cast it.
        holder.container = (RelativeLayout) ViewFinder.findRequiredViewAsType(source, 2131362459, "field 'container'", RelativeLayout.class);
        holder.shimmer = (ShimmerFrameLayout) ViewFinder.castView(ViewFinder.findRequiredView(2131364393, source, "field 'shimmer'"), 2131364393, "field 'shimmer'", ShimmerFrameLayout.class);
        holder.image = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(2131363174, source, "field 'image'"), 2131363174, "field 'image'", ImageView.class);
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}

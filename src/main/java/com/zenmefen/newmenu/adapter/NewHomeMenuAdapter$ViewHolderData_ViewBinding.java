/*
 * Fills the four view fields of a category-tile holder from its inflated row, looking each view up
 * by the same ID that its @BindView annotation names and casting it to the field's type.
 */
package com.zenmefen.newmenu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Its empty unbind leaves the holder's fields set.
 */
public class NewHomeMenuAdapter$ViewHolderData_ViewBinding implements Unbinder {
   /**
   * Instantiates a new data _ view holder _ view binding.
   *
   * @param target the target
   * @param source the source
   */
   public NewHomeMenuAdapter$ViewHolderData_ViewBinding(NewHomeMenuAdapter$ViewHolderData target, View source) {
      target.mainItem = ViewFinder.findRequiredViewAsType(source, 2131362288, "field 'mainItem'", CardView.class);
      target.loader = ViewFinder.castView(ViewFinder.findRequiredView(2131363475, source, "field 'loader'"), 2131363475, "field 'loader'", ShimmerFrameLayout.class);
      target.itemImage = ViewFinder.castView(ViewFinder.findRequiredView(2131364577, source, "field 'itemImage'"), 2131364577, "field 'itemImage'", ImageView.class);
      // Every field that onBindViewHolder and ImageLoadListener read on a category holder is
      // assigned in this constructor, itemName being where the category name is written.
      target.itemName = ViewFinder.castView(ViewFinder.findRequiredView(2131364579, source, "field 'itemName'"), 2131364579, "field 'itemName'", TextView.class);
   }

   /* (non-Javadoc)
    * @see butterknife.Unbinder#unbind()
    */
   @Override
   @CallSuper
   public void unbind() {
   }
}

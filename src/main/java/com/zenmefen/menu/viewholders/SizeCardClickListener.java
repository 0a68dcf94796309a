/*
 * Handles a tap on one of the size cards in the details holder's sizes container. Each child card
 * is compared by tag with the tapped view. The match gets a 2 dp stroke in the primary color, and
 * every other card gets a transparent, zero-width stroke. The tapped tag, cast to String, is then
 * passed to the presenter's selectModifier, and the sizes adapter is told to redraw.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.views.MenuItemActivity;

import app.util2.AppUtils;
import com.zenmefen.utils.helper.AppHelper;

public class SizeCardClickListener implements View.OnClickListener {
    public final MenuItemDetailsViewHolder holder;

    public SizeCardClickListener(MenuItemDetailsViewHolder menuItemDetailsViewHolder) {
        this.holder = menuItemDetailsViewHolder;
    }

    @Override
    public void onClick(View view) {
        MenuItemActivity context =holder.activity;
        for (int i = 0; i < holder.sizesContainer.getChildCount(); i++) {
            View sizeCard = holder.sizesContainer.getChildAt(i);
            MaterialCardView sizeMaterialCard =sizeCard.findViewById(R.id.cardView);
            // Every child needs a non-null tag here, and the tapped view's tag must be a String
            // for the cast below.
            if (sizeCard.getTag().equals(view.getTag())) {
                sizeMaterialCard.setStrokeColor(AppHelper.INSTANCE.getPrimaryColor(context));
                sizeMaterialCard.setStrokeWidth(AppUtils.dpToPx(context,2));
            } else {
                sizeMaterialCard.setStrokeColor(ContextCompat.getColor(context,android.R.color.transparent));
                sizeMaterialCard.setStrokeWidth(0);
            }
        }
        ((MenuPresenter) holder.marker).selectModifier((String)view.getTag());
        holder.sizesAdapter.notifyDataSetChanged();
    }
}

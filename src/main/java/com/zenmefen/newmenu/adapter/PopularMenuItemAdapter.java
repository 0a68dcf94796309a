/*
 * Shows popular menu items as cards with an image, a name, the current price, an optional
 * struck-through list price, an add-to-bag button and, in favorites mode, a favorite toggle.
 * items, activity and menuManager are set from outside. onBindViewHolder reads items and activity,
 * and the click listeners it creates read activity, menuManager and favoritesMode back from the
 * adapter at tap time. Each conditional view state is set in both branches, so a recycled card
 * doesn't keep a previous item's price visibility or icon.
 */
package com.zenmefen.newmenu.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.city.dialog.ActionClickListener;
import app.util.GeneralUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenmefen.R;
import com.zenmefen.main.MainActivity;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

public final class PopularMenuItemAdapter extends RecyclerView.Adapter {

    /**
     * The Items.
     */
    public List items;
    /**
     * The Activity.
     */
    public MainActivity activity;
    /**
     * The Menu manager.
     */
    public MenuPresenter menuManager;
    /**
     * favoritesMode decides whether the favorite card shows and whether stored favorites color the
     * icon. FavoriteClickListener reads it at tap time to choose between toggling and opening
     * sign-in.
     */
    public boolean favoritesMode;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        PopularMenuItemAdapter$ViewHolderData adapter = (PopularMenuItemAdapter$ViewHolderData) holder;

        final MenuItem item = (MenuItem) items.get(position);

        adapter.container.setOnClickListener(new ActionClickListener(29, this, item));

        String imageUrl = item.getAttributes().getImage();
        if (imageUrl == null
                || imageUrl.equalsIgnoreCase("null")
                || imageUrl.isEmpty()
                || imageUrl.toLowerCase().contains("default-image.png")
        ) {
            imageUrl = "https://cdn.menu-images.example/system/default-image.png";
        } else {
            imageUrl = AppUtils.cdnThumbnailUrl(imageUrl);
        }

        // When a list price above zero exists, the whole formatted amount is struck through; for
        // example, a six-character "$12.50" gets the span from 0 to 6. Otherwise the old price is
        // hidden, so a recycled card doesn't show a previous item's list price.
        if (item.getAttributes().getListPrice() > 0) {
            final SpannedString amount = AppHelper.currencyFormatter.formatCurrencyDefault(item.getListPrice());
            SpannableString spanString = new SpannableString(amount);
            spanString.setSpan(new StrikethroughSpan(), 0, amount.length(), 0);
            adapter.oldPrice.setText(spanString);
            adapter.oldPrice.setVisibility(View.VISIBLE);
        } else {
            adapter.oldPrice.setVisibility(View.GONE);
        }

        //Load Image
        Glide.with(this.activity)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new ImageLoadListener(adapter, 1))
                .into(adapter.image);

        // The price depends on SessionStore.getOrderCustomerIdIfStore(), and the same value is
        // both displayed and handed to AddToBagClickListener.
        double price = item.getAttributes().getPrice(SessionStore.getOrderCustomerIdIfStore());
        SpannedString priceText = AppHelper.currencyFormatter.formatCurrencyDefault(price);

        //Load Price
        adapter.price.setText(priceText);
        adapter.addToBag.setOnClickListener(new AddToBagClickListener(this, adapter, item, price));

        //Load Name
        adapter.name.setText(item.getAttributes().getName());

        // Combo items never show the favorite card, even in favorites mode, though the tap
        // listener on favoriteContainer is still set below.
        adapter.favoriteCard.setVisibility(favoritesMode && !item.isCombo ? View.VISIBLE : View.GONE);

        // Outside favorites mode the icon is always drawn in the #CCCCCC style, whatever the
        // stored favorites hold.
        if (favoritesMode && SessionStore.getInstance().getFavorites().contains(item.getId())) {
            adapter.favoriteIcon.setImageResource(2131231650);
            adapter.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            adapter.favoriteIcon.setImageResource(2131231648);
            adapter.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
        adapter.favoriteContainer.setOnClickListener(new FavoriteClickListener(this, item, adapter));

        adapter.menuItemBottomButtons.setVisibility(View.VISIBLE);
        adapter.container.setStrokeWidth(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = GeneralUtils.inflateLayout(parent, R.layout.new_home_deal_item, parent, false);
        PopularMenuItemAdapter$ViewHolderData adapter = new PopularMenuItemAdapter$ViewHolderData(v);
        ButterKnife.bind(adapter, v);

        return adapter;
    }
}

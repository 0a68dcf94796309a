/*
 * Shows menu categories as tappable image tiles. items and context must be set through the setters
 * before the list is shown, because getItemCount dereferences items and Glide loads with context.
 * Each holder is inflated once and bound by ButterKnife. Each bind picks an image URL, loads it
 * with an ImageLoadListener of type 0 that swaps the shimmer for the image, writes the name in
 * DynamicHolder's current language and attaches an ActionClickListener to the tile.
 */
package com.zenmefen.newmenu.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.city.dialog.ActionClickListener;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
import app.util.GeneralUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenmefen.R;
import com.zenmefen.utils.helper.DynamicHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.List;

public final class NewHomeMenuAdapter extends RecyclerView.Adapter {

    /**
     * The Context.
     */
    public Context context;
    /**
     * The Items.
     */
    public List items;
    /**
     * The Callback.
     */
    public NewMenuHomePageFragment callback;

    /** The categories shown, under the name the home page's loader (BackgroundTaskRunner 24) sets them by. */
    public List<?> getCategories() {
        return items;
    }

    public void setCategories(List<?> categories) {
        this.items = categories;
    }

    /** The context Glide loads the tiles with; the home page's loader hands its activity. */
    public Context getActivity() {
        return context;
    }

    public void setActivity(Context activity) {
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = GeneralUtils.inflateLayout(parent, R.layout.new_home_menu_category_container, parent, false);
        NewHomeMenuAdapter$ViewHolderData adapter = new NewHomeMenuAdapter$ViewHolderData(v);
        // Binding fills mainItem, loader, itemImage and itemName; without it they stay null and
        // onBindViewHolder would fail on the first row.
        ButterKnife.bind(adapter, v);

        return adapter;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final NewHomeMenuAdapter$ViewHolderData adapter = (NewHomeMenuAdapter$ViewHolderData) holder;
        final MenuCategory item = (MenuCategory) items.get(position);

        String imageUrl = item.getImage();
        // Any missing image falls back to the shared default: null, the text "null" in any case,
        // an empty string, or a URL containing default-image.png in any case, such as
        // .../Default-Image.PNG. Any other value goes through cdnThumbnailUrl.
        if (imageUrl == null
                || imageUrl.equalsIgnoreCase("null")
                || imageUrl.isEmpty()
                || imageUrl.toLowerCase().contains("default-image.png")
        ) {
            imageUrl = "https://cdn.menu-images.example/system/default-image.png";
        } else {
            imageUrl = AppUtils.cdnThumbnailUrl(imageUrl);
        }

        //Load Image
        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new ImageLoadListener(adapter, 0))
                .into(adapter.itemImage);

        //Load Name
        adapter.itemName.setText(item.getName(DynamicHolder.getInstance().getLanguage()));

        //Click Listener
        ActionClickListener actionClickListener = new ActionClickListener(position, 28, this, item);
        // The listener is built on each bind, so a recycled tile gets this row's position and
        // category and drops the one from its previous row.
        adapter.mainItem.setOnClickListener(actionClickListener);
    }
}

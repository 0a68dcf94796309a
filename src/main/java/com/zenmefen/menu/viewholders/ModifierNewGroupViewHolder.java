/*
 * Binds one modifier group row: its name, optional image, required badge, selection hint and a
 * nested list of the group's modifier items. bindGroup first decides visibility from the group's
 * VisibilityConfig and collapses hidden rows to zero height. It then fills the header views, and
 * only for visible rows sets the hint text and attaches a ModifierItemsAdapter. Adapters are
 * cached in the caller's hashMap by position, so each position builds its adapter once and reuses
 * that instance on later binds. The context and presenter fields are public and must be set before
 * bindGroup; every MenuView method is a no-op.
 */
package com.zenmefen.menu.viewholders;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuView;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import app.menu.adapters.ModifierItemsAdapter;
import app.util.GeneralUtils;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * viewholder for a modifier group
 */
public class ModifierNewGroupViewHolder extends RecyclerView.ViewHolder implements MenuView {
    /**
     * Used for the Glide request and the nested list's layout manager; it must be set before
     * bindGroup, because the constructor does not set it.
     */
    public Context context;
    /**
     * Handed to each new ModifierItemsAdapter and not read anywhere else here.
     */
    public MenuMarker presenter;
    @BindView(2131363690)
    TextView name;
    @BindView(2131363628)
    ImageView modifierImage;
    @BindView(2131364350)
    TextView select;
    @BindView(2131364206)
    RecyclerView recyclerView;
    @BindView(2131362310)
    ImageView modifierCheckBox;
    @BindView(2131362127)
    CardView requiredCardView;
    @BindView(2131363612)
    TextView txtMinimum;

    public ModifierNewGroupViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * position keys the adapter cache in hashMap, setQuantity is passed unchanged to a new
     * adapter, and containsMultiplier both hides the required badge and shows the checkbox. The
     * caller owns hashMap and must keep it across binds for reuse to work; it must be non-null
     * whenever the row is visible.
     */
    public final void bindGroup(int position, ModifierGroup group, boolean setQuantity, boolean containsMultiplier, HashMap hashMap) {
        Context context = this.context;
        String image = group.getAttributes().getImage();
        // a group without a visibility config is shown
        VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
        boolean visible;
        // Example: an initial value of null or "Hidden" hides the row, while "visible" or any
        // other string shows it; the comparison ignores case.
        if (visibilityConfig != null && (visibilityConfig.getInitialValue() == null || visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))) {
            visible = false;
        } else {
            visible = true;
        }
        // The cast assumes the row sits in a RecyclerView; the edited params are applied again
        // below so that the height change takes effect.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible) {
            // The height is set in both branches because holders are recycled. A row reused after
            // being hidden would otherwise keep height 0.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
        }
        itemView.setLayoutParams(layoutParams);
        name.setText(group.getAttributes().getName());
        // The image is hidden for null, for the text "null" in any case, or for any URL whose
        // lower-cased form contains one of the two default file names, such as one ending in
        // Default-Image.PNG.
        if (image != null && !image.equalsIgnoreCase("null") && !image.toLowerCase().contains("default-image.png") && !image.toLowerCase().contains("default_category.png")) {
            modifierImage.setVisibility(View.VISIBLE);
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(image).transition(DrawableTransitionOptions.withCrossFade()).placeholder(2131231882)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(modifierImage);
        } else {
            modifierImage.setVisibility(View.GONE);
        }
        // Example: minimum 2 with no multiplier shows the badge; minimum 0, or any minimum when
        // containsMultiplier is true, hides it.
        if (containsMultiplier || group.getAttributes().getMinimum() < 1) {
            requiredCardView.setVisibility(View.GONE);
        } else {
            requiredCardView.setVisibility(View.VISIBLE);
        }
        modifierCheckBox.setVisibility(!containsMultiplier ? View.GONE : View.VISIBLE);


        // Runs for hidden rows too, passing the key required_label with Required as the default
        // text.
        GeneralUtils.setTextWithArgs("required_label", "Required", txtMinimum);
        // Hidden rows stop here, so their hint and nested list keep whatever an earlier bind of
        // this holder left in them.
        if (visible) {
            int minimum = group.getAttributes().getMinimum();
            int maximum = group.getAttributes().getMaximum();
            // Examples: min 1 and max 3 give the at-least text with 1; min 2 and max 2 give the
            // exact text with 2; min 3 and max 1 hide the hint. In each template, (x) is replaced
            // by the number after it passes through AppUtils.localizeDigits.
            if (minimum > 0) {
                if (maximum > minimum) {
                    String selectAtLeast = SessionStore.getInstance().translateOrDefault("select_atleast", "(Select at least (x))");
                    select.setText(selectAtLeast.replace("(x)", AppUtils.localizeDigits(String.valueOf(minimum))));
                    select.setVisibility(View.VISIBLE);
                } else if (maximum == minimum) {
                    String selectExactly = SessionStore.getInstance().translateOrDefault("select_x", "(Select (x))");
                    select.setText(selectExactly.replace("(x)", AppUtils.localizeDigits(String.valueOf(maximum))));
                    select.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE, unlike GONE, keeps the hint's space, so the row layout does not
                    // shift.
                    select.setVisibility(View.INVISIBLE);
                }
            } else if (minimum == 0) {
                // Example: min 0 and max 4 give the up-to text with 4; min 0 and max 0 hide the
                // hint, as does any negative minimum.
                if (maximum > 0) {
                    String selectUpTo = SessionStore.getInstance().translateOrDefault("select_up_to_x", "(Select up to (x))");
                    select.setText(selectUpTo.replace("(x)", AppUtils.localizeDigits(String.valueOf(maximum))));
                    select.setVisibility(View.VISIBLE);
                } else {
                    select.setVisibility(View.INVISIBLE);
                }
            } else {
                select.setVisibility(View.INVISIBLE);
            }
            // On the first bind of this position, builds a vertical nested list with a fresh
            // adapter and caches that adapter under the boxed position.
            if (!hashMap.containsKey(position)) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                // Turned off so the inner list does not take part in nested scrolling with its
                // parent.
                recyclerView.setNestedScrollingEnabled(false);
                ModifierItemsAdapter modifierItemsAdapter = new ModifierItemsAdapter(presenter, position, group, setQuantity);
                hashMap.put(position, modifierItemsAdapter);
                recyclerView.setAdapter(modifierItemsAdapter);
                return;
            }
            // Later binds reuse the stored adapter instance rather than building a new one; this
            // path does not set the layout manager again.
            recyclerView.setAdapter((RecyclerView.Adapter) hashMap.get(position));
        }

    }


    @Override
    public final void addItemToBag(MenuItem item) {
    }

    @Override
    public final void bindItemJson(MenuItem item) {
    }

    @Override
    public final void clearSearch() {
    }

    @Override
    public final void hideError() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void loadItemImage(MenuItem item, ImageView view) {
    }

    @Override
    public final void onComboJsonReady(String combo) {
    }

    @Override
    public final void openMenuItem(MenuItem item) {
    }

    @Override
    public final void openScreen(String link) {
    }

    @Override
    public final void refreshCart() {
    }

    @Override
    public final void refreshMenuItems() {
    }

    /**
     * Returns an empty string whatever the key.
     */
    @Override
    public final String resolveText(String translationKey) {
        return "";
    }

    @Override
    public final void selectCategory(int position, MenuCategory category) {
    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void setCartQuantity(int quantity) {
    }

    @Override
    public final void setLoading(boolean loading) {
    }

    /**
     * Discards the object; presenter is set only through the public field.
     */
    @Override
    public final void setPresenter(Object obj) {
    }

    @Override
    public final void setPriceTotal(double price) {
    }

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void setupTranslations() {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void showAlert(String str, String str2) {
    }

    @Override
    public final void showCategoryItem(MenuCategory category, MenuItem item) {
    }

    @Override
    public final void showCategoryItems(ArrayList arrayList) {
    }

    @Override
    public final void showComboItem(MenuCategory category, MenuItem item) {
    }

    @Override
    public final void showEmptyState() {
    }

    @Override
    public final void showFavorites(ArrayList arrayList) {
    }

    @Override
    public final void showItemDetails(MenuItem item) {
    }

    @Override
    public final void showItemWithCategory(MenuCategory category, MenuItem item) {
    }

    @Override
    public final void showMenuCategories(List categories) {
    }

    @Override
    public final void showMenuCategory(MenuCategory category) {
    }

    @Override
    public final void showMenuItems(ArrayList arrayList) {
    }

    @Override
    public final void showMessage(String str) {
    }

    @Override
    public final void showNotice(String str) {
    }

    @Override
    public final void showPriceDetail(String detail, String price) {
    }

    @Override
    public final void showSliders(ArrayList arrayList) {
    }

    @Override
    public final void showStore(Store store) {
    }

    @Override
    public final void showWarning(String warning) {
    }

    @Override
    public final void updateSearchResults(ArrayList collections, boolean loading) {
    }

    @Override
    public final void logEvent(String id, HashMap attributes, String templateName, double amount) {
    }

    @Override
    public final void onCampaignUpdated(Campaign campaign) {
    }

    @Override
    public final void addItemToCart(MenuItem item, MenuCategory category, double amount, int quantity) {
    }
}

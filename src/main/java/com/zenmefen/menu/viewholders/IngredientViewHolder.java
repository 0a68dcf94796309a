/*
 * Shows one ingredient as a row with a checkbox, an optional image, a name and an add-on price.
 * The @BindView fields, filled by IngredientViewHolder_ViewBinding, and the public context must
 * both be set before bind, which reads them. bind attaches click listeners to the row and the box,
 * loads the image through Glide or hides its view, and formats the price with the shared AppHelper
 * formatter, placing the plus sign by the layout direction from DynamicHolder. Every MenuView
 * method has an empty body, apart from resolveText, which returns an empty string.
 */
package com.zenmefen.menu.viewholders;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenmefen.checkout.CheckoutCallbacks;
import com.zenmefen.menu.MenuView;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.media.MediaHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IngredientViewHolder extends RecyclerView.ViewHolder
implements MenuView
{
	/**
	 * Passed to Glide.with when an image is loaded, so it must be set before bind is called with
	 * an ingredient that has a usable image.
	 */
	public Context context;
	public CheckoutCallbacks callbacks;
	/**
	 * The ids on these fields match the ones IngredientViewHolder_ViewBinding uses to fill them;
	 * bind dereferences every field without a null check.
	 */
	@BindView(2131362309)
	CheckBox check;
	@BindView(2131362459)
	ConstraintLayout container;
	@BindView(2131363174)
	ImageView image;
	@BindView(2131363690)
	TextView name;
	@BindView(2131364104)
	TextView price;

	public IngredientViewHolder(View view) {
		super(view);
	}

	public final void bind(Ingredient ingredient) {
		// The box shows the inverse of the selected flag: a selected ingredient appears unchecked
		// and an unselected one checked.
		check.setChecked(!ingredient.getAttributes().isSelected());
		// The row and the box get separate IngredientClickListener instances for the same
		// ingredient, told apart by the last argument, 0 here and 1 for the box.
		container.setOnClickListener(new IngredientClickListener(this, ingredient, 0));
		// Only a minimum of exactly 1 disables the box; any other minimum leaves it enabled. The
		// row listener is attached either way and does nothing while the box is disabled.
		check.setEnabled(ingredient.getAttributes().getMinimum() != 1);
		check.setOnClickListener(new IngredientClickListener(this, ingredient, 1));
		// This local string shadows the image view field, which is why the view is reached as
		// this.image below.
		String image = ingredient.getAttributes().getImage();
		// No image is loaded for null, the text "null" in any case, an empty string, or a path
		// containing default-image.png. In those cases the view is set to GONE.
		if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
				&& !image.toLowerCase().contains("default-image.png")) {
			((RequestBuilder) Glide.with(this.context).load(image).transition(DrawableTransitionOptions.withCrossFade())
					.diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new ImageLoadCallback(this, 0)).into(this.image);
		} else {
			this.image.setVisibility(View.GONE);
		}
		name.setText(ingredient.getAttributes().getName());
		boolean isRtl = DynamicHolder.getInstance().isRtl();
		// The formatter is the static instance held by AppHelper, read afresh on each bind.
		MediaHandler formatter = AppHelper.priceFormatter;
		// In right-to-left layouts the plus sign goes after the price
		if (isRtl) {
			price.setText(formatter.formatPrice(ingredient.getAttributes().getPrice()) + "+");
			// Returning here keeps the left-to-right text below from overwriting the value just
			// set.
			return;
		}
		// For example, a price the formatter renders as 2.50 shows as +2.50 here and as 2.50+ in
		// the right-to-left branch.
		price.setText("+" + formatter.formatPrice(ingredient.getAttributes().getPrice()));
	}

	/**
	 * The MenuView callbacks from here to the end have empty bodies, so calls through that
	 * interface leave the row unchanged.
	 */
	@Override
	public final void hideError() {
	}

	@Override
	public final void logEvent(String s, HashMap hashMap, String s2, double d) {
	}

	@Override
	public final void onCampaignUpdated(Campaign campaign) {
	}

	@Override
	public final void openMenuItem(MenuItem menuItem) {
	}

	@Override
	public final void refreshMenuItems() {
	}

	@Override
	public final String resolveText(String s) {
		// Every key resolves to an empty string, whatever is passed.
		return "";
	}

	@Override
	public final void selectCategory(int i, MenuCategory menuCategory) {
	}

	@Override
	public final void setCartQuantity(int i) {
	}

	@Override
	public final void setLoading(boolean z) {
	}

	@Override
	public final void setPresenter(Object obj) {
	}

	@Override
	public final void setupFonts() {
	}

	@Override
	public final void showComboItem(MenuCategory menuCategory, MenuItem menuItem) {
	}

	@Override
	public final void showMenuCategory(MenuCategory menuCategory) {
	}

	@Override
	public final void showMenuCategories(List list) {
	}

	@Override
	public final void showItemDetails(MenuItem menuItem) {
	}

	@Override
	public final void showPriceDetail(String s, String s2) {
	}

	@Override
	public final void showStore(Store store) {
	}

	@Override
	public final void showSliders(ArrayList arrayList) {
	}

	@Override
	public final void showNotice(String s) {
	}

	@Override
	public final void showMessage(String s) {
	}

	@Override
	public final void showEmptyState() {
	}

	@Override
	public final void showAlert(String s, String s2) {
	}

	@Override
	public final void showItemWithCategory(MenuCategory menuCategory, MenuItem menuItem) {
	}

	@Override
	public final void showWarning(String s) {
	}

	@Override
	public final void showError(String s) {
	}

	@Override
	public final void hideProgress() {
	}

	@Override
	public final void setupTranslations() {
	}

	@Override
	public final void addItemToBag(MenuItem menuItem) {
	}

	@Override
	public final void addItemToCart(MenuItem menuItem, MenuCategory menuCategory, double d, int i) {
	}

	@Override
	public final void clearSearch() {
	}

	@Override
	public final void bindItemJson(MenuItem menuItem) {
	}

	@Override
	public final void loadItemImage(MenuItem menuItem, ImageView imageView) {
	}

	@Override
	public final void onComboJsonReady(String s) {
	}

	@Override
	public final void refreshCart() {
	}

	@Override
	public final void setCartExpiry() {
	}

	@Override
	public final void setPriceTotal(double d) {
	}

	@Override
	public final void showCategoryItem(MenuCategory menuCategory, MenuItem menuItem) {
	}

	@Override
	public final void showCategoryItems(ArrayList arrayList) {
	}

	@Override
	public final void showFavorites(ArrayList arrayList) {
	}

	@Override
	public final void showMenuItems(ArrayList arrayList) {
	}

	@Override
	public final void updateSearchResults(ArrayList arrayList, boolean z) {
	}

	/**
	 * The view fields come from IngredientViewHolder_ViewBinding and are configured in bind, so
	 * nothing is set up here.
	 */
	@Override
	public final void setupViews() {
	}
}

/*
 * Fills the details card for one MenuItem: name, calories, allergen chips, description, a size
 * picker, modifier groups and ingredients, then reveals the card and posts a delayed scroll.
 * Before bind, activity and marker must be set, marker must be a MenuPresenter whose selectedItem
 * is non-null, and setupViews gives the three lists their layout managers. Sizes appear as
 * tappable cards or in sizesAdapter's horizontal list depending on their count. Modifier groups
 * get two maps keyed by group position, one marking groups without free modifiers and one marking
 * groups with a selection, both built from the bound item.
 */
package com.zenmefen.menu.viewholders;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.menu.adapters.BindableViewHolder;
import app.menu.adapters.IngredientAndGroupAdapter;
import app.menu.adapters.ModifierGroupsAdapter;
import app.menu.helper.MenuHelper;
import app.adapters.MultiTypeAdapter;
import app.menu.util.OrderItemUtils;
import app.util3.AppUtils;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.checkout.CheckoutCallbacks;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.MenuView;
import com.zenmefen.menu.views.MenuItemActivity;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MenuItemDetailsViewHolder extends BindableViewHolder
implements MenuView
{
	/**
	 * Context for Glide loads, layout inflation, theme colors and every adapter bind creates; set
	 * it before bind.
	 */
	public MenuItemActivity activity;
	/**
	 * Replaced with a new adapter on every bind whose sizes are not hidden; its list is shown only
	 * when there are more than three sizes.
	 */
	public MultiTypeAdapter sizesAdapter;
	/**
	 * Handed to each adapter bind builds and returned by getCustomizer.
	 */
	public MenuMarker marker;
	@BindView(2131362213)
	CardView card;
	@BindView(2131363707)
	NestedScrollView nestedScrollView;
	@BindView(2131363906)
	ShimmerFrameLayout shimmer;
	@BindView(2131364029)
	TextView name;
	@BindView(2131362209)
	TextView calories;
	@BindView(2131362316)
	FlowLayout allergensContainer;
	@BindView(2131363286)
	TextView description;
	@BindView(2131364036)
	LinearLayout sizesContainer;
	@BindView(2131364037)
	RecyclerView sizesRecyclerView;
	@BindView(2131363802)
	RecyclerView modifierGroupsRecyclerView;
	/**
	 * Replaced only when the selected item has ingredients; otherwise it keeps the adapter from an
	 * earlier bind.
	 */
	public IngredientAndGroupAdapter ingredientsAdapter;
	@BindView(2131363548)
	TextView ingredientsLabel;
	@BindView(2131363547)
	RecyclerView ingredientsRecyclerView;

	/** The presenter that puts the shown item together (the ingredient toggle refreshes its price through it). */
	public MenuMarker getCustomizer() {
		return marker;
	}

	public MenuItemDetailsViewHolder(View view) {
		super(view);
	}

	@Override
	public final void bind(Object o) {
		// The payload must be a MenuItem, otherwise the cast throws ClassCastException.
		MenuItem item = (MenuItem) o;
		MenuItemActivity activity = this.activity;
		MenuMarker marker = this.marker;
		// The shimmer is set to GONE once real content is bound, and the card is made VISIBLE at the end.
		shimmer.setVisibility(View.GONE);
		name.setText(item.getName(DynamicHolder.getInstance().getLanguage()));
		String calories = item.getCalories();
		int calorieCount = item.getCalorieCount();
		// Calories show when the string is usable, meaning not null, not empty, and not "null" or
		// "0" after trimming, or failing that when the numeric count is non-zero; both branches
		// pass the same two values to formatCalories. For example, the string "0" with a count of
		// 150 takes the second branch, and a null string with a count of 0 hides the view.
		if (calories != null && !calories.isEmpty() && !calories.trim().equals("null") && !calories.trim().equals("0")) {
			this.calories.setText(MenuHelper.formatCalories(Integer.valueOf(calorieCount), calories));
			this.calories.setVisibility(View.VISIBLE);
		} else if (calorieCount != 0) {
			this.calories.setText(MenuHelper.formatCalories(Integer.valueOf(calorieCount), calories));
			this.calories.setVisibility(View.VISIBLE);
		} else {
			this.calories.setVisibility(View.GONE);
		}
		allergensContainer.setRtl(DynamicHolder.getInstance().isRtl());
		// Clearing first keeps a rebind from stacking new allergen chips onto the old ones.
		allergensContainer.removeAllViews();
		for (Allergen allergen : item.getAllergens()) {
			// Inflated without attaching so the container's layout params apply, then added
			// explicitly at the end of the loop.
			View allergenView = LayoutInflater.from(itemView.getContext()).inflate(2131558749, allergensContainer, false);
			ImageView iconView = allergenView.findViewById(2131363160);
			String icon = allergen.getAttributes().getIcon();
			// An icon is loaded only when it is not null, not the text "null" in any case, not
			// empty and not a default-image.png path; skipMemoryCache(false) keeps Glide's memory
			// cache in use.
			if (icon != null && !icon.equalsIgnoreCase("null") && !icon.isEmpty()
					&& !icon.toLowerCase().contains("default-image.png")) {
				((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(icon)
						.transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.ALL))
						.listener(new ImageLoadListener(iconView, 1)).into(iconView);
			} else {
				// With no usable icon the placeholder resource is set and the icon view is hidden,
				// leaving only the name in the chip.
				iconView.setImageResource(2131230884);
				iconView.setVisibility(View.GONE);
			}
			TextView nameView = allergenView.findViewById(2131365000);
			nameView.setTypeface((Typeface) AppFonts.instance.regularTypeface);
			nameView.setText(allergen.getAttributes().getName());
			allergensContainer.addView(allergenView);
		}
		String description = item.getAttributes().getDescription();
		if (description != null && !description.isEmpty() && !description.equals("null")) {
			this.description.setText(description);
			this.description.setVisibility(View.VISIBLE);
		} else {
			this.description.setVisibility(View.GONE);
		}
		// getSizes() is dereferenced with no check, so every bound item needs a sizes group; an
		// initial value of "hidden", in any case, hides the whole size picker.
		VisibilityConfig visibilityConfig = item.getSizes().getAttributes().getVisibilityConfig();
		if (visibilityConfig != null && visibilityConfig.getInitialValue() != null
				&& visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
			sizesContainer.setVisibility(View.GONE);
		} else {
			// A fresh adapter is made on each bind, kept in sizesAdapter and set on the horizontal
			// list before the code decides which view to show.
			MultiTypeAdapter adapter = sizesAdapter = new MultiTypeAdapter(activity, (MenuPresenter) marker);
			sizesRecyclerView.setAdapter(adapter);
			// Old size cards are removed so a rebind doesn't duplicate them.
			sizesContainer.removeAllViews();
			// With one size or none there is nothing to choose, so the card row is hidden.
			if (item.getSizes().getModifierItems().size() > 1) {
				// Up to three sizes are shown as cards, more go into the horizontal list
				if (OrderItemUtils.sizeCount(item) <= 3) {
					Iterator iterator = OrderItemUtils.sizesIterator(item);
					while (iterator.hasNext()) {
						ModifierItem size = (ModifierItem) iterator.next();
						View sizeView = LayoutInflater.from(activity).inflate(2131558858, sizesContainer, false);
						// The size id is tagged on both the card view and its container; a single
						// SizeCardClickListener type serves every card, so the tag is the only
						// per-size data on the clicked view.
						sizeView.setTag(size.getId());
						MaterialCardView sizeCard = sizeView.findViewById(2131362213);
						// The selected size gets a 2 dp stroke in the theme's primary color; the
						// rest get a transparent zero-width stroke, which also clears any earlier
						// highlight.
						if (size.getAttributes().isSelected()) {
							sizeCard.setStrokeColor(AppUtils.getThemeColorPrimary(activity));
							sizeCard.setStrokeWidth(AppUtils.dpToPixels(activity, 2));
						} else {
							sizeCard.setStrokeColor(ContextCompat.getColor(activity, android.R.color.transparent));
							sizeCard.setStrokeWidth(0);
						}
						View sizeContainer = (ConstraintLayout) sizeView.findViewById(2131362459);
						sizeContainer.setTag(size.getId());
						sizeContainer.setOnClickListener(new SizeCardClickListener(this));
						TextView sizeName = sizeView.findViewById(2131363690);
						sizeName.setTypeface((Typeface) AppFonts.instance.mediumTypeface);
						sizeName.setText(size.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguage()));
						sizesContainer.addView(sizeView);
					}
					// For example, three sizes are shown as three cards here, while four take the
					// else branch and the horizontal list.
					sizesContainer.setVisibility(View.VISIBLE);
					sizesRecyclerView.setVisibility(View.GONE);
				} else {
					sizesAdapter.notifyDataSetChanged();
					sizesContainer.setVisibility(View.GONE);
					sizesRecyclerView.setVisibility(View.VISIBLE);
				}
			} else {
				sizesContainer.setVisibility(View.GONE);
			}
		}
		// The marker must be a MenuPresenter. The size checks below read the presenter's selectedItem,
		// while the maps are built from the bound item.
		MenuPresenter presenter = (MenuPresenter) marker;
		// selectedItem must be non-null here; with no modifier groups the list is hidden and no
		// new adapter is set.
		if (presenter.selectedItem.getModifierGroups().size() > 0) {
			// Group index -> whether the group has no free modifiers
			HashMap freeModifiers = new HashMap<>();
			for (ModifierGroup group : item.getModifierGroups()) {
				// Keys come from indexOf, which returns the first equal group, so two equal groups
				// share one key and the later group's value is the one kept.
				freeModifiers.put(item.getModifierGroups().indexOf(group), group.getAttributes().getFreeModifiersCount() == 0);
			}
			List<ModifierGroup> modifierGroups = item.getModifierGroups();
			// Group index -> whether any modifier of the group is selected
			HashMap selectedModifiers = new HashMap<>();
			for (int i = 0; i < modifierGroups.size(); i++) {
				Iterator<ModifierItem> iterator = modifierGroups.get(i).getModifierItems().iterator();
				boolean hasSelection;
				// Stops at the first selected modifier. For example, items [unselected, selected]
				// give true, and a group with no items gives false.
				while (true) {
					if (!iterator.hasNext()) {
						hasSelection = false;
						break;
					}
					if (iterator.next().getAttributes().isSelected()) {
						hasSelection = true;
						break;
					}
				}
				selectedModifiers.put(i, hasSelection);
			}
			// Both maps are keyed by the group's position in item.getModifierGroups().
			ModifierGroupsAdapter modifierGroupsAdapter = new ModifierGroupsAdapter(activity, marker, freeModifiers,
					selectedModifiers);
			modifierGroupsRecyclerView.setAdapter(modifierGroupsAdapter);
			modifierGroupsRecyclerView.setVisibility(View.VISIBLE);
		} else {
			modifierGroupsRecyclerView.setVisibility(View.GONE);
		}
		if (presenter.selectedItem.getIngredients().size() > 0) {
			// The label text is the session translation for the key "ingredients".
			ingredientsLabel.setText(SessionStore.getInstance().getTranslation("ingredients"));
			IngredientAndGroupAdapter ingredientAdapter = new IngredientAndGroupAdapter(activity, marker);
			ingredientsAdapter = ingredientAdapter;
			// The callbacks object links the ingredients adapter back to this holder.
			ingredientAdapter.presenter = new CheckoutCallbacks(this, 1);
			ingredientsRecyclerView.setAdapter(ingredientAdapter);
			ingredientsLabel.setVisibility(View.VISIBLE);
			ingredientsRecyclerView.setVisibility(View.VISIBLE);
		} else {
			ingredientsLabel.setVisibility(View.GONE);
			ingredientsRecyclerView.setVisibility(View.GONE);
		}
		// The card is revealed only after every section has been filled.
		card.setVisibility(View.VISIBLE);
		// Handler() attaches to the calling thread's Looper, so bind must run on a thread that has
		// one. ScrollToSizesRunnable runs on that thread after 200 ms.
		new Handler().postDelayed(new ScrollToSizesRunnable(this), 200L);
	}

	/**
	 * These MenuView callbacks, apart from setupFonts and setupViews, have empty bodies, so calls
	 * through the interface leave the card unchanged; resolveText returns an empty string.
	 */
	@Override
	public final void bindItemJson(MenuItem menuItem) {
	}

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
	public final void setupFonts() {
		// Only the item name gets its typeface here; the allergen and size texts get theirs in
		// bind.
		name.setTypeface((Typeface) AppFonts.instance.mediumTypeface);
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

	@Override
	public final void setupViews() {
		// Orientation 0 is LinearLayoutManager.HORIZONTAL and 1 is VERTICAL, so sizes scroll
		// sideways while modifier groups and ingredients stack; none of the lists is reversed.
		sizesRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 0, false));
		modifierGroupsRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 1, false));
		ingredientsRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 1, false));
	}
}

/*
 * Shows one cart MenuItem in a RecyclerView row. bindItem fills every part of the row: the
 * quantity controls and their click listeners, the image, a zero-padded quantity, the line total
 * or a free label, the localized name, a summary of selected options with a dropdown, the notes
 * and the edit link. It implements OrderView, but every callback except setupTranslations is
 * empty. The presenter field must hold a CartPresenter before bindItem runs, because it is cast to
 * get the unit price. The view fields are assigned by CartMenuItemViewHolder_ViewBinding.
 */
package com.zenmefen.cart.views;

import app.logout.ActionClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import images.ImageLoadCallback;

import app.cart.CartPresenter;
import app.cart.CartView;
import app.cart.OrderView;

import android.text.SpannedString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import app.cart.ui.CartItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import images.ImageLoader;

import app.util2.AppUtils;
import app.menu.util.OrderItemUtils;
import app.util.GeneralUtils;

public class CartMenuItemViewHolder extends RecyclerView.ViewHolder implements OrderView {

    /**
     * Every annotated view field here is assigned by CartMenuItemViewHolder_ViewBinding. The
     * constructor sets none of them.
     */
    @BindView(2131362619)
    FrameLayout delete;
    @BindView(2131362780)
    TextView edit;
    @BindView(2131362983)
    FrameLayout flNotes;
    @BindView(2131363155)
    ImageView icModifierItemsDropDown;
    @BindView(2131363174)
    ImageView image;
    @BindView(2131363434)
    View lineSepEdit;
    @BindView(2131363466)
    LinearLayout lnModifiersDropdown;
    @BindView(2131363616)
    FrameLayout minus;
    @BindView(2131363690)
    AppCompatTextView name;
    @BindView(2131364080)
    FrameLayout plus;
    /**
     * Assigned from outside, because setPresenter ignores its argument. bindItem casts it to
     * CartPresenter, so it must be that type and set before the first bind.
     */
    public CartView presenter;
    @BindView(2131364155)
    AppCompatTextView quantity;
    @BindView(2131364162)
    MaterialCardView quantityLayout;
    @BindView(2131364706)
    AppCompatTextView totalPrice;
    @BindView(2131364856)
    TextView tvModifiers;
    @BindView(2131364860)
    TextView tvNotes;
    @BindView(2131364921)
    TextView txtAddOn;
    @BindView(2131364922)
    TextView txtAddOnTotal;

    /**
     * Only passes the row view up. The view fields and presenter are filled in elsewhere before
     * bindItem is used.
     */
    public CartMenuItemViewHolder(View view) {
        super(view);
    }

    /**
     * No-op. This row draws itself only through bindItem and setupTranslations.
     */
    @Override
    public final void addItemWithPrice(MenuItem menuItem, double price) {
    }

    /**
     * Rebuilds the whole row from menuItem on each call, so nothing carries over from an item the
     * recycled row showed before. Each visibility, text and listener is set again every time.
     */
    public final void bindItem(MenuItem menuItem) {
        int quantityVisibility;
        MenuItemAttributes attributes = menuItem.getAttributes();
        // Treated as a per-unit price: further down it is multiplied by the item's quantity for
        // the line total. It also decides below whether the quantity box shows.
        double calculateItemPrice = ((CartPresenter) this.presenter).calculateItemPrice(-1, menuItem);
        // Writes one line to standard output on every bind.
        System.out.println("Get cart menu " + menuItem.getAttributes().getName() + " Total price " + calculateItemPrice
                + " Promo " + menuItem.isPromo());
        // Promo or zero-priced items keep the quantity box's space but hide it.
        if (menuItem.isPromo() || calculateItemPrice == 0.0) {
            quantityVisibility = View.INVISIBLE;
        } else {
            quantityVisibility = View.VISIBLE;
        }
        this.quantityLayout.setVisibility(quantityVisibility);
        // At quantity 1, and for promos, delete takes the place of minus, so the count
        // can't be stepped below 1.
        if (menuItem.isPromo() || menuItem.getAttributes().getQuantity() <= 1) {
            this.delete.setVisibility(View.VISIBLE);
            this.minus.setVisibility(View.GONE);
        } else {
            this.delete.setVisibility(View.GONE);
            this.minus.setVisibility(View.VISIBLE);
        }
        // Listeners are created fresh on each bind. Each one holds this holder and a distinct int:
        // plus 0, delete 3, minus 1.
        this.plus.setOnClickListener(new CartItemClickListener(this, 0));
        this.delete.setOnClickListener(new company.tap.gosellapi.internal.activities.ClickActionListener(this, 3));
        this.minus.setOnClickListener(new CartItemClickListener(this, 1));
        String image2 = menuItem.getImage();
        // Falls back to the default image when the link is null, the literal text "null", empty,
        // or already names default-image.png (case-insensitive).
        if (image2 == null || image2.equalsIgnoreCase("null") || image2.isEmpty() || image2.toLowerCase().contains("default-image.png")) {
            image2 = "https://cdn.menu-assets.example/system/default-image.png";
        }
        ImageView imageView = this.image;
        ImageLoadCallback imageLoadCallback = ImageLoadCallback.create();
        // Caches both source and transformed images on disk, and shows the cart error drawable if
        // loading fails.
        ImageLoader.load(imageView, image2, false, DiskCacheStrategy.ALL, imageLoadCallback, R.drawable.ic_error_parallax_cart_page);
        // Quantities up to 9 get a leading zero, so 3 shows as "03" and 12 as "12"; digits are
        // then localized.
        String localizeDigits = AppUtils.localizeDigits("0" + menuItem.getAttributes().getQuantity());
        if (menuItem.getAttributes().getQuantity() > 9) {
            localizeDigits = AppUtils.localizeDigits(String.valueOf(menuItem.getAttributes().getQuantity()));
        }
        this.quantity.setText(localizeDigits);
        this.totalPrice.setVisibility(View.VISIBLE);
        // A non-promo line shows unit price times quantity, even at zero: 2.5 × 3 gives 7.5, then
        // formatted. A promo shows the same product only when its price is above zero; otherwise
        // it shows the free_caps text.
        if (!menuItem.isPromo()) {
            this.totalPrice.setText(AppHelper.currencyFormatter.formatCurrencyDefault(calculateItemPrice * ((double) menuItem.getAttributes().getQuantity())));
        } else if (calculateItemPrice > 0.0) {
            this.totalPrice.setText(AppHelper.currencyFormatter.formatCurrencyDefault(calculateItemPrice * ((double) menuItem.getAttributes().getQuantity())));
        } else {
            this.totalPrice.setVisibility(View.VISIBLE);
            GeneralUtils.setTextViewWithArgs("free_caps", "FREE", this.totalPrice);
        }
        // Uses the name for the current language tag, and the attributes name when that is null or
        // empty.
        String itemName = menuItem.getName(DynamicHolder.getInstance().getLanguageTag());
        TextView textView = this.name;
        if (itemName == null || itemName.isEmpty()) {
            itemName = attributes.getName();
        }
        textView.setText(itemName);
        // first is shared by all sections below, so a newline goes only between entries, never
        // before the first.
        StringBuilder modifiersText = new StringBuilder();
        Iterator<ModifierItem> sizesIterator = OrderItemUtils.sizesIterator(menuItem);
        int sizeIndex = 0;
        // Keeps the index of the last selected size, or 0 if none is selected. It picks the combo
        // entry used in the combo section.
        int selectedSizeIndex = 0;
        boolean first = true;
        while (sizesIterator.hasNext()) {
            ModifierItem size = sizesIterator.next();
            // Sizes add their name without a "(qty)" suffix and do not raise modifierCount. A
            // size-only item therefore ends with a count of 0.
            if (size.getAttributes().isSelected()) {
                if (!first) {
                    modifiersText.append("\n");
                } else {
                    first = false;
                }
                modifiersText.append(size.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()));
                selectedSizeIndex = sizeIndex;
            }
            sizeIndex++;
        }
        Iterator<ModifierItem> drinksIterator = OrderItemUtils.drinksIterator(menuItem);
        // Counts every listed option except sizes, and it decides the dropdown state at the end.
        // Example: size Large, one Cola and one Fries give "Large\nCola (1)\nFries (1)" with a
        // count of 2.
        int modifierCount = 0;
        while (drinksIterator.hasNext()) {
            ModifierItem drink = drinksIterator.next();
            if (drink.getAttributes().isSelected()) {
                if (!first) {
                    modifiersText.append("\n");
                } else {
                    first = false;
                }
                modifierCount++;
                modifiersText.append(drink.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + " (" + AppUtils.localizeDigits(String.valueOf(drink.getAttributes().getQuantity()) + ")"));
            }
        }
        Iterator<ModifierItem> friesIterator = OrderItemUtils.friesIterator(menuItem);
        while (friesIterator.hasNext()) {
            ModifierItem fries = friesIterator.next();
            if (fries.getAttributes().isSelected()) {
                if (!first) {
                    modifiersText.append("\n");
                } else {
                    first = false;
                }
                modifierCount++;
                modifiersText.append(fries.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + " (" + AppUtils.localizeDigits(String.valueOf(fries.getAttributes().getQuantity()) + ")"));
            }
        }
        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            // A group whose visibility config has initial value "hidden" (any case) is left out
            // entirely, even if its items are selected.
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    if (!first) {
                        modifiersText.append("\n");
                    } else {
                        first = false;
                    }
                    modifierCount++;
                    modifiersText.append(modifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + " (" + AppUtils.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity()) + ")"));
                }
            }
        }
        // Modifier items attached directly to the menu item, outside any group, are listed after
        // the groups.
        for (ModifierItem modifierItem : menuItem.getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                if (!first) {
                    modifiersText.append("\n");
                } else {
                    first = false;
                }
                modifierCount++;
                modifiersText.append(modifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + " (" + AppUtils.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }
        // Any exception in the combo section, for example selectedSizeIndex past the end of the
        // combo list, is printed. Entries already appended stay in the text and count.
        try {
            if (menuItem.isCombo) {
                // Components of the combo matching the selected size
                Iterator<MenuItemComponents> componentsIterator = menuItem.combo.get(selectedSizeIndex).components.iterator();
                while (componentsIterator.hasNext()) {
                    for (ComponentModifierItem componentItem : componentsIterator.next().items) {
                        if (componentItem.selected) {
                            // For a sandwich-only item the component itself is not listed, but its
                            // selected nested modifiers still are.
                            if (!menuItem.isSandwichOnly()) {
                                if (!first) {
                                    modifiersText.append("\n");
                                } else {
                                    first = false;
                                }
                                modifierCount++;
                                String languageTag = DynamicHolder.getInstance().getLanguageTag();
                                Translated translatedName = componentItem.name;
                                // Picks the name field by language tag: "en-us" gives English,
                                // "fr" gives French, and any other tag gives Arabic.
                                modifiersText.append((languageTag.equalsIgnoreCase("en-us") ? translatedName.getEnglish() : languageTag.equalsIgnoreCase("fr") ? translatedName.getFrench() : translatedName.getArabic()) + " (" + AppUtils.localizeDigits(String.valueOf(componentItem.quantity)) + ")");
                            }
                            if (!componentItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup modifierGroup : componentItem.modifierGroups) {
                                    for (int index = 0; index < modifierGroup.getModifierItems().size(); index++) {
                                        if (modifierGroup.getModifierItems().get(index).getAttributes().isSelected()) {
                                            if (!first) {
                                                modifiersText.append("\n");
                                            } else {
                                                first = false;
                                            }
                                            modifierCount++;
                                            // These nested lines have no space before "(".
                                            modifiersText.append(modifierGroup.getModifierItems().get(index).getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + "(" + AppUtils.localizeDigits(String.valueOf(modifierGroup.getModifierItems().get(index).getAttributes().getQuantity())) + ")");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two or more options show the dropdown and the count. Exactly one shows the text without
        // a dropdown. Zero hides the text but keeps its space, and clears it, even if a size name
        // was appended.
        if (modifierCount > 1) {
            this.lnModifiersDropdown.setVisibility(View.VISIBLE);
            this.tvModifiers.setVisibility(View.VISIBLE);
            this.tvModifiers.setText(modifiersText);
            this.txtAddOnTotal.setText(String.valueOf(modifierCount));
        } else if (modifierCount > 0) {
            this.lnModifiersDropdown.setVisibility(View.GONE);
            this.tvModifiers.setVisibility(View.VISIBLE);
            this.tvModifiers.setText(modifiersText);
        } else {
            this.lnModifiersDropdown.setVisibility(View.GONE);
            this.tvModifiers.setVisibility(View.INVISIBLE);
            this.tvModifiers.setText("");
        }
        // Tapping the dropdown row expands or collapses tvModifiers.
        this.lnModifiersDropdown.setOnClickListener(new ModifiersToggleListener(this));
        String notes = menuItem.getAttributes().getNotes();
        // The notes block is removed from layout when notes are null or empty.
        if (notes == null || notes.isEmpty()) {
            this.flNotes.setVisibility(View.GONE);
        } else {
            this.flNotes.setVisibility(View.VISIBLE);
            this.tvNotes.setText(notes);
        }
        boolean allIngredientsSelected = true;
        for (Ingredient ingredient : menuItem.getIngredients()) {
            if (!ingredient.getAttributes().isSelected()) {
                allIngredientsSelected = allIngredientsSelected ? false : allIngredientsSelected;
                ingredient.getAttributes().getName();
            }
        }
        // Uses "edit" both as the key and as the default text.
        this.edit.setText(SessionStore.getInstance().translateOrDefault("edit", "edit"));
        // An upsell shows edit and its separator only when customizable (0 is VISIBLE, 4 is
        // INVISIBLE). A promo hides both but keeps their space, and every other item shows them.
        if (menuItem.getAttributes().isUpsell()) {
            this.edit.setVisibility(menuItem.isCustomizable() ? 0 : 4);
            this.lineSepEdit.setVisibility(menuItem.isCustomizable() ? 0 : 4);
        } else if (menuItem.isPromo()) {
            this.edit.setVisibility(View.INVISIBLE);
            this.lineSepEdit.setVisibility(View.INVISIBLE);
        } else {
            this.edit.setVisibility(View.VISIBLE);
            this.lineSepEdit.setVisibility(View.VISIBLE);
        }
        // The edit listener gets both this holder and the menu item, with the int 7.
        this.edit.setOnClickListener(new ActionClickListener(this, menuItem, 7));
    }

    @Override
    public final void clearCart() {
    }

    @Override
    public final void dismissDialog() {
    }

    @Override
    public final String formatPrice(String price) {
        return null;
    }

    @Override
    public final void refreshList() {
    }

    @Override
    public final void removeItem(int position) {
    }

    @Override
    public final void replaceItem(int position, MenuItem menuItem) {
    }

    @Override
    public final void setItemCount(int count) {
    }

    @Override
    public final void setLoading(boolean loading) {
    }

    /**
     * Ignores its argument: the presenter field keeps whatever was assigned to it directly.
     */
    @Override
    public final void setPresenter(Object presenter) {
    }

    @Override
    public final void setQuantity(int quantity) {
    }

    @Override
    public final void setSubtotal(double subtotal) {
    }

    @Override
    public final void setTitle(String title) {
    }

    @Override
    public final void setupFonts() {
    }

    /**
     * The only OrderView callback with a body. It puts the translated "items" text, lowercased,
     * into txtAddOn, so txtAddOn must already be bound.
     */
    @Override
    public final void setupTranslations() {
        this.txtAddOn.setText(SessionStore.getInstance().translate("items").toLowerCase());
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void showCampaign(Campaign campaign) {
    }

    @Override
    public final void showCartItems(List list) {
    }

    @Override
    public final void showCategories(ArrayList arrayList) {
    }

    @Override
    public final void showDescription(String description) {
    }

    @Override
    public final void showDialog(String title, String message) {
    }

    @Override
    public final void showEmptyState() {
    }

    @Override
    public final void showError(String error) {
    }

    @Override
    public final void showHtmlText(SpannedString spannedString) {
    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {
    }

    @Override
    public final void showItems(List list, boolean first, boolean second) {
    }

    @Override
    public final void showMenuItem(MenuItem menuItem) {
    }

    @Override
    public final void showMessage(String message) {
    }

    @Override
    public final void showModifierGroups(ArrayList arrayList) {
    }

    /** A row logs no event of its own (ScreenContract's screen step). */
    @Override
    public final void logEvent(String name, HashMap params, String metricName, double metricValue) {
    }

    /** A row has no cart expiry of its own (ScreenContract's screen step), like the other empty callbacks here. */
    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void showOffers() {
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void showRetryPrompt() {
    }

    @Override
    public final void showStore(Store store) {
    }

    @Override
    public final void showTotals(double subtotal, double tax, double total, boolean flag, double discount, ArrayList arrayList) {
    }

    @Override
    public final void updateItem(int position, MenuItem menuItem) {
    }

    @Override
    public final void updateModifiers(int position, List list) {
    }
}

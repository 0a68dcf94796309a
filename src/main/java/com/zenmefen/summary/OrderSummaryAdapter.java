/*
 * Renders each cart entry of the checkout presenter as one summary row: a coloured name with
 * quantity, a price, a comma-joined line of chosen options and a line of removed ingredients. Both
 * the row count and each row's data come from the presenter's cartItems list, so positions and
 * counts always refer to the same list. Every created holder gets its views bound and the same
 * presenter, which binding then uses to price the item. All visible text is localized through the
 * DynamicHolder language tag, the session store's translations and localizeDigits.
 */
package com.zenmefen.summary;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.database.AppDatabase;
import com.zenmefen.payment.CheckoutPresenter;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.Iterator;

import app.media.MediaHandler;

import app.util2.AppUtils;

import app.util.GeneralUtils;

import app.menu.util.OrderItemUtils;

/**
 * The adapter is declared without a holder type, so onBindViewHolder casts each holder; every row
 * uses the one OrderSummaryMenuItemViewHolder type.
 */
public final class OrderSummaryAdapter
extends RecyclerView.Adapter {
    /**
     * Shared with every holder it creates; its cartItems list is the data source and it computes
     * each item's price.
     */
    public final CheckoutPresenter presenter;

    public OrderSummaryAdapter(CheckoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row inflates the same layout, whatever viewType is passed.
        View view = GeneralUtils.inflateLayout(viewGroup, 2131558832, viewGroup, false);
        OrderSummaryMenuItemViewHolder holder = new OrderSummaryMenuItemViewHolder(view);
        // Must run before the holder is used, since it fills the name, price, modifierItems and
        // ingredients fields that onBindViewHolder writes to; unbound fields would be null there.
        ButterKnife.bind(holder, view);
        // Needed because onBindViewHolder prices through holder.presenter, not this.presenter.
        holder.presenter = this.presenter;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderSummaryMenuItemViewHolder orderSummaryMenuItemViewHolder = (OrderSummaryMenuItemViewHolder) viewHolder;
        // Each cart entry is cast to MenuItem; position indexes the same list that getItemCount
        // sizes.
        MenuItem menuItem = (MenuItem) this.presenter.cartItems.get(position);
        AppDatabase.getInstance();
        if (SessionStore.getInstance().getOrderStore() != null) {
            SessionStore.getInstance().getOrderStore().getId();
        }
        // Strips every '#' and prepends one, so "#FF5722" and "FF5722" both become "#FF5722" for
        // the font tag.
        String mainColor = "#" + SessionStore.getInstance().getColorMain().replace("#", "");
        // The name is shown in a fixed colour and " xN" in the main colour; for example, a
        // quantity of 2 renders the name followed by x2, with the digits localized.
        orderSummaryMenuItemViewHolder.name.setText(Html.fromHtml("<font color=#1E1E1E>" + menuItem.getName(DynamicHolder.getInstance().getLanguageTag()) + "</font> <font color=" + mainColor + ">x" + AppUtils.localizeDigits(String.valueOf(menuItem.getAttributes().getQuantity())) + "</font>"));
        // The shown price is whatever the presenter returns for this item and its upsell flag;
        // nothing here multiplies it by quantity.
        double itemPrice = orderSummaryMenuItemViewHolder.presenter.calculateItemPrice(menuItem.getAttributes().isUpsell(), menuItem);
        boolean isPromo = menuItem.isPromo();
        MediaHandler mediaHandler = AppHelper.lock;
        // Only a promo item whose price is exactly 0.0 gets the "free_caps"/"FREE" text; every
        // other case shows the default currency format.
        if (!isPromo) {
            orderSummaryMenuItemViewHolder.price.setText(mediaHandler.formatCurrencyDefault(itemPrice));
        } else if (itemPrice == 0.0d) {
            GeneralUtils.setTextWithArgs("free_caps", "FREE", orderSummaryMenuItemViewHolder.price);
        } else {
            orderSummaryMenuItemViewHolder.price.setText(mediaHandler.formatCurrencyDefault(itemPrice));
        }
        // isFirst is shared by every option source below, so ", " goes only between entries and
        // never before the first, whichever source supplies it; each entry reads "name(quantity)".
        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirst = true;
        // sizeIndex counts every size, selected or not, while selectedSizeIndex keeps the position
        // of the last selected one and stays 0 when none is selected; for example, sizes [S, M
        // selected, L selected] give 2.
        int sizeIndex = 0;
        int selectedSizeIndex = 0;
        Iterator<ModifierItem> sizes = OrderItemUtils.sizesIterator(menuItem);
        while (sizes.hasNext()) {
            ModifierItem modifierItem = sizes.next();
            if (modifierItem.getAttributes().isSelected()) {
                if (!isFirst) {
                    stringBuilder.append(", ");
                } else {
                    isFirst = false;
                }
                stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + "(" + AppUtils.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
                selectedSizeIndex = sizeIndex;
            }
            ++sizeIndex;
        }
        // Selected drinks, and then selected fries, are appended the same way as sizes, but
        // without index tracking.
        Iterator<ModifierItem> drinks = OrderItemUtils.drinksIterator(menuItem);
        while (drinks.hasNext()) {
            ModifierItem modifierItem = drinks.next();
            if (!modifierItem.getAttributes().isSelected()) continue;
            if (!isFirst) {
                stringBuilder.append(", ");
            } else {
                isFirst = false;
            }
            stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + "(" + AppUtils.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
        }
        Iterator<ModifierItem> fries = OrderItemUtils.friesIterator(menuItem);
        while (fries.hasNext()) {
            ModifierItem modifierItem = fries.next();
            if (!modifierItem.getAttributes().isSelected()) continue;
            if (!isFirst) {
                stringBuilder.append(", ");
            } else {
                isFirst = false;
            }
            stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + "(" + AppUtils.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
        }
        // Checked once; because && short-circuits, the store id lookups in the loops below run
        // only when a store is set.
        boolean hasOrderStore = SessionStore.getInstance().getOrderStore() != null;
        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            // A group is skipped when a store is set and the group's location ids contain that
            // store's id, or when its visibility config's initial value equals "hidden" in any
            // case; a null config or null value does not cause a skip.
            if (hasOrderStore && modifierGroup.getLocationIds().contains(SessionStore.getInstance().getOrderStore().getId()) || visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) continue;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                // An item is skipped under the same store rule, or whenever it is not selected.
                if (hasOrderStore && modifierItem.getLocationIds().contains(SessionStore.getInstance().getOrderStore().getId()) || !modifierItem.getAttributes().isSelected()) continue;
                if (!isFirst) {
                    stringBuilder.append(", ");
                } else {
                    isFirst = false;
                }
                stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + "(" + AppUtils.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }
        // The menu item's own modifier items, outside any group, are filtered by the same store
        // and selection rules, without the hidden check.
        for (ModifierItem modifierItem : menuItem.getModifierItems()) {
            if (hasOrderStore && modifierItem.getLocationIds().contains(SessionStore.getInstance().getOrderStore().getId()) || !modifierItem.getAttributes().isSelected()) continue;
            if (!isFirst) {
                stringBuilder.append(", ");
            } else {
                isFirst = false;
            }
            stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + "(" + AppUtils.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
        }
        // Any exception while reading combo data is printed and swallowed, so the row keeps
        // whatever text was built so far; for example, a selectedSizeIndex past the end of combo
        // drops only the combo part.
        try {
            if (menuItem.isCombo) {
                // The combo entry is picked by the index of the last selected size.
                Iterator<MenuItemComponents> components = menuItem.combo.get(selectedSizeIndex).components.iterator();
                while (components.hasNext()) {
                    for (ComponentModifierItem componentItem : components.next().items) {
                        if (!componentItem.selected) continue;
                        // Sandwich-only items leave out the component's own name but still list
                        // the component's selected modifiers below.
                        if (!menuItem.isSandwichOnly()) {
                            if (!isFirst) {
                                stringBuilder.append(", ");
                            } else {
                                isFirst = false;
                            }
                            StringBuilder nameBuilder = new StringBuilder();
                            String languageTag = DynamicHolder.getInstance().getLanguageTag();
                            Translated translatedName = componentItem.name;
                            // The name is chosen by tag: "en-us" gives English, "fr" gives French,
                            // and any other tag gives Arabic; component entries always show a
                            // count of 1.
                            stringBuilder.append(nameBuilder.append(languageTag.equalsIgnoreCase("en-us") ? translatedName.getEnglish() : (languageTag.equalsIgnoreCase("fr") ? translatedName.getFrench() : translatedName.getArabic())).append("(").append(AppUtils.localizeDigits(String.valueOf(1))).append(")").toString());
                        }
                        // Selected modifiers of each component's groups are appended in list
                        // order, with no store or hidden filtering.
                        if (componentItem.modifierGroups.isEmpty()) continue;
                        for (ModifierGroup modifierGroup : componentItem.modifierGroups) {
                            for (int index = 0; index < modifierGroup.getModifierItems().size(); ++index) {
                                if (((ModifierItem) modifierGroup.getModifierItems().get(index)).getAttributes().isSelected()) {
                                    if (!isFirst) {
                                        stringBuilder.append(", ");
                                    } else {
                                        isFirst = false;
                                    }
                                    stringBuilder.append(((ModifierItem) modifierGroup.getModifierItems().get(index)).getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()) + "(" + AppUtils.localizeDigits(String.valueOf(((ModifierItem) modifierGroup.getModifierItems().get(index)).getAttributes().getQuantity())) + ")");
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // Empty text hides the view with GONE; otherwise it is shown with VISIBLE.
        if (stringBuilder.toString().length() > 0) {
            orderSummaryMenuItemViewHolder.modifierItems.setText((CharSequence)stringBuilder.toString());
            orderSummaryMenuItemViewHolder.modifierItems.setVisibility(View.VISIBLE);
        } else {
            orderSummaryMenuItemViewHolder.modifierItems.setVisibility(View.GONE);
        }
        // A fresh builder is used for the ingredients line. Visibility depends on removedCount,
        // not on text length, because the "remove" prefix is written even when nothing ends up
        // removed.
        stringBuilder = new StringBuilder();
        int removedCount = 0;
        if (menuItem.getIngredients().size() > 0) {
            // The prefix is the translated "remove" with every ':' stripped, plus a space, so
            // "Remove:" becomes "Remove "; unselected ingredients are the ones listed as removed.
            stringBuilder.append(SessionStore.getInstance().translate("remove").replace(":", "") + " ");
            for (Ingredient ingredient : menuItem.getIngredients()) {
                if (ingredient.getAttributes().isSelected()) continue;
                if (removedCount > 0) {
                    stringBuilder.append(", ");
                }
                ++removedCount;
                stringBuilder.append(ingredient.getAttributes().getName());
            }
        }
        // The line is shown only when at least one ingredient is unselected; with all ingredients
        // selected, or with none at all, the view is GONE.
        if (removedCount > 0) {
            orderSummaryMenuItemViewHolder.ingredients.setText((CharSequence)stringBuilder.toString());
            orderSummaryMenuItemViewHolder.ingredients.setVisibility(View.VISIBLE);
            return;
        }
        orderSummaryMenuItemViewHolder.ingredients.setVisibility(View.GONE);
        return;
    }

    @Override
    public int getItemCount() {
        // Reads the same list that onBindViewHolder indexes, so the count and the positions agree.
        return this.presenter.cartItems.size();
    }
}

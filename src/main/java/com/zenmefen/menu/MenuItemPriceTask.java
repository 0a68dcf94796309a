/*
 * Does one of two cache-driven jobs for a MenuPresenter, chosen by mode. Mode 0 reprices every
 * cart item, and the modifiers on it, from JSON cached in AppDatabase. It then writes the cart
 * back to SessionStore and asks the view to refresh its menu items. Any other mode takes
 * presenter.selectedItem and builds modifier groups for each item of each combo component. It does
 * this from cached group and item rows, applying exclusions, configured limits and default
 * selections. Then it hands the combo's JSON and the item to the view. Both jobs query the
 * database synchronously and read SessionStore's application id and DynamicHolder's language tag.
 * They also cast presenter.view to MenuView.
 */
package com.zenmefen.menu;

import com.google.gson.Gson;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.database.entities.ModifierGroupDb;
import com.zenmefen.database.entities.ModifierItemDb;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.DynamicHolder;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import app.menu.helper.MenuHelper;
import app.menu.util.OrderItemUtils;
import app.sort.SortComparator;
import sorting.CategoryComparator;
import json.GsonProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public final class MenuItemPriceTask implements Runnable {
    /**
     * 0 selects cart repricing; every other value selects the combo build in the default branch.
     */
    public final int mode;
    /**
     * Source of getItemData, selectedItem, selectedCategory and view. The view must implement
     * MenuView, or the casts at the end of each branch throw ClassCastException.
     */
    public final MenuPresenter presenter;

    public MenuItemPriceTask(MenuPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Refreshes cart item and modifier prices from the local menu cache
                ArrayList refreshedCartItems = new ArrayList();
                // Cart items are changed in place and also collected into a new list. Every item
                // is collected, whether or not it was repriced, so the cart keeps its size and
                // order.
                Iterator cartIterator = SessionStore.getInstance().getCartMenuItems().iterator();
                MenuPresenter menuPresenter = this.presenter;
                while (cartIterator.hasNext()) {
                    MenuItem refreshedItem = (MenuItem) cartIterator.next();
                    AppDatabase database = AppDatabase.getInstance();
                    // A null or empty JSON string means the item is not cached. It then skips
                    // repricing and is added to the new list unchanged.
                    String menuItemJson = menuPresenter.getItemData(database, refreshedItem.getId());
                    if (menuItemJson != null && !menuItemJson.isEmpty()) {
                        MenuItem cachedItem = GsonProvider.getGson().fromJson(menuItemJson, MenuItem.class);
                        MenuHelper.parseCustomField(cachedItem);
                        refreshedItem.setPrices(cachedItem.getPrices());
                        // When an order store is set, the price is the one for the order's
                        // customer id; otherwise it is the cached item's default price.
                        if (SessionStore.getInstance().getOrderStore() != null) {
                            refreshedItem.setPrice(cachedItem.getPrice(SessionStore.getOrderCustomerIdIfStore()));
                        } else {
                            refreshedItem.setPrice(cachedItem.getPrice());
                        }
                        // Modifier prices are refreshed only when the cached item lists modifier
                        // groups. Without any, only the item price and the price list change. Each
                        // entry here is a ModifierGroup object and is keyed by its id.
                        if (!cachedItem.getModifierGroupIds().isEmpty()) {
                            String applicationId = SessionStore.getInstance().getApplication().getId();
                            // Keying by id removes duplicate groups; when an id repeats, the last
                            // group wins.
                            HashMap modifierGroupsById = new HashMap();
                            Iterator modifierGroupIterator = cachedItem.getModifierGroupIds().iterator();
                            while (modifierGroupIterator.hasNext()) {
                                ModifierGroup modifierGroup = (ModifierGroup) modifierGroupIterator.next();
                                modifierGroupsById.put(modifierGroup.getId(), modifierGroup);
                            }
                            // One flat map of modifier id to price across all groups. If a
                            // modifier id is found in two groups, the price from the row read last
                            // wins.
                            HashMap modifierPricesById = new HashMap();
                            // Fetches cached group rows for this application whose ids are among
                            // the item's groups. Ids with no cached row simply contribute no
                            // prices.
                            Iterator cachedModifierGroupsIterator = database.modifierGroupDao().findAllByApplicationAndIds(applicationId, (String[]) modifierGroupsById.keySet().toArray(new String[modifierGroupsById.size()])).iterator();
                            while (cachedModifierGroupsIterator.hasNext()) {
                                ModifierGroupDb modifierGroupDb = (ModifierGroupDb) cachedModifierGroupsIterator.next();
                                ModifierGroupCdn modifierGroupCdn = GsonProvider.getGson().fromJson(modifierGroupDb.data, ModifierGroupCdn.class);
                                MenuHelper.parseCdnCustomField(modifierGroupCdn);
                                // Each cached group lists its modifier ids, and these ids fetch
                                // the modifier item rows that carry the current prices.
                                Iterator modifierItemsIterator = database.modifierItemDao().findAllByApplicationAndIds(applicationId, (String[]) modifierGroupCdn.getAttributes().getModifiers().toArray(new String[modifierGroupCdn.getAttributes().getModifiers().size()])).iterator();
                                while (modifierItemsIterator.hasNext()) {
                                    ModifierItemDb modifierItemDb = (ModifierItemDb) modifierItemsIterator.next();
                                    // Converted with the current language tag. Only the id and
                                    // price are kept from the result.
                                    ModifierItem modifierItem = ModifierItemCdn.convert(GsonProvider.getGson().fromJson(modifierItemDb.data, ModifierItemCdn.class), DynamicHolder.getInstance().getLanguageTag());
                                    modifierPricesById.put(modifierItem.getId(), modifierItem.getPrice());
                                }
                            }
                            // Sizes are repriced first, then the items in every modifier group. An
                            // id missing from the map keeps its old price. For example, a cart
                            // modifier "12" at 1.5 with a cached price of 2.0 becomes 2.0, while a
                            // modifier whose id has no cached row stays as it was.
                            Iterator sizesIterator = OrderItemUtils.sizesIterator(refreshedItem);
                            while (sizesIterator.hasNext()) {
                                ModifierItem sizeModifier = (ModifierItem) sizesIterator.next();
                                if (modifierPricesById.containsKey(sizeModifier.getId())) {
                                    sizeModifier.setPrice((Double) modifierPricesById.get(sizeModifier.getId()));
                                }
                            }
                            Iterator modifierGroupIterator2 = refreshedItem.getModifierGroups().iterator();
                            while (modifierGroupIterator2.hasNext()) {
                                Iterator modifierItemIterator = ((ModifierGroup) modifierGroupIterator2.next()).getModifierItems().iterator();
                                while (modifierItemIterator.hasNext()) {
                                    ModifierItem modifierItem2 = (ModifierItem) modifierItemIterator.next();
                                    if (modifierPricesById.containsKey(modifierItem2.getId())) {
                                        modifierItem2.setPrice((Double) modifierPricesById.get(modifierItem2.getId()));
                                    }
                                }
                            }
                        }
                    }
                    refreshedCartItems.add(refreshedItem);
                }
                // Replaces the cart with a new list holding the same item objects in the same
                // order.
                SessionStore.getInstance().setCartMenuItems(refreshedCartItems);
                ((MenuView) menuPresenter.view).refreshMenuItems();
                return;
            // Reached for every mode other than 0.
            default:
                // Builds the modifier groups of every combo component item from the local cache
                ArrayList componentModifierGroups = new ArrayList();
                MenuPresenter comboPresenter = this.presenter;
                // selectedItem must be set and must have a non-null combo list, or this throws
                // NullPointerException before any view call.
                MenuItem comboItem = comboPresenter.selectedItem;
                Object comboView = comboPresenter.view;
                Iterator comboIterator = comboItem.combo.iterator();
                while (comboIterator.hasNext()) {
                    MenuItemCombo combo = (MenuItemCombo) comboIterator.next();
                    // The buffer is refilled for each combo with that combo's components. Its
                    // index matches positions in combo.components, which is where the finished
                    // groups are written back.
                    componentModifierGroups.clear();
                    componentModifierGroups.addAll(combo.components);
                    for (int index = 0; index < componentModifierGroups.size(); index++) {
                        MenuItemComponents menuItemComponents = (MenuItemComponents) componentModifierGroups.get(index);
                        // A component with no items is skipped and keeps whatever groups its items
                        // already had.
                        if (!menuItemComponents.items.isEmpty()) {
                            // An exception while building one component is caught and only
                            // printed. That component may be left partly filled while the
                            // remaining components and combos go on, and the view calls still
                            // happen.
                            try {
                                // Sorts the component's item list in place. The buffer holds the
                                // same component objects, so the iteration below and the index
                                // found next both follow the sorted order.
                                Collections.sort(combo.components.get(index).items, new SortComparator(25));
                                Iterator componentItemsIterator = menuItemComponents.items.iterator();
                                while (componentItemsIterator.hasNext()) {
                                    ComponentModifierItem componentModifierItem = (ComponentModifierItem) componentItemsIterator.next();
                                    // indexOf matches by equals and returns the first match. If
                                    // two items are equal, both resolve to the first one's
                                    // position for the write-back.
                                    int itemIndex = menuItemComponents.items.indexOf(componentModifierItem);
                                    LinkedList arrayList = new LinkedList();
                                    // The item's configured groups, keyed by id, supply overrides
                                    // and exclusions for the cached groups of the same id.
                                    HashMap modifierGroupsById = new HashMap();
                                    Iterator modifierGroupIterator3 = componentModifierItem.modifierGroupsMap.values().iterator();
                                    while (modifierGroupIterator3.hasNext()) {
                                        ModifierGroup modifierGroup2 = (ModifierGroup) modifierGroupIterator3.next();
                                        modifierGroupsById.put(modifierGroup2.getId(), modifierGroup2);
                                    }
                                    AppDatabase database2 = AppDatabase.getInstance();
                                    String applicationId2 = SessionStore.getInstance().getApplication().getId();
                                    Iterator comboModifierGroupsIterator = database2.modifierGroupDao().findAllByApplicationAndIds(applicationId2, (String[]) modifierGroupsById.keySet().toArray(new String[modifierGroupsById.size()])).iterator();
                                    while (comboModifierGroupsIterator.hasNext()) {
                                        ModifierGroupDb comboModifierGroupDb = (ModifierGroupDb) comboModifierGroupsIterator.next();
                                        // Groups whose stored type equals the SIZES value are
                                        // skipped, so no sizes group is built for combo items
                                        // here.
                                        if (comboModifierGroupDb.type != ModifierGroupType.SIZES.getValue()) {
                                            ModifierGroupCdn modifierGroupCdn2 = GsonProvider.getGson().fromJson(comboModifierGroupDb.data, ModifierGroupCdn.class);
                                            MenuHelper.parseCdnCustomField(modifierGroupCdn2);
                                            ModifierGroup configuredModifierGroup = (ModifierGroup) modifierGroupsById.get(modifierGroupCdn2.getId());
                                            // Excluded ids are stored as strings so they can be
                                            // compared with ModifierItemDb.id. Without a
                                            // configured group the set stays empty and nothing is
                                            // excluded at this stage.
                                            HashSet excludedModifierIds = new HashSet();
                                            if (configuredModifierGroup != null && configuredModifierGroup.getExcludeModifiers() != null && !configuredModifierGroup.getExcludeModifiers().isEmpty()) {
                                                Iterator excludeModifiersIterator = configuredModifierGroup.getExcludeModifiers().iterator();
                                                while (excludeModifiersIterator.hasNext()) {
                                                    Integer excludedModifierId = (Integer) excludeModifiersIterator.next();
                                                    excludedModifierIds.add(excludedModifierId.toString());
                                                }
                                            }
                                            LinkedList modifierItems = new LinkedList();
                                            Iterator modifierItemDbIterator = database2.modifierItemDao().findAllByApplicationAndIds(applicationId2, (String[]) modifierGroupCdn2.getAttributes().getModifiers().toArray(new String[modifierGroupCdn2.getAttributes().getModifiers().size()])).iterator();
                                            while (modifierItemDbIterator.hasNext()) {
                                                ModifierItemDb modifierItemDb2 = (ModifierItemDb) modifierItemDbIterator.next();
                                                if (!excludedModifierIds.contains(modifierItemDb2.id)) {
                                                    ModifierItem modifierItem3 = ModifierItemCdn.convert(GsonProvider.getGson().fromJson(modifierItemDb2.data, ModifierItemCdn.class), DynamicHolder.getInstance().getLanguageTag());
                                                    // A modifier starts out selected exactly when its
                                                    // own minimum is 1.
                                                    modifierItem3.getAttributes().setSelected(modifierItem3.getAttributes().getMinimum() == 1);
                                                    modifierItems.add(modifierItem3);
                                                }
                                            }
                                            Collections.sort(modifierItems, new CategoryComparator(27));
                                            ModifierGroup convertedModifierGroup = ModifierGroupCdn.convert(modifierGroupCdn2, DynamicHolder.getInstance().getLanguageTag());
                                            // When the item configured this group, its min, max,
                                            // display order, free count, defaults and visibility
                                            // override the cached values. Otherwise the cached
                                            // values stay as they are.
                                            if (configuredModifierGroup != null) {
                                                convertedModifierGroup.getAttributes().setMinimum(configuredModifierGroup.getMin());
                                                convertedModifierGroup.getAttributes().setMaximum(configuredModifierGroup.getMax());
                                                convertedModifierGroup.getAttributes().setDisplayOrder(configuredModifierGroup.getDisplayOrder());
                                                convertedModifierGroup.getAttributes().setFreeModifiersCount(configuredModifierGroup.getFreeModifiersCount());
                                                // Passes a new list built from the configured
                                                // defaults.
                                                convertedModifierGroup.setDefaultModifiers(new ArrayList(configuredModifierGroup.getDefaultModifiers()));
                                                convertedModifierGroup.getAttributes().setVisibilityConfig(configuredModifierGroup.getVisibilityConfig());
                                            }
                                            // A second exclusion pass that uses the converted
                                            // group's own exclude list. Each item id is compared
                                            // case-insensitively with String.valueOf of each
                                            // entry. For example, with excludes [7], item "7"
                                            // matches and is dropped, while item "8" runs out of
                                            // entries without a match and is kept.
                                            int modifierItemCount = modifierItems.size();
                                            ArrayList filteredModifierItems = new ArrayList();
                                            int modifierItemIndex = 0;
                                            while (true) {
                                                if (modifierItemIndex >= modifierItemCount) {
                                                    break;
                                                }
                                                int excludeModifierIndex = 0;
                                                while (true) {
                                                    // Running past the last exclude entry with no match
                                                    // is what keeps an item.
                                                    if (excludeModifierIndex >= convertedModifierGroup.getExcludeModifiers().size()) {
                                                        filteredModifierItems.add((ModifierItem) modifierItems.get(modifierItemIndex));
                                                        break;
                                                    } else if (((ModifierItem) modifierItems.get(modifierItemIndex)).getId().equalsIgnoreCase(String.valueOf(convertedModifierGroup.getExcludeModifiers().get(excludeModifierIndex)))) {
                                                        break;
                                                    } else {
                                                        excludeModifierIndex++;
                                                    }
                                                }
                                                modifierItemIndex++;
                                            }
                                            // A group with no items left after filtering is not
                                            // added, so the item never shows an empty group.
                                            if (filteredModifierItems.size() > 0) {
                                                Set defaultModifierIds = convertedModifierGroup.getDefaultModifiers();
                                                int filteredItemCount = filteredModifierItems.size();
                                                // Defaults are applied only when the group requires
                                                // at least one choice.
                                                if (filteredItemCount > 0 && convertedModifierGroup.getAttributes().getMinimum() > 0) {
                                                    // With defaults, the filtered items are walked in
                                                    // order and those whose id is in the defaults are
                                                    // selected until the group maximum is reached. For
                                                    // example, with max 2, defaults {a,b,c} and items
                                                    // a,b,c, only a and b are selected by this loop. The
                                                    // counter ignores items already selected because
                                                    // their own minimum is 1.
                                                    if (defaultModifierIds.size() > 0) {
                                                        int selectedCount = 0;
                                                        for (int defaultModifierIndex = 0; defaultModifierIndex < filteredModifierItems.size(); defaultModifierIndex++) {
                                                            ModifierItem filteredModifierItem = (ModifierItem) filteredModifierItems.get(defaultModifierIndex);
                                                            if (selectedCount < convertedModifierGroup.getAttributes().getMaximum() && defaultModifierIds.contains(filteredModifierItem.getId())) {
                                                                ((ModifierItem) filteredModifierItems.get(defaultModifierIndex)).getAttributes().setSelected(true);
                                                                selectedCount++;
                                                            }
                                                        }
                                                    } else if (convertedModifierGroup.getAttributes().getMinimum() == 1) {
                                                        ((ModifierItem) filteredModifierItems.get(0)).getAttributes().setSelected(true);
                                                    }
                                                }
                                                // Groups are attached only after selection, so the
                                                // selected flags set above travel with them.
                                                convertedModifierGroup.setModifierItems(filteredModifierItems);
                                                arrayList.add(convertedModifierGroup);
                                            }
                                        }
                                    }
                                    // The item's groups are sorted and then stored, as a new list,
                                    // on the item at itemIndex in combo.components. After every
                                    // combo is done, the view receives the selected item as plain
                                    // Gson JSON and then is asked to show it with
                                    // selectedCategory.
                                    Collections.sort(arrayList, new CategoryComparator(28));
                                    ((ComponentModifierItem) combo.components.get(index).items.get(itemIndex)).modifierGroups = new ArrayList(arrayList);
                                }
                            } catch (Exception e) {
                                // The failure is only printed; the caller is not told.
                                e.printStackTrace();
                            }
                        }
                    }
                }
                ((MenuView) comboView).onComboJsonReady(new Gson().toJson(comboPresenter.selectedItem));
                ((MenuView) comboView).showComboItem(comboPresenter.selectedCategory, comboPresenter.selectedItem);
                return;
        }
    }
}

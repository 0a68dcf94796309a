/*
 * Presenter for a menu screen. It holds the loaded categories, the item being configured and the
 * home-page lists, and drives a MenuView through the view field, which the constructor casts from
 * the screen before registering itself there. Menus come either from the local AppDatabase tables
 * or from network services reached through SoloApi. Network answers and background executor tasks
 * receive this presenter and call back into its public methods and fields, so those fields are
 * state shared with those classes. Category lists pass through setMenuCategories and
 * filterCategories, which drop disabled items and apply the current store's location exclusions.
 * An item page is prepared by setupSelectedItem and re-evaluated by selectModifier; calculatePrice
 * totals it, and the minimum checks decide whether addItemToCart may put it into the session cart.
 */
package com.zenmefen.menu;

import sorting.CategoryComparator;

import android.util.Pair;
import android.widget.ImageView;


import app.api.SoloApi;
import callbacks.SimpleCallback;
import filters.MenuItemFilter;
import app.solo.RequestHeaders;
import json.GsonProvider;
import app.menu.util.OrderItemUtils;
import app.callbacks3.ResponseDispatcher;
import app.ui.components.ScreenContract;
import app.api2.CustomerService;
import app.api2.LocationService;
import app.api2.MenuItemService;
import app.api2.RecentOrderService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenmefen.branches.CallbackDispatcher;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.database.entities.MenuCategoryEntity;
import com.zenmefen.database.entities.MenuItemDb;
import com.zenmefen.database.entities.MenuItemEntity;
import com.zenmefen.model.CampaignToAdd;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.zenmefen.model.CouponToAdd;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.ApplicationAttributes;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.requestbodies.AddFavoriteItemBody;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every field is public and mutable, and the list and map fields are final, so they are cleared
 * and refilled in place rather than replaced. A reference handed out earlier, such as the list
 * given to the view through showSliders, therefore sees each later change.
 */
public final class MenuPresenter implements MenuMarker {

    // ── Fields ──────────────────────────────────────────────────────────
    public final Object view;
    /**
     * Enabled categories that keep at least one enabled item, as built by setMenuCategories. The
     * HashSet pass there leaves their order unspecified, so readers sort them through
     * filterCategories.
     */
    public final ArrayList categories = new ArrayList();
    /**
     * Target of the local search in searchItems, which clears and refills it before passing it to
     * the view.
     */
    public final ArrayList searchResults = new ArrayList();
    /**
     * Category of the item being viewed. selectCategoryById, selectCategoryForItem and openItem
     * set it, and it is passed to the view together with selectedItem.
     */
    public MenuCategory selectedCategory = new MenuCategory();
    /**
     * Item being configured on the item page. setupSelectedItem, selectModifier,
     * applyComboSelection and changeQuantity change it in place, and openItem replaces it with a
     * fresh copy parsed from stored JSON.
     */
    public MenuItem selectedItem = new MenuItem();
    /**
     * The last item JSON parsed by the favourite, home and order-again filters; each successful
     * parse overwrites it.
     */
    public MenuItem lastParsedItem = new MenuItem();
    /**
     * Image view remembered by openItem. addItemToCart uses it once to show the added item and
     * then sets it back to null.
     */
    public ImageView itemImageView = null;
    /**
     * Best-seller items returned by getBestSellers; filterHomeItems reads them as its source.
     */
    public ArrayList menuItems = new ArrayList();
    /**
     * Order-again items returned by getRecentOrders; filterAllItems reads them as its source.
     */
    public ArrayList allItems = new ArrayList();
    /**
     * Campaign list returned by both getCampaigns and getLatestOffersList, which hand out this
     * same list object.
     */
    public List<Campaign> pendingList = new ArrayList();
    /**
     * Output of getFavoriteItems. It is rebuilt only when a store customer id exists, and
     * otherwise keeps its earlier contents.
     */
    public final ArrayList favoriteResults = new ArrayList();
    /**
     * Output of filterHomeItems, rebuilt under the same store-customer condition as
     * favoriteResults.
     */
    public final ArrayList filteredItems = new ArrayList();
    /**
     * Output of filterAllItems, rebuilt under the same store-customer condition as
     * favoriteResults.
     */
    public final ArrayList filteredAllItems = new ArrayList();
    public final ArrayList cachedItems = new ArrayList();
    public String storeId = null;
    /**
     * Free-text notes that saveItemToCart and validateAndAdd copy into the item's attributes just
     * before it is stored.
     */
    public String notes = "";
    /**
     * Read by applyComboSelection as the combo whose current choices are saved and carried over to
     * the newly chosen combo.
     */
    public String selectedComboId = "";
    /**
     * Favorite entries that getFavoriteItems filters by location. Each element is cast to
     * Favorite.
     */
    public final ArrayList favorites = new ArrayList();
    /**
     * Cleared by setupSelectedItem just before the combo price task starts for a combo item.
     */
    public final HashMap comboCache = new HashMap();
    /**
     * fetchMenu starts another fetch task only while this is at most 3. setMenuCategories resets
     * it to 0 after each successful build.
     */
    public int retryCount = 0;
    /**
     * checkLocationRequired sets this to false whenever it does not request a store list.
     */
    public boolean isLocationForced = false;
    /**
     * The categories shown in the slider. setMenuCategories, filterCategories and onStoreUpdated
     * rewrite it, and filterCategories returns this very list rather than a copy.
     */
    public final ArrayList visibleCategories = new ArrayList();
    /**
     * Maps a location id to the HashSet of categories excluded at that location. filterCategories
     * subtracts the set for the current store customer id.
     */
    public final HashMap categoryExclusions = new HashMap();

    // ── Constructor ─────────────────────────────────────────────────────
    public MenuPresenter(ScreenContract screen) {
        // instances that are created but not kept
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new MenuItem();
        new ArrayList();
        new ArrayList();
        new HashMap();
        new HashMap();
        // The screen must also implement MenuView, or this cast throws ClassCastException. Because
        // view is typed Object, every later use casts it again to MenuView or ScreenContract.
        this.view = (MenuView) screen;
        ((ScreenContract) view).setPresenter(this);
    }

    // ── loadMenuItems ───────────────────────────────────────────────────
    public static LinkedList<MenuItem> loadMenuItems(MenuPresenter presenter, MenuCategory category, AppDatabase database) {
        // Static helper that takes the presenter explicitly. It returns the category's items
        // converted from the item entity table for this application and category id.
        LinkedList list = new LinkedList();
        // When the application key equals YOUR_APPLICATION_KEY (ignoring case), the entity table
        // is not read and the items are resolved by id through the view instead.
        if (AppHelper.getApplicationKey().equalsIgnoreCase("YOUR_APPLICATION_KEY")) {
            return presenter.loadItemsByIds(category, database);
        }
        // If the query or the conversion throws, the partly filled list is discarded and the
        // result comes from loadItemsByIds instead.
        try {
            list.addAll(MenuItemEntity.Companion.toDomain(database.menuItemEntityDao()
                    .findAllByMenuCategoryId(SessionStore.getInstance().getApplication().getId(),
                            category.getId())));
            return list;
        } catch (Exception e) {
            return presenter.loadItemsByIds(category, database);
        }
    }

    // ── checkStoreStatus ────────────────────────────────────────────────
    public final void checkStoreStatus() {
        // The store status is requested only when an order store is chosen. Without one, the view
        // is asked to open a screen with an empty argument, and no request is made.
        if (SessionStore.getInstance().getOrderStore() != null) {
            // The current time is formatted as year-month-day hour:minute in the GMT+0 zone with
            // English-locale formatting. It is sent with the current user id and JSON headers, and
            // the answer goes to a MenuResponseCallback holding this presenter.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            SoloApi api = SoloApi.createPromoService();
            String userId = OrderItemUtils.currentUserId();
            String date = format.format(new Date());
            MenuResponseCallback callback = new MenuResponseCallback(this, 6);
            api.enqueue(((LocationService) api.service).getStoreStatus(userId, date,
                    RequestHeaders.instance.buildJsonHeaders()), callback);
            return;
        }
        ((MenuView) view).openScreen("");
    }

    // ── setMenuCategories ───────────────────────────────────────────────
    public final void setMenuCategories(ArrayList list) {
        // Rebuilds categories, visibleCategories and categoryExclusions from the given response
        // items. All three are cleared first, so an empty input leaves an empty slider. hasStore
        // is read once, before the loop.
        boolean hasStore = SessionStore.getInstance().getOrderStore() != null;
        categories.clear();
        visibleCategories.clear();
        categoryExclusions.clear();
        for (MenuCategoryItem item : (ArrayList<MenuCategoryItem>) list) {
            MenuCategory menuCategory = item.getAttributes().getMenuCategory();
            // A category lists the locations that exclude it, and each such location id gets the
            // category added to its set. A category excluded at two locations appears in both
            // sets, and a repeat within one set is ignored by the HashSet.
            if (!menuCategory.getExcludedLocations().isEmpty()) {
                // group categories by the locations that exclude them
                for (String location : menuCategory.getExcludedLocations()) {
                    if (categoryExclusions.containsKey(location)) {
                        ((HashSet) categoryExclusions.get(location)).add(menuCategory);
                        continue;
                    }
                    HashSet set = new HashSet();
                    set.add(menuCategory);
                    categoryExclusions.put(location, set);
                }
            }
            // Every category first receives all its items in a fresh LinkedList. A category that
            // is skipped below therefore still carries its full item list.
            LinkedList categoryItems = new LinkedList(item.getAttributes().getMenuItems());
            menuCategory.setMenuItems(categoryItems);
            // Only categories whose enabled value is exactly 1 and that have at least one item go
            // on to be shown.
            if (menuCategory.getEnabled() == 1 && item.getAttributes().getMenuItems().size() > 0) {
                LinkedList enabledItems = new LinkedList();
                for (MenuItem menuItem : (LinkedList<MenuItem>) categoryItems) {
                    // An item stays when its enabled value is 1 and, if an order store is set,
                    // that store's id is not among the item's excluded locations. Without a store
                    // no item is dropped by location.
                    if (menuItem.getEnabled() == 1
                            && (!hasStore || !menuItem.getExcludedLocations()
                            .contains(SessionStore.getInstance().getOrderStore().getId()))) {
                        enabledItems.add(menuItem);
                    }
                }
                // A category whose items were all filtered out is dropped completely. A kept
                // category has its item list replaced by the sorted enabled items.
                if (enabledItems.size() > 0) {
                    Collections.sort(enabledItems, new CategoryComparator(14));
                    menuCategory.setMenuItems(enabledItems);
                    // The category goes into categories even when the current store excludes it;
                    // only visibleCategories leaves it out. This lets filterCategories apply
                    // another store's exclusions later without a rebuild.
                    categories.add(menuCategory);
                    if (hasStore && menuCategory.getExcludedLocations()
                            .contains(SessionStore.getInstance().getOrderStore().getId())) {
                        continue;
                    }
                    visibleCategories.add(menuCategory);
                }
            }
        }
        // Only the visible list is sorted here; categories receives its order from the
        // deduplicating step below.
        Collections.sort(visibleCategories, new CategoryComparator(15));
        // Copying through a HashSet removes categories added twice but loses their order.
        HashSet unique = new HashSet(categories);
        categories.clear();
        categories.addAll(unique);
        ((MenuView) view).showSliders(visibleCategories);
        // Reached only after a full build, which resets the retry counter that fetchMenu checks.
        retryCount = 0;
    }

    // ── loadCategoriesFromDb ────────────────────────────────────────────
    public final void loadCategoriesFromDb(AppDatabase database) {
        // Rebuilds the response shape from stored rows: one MenuCategoryItem per stored category
        // of this application, holding the category and its stored items. Passing this to
        // setMenuCategories means cached and fetched menus are filtered by the same rules. The
        // item table is queried once per category.
        String id = SessionStore.getInstance().getApplication().getId();
        ArrayList list = new ArrayList();
        for (MenuCategoryEntity entity : database.menuCategoryEntityDao().getAllByApplication(id)) {
            MenuCategoryItem item = new MenuCategoryItem();
            item.getAttributes().setMenuCategory(MenuCategoryEntity.Companion.toDomain(entity));
            item.getAttributes()
                    .setMenuItems(MenuItemEntity.Companion.toDomain(database.menuItemEntityDao()
                    .findAllByMenuCategoryId(id, entity.getId())));
            list.add(item);
        }
        setMenuCategories(list);
    }

    // ── setupSelectedItem ───────────────────────────────────────────────
    public final void setupSelectedItem(boolean validate) {
        // Groups with no modifier items are removed from selectedItem before any other step, so
        // the loops below never meet an empty group.
        LinkedList<ModifierGroup> groups = new LinkedList<>();
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            if (group.getModifierItems().size() > 0) {
                groups.add(group);
            }
        }
        // When the item has sizes, the first size is marked selected. Other sizes are not
        // deselected here, so an earlier selection can remain alongside it.
        int sizeCount = OrderItemUtils.sizeCount(selectedItem);
        // Stays true unless the validation loop further down reaches its end without finding a
        // shortfall.
        boolean failed = true;
        if (sizeCount > 0) {
            ((ModifierItem) selectedItem.getSizes().getModifierItems().get(0)).getAttributes().setSelected(true);
        }
        selectedItem.setModifierGroups(groups);

        // preselect defaults of required groups
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            Set<String> defaultModifiers = group.getDefaultModifiers();
            // Only required groups (minimum above 0) get preselections. Items whose id is in the
            // group's default set are selected in list order until maximum items are selected. For
            // example, maximum 2 with three defaults selects the first two defaults it meets.
            if (group.getModifierItems().size() > 0 && group.getAttributes().getMinimum() > 0) {
                if (defaultModifiers.size() > 0) {
                    int selected = 0;
                    for (int index = 0; index < group.getModifierItems().size(); index++) {
                        ModifierItem item = (ModifierItem) group.getModifierItems().get(index);
                        if (selected < group.getAttributes().getMaximum() && defaultModifiers.contains(item.getId())) {
                            ((ModifierItem) group.getModifierItems().get(index)).getAttributes().setSelected(true);
                            selected++;
                        }
                    }
                    continue;
                }
                // A required group without defaults gets its first item selected only when its
                // minimum is exactly 1. A minimum of 2 or more preselects nothing.
                if (group.getAttributes().getMinimum() == 1) {
                    ((ModifierItem) group.getModifierItems().get(0)).getAttributes().setSelected(true);
                }
            }
        }

        // The sizes group's visibility follows only the first rule in its config. If that rule
        // targets another modifier group with targetIs "selected", the sizes are shown (initial
        // value "") when that group has any selected item, and hidden otherwise. A group carrying
        // the sizes' own id is never the target.
        VisibilityConfig sizesConfig = selectedItem.getSizes().getAttributes().getVisibilityConfig();
        if (sizesConfig != null) {
            List<VisibilityConfigRule> rules = sizesConfig.getRules();
            if (rules != null && rules.size() > 0) {
                VisibilityConfigRule rule = rules.get(0);
                if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                    for (ModifierGroup group : selectedItem.getModifierGroups()) {
                        if (!selectedItem.getSizes().getId().equals(group.getId())
                                && rule.getTargetId().equals(group.getId())
                                && rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                            int selected = 0;
                            for (ModifierItem item : group.getModifierItems()) {
                                if (item.getAttributes().isSelected()) {
                                    selected++;
                                }
                            }
                            if (selected > 0) {
                                selectedItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                            } else {
                                selectedItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                            }
                        }
                    }
                }
            }
        }

        // Each group's visibility also follows only its first rule. Visibility is worked out from
        // selections alone, so items selected in a hidden group still count towards another
        // group's rule.
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            VisibilityConfig config = group.getAttributes().getVisibilityConfig();
            if (config != null) {
                List<VisibilityConfigRule> rules = config.getRules();
                if (rules != null && rules.size() > 0) {
                    VisibilityConfigRule rule = rules.get(0);
                    if (rule.getTargetType() != null) {
                        if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            // A rule that targets the sizes' id shows the group when any size is
                            // selected and hides it when none is. The sizes group itself is never
                            // judged this way.
                            if (!group.getId().equals(selectedItem.getSizes().getId())
                                    && rule.getTargetId().equals(selectedItem.getSizes().getId())
                                    && rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                Iterator sizes = OrderItemUtils.sizesIterator(selectedItem);
                                int selected = 0;
                                while (sizes.hasNext()) {
                                    if (((ModifierItem) sizes.next()).getAttributes().isSelected()) {
                                        selected++;
                                    }
                                }
                                if (selected > 0) {
                                    OrderItemUtils.setVisibilityInitialValue(group, "");
                                } else {
                                    OrderItemUtils.setVisibilityInitialValue(group, "hidden");
                                }
                            }
                            // The other groups are then searched for the target id. The first
                            // match decides and ends the search; if its targetIs is not
                            // "selected", the value is left as it was.
                            for (ModifierGroup other : selectedItem.getModifierGroups()) {
                                if (!group.getId().equals(other.getId()) && rule.getTargetId().equals(other.getId())) {
                                    if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int selected = 0;
                                        for (ModifierItem item : other.getModifierItems()) {
                                            if (item.getAttributes().isSelected()) {
                                                selected++;
                                            }
                                        }
                                        if (selected > 0) {
                                            OrderItemUtils.setVisibilityInitialValue(group, "");
                                        } else {
                                            OrderItemUtils.setVisibilityInitialValue(group, "hidden");
                                        }
                                    }
                                    break;
                                }
                            }
                        } else if (rule.getTargetType().equalsIgnoreCase("modifier")) {
                            // For a "modifier" rule, the id of the first selected size and of
                            // every selected item in all other groups are collected.
                            HashSet selectedIds = new HashSet();
                            Iterator sizes = OrderItemUtils.sizesIterator(selectedItem);
                            while (sizes.hasNext()) {
                                ModifierItem size = (ModifierItem) sizes.next();
                                if (size.getAttributes().isSelected()) {
                                    selectedIds.add(size.getId());
                                    break;
                                }
                            }
                            for (ModifierGroup other : selectedItem.getModifierGroups()) {
                                if (!group.getId().equals(other.getId())) {
                                    for (ModifierItem item : other.getModifierItems()) {
                                        if (item.getAttributes().isSelected()) {
                                            selectedIds.add(item.getId());
                                        }
                                    }
                                }
                            }
                            // A target among those ids shows the group when targetIs is "selected"
                            // and hides it for any other targetIs. A non-empty target that is
                            // absent hides the group. A null target, or an empty one that is
                            // absent, leaves the value unchanged.
                            if (rule.getTargetId() != null && selectedIds.contains(rule.getTargetId())) {
                                if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                    OrderItemUtils.setVisibilityInitialValue(group, "");
                                } else {
                                    OrderItemUtils.setVisibilityInitialValue(group, "hidden");
                                }
                            } else if (rule.getTargetId() != null && !rule.getTargetId().isEmpty()) {
                                OrderItemUtils.setVisibilityInitialValue(group, "hidden");
                            }
                        }
                    }
                }
            }
        }

        // Without validation the item is displayed rather than checked. A combo that has entries
        // clears comboCache and hands over to a MenuItemPriceTask on a new single-thread executor,
        // returning before the view is told anything. Any other item is sent to the view as Gson
        // JSON and shown with its category.
        if (!validate) {
            MenuItem item = selectedItem;
            if (item.isCombo && !item.combo.isEmpty()) {
                comboCache.clear();
                Executors.newSingleThreadExecutor().execute(new MenuItemPriceTask(this, 1));
                return;
            }
            ((MenuView) view).onComboJsonReady(new Gson().toJson(selectedItem));
            ((MenuView) view).showComboItem(selectedCategory, selectedItem);
            return;
        }

        // Validation counts only groups whose visibility initial value is absent, or present but
        // not "hidden".
        ArrayList visibleGroups = new ArrayList();
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            VisibilityConfig config = group.getAttributes().getVisibilityConfig();
            if (config != null && config.getInitialValue() != null) {
                if (!config.getInitialValue().equalsIgnoreCase("hidden")) {
                    visibleGroups.add(group);
                }
            } else {
                visibleGroups.add(group);
            }
        }
        // Groups are checked in order, with each count built through OrderItemUtils.addQuantity
        // from the selected items. The first group whose count falls below its minimum shows the
        // translated warning, with (x) replaced by the minimum and (y) by the group name. The loop
        // then stops with failed still true.
        Iterator iterator = visibleGroups.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                failed = false;
                break;
            }
            ModifierGroup group = (ModifierGroup) iterator.next();
            int selectedCount = 0;
            for (ModifierItem item : group.getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    selectedCount = OrderItemUtils.addQuantity(item, selectedCount);
                }
            }
            if (selectedCount < group.getAttributes().getMinimum()) {
                ((MenuView) view)
                        .showWarning(SessionStore.getInstance().translateOrDefault("modifier_minimum_limit",
                        "Minimum number of extras (x) not reached for (y)")
                        .replace("(x)", String.valueOf(group.getAttributes().getMinimum()))
                        .replace("(y)", group.getAttributes().getName()));
                break;
            }
        }
        // add directly when every minimum is met, otherwise show the item
        if (!failed && !hasMinimumViolations()) {
            addItemToCart(false);
            return;
        }
        ((MenuView) view).showCategoryItem(selectedCategory, selectedItem);
    }

    // ── applyStoredCoupon ───────────────────────────────────────────────
    public final void applyStoredCoupon() {
        // Acts only when the session holds a non-empty transaction id. The session's transaction
        // record is reset before the payment lookup is sent with that id, and the answer goes to a
        // SimpleCallback.
        String transactionId = SessionStore.getInstance().getMukafaaTransactionId();
        if (transactionId != null && !transactionId.isEmpty()) {
            SessionStore.getInstance().resetMukafaaTransaction();
            SoloApi.createAddressService().fetchAlrajhiPayment(transactionId, new SimpleCallback(20));
        }
    }

    // ── searchItems ─────────────────────────────────────────────────────
    public final void searchItems(String query) {
        // results is the searchResults field itself, so clearing it also clears the list the view
        // was last given.
        ArrayList results = searchResults;
        // When this is null, no item is dropped by location in the local results. Otherwise it is
        // compared with each item's excluded locations.
        String locationId = SessionStore.getOrderCustomerIdIfStore();
        AppDatabase instance = AppDatabase.getInstance();
        // The query is wrapped in % on both sides for the name lookup; for example, "chick"
        // becomes "%chick%". The remote search further down receives the raw query instead.
        String pattern = "%" + query + "%";
        ArrayList list = new ArrayList();
        try {
            // The local table is skipped when the application key equals YOUR_APPLICATION_KEY.
            // Stored JSON is parsed with the shared Gson, and items whose enabled attribute is 0
            // are left out.
            if (!AppHelper.getApplicationKey().equalsIgnoreCase("YOUR_APPLICATION_KEY")) {
                for (MenuItemDb db : instance.menuItemDao().findByName(pattern)) {
                    MenuItem item = GsonProvider.gson().fromJson(db.data, MenuItem.class);
                    if (item.getAttributes().getEnabled() != 0) {
                        list.add(item);
                    }
                }
            }
        } catch (Exception e) {
            // ignored; an empty local result falls back to the remote search
        }
        // Any local hit means the remote search is not made, even when every hit is then excluded
        // at locationId; in that case the view receives an empty list. An empty local result,
        // including any case where the local step threw, goes to the remote search.
        if (!list.isEmpty()) {
            try {
                results.clear();
                for (MenuItem item : (ArrayList<MenuItem>) list) {
                    if (locationId != null && item.getExcludedLocations().contains(locationId)) {
                        continue;
                    }
                    results.add(item);
                }
                ((MenuView) view).showSearchResults(results);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The remote search sends the session's menu id with the query.
            // MenuItemsFilterCallback gets the database and locationId to handle the results.
            SoloApi api = SoloApi.createMenuService();
            String searchParameter = SessionStore.getInstance().getMenuId();
            MenuItemsFilterCallback callback = new MenuItemsFilterCallback(instance, this, locationId);
            api.enqueue(((MenuItemService) api.service).searchMenuItems(RequestHeaders.instance.buildJsonHeaders(),
                    searchParameter, query), callback);
        }
    }

    // ── selectCategoryById ──────────────────────────────────────────────
    public final void selectCategoryById(String categoryId) {
        // filterCategories returns visibleCategories itself, so this sort reorders the slider's
        // list in place. The id is compared ignoring case, and the index passed to the view is its
        // position in that sorted list. An unknown id changes nothing and tells the view nothing.
        ArrayList list = filterCategories(categories);
        Collections.sort(list, new CategoryComparator(18));
        for (MenuCategory category : (ArrayList<MenuCategory>) list) {
            if (category.getId().equalsIgnoreCase(categoryId)) {
                selectedCategory = category;
                ((MenuView) view).selectCategory(list.indexOf(category), category);
                break;
            }
        }
    }

    // ── showItem ────────────────────────────────────────────────────────
    public final void showItem(MenuCategory category, MenuItem item) {
        // When no category is given, the first filtered category holding an item with the same id
        // is used. If none holds it, the view receives null as the category. Filtering also
        // refills visibleCategories as a side effect.
        if (category == null) {
            // find the category that contains this item
            ArrayList cats = filterCategories(categories);
            for (int i = 0; i < cats.size(); i++) {
                MenuCategory c = (MenuCategory) cats.get(i);
                List items = c.getMenuItems();
                for (int j = 0; j < items.size(); j++) {
                    if (((MenuItem) items.get(j)).getId().equals(item.getId())) {
                        category = c;
                        break;
                    }
                }
                if (category != null) break;
            }
        }
        ((MenuView) view).showCategoryItem(category, item);
    }

    // ── selectModifier ──────────────────────────────────────────────────
    public final void selectModifier(String modifierId) {
        // mark correct size selected
        Iterator modIt = OrderItemUtils.sizesIterator(selectedItem);
        // Size selection is exclusive: the size with this id becomes selected and every other size
        // is deselected. An id that matches no size leaves all sizes deselected.
        while (modIt.hasNext()) {
            ModifierItem m = (ModifierItem) modIt.next();
            m.getAttributes().setSelected(m.getId().equals(modifierId));
        }

        // The sizes' visibility is recomputed from their first rule as in setupSelectedItem. Here
        // the search stops at the first group whose id equals the target, even when targetIs is
        // not "selected".
        VisibilityConfig vc = selectedItem.getSizes().getAttributes().getVisibilityConfig();
        if (vc != null) {
            List rules = vc.getRules();
            if (rules != null && rules.size() > 0) {
                VisibilityConfigRule rule = (VisibilityConfigRule) rules.get(0);
                if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                    Iterator mgIt = selectedItem.getModifierGroups().iterator();
                    while (mgIt.hasNext()) {
                        ModifierGroup mg = (ModifierGroup) mgIt.next();
                        if (selectedItem.getSizes().getId().equals(mg.getId())) continue;
                        if (rule.getTargetId().equals(mg.getId())) {
                            if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                int sel = 0;
                                Iterator items1 = mg.getModifierItems().iterator();
                                while (items1.hasNext()) {
                                    if (((ModifierItem) items1.next()).getAttributes().isSelected()) {
                                        sel++;
                                    }
                                }
                                if (sel > 0) {
                                    selectedItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                } else {
                                    selectedItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Every group's visibility is recomputed so that a newly chosen size can show or hide
        // groups whose rules depend on it.
        Iterator mgIt2 = selectedItem.getModifierGroups().iterator();
        while (mgIt2.hasNext()) {
            ModifierGroup mg2 = (ModifierGroup) mgIt2.next();
            VisibilityConfig vc2 = mg2.getAttributes().getVisibilityConfig();
            if (vc2 != null) {
                List rules2 = vc2.getRules();
                if (rules2 != null && rules2.size() > 0) {
                    VisibilityConfigRule rule2 = (VisibilityConfigRule) rules2.get(0);
                    if (rule2.getTargetType() != null) {
                        if (rule2.getTargetType().equalsIgnoreCase("modifier-group")) {
                            Iterator mgIt3 = selectedItem.getModifierGroups().iterator();
                            while (mgIt3.hasNext()) {
                                ModifierGroup mg3 = (ModifierGroup) mgIt3.next();
                                // This test does not depend on mg3. A rule that targets the sizes'
                                // id is therefore settled on the first pass of the loop, which
                                // then breaks. For the sizes group itself the test fails, and the
                                // loop looks for another group with the target id.
                                if (!mg2.getId().equals(selectedItem.getSizes().getId())
                                        && rule2.getTargetId().equals(selectedItem.getSizes().getId())) {
                                    if (rule2.getTargetIs() != null && rule2.getTargetIs().equalsIgnoreCase("selected")) {
                                        // check if any size is now selected
                                        Iterator szIt = OrderItemUtils.sizesIterator(selectedItem);
                                        int szSel = 0;
                                        while (szIt.hasNext()) {
                                            if (((ModifierItem) szIt.next()).getAttributes().isSelected()) szSel++;
                                        }
                                        if (szSel > 0) {
                                            OrderItemUtils.setVisibilityInitialValue(mg2, "");
                                        } else {
                                            OrderItemUtils.setVisibilityInitialValue(mg2, "hidden");
                                        }
                                    }
                                    break;
                                }
                                if (!mg2.getId().equals(mg3.getId()) && rule2.getTargetId().equals(mg3.getId())) {
                                    if (rule2.getTargetIs() != null && rule2.getTargetIs().equalsIgnoreCase("selected")) {
                                        Iterator items2 = mg3.getModifierItems().iterator();
                                        int cnt2 = 0;
                                        while (items2.hasNext()) {
                                            if (((ModifierItem) items2.next()).getAttributes().isSelected()) {
                                                cnt2++;
                                            }
                                        }
                                        if (cnt2 > 0) {
                                            OrderItemUtils.setVisibilityInitialValue(mg2, "");
                                        } else {
                                            OrderItemUtils.setVisibilityInitialValue(mg2, "hidden");
                                        }
                                    }
                                    break;
                                }
                            }
                        } else if (rule2.getTargetType().equalsIgnoreCase("modifier")) {
                            // A "modifier" rule collects the ids of the first selected size and of
                            // selected items in the other groups, as in setupSelectedItem.
                            Set selectedIds = new HashSet();
                            Iterator szIt2 = OrderItemUtils.sizesIterator(selectedItem);
                            while (szIt2.hasNext()) {
                                ModifierItem szItem = (ModifierItem) szIt2.next();
                                if (szItem.getAttributes().isSelected()) {
                                    selectedIds.add(szItem.getId());
                                    break;
                                }
                            }
                            Iterator mgIt4 = selectedItem.getModifierGroups().iterator();
                            while (mgIt4.hasNext()) {
                                ModifierGroup mg4 = (ModifierGroup) mgIt4.next();
                                if (mg2.getId().equals(mg4.getId())) continue;
                                Iterator items3 = mg4.getModifierItems().iterator();
                                while (items3.hasNext()) {
                                    ModifierItem mi3 = (ModifierItem) items3.next();
                                    if (mi3.getAttributes().isSelected()) {
                                        selectedIds.add(mi3.getId());
                                    }
                                }
                            }
                            // The outcome matches setupSelectedItem. An absent non-empty target
                            // hides the group; a present target hides it unless targetIs is
                            // "selected", in which case it is shown. A null target leaves the
                            // value unchanged.
                            if (rule2.getTargetId() == null || !selectedIds.contains(rule2.getTargetId())) {
                                if (rule2.getTargetId() != null && !rule2.getTargetId().isEmpty()) {
                                    OrderItemUtils.setVisibilityInitialValue(mg2, "hidden");
                                }
                            } else if (rule2.getTargetIs() == null || !rule2.getTargetIs().equalsIgnoreCase("selected")) {
                                OrderItemUtils.setVisibilityInitialValue(mg2, "hidden");
                            } else {
                                OrderItemUtils.setVisibilityInitialValue(mg2, "");
                            }
                        }
                    }
                }
            }
        }

        ((MenuView) view).refreshCart();
        // calculatePrice pushes the new total times the quantity to the view itself.
        calculatePrice(-1, selectedItem);
    }

    // ── selectCategoryForItem ───────────────────────────────────────────
    public final void selectCategoryForItem(MenuItem targetItem) {
        // selectedCategory becomes the first filtered category holding an item with the target's
        // id. When no category holds it, the previous selection stays. Filtering also re-sorts and
        // refills visibleCategories.
        boolean found = false;
        ArrayList cats = filterCategories(categories);
        for (int i = 0; i < cats.size(); i++) {
            if (found) break;
            MenuCategory cat = (MenuCategory) cats.get(i);
            List items = cat.getMenuItems();
            for (int j = 0; j < items.size(); j++) {
                if (((MenuItem) items.get(j)).getId().equals(targetItem.getId())) {
                    selectedCategory = cat;
                    found = true;
                    break;
                }
            }
        }
    }

    // ── checkLocationRequired ───────────────────────────────────────────
    public final void checkLocationRequired() {
        ApplicationAttributes attrs = SessionStore.getInstance().getApplication().getAttributes();

        // A store list is requested only when forceLocation is 0 and the application offers
        // exactly one order type that is not DELIVERY. Two types, or delivery alone, take the else
        // branch.
        if (attrs.getForceLocation() == 0
                && attrs.getOrderTypes().size() == 1
                && !attrs.getOrderTypes().contains(OrderType.DELIVERY)) {
            // a single order type other than delivery
            SoloApi.createPromoService().fetchStoreList("1", "", "",
                    new MenuResponseCallback(this, 3));
        } else {
            // Otherwise the forced flag and the session's preselected-branch option are cleared.
            // With forceLocation exactly 1, the chosen store is set to null and the order type to
            // NONE as well.
            isLocationForced = false;
            SessionStore.getInstance().setPreselectedBranchEnabled(false);
            if (attrs.getForceLocation() == 1) {
                SessionStore.getInstance().setOrderStore(null);
                SessionStore.getInstance().setOrderType(OrderType.NONE);
            }
        }
    }

    // ── checkFreeModifiers ──────────────────────────────────────────────
    public final void checkFreeModifiers() {
        Iterator groupIt = selectedItem.getModifierGroups().iterator();
        while (groupIt.hasNext()) {
            ModifierGroup group = (ModifierGroup) groupIt.next();
            VisibilityConfig vc = group.getAttributes().getVisibilityConfig();
            if (vc != null && vc.getInitialValue() != null
                    && vc.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            if (group.getAttributes().getFreeModifiersCount() == 0) {
                continue;
            }
            int freeCount = 0;
            Iterator modItemIt = group.getModifierItems().iterator();
            while (modItemIt.hasNext()) {
                ModifierItem mi = (ModifierItem) modItemIt.next();
                if (mi.getAttributes().isSelected()) {
                    if (group.getAttributes().getFreeModifiersCount() > 0
                            && freeCount < group.getAttributes().getFreeModifiersCount()) {
                        int qty = OrderItemUtils.addQuantity(mi, freeCount);
                        int maxFree = group.getAttributes().getFreeModifiersCount();
                        if (qty < maxFree) {
                            freeCount = OrderItemUtils.addQuantity(mi, freeCount);
                        } else {
                            freeCount = group.getAttributes().getFreeModifiersCount();
                        }
                    }
                }
            }
        }
    }

    // ── refreshMenu ─────────────────────────────────────────────────────
    public final void refreshMenu(String searchText) {
        // The search runs off the calling thread in a SearchTask that receives this presenter and
        // the text.
        Executor es = Executors.newSingleThreadExecutor();
        es.execute(new SearchTask(12, this, searchText, false));
    }

    // ── initViews ───────────────────────────────────────────────────────
    public final void initViews() {
        ((ScreenContract) view).setupViews();
        ((ScreenContract) view).setupFonts();
        ((ScreenContract) view).setupTranslations();
    }

    // ── refreshCartIfNeeded ─────────────────────────────────────────────
    public final void refreshCartIfNeeded(boolean shouldRefresh) {
        // The price task runs only when the caller asks for it and the cart quantity is non-zero.
        // With an empty cart nothing happens.
        int cartQty = SessionStore.getInstance().getCartQuantity();
        if (cartQty != 0 && shouldRefresh) {
            Executor es = Executors.newSingleThreadExecutor();
            es.execute(new MenuItemPriceTask(this, 0));
        }
    }

    // ── saveItemToCart ──────────────────────────────────────────────────
    public final void saveItemToCart(int replaceIndex, boolean isCartOperation) {
        // Uses the same minimum check as validateAndAdd over groups that are not hidden. The first
        // group short of its minimum shows the translated warning and stops the loop.
        boolean validationFailed = false;

        Iterator groupIt = selectedItem.getModifierGroups().iterator();
        while (groupIt.hasNext()) {
            ModifierGroup group = (ModifierGroup) groupIt.next();
            VisibilityConfig vc = group.getAttributes().getVisibilityConfig();
            if (vc != null && vc.getInitialValue() != null
                    && vc.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            int totalSelected = 0;
            Iterator itemIt = group.getModifierItems().iterator();
            while (itemIt.hasNext()) {
                ModifierItem item = (ModifierItem) itemIt.next();
                if (item.getAttributes().isSelected()) {
                    totalSelected = OrderItemUtils.addQuantity(item, totalSelected);
                }
            }
            int minRequired = group.getAttributes().getMinimum();
            if (totalSelected < minRequired) {
                SessionStore store = SessionStore.getInstance();
                String msg = store.translateOrDefault("modifier_minimum_limit",
                        "Minimum number of extras (x) not reached for (y)")
                        .replace("(x)", String.valueOf(minRequired))
                        .replace("(y)", group.getAttributes().getName());
                ((MenuView) view).showWarning(msg);
                validationFailed = true;
                break;
            }
        }

        // The combo check runs only when the plain groups pass, so at most one warning is shown.
        if (!validationFailed) {
            validationFailed = hasMinimumViolations();
        }

        // After a failed check nothing in the session or cart changes, and the search is not
        // cleared.
        if (!validationFailed) {
            selectedItem.getAttributes().setNotes(notes);

            // isCartOperation false means an existing cart line is being edited.
            // findMatchingCartItem returns a flag and the cart list. The entry at replaceIndex is
            // removed, and the edited item is put back at the same index only when the flag is
            // false.
            if (!isCartOperation) {
                // replace the item in the cart
                SessionStore ss = SessionStore.getInstance();
                MenuItem toAdd = selectedItem;
                ss.resetMukafaaTransaction();
                Pair result = ss.findMatchingCartItem(replaceIndex, toAdd);
                ((ArrayList) result.second).remove(replaceIndex);
                if (!(Boolean) result.first) {
                    ((ArrayList) result.second).add(replaceIndex, toAdd);
                }
                Gson gson = new Gson();
                // The updated list is serialised with Gson and stored under the CartMenuItems
                // preference, after the session's cart quantity has been updated from the same
                // list.
                String json = gson.toJson(result.second);
                ss.updateCartQuantity((ArrayList) result.second);
                AppHelper.putPreference(ss.preferences, "CartMenuItems", json);
            } else if (SessionStore.getInstance().getCouponToAdd() != null) {
                CouponToAdd coupon = SessionStore.getInstance().getCouponToAdd();
                SessionStore.getInstance().setCouponCode(coupon.getCouponCode());
                SessionStore.getInstance().setCouponName(coupon.getCouponName());
                SessionStore.getInstance().setCouponMenuItem(selectedItem);
                SessionStore.getInstance().clearCouponToAdd();
            } else if (SessionStore.getInstance().getCampaignToAdd() != null) {
                CampaignToAdd campaign = SessionStore.getInstance().getCampaignToAdd();
                SessionStore.getInstance().setCampaignPromo(campaign.getCampaign());
                SessionStore.getInstance().setCampaignPromotion(campaign.getPromotion());
                SessionStore.getInstance().setCampaignPromotionMenuItem(selectedItem);
                SessionStore.getInstance().setCampaignToAdd(null);
            } else if (SessionStore.getInstance().getCouponCode() != null
                    && SessionStore.getInstance().getCouponMenuItem() != null) {
                SessionStore.getInstance().setCouponMenuItem(selectedItem);
            } else if (SessionStore.getInstance().getCampaignPromo() != null
                    && SessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
                SessionStore.getInstance().setCampaignPromotionMenuItem(selectedItem);
            }

            ((MenuView) view).clearSearch();
        }
    }

    // ── addItemToCart ───────────────────────────────────────────────────
    public final void addItemToCart(boolean deferPrice) {
        // The user id is looked up only when an order store is set; otherwise getPrice receives
        // null.
        String userId = null;
        if (SessionStore.getInstance().getOrderStore() != null) {
            userId = OrderItemUtils.currentUserId();
        }

        Store store = SessionStore.getInstance().getOrderStore();
        // An item disabled at the chosen store is not added. The translated location_available
        // text, with (x) replaced by the store name, is shown instead.
        if (store != null && selectedItem.getDisabledStores().containsKey(store.getId())) {
            SessionStore ss = SessionStore.getInstance();
            String msg = ss.translate("location_available");
            msg = msg.replace("(x)", store.getAttributes().getName());
            ((MenuView) view).showMessage(msg);
            return;
        }

        // log event
        HashMap eventMap = new HashMap();
        DynamicHolder dh = DynamicHolder.getInstance();
        String lang = dh.getLanguageTag();
        String itemName = selectedItem.getName(lang);
        // The analytics map keeps one value per key. With several selected modifiers, only the
        // last one written is reported under Modifier Name and Modifier Quantity.
        eventMap.put("Item Name", itemName);
        eventMap.put("Item Quantity", String.valueOf(selectedItem.getAttributes().getQuantity()));

        // priceAccum is only for the AddToCart event and is computed here on its own, not through
        // calculatePrice. Each selected size, drink and fries item adds its price once, whatever
        // its quantity.
        double priceAccum = selectedItem.getPrice(userId);

        // sizes
        Iterator szIt = OrderItemUtils.sizesIterator(selectedItem);
        while (szIt.hasNext()) {
            ModifierItem sz = (ModifierItem) szIt.next();
            if (sz.getAttributes().isSelected()) {
                DynamicHolder dh2 = DynamicHolder.getInstance();
                String lang2 = dh2.getLanguageTag();
                String modName = sz.getAttributes().getTranslatedName().getValue(lang2);
                eventMap.put("Modifier Name", modName);
                eventMap.put("Modifier Quantity", String.valueOf(sz.getAttributes().getQuantity()));
                priceAccum += sz.getAttributes().getPrice();
            }
        }

        // drinks
        Iterator drIt = OrderItemUtils.drinksIterator(selectedItem);
        while (drIt.hasNext()) {
            ModifierItem dr = (ModifierItem) drIt.next();
            if (dr.getAttributes().isSelected()) {
                DynamicHolder dh3 = DynamicHolder.getInstance();
                String lang3 = dh3.getLanguageTag();
                String drName = dr.getAttributes().getTranslatedName().getValue(lang3);
                eventMap.put("Modifier Name", drName);
                eventMap.put("Modifier Quantity", String.valueOf(dr.getAttributes().getQuantity()));
                priceAccum += dr.getAttributes().getPrice();
            }
        }

        // fries
        Iterator frIt = OrderItemUtils.friesIterator(selectedItem);
        while (frIt.hasNext()) {
            ModifierItem fr = (ModifierItem) frIt.next();
            if (fr.getAttributes().isSelected()) {
                DynamicHolder dh4 = DynamicHolder.getInstance();
                String lang4 = dh4.getLanguageTag();
                String frName = fr.getAttributes().getTranslatedName().getValue(lang4);
                eventMap.put("Modifier Name", frName);
                eventMap.put("Modifier Quantity", String.valueOf(fr.getAttributes().getQuantity()));
                priceAccum += fr.getAttributes().getPrice();
            }
        }

        // modifier groups
        Iterator groupIt = selectedItem.getModifierGroups().iterator();
        while (groupIt.hasNext()) {
            // freeCount restarts for each group. A selected item met while freeCount is still
            // under the group's free count is not charged at all. Once freeCount reaches the
            // allowance, later selected items add price times quantity.
            int freeCount = 0;
            ModifierGroup group = (ModifierGroup) groupIt.next();
            VisibilityConfig vc = group.getAttributes().getVisibilityConfig();
            if (vc != null && vc.getInitialValue() != null
                    && vc.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            Iterator mIt = group.getModifierItems().iterator();
            while (mIt.hasNext()) {
                ModifierItem mi = (ModifierItem) mIt.next();
                if (mi.getAttributes().isSelected()) {
                    DynamicHolder dh5 = DynamicHolder.getInstance();
                    String lang5 = dh5.getLanguageTag();
                    String miName = mi.getAttributes().getTranslatedName().getValue(lang5);
                    eventMap.put("Modifier Name", miName);
                    eventMap.put("Modifier Quantity", String.valueOf(mi.getAttributes().getQuantity()));
                    int freeMods = group.getAttributes().getFreeModifiersCount();
                    if (freeMods > 0 && freeCount < freeMods) {
                        freeCount = OrderItemUtils.addQuantity(mi, freeCount);
                    } else {
                        priceAccum += mi.getAttributes().getPrice()
                                * (double) mi.getAttributes().getQuantity();
                    }
                }
            }
        }

        // item modifier items
        Iterator miIt = selectedItem.getModifierItems().iterator();
        while (miIt.hasNext()) {
            ModifierItem mi2 = (ModifierItem) miIt.next();
            DynamicHolder dh6 = DynamicHolder.getInstance();
            String lang6 = dh6.getLanguageTag();
            String mi2Name = mi2.getAttributes().getTranslatedName().getValue(lang6);
            eventMap.put("Modifier Name", mi2Name);
            eventMap.put("Modifier Quantity", String.valueOf(mi2.getAttributes().getQuantity()));
            priceAccum += mi2.getAttributes().getPrice();
        }

        // unselected ingredients
        List ingredients = selectedItem.getIngredients();
        Iterator ingIt = ingredients.iterator();
        while (ingIt.hasNext()) {
            Ingredient ing = (Ingredient) ingIt.next();
            if (!ing.getAttributes().isSelected()) {
                eventMap.put("Ingredient Name", ing.getAttributes().getName());
                eventMap.put("Ingredient Quantity", String.valueOf(ing.getAttributes().getQuantity()));
                priceAccum += ing.getAttributes().getPrice();
            }
        }

        ((ScreenContract) view).logEvent("AddToCart", eventMap, "Price",
                priceAccum * selectedItem.getAttributes().getQuantity());
        ((MenuView) view).hideProgress();
        // The cart quantity is read before adding, so the expiry is set only when this item starts
        // an empty cart.
        int cartQtyBefore = SessionStore.getInstance().getCartQuantity();
        // calculatePrice consults isSandwichOnly() when pricing combo components, so the item is
        // stored with this flag cleared.
        selectedItem.sandwichOnly = false;

        // Both paths first run applyStoredCoupon. With deferPrice, the item is also flagged as a
        // favourite and printed to standard output before being added.
        if (deferPrice) {
            applyStoredCoupon();
            selectedItem.setFavorite(true);
            System.out.println("Cart items " + selectedItem);
            SessionStore.getInstance().addCartItem(selectedItem);
        } else {
            applyStoredCoupon();
            SessionStore.getInstance().addCartItem(selectedItem);
        }

        // track cart expiry
        if (cartQtyBefore == 0) {
            ((ScreenContract) view).setCartExpiry();
        }

        // The remembered image view is used once. If openItem left one, the view loads the item
        // into it and the field is cleared; otherwise the item page is opened.
        if (itemImageView != null) {
            ((MenuView) view).loadItemImage(selectedItem, itemImageView);
            itemImageView = null;
        } else {
            ((MenuView) view).openMenuItem(selectedItem);
        }
    }

    // ── openItem ────────────────────────────────────────────────────────
    public final void openItem(ImageView imageView, MenuItem item, double price, int quantity) {
        // The stored item and category replace selectedItem and selectedCategory only when the
        // item has a row in the entity table. The item is parsed from its stored JSON, so earlier
        // selections on selectedItem do not survive. If the item is not stored, both fields keep
        // their previous values and the passed item is used only for its id.
        itemImageView = imageView;
        AppDatabase db = AppDatabase.getInstance();
        String appId = SessionStore.getInstance().getApplication().getId();
        MenuItemEntity entity = db.menuItemEntityDao().findById(appId, item.getId());
        if (entity != null) {
            MenuCategoryEntity catEntity =
                    db.menuCategoryEntityDao().findById(appId, entity.getMenuCategoryId());
            if (catEntity != null) {
                selectedCategory = MenuCategoryEntity.Companion.toDomain(catEntity);
            }
            MenuItemDb itemDb = db.menuItemDao().findByApplicationAndId(appId, item.getId());
            if (itemDb != null) {
                Gson gson = GsonProvider.gson();
                selectedItem = gson.fromJson(itemDb.data, MenuItem.class);
            }
        }

        // Both fields start non-null and are replaced only by converted or parsed values, so this
        // guard stops only when one of those conversions returned null.
        if (selectedCategory != null && selectedItem != null) {
            ((MenuView) view).addItemToCart(selectedItem, selectedCategory, price, quantity);
            if (selectedCategory == null) {
                for (String key : (Set<String>) SessionStore.getInstance().getMenuCategories().keySet()) {
                    if (SessionStore.getInstance().getMenuCategories().get(key) != null
                            && ((Set) ((Pair) SessionStore.getInstance().getMenuCategories().get(key)).second)
                            .contains(selectedItem.getId())) {
                        selectedCategory =
                                (MenuCategory) ((Pair) SessionStore.getInstance().getMenuCategories().get(key)).first;
                    }
                }
            }

            // Items that need customisation are shown on the item page. Others are loaded by id in
            // a background MenuItemLoader with showAlt true.
            if (MenuItemFilter.needsCustomization(selectedItem)) {
                ((MenuView) view).showItemWithCategory(selectedCategory, selectedItem);
                if (selectedCategory == null) {
                    Iterator catIt = categories.iterator();
                    outer:
                    while (catIt.hasNext()) {
                        MenuCategory cat = (MenuCategory) catIt.next();
                        List items = cat.getMenuItems();
                        for (int i = 0; i < items.size(); i++) {
                            if (((MenuItem) items.get(i)).getId().equals(selectedItem.getId())) {
                                selectedCategory = cat;
                                break outer;
                            }
                        }
                    }
                }
                ((MenuView) view).showCategoryItem(selectedCategory, selectedItem);
            } else {
                loadItemAsync(selectedItem.getId(), true);
            }
        }
    }

    // ── toggleFavorite ──────────────────────────────────────────────────
    public final void toggleFavorite(boolean overrideCheck) {
        // The request depends on whether the item id is already among the session favourites. With
        // the id present and no override, fetchOrderStatus is called with the user and item ids.
        // Otherwise a body built from the language tag and the item is posted through
        // addFavoriteItem.
        if (!overrideCheck && SessionStore.getInstance().getFavorites().contains(selectedItem.getId())) {
            SoloApi api = SoloApi.createAddressService();
            api.fetchOrderStatus(SessionStore2.getInstance().getUserId(), selectedItem.getId(),
                    new MenuResponseCallback(this, 5));
        } else {
            SoloApi api = SoloApi.createAddressService();
            String deviceId = SessionStore2.getInstance().getUserId();
            DynamicHolder dh = DynamicHolder.getInstance();
            String lang = dh.getLanguageTag();
            JsonObject json = AddFavoriteItemBody.getCdn(lang, selectedItem);
            MenuResponseCallback callback = new MenuResponseCallback(this, 4);
            api.enqueue(((CustomerService) api.service).addFavoriteItem(RequestHeaders.instance.buildJsonHeaders(),
                    deviceId, json), callback);
        }
    }

    // ── changeQuantity ──────────────────────────────────────────────────
    public final void changeQuantity(boolean increase) {
        // A decrease from 1 is ignored, so a quantity of 1 or more never drops below 1 here. For
        // example, 3 becomes 2 and 1 stays 1. An increase has no upper bound, and the view and
        // price are updated in every case.
        if (!increase && selectedItem.getAttributes().getQuantity() != 1) {
            selectedItem.getAttributes().setQuantity(selectedItem.getAttributes().getQuantity() - 1);
        } else if (increase) {
            selectedItem.getAttributes().setQuantity(selectedItem.getAttributes().getQuantity() + 1);
        }
        int newQty = selectedItem.getAttributes().getQuantity();
        ((MenuView) view).setCartQuantity(newQty);
        calculatePrice(-1, selectedItem);
    }

    // ── hasMinimumViolations ────────────────────────────────────────────
    public final boolean hasMinimumViolations() {
        // Only combos are checked. The position of the last selected size (0 when none is
        // selected) picks the combo entry, so combo entries are paired with sizes by position. For
        // example, with the second size selected, combo.get(1) is checked, and combo must have an
        // entry at that index.
        if (selectedItem.isCombo) {
            Iterator szIt = OrderItemUtils.sizesIterator(selectedItem);
            int selectedSizeIdx = 0;
            int idx = 0;
            while (szIt.hasNext()) {
                if (((ModifierItem) szIt.next()).getAttributes().isSelected()) {
                    selectedSizeIdx = idx;
                }
                idx++;
            }
            if (selectedItem.isCombo && !selectedItem.combo.isEmpty()) {
                Iterator compIt = selectedItem.combo.get(selectedSizeIdx).components.iterator();
                while (compIt.hasNext()) {
                    MenuItemComponents comp = (MenuItemComponents) compIt.next();
                    for (int j = 0; j < comp.items.size(); j++) {
                        ComponentModifierItem cmi = comp.items.get(j);
                        // Only selected component items with modifier groups are checked. The
                        // first group whose counted selections fall below its minimum shows the
                        // translated warning and makes the method return true.
                        if (!cmi.selected || cmi.modifierGroups.isEmpty()) continue;
                        Iterator grpIt = cmi.modifierGroups.iterator();
                        while (grpIt.hasNext()) {
                            ModifierGroup grp = (ModifierGroup) grpIt.next();
                            int cnt = 0;
                            Iterator mi = grp.getModifierItems().iterator();
                            while (mi.hasNext()) {
                                ModifierItem mItem = (ModifierItem) mi.next();
                                if (mItem.getAttributes().isSelected()) {
                                    cnt = OrderItemUtils.addQuantity(mItem, cnt);
                                }
                            }
                            if (cnt < grp.getAttributes().getMinimum()) {
                                SessionStore ss = SessionStore.getInstance();
                                String msg = ss.translateOrDefault("modifier_minimum_limit",
                                        "Minimum number of extras (x) not reached for (y)");
                                msg = msg.replace("(x)", String.valueOf(grp.getAttributes().getMinimum()));
                                msg = msg.replace("(y)", grp.getAttributes().getName());
                                ((MenuView) view).showWarning(msg);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    // ── applyComboSelection ─────────────────────────────────────────────
    public final MenuItem applyComboSelection(String comboId) {
        // comboId is matched, ignoring case, both against size ids and against combo entry ids.
        // Only the size with that id stays selected, and an id matching no size leaves all sizes
        // deselected.
        String oldComboId = selectedComboId;

        int sizeCount = OrderItemUtils.sizeCount(selectedItem);
        for (int i = 0; i < sizeCount; i++) {
            ModifierItem sizeItem = (ModifierItem) selectedItem.getSizes().getModifierItems().get(i);
            if (sizeItem.getId().equalsIgnoreCase(comboId)) {
                ((ModifierItem) selectedItem.getSizes().getModifierItems().get(i)).getAttributes().setSelected(true);
            } else {
                ((ModifierItem) selectedItem.getSizes().getModifierItems().get(i)).getAttributes().setSelected(false);
            }
        }

        // The entry whose id equals selectedComboId is serialised before it is reset. Then every
        // component item is deselected, and every modifier inside it is deselected with quantity
        // 0.
        String oldComps = "";
        if (selectedItem.isCombo) {
            int comboCount = selectedItem.combo.size();
            for (int i = 0; i < comboCount; i++) {
                if (selectedItem.combo.get(i).id.equalsIgnoreCase(oldComboId)) {
                    oldComps = new Gson().toJson(selectedItem.combo.get(i).components);
                    // reset component items
                    int compsSize = selectedItem.combo.get(i).components.size();
                    for (int c2 = 0; c2 < compsSize; c2++) {
                        int itemsSize = selectedItem.combo.get(i).components.get(c2).items.size();
                        for (int im = 0; im < itemsSize; im++) {
                            ((ComponentModifierItem) selectedItem.combo.get(i)
                                    .components.get(c2).items.get(im)).selected = false;
                            int mgCount = ((ComponentModifierItem) selectedItem.combo.get(i)
                                    .components.get(c2).items.get(im)).modifierGroups.size();
                            for (int mg = 0; mg < mgCount; mg++) {
                                ModifierGroup mGroup = (ModifierGroup) ((ComponentModifierItem) selectedItem.combo.get(i)
                                        .components.get(c2).items.get(im)).modifierGroups.get(mg);
                                int mgItemsSize = mGroup.getModifierItems().size();
                                for (int mi = 0; mi < mgItemsSize; mi++) {
                                    ((ModifierItem) ((ModifierGroup) ((ComponentModifierItem) selectedItem.combo.get(i)
                                            .components.get(c2).items.get(im)).modifierGroups.get(mg))
                                            .getModifierItems().get(mi)).getAttributes().setSelected(false);
                                    ((ModifierItem) ((ModifierGroup) ((ComponentModifierItem) selectedItem.combo.get(i)
                                            .components.get(c2).items.get(im)).modifierGroups.get(mg))
                                            .getModifierItems().get(mi)).setQuantity(0);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The snapshot is parsed back into a list of components. With no combo or no matching old
        // entry, oldComps stays "", Gson returns null for it, and the empty oldArray means nothing
        // is carried over.
        Type compListType = new MenuItemComponentsListToken().getType();
        Object json = GsonProvider.gson().fromJson(oldComps, compListType);
        ArrayList oldArray = json != null ? (ArrayList) json : new ArrayList();

        // carry the previous combo's choices over to the newly selected combo
        if (selectedItem.isCombo) {
            int comboCount = selectedItem.combo.size();
            for (int i = 0; i < comboCount; i++) {
                if (selectedItem.combo.get(i).id.equalsIgnoreCase(comboId)) {
                    int compsSize = selectedItem.combo.get(i).components.size();
                    for (int c2 = 0; c2 < compsSize; c2++) {
                        for (int oldIdx = 0; oldIdx < oldArray.size(); oldIdx++) {
                            if (selectedItem.combo.get(i).components.get(c2).id
                                    .equalsIgnoreCase(((MenuItemComponents) oldArray.get(oldIdx)).id)) {
                                MenuItemComponents setItem = (MenuItemComponents) oldArray.get(oldIdx);
                                if (setItem.id.equalsIgnoreCase(selectedItem.combo.get(i).components.get(c2).id)) {
                                    int itemsSize = selectedItem.combo.get(i).components.get(c2).items.size();
                                    for (int im = 0; im < itemsSize; im++) {
                                        for (int oldItemIdx = 0; oldItemIdx < ((MenuItemComponents) oldArray.get(oldIdx)).items.size(); oldItemIdx++) {
                                            if (((MenuItemComponents) oldArray.get(oldIdx)).items.get(oldItemIdx).id
                                                    .equalsIgnoreCase(selectedItem.combo.get(i).components.get(c2).items.get(im).id)) {
                                                ((ComponentModifierItem) selectedItem.combo.get(i)
                                                        .components.get(c2).items.get(im)).selected =
                                                        ((MenuItemComponents) oldArray.get(oldIdx)).items.get(oldItemIdx).selected;
                                                int oldMgCount = ((MenuItemComponents) oldArray.get(oldIdx)).items.get(oldItemIdx).modifierGroups.size();
                                                for (int oldMg = 0; oldMg < oldMgCount; oldMg++) {
                                                    int mgCount = ((ComponentModifierItem) selectedItem.combo.get(i)
                                                            .components.get(c2).items.get(im)).modifierGroups.size();
                                                    for (int mg = 0; mg < mgCount; mg++) {
                                                        // An exception while comparing one group pair is
                                                        // printed and skipped, so the rest of the copy goes
                                                        // on.
                                                        try {
                                                            if (((MenuItemComponents) oldArray.get(oldIdx)).items.get(oldItemIdx).modifierGroups.get(oldMg).getId()
                                                                    .equalsIgnoreCase(((ModifierGroup) ((ComponentModifierItem) selectedItem.combo.get(i)
                                                                            .components.get(c2).items.get(im)).modifierGroups.get(mg)).getId())) {
                                                                int oldMgItemsSize =
                                                                        ((MenuItemComponents) oldArray.get(oldIdx)).items.get(oldItemIdx).modifierGroups.get(oldMg).getModifierItems().size();
                                                                for (int oldMi = 0; oldMi < oldMgItemsSize; oldMi++) {
                                                                    int miSize = ((ModifierGroup) ((ComponentModifierItem) selectedItem.combo.get(i)
                                                                            .components.get(c2).items.get(im)).modifierGroups.get(mg)).getModifierItems().size();
                                                                    for (int mi2 = 0; mi2 < miSize; mi2++) {
                                                                        if (((MenuItemComponents) oldArray.get(oldIdx)).items.get(oldItemIdx).modifierGroups.get(oldMg).getModifierItems().get(oldMi).getId()
                                                                                .equalsIgnoreCase(((ModifierItem) ((ModifierGroup) ((ComponentModifierItem) selectedItem.combo.get(i)
                                                                                        .components.get(c2).items.get(im)).modifierGroups.get(mg)).getModifierItems().get(mi2)).getId())) {
                                                                            ((ModifierItem) ((ModifierGroup) ((ComponentModifierItem) selectedItem.combo.get(i)
                                                                                    .components.get(c2).items.get(im)).modifierGroups.get(mg)).getModifierItems().get(mi2))
                                                                                    .getAttributes().setSelected(
                                                                                            ((MenuItemComponents) oldArray.get(oldIdx)).items.get(oldItemIdx).modifierGroups.get(oldMg).getModifierItems().get(oldMi)
                                                                                                    .getAttributes().isSelected());
                                                                            ((ModifierItem) ((ModifierGroup) ((ComponentModifierItem) selectedItem.combo.get(i)
                                                                                    .components.get(c2).items.get(im)).modifierGroups.get(mg)).getModifierItems().get(mi2))
                                                                                    .getAttributes().setQuantity(
                                                                                            ((MenuItemComponents) oldArray.get(oldIdx)).items.get(oldItemIdx).modifierGroups.get(oldMg).getModifierItems().get(oldMi)
                                                                                                    .getAttributes().getQuantity());
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The same selectedItem object is returned after being changed in place.
        return selectedItem;
    }

    // ── getFavoriteItems ────────────────────────────────────────────────
    public final ArrayList getFavoriteItems() {
        // Rebuilt only when a store customer id exists. Without one, favoriteResults is returned
        // unchanged, including whatever an earlier call left in it.
        String orderCustomer = SessionStore.getOrderCustomerIdIfStore();
        if (orderCustomer != null) {
            favoriteResults.clear();
            String customerId = "";
            if (SessionStore.getOrderCustomerIdIfStore() != null) {
                customerId = SessionStore.getOrderCustomerIdIfStore();
            }
            AppDatabase db = AppDatabase.getInstance();
            Iterator favIt = favorites.iterator();
            while (favIt.hasNext()) {
                Favorite fav = (Favorite) favIt.next();
                String itemId = fav.getAttributes().getItemId();
                // A favourite is kept when its item's JSON is found through getItemData, parses,
                // and does not list the customer id among its excluded locations. Missing, empty
                // or unparsable data drops the favourite.
                String itemJson = getItemData(db, itemId);
                if (itemJson != null && !itemJson.isEmpty()) {
                    try {
                        Gson gson = GsonProvider.gson();
                        MenuItem parsed = gson.fromJson(itemJson, MenuItem.class);
                        lastParsedItem = parsed;
                        if (!parsed.getExcludedLocations().contains(customerId)) {
                            favoriteResults.add(fav);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return favoriteResults;
    }

    // ── filterCategories ────────────────────────────────────────────────
    public final ArrayList filterCategories(List catList) {
        // Refills visibleCategories and returns that same list, so earlier holders of it see the
        // new contents. All of catList is kept when there is no store customer id or no exclusion
        // set for it; otherwise the categories in that location's set are removed.
        visibleCategories.clear();
        if (SessionStore.getOrderCustomerIdIfStore() == null || categoryExclusions.isEmpty()
                || !categoryExclusions.containsKey(SessionStore.getOrderCustomerIdIfStore())) {
            visibleCategories.addAll(catList);
        } else {
            ArrayList tmp = new ArrayList(catList);
            tmp.removeAll((Collection) categoryExclusions.get(SessionStore.getOrderCustomerIdIfStore()));
            visibleCategories.addAll(tmp);
        }
        Collections.sort(visibleCategories, new CategoryComparator(17));
        return visibleCategories;
    }

    /** The favourites a store customer may order, like filterHomeItems for the best sellers. */
    public final ArrayList<Favorite> filterFavoriteItems() {
        return getFavoriteItems();
    }

    /** The home page's best sellers: the menu items the last home request returned. */
    public final ArrayList<MenuItem> getBestSellers() {
        return menuItems;
    }

    /** The home page's order-again row: the items the last order-again request returned. */
    public final ArrayList<MenuItem> getRecentOrders() {
        return allItems;
    }

    // ── filterHomeItems ─────────────────────────────────────────────────
    public final ArrayList<MenuItem> filterHomeItems() {
        // Keeps best sellers whose stored JSON does not exclude the store customer id. The parsed
        // copy only decides inclusion, and the original menuItems entry is what gets added.
        // Without a store customer id, the earlier filteredItems are returned untouched.
        String orderCustomer = SessionStore.getOrderCustomerIdIfStore();
        if (orderCustomer != null) {
            filteredItems.clear();
            String customerId = "";
            if (SessionStore.getOrderCustomerIdIfStore() != null) {
                customerId = SessionStore.getOrderCustomerIdIfStore();
            }
            AppDatabase db = AppDatabase.getInstance();
            Iterator it = menuItems.iterator();
            while (it.hasNext()) {
                MenuItem item = (MenuItem) it.next();
                String itemId = item.getId();
                String itemJson = getItemData(db, itemId);
                if (itemJson != null && !itemJson.isEmpty()) {
                    try {
                        Gson gson = new Gson();
                        MenuItem parsed = gson.fromJson(itemJson, MenuItem.class);
                        lastParsedItem = parsed;
                        if (!parsed.getExcludedLocations().contains(customerId)) {
                            filteredItems.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filteredItems;
    }

    // ── filterAllItems ──────────────────────────────────────────────────
    public final ArrayList<MenuItem> filterAllItems() {
        // Same rule as filterHomeItems, applied to the order-again items in allItems and collected
        // into filteredAllItems.
        String orderCustomer = SessionStore.getOrderCustomerIdIfStore();
        if (orderCustomer != null) {
            filteredAllItems.clear();
            String customerId = "";
            if (SessionStore.getOrderCustomerIdIfStore() != null) {
                customerId = SessionStore.getOrderCustomerIdIfStore();
            }
            AppDatabase db = AppDatabase.getInstance();
            Iterator it = allItems.iterator();
            while (it.hasNext()) {
                MenuItem item = (MenuItem) it.next();
                String itemId = item.getId();
                String itemJson = getItemData(db, itemId);
                if (itemJson != null && !itemJson.isEmpty()) {
                    try {
                        Gson gson = GsonProvider.gson();
                        MenuItem parsed = gson.fromJson(itemJson, MenuItem.class);
                        lastParsedItem = parsed;
                        if (!parsed.getExcludedLocations().contains(customerId)) {
                            filteredAllItems.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filteredAllItems;
    }

    // ── loadAddress ─────────────────────────────────────────────────────
    public final void loadAddress() {
        // A signed-in customer with a chosen order address has it fetched again by id, handled by
        // a CallbackDispatcher that receives the address. Otherwise a stored delivery address text
        // is shown as a notice. With neither, nothing happens.
        Address address = SessionStore.getInstance().getOrderAddress();
        if (SessionStore2.getInstance().hasCustomer() && address != null) {
            SoloApi api = SoloApi.createAddressService();
            String deviceId = SessionStore2.getInstance().getUserId();
            String addrId = address.getId();
            CallbackDispatcher cb = new CallbackDispatcher(2, this, address, false);
            api.enqueue(((CustomerService) api.service).getCustomerAddress(RequestHeaders.instance.buildJsonHeaders(),
                    deviceId, addrId), cb);
        } else if (SessionStore.getInstance().getOrderDeliveryAddress() != null) {
            String addrStr = SessionStore.getInstance().getOrderDeliveryAddress();
            ((MenuView) view).showNotice(addrStr);
        }
    }

    // ── validateAndAdd ──────────────────────────────────────────────────
    public final void validateAndAdd(boolean deferPrice) {
        // Runs the same checks as the validating path of setupSelectedItem. On success it always
        // adds with the caller's deferPrice and never opens the item page.
        ArrayList validGroups = new ArrayList();
        Iterator groupIt = selectedItem.getModifierGroups().iterator();
        while (groupIt.hasNext()) {
            ModifierGroup grp = (ModifierGroup) groupIt.next();
            VisibilityConfig vc = grp.getAttributes().getVisibilityConfig();
            if (vc == null || vc.getInitialValue() == null) {
                validGroups.add(grp);
            } else if (!vc.getInitialValue().equalsIgnoreCase("hidden")) {
                validGroups.add(grp);
            }
        }

        boolean failed = false;
        Iterator it = validGroups.iterator();
        while (it.hasNext()) {
            ModifierGroup group = (ModifierGroup) it.next();
            int selectedCount = 0;
            Iterator itemIt = group.getModifierItems().iterator();
            while (itemIt.hasNext()) {
                ModifierItem mi = (ModifierItem) itemIt.next();
                if (mi.getAttributes().isSelected()) {
                    selectedCount = OrderItemUtils.addQuantity(mi, selectedCount);
                }
            }
            int minimum = group.getAttributes().getMinimum();
            if (selectedCount < minimum) {
                SessionStore ss = SessionStore.getInstance();
                String msg = ss.translateOrDefault("modifier_minimum_limit",
                        "Minimum number of extras (x) not reached for (y)");
                msg = msg.replace("(x)", String.valueOf(minimum));
                msg = msg.replace("(y)", group.getAttributes().getName());
                ((MenuView) view).showWarning(msg);
                failed = true;
                break;
            }
        }

        if (!failed) {
            failed = hasMinimumViolations();
        }

        if (!failed) {
            selectedItem.getAttributes().setNotes(notes);
            addItemToCart(deferPrice);
        }
    }

    // ── loadItemsByIds ──────────────────────────────────────────────────
    public final LinkedList loadItemsByIds(MenuCategory category, AppDatabase db) {
        // The category's item ids come from the item table, and the view resolves each id to JSON.
        // Ids without text are skipped, and a parse error is not caught here but passes to the
        // caller.
        LinkedList items = new LinkedList();
        List itemIds = db.menuItemDao().findAllIdsByMenuCategoryId(category.getId());
        for (int i = 0; i < itemIds.size(); i++) {
            String itemId = (String) itemIds.get(i);
            String itemJson = ((MenuView) view).resolveText(itemId);
            if (itemJson != null && !itemJson.isEmpty()) {
                Gson gson = GsonProvider.gson();
                MenuItem mi = gson.fromJson(itemJson, MenuItem.class);
                items.add(mi);
            }
        }
        return items;
    }

    // ── fetchItem ───────────────────────────────────────────────────────
    public final void fetchItem(int itemIdInt, boolean isRecommendation) {
        // The numeric id is sent as a string to getFavoriteItems. ItemFetchCallback keeps the int
        // id and the recommendation flag for handling the answer.
        SoloApi api = SoloApi.createAddressService();
        String deviceId = SessionStore2.getInstance().getUserId();
        String itemIdStr = String.valueOf(itemIdInt);
        ItemFetchCallback cb = new ItemFetchCallback(itemIdInt, 2, this, isRecommendation);
        api.enqueue(((CustomerService) api.service).getFavoriteItems(RequestHeaders.instance.buildJsonHeaders(),
                deviceId, itemIdStr), cb);
    }

    // ── loadMenu ────────────────────────────────────────────────────────
    public final void loadMenu(boolean force, boolean isOrderType, boolean deleteMenu, boolean skipCacheCheck) {
        // The in-memory menu is cleared before a source is chosen, so the slider lists stay empty
        // until the cache task or the fetch refills them.
        categories.clear();
        visibleCategories.clear();
        categoryExclusions.clear();
        AppDatabase db = AppDatabase.getInstance();
        String appId = SessionStore.getInstance().getApplication().getId();

        boolean designIsDefault = SessionStore.getInstance().getApplication().getAttributes().getHomeScreenDesign().equalsIgnoreCase("default");

        // use the cached menu while it is fresh
        if ((!force && (designIsDefault || !isOrderType) || !SessionStore.getInstance().hasOrderTypeMenus())
                && !deleteMenu
                && db.menuCategoryEntityDao().hasByApplication(appId)
                && (skipCacheCheck || new Date().getTime()
                - SessionStore.getInstance().preferences.getLong("MenuCached", 0L) < 300000L)) {
            // The cache is used when all of these hold. First, either the call is not forced and
            // is a default-design or non-order-type load, or the session has no order-type menus.
            // Second, deleteMenu is false and categories are stored for this application. Third,
            // skipCacheCheck is set or the MenuCached time is under 300000 ms old; for example, 4
            // minutes old is reused and 6 minutes old is fetched again.
            Executor es = Executors.newSingleThreadExecutor();
            es.execute(new MenuCategoryCacheTask(db, this, appId));
            return;
        }
        // Otherwise every menu table for this application is emptied on the calling thread before
        // fetchMenu runs. If the fetch then gives up, fetchMenu finds no stored categories and
        // reports that no menu was found.
        db.menuCategoryDao().deleteByApplication(appId);
        db.menuItemDao().deleteByApplication(appId);
        db.modifierGroupDao().deleteByApplication(appId);
        db.modifierItemDao().deleteByApplication(appId);
        db.ingredientDao().deleteByApplication(appId);
        db.allergenDao().deleteByApplication(appId);
        db.menuCategoryEntityDao().deleteByApplication(appId);
        db.menuItemEntityDao().deleteByApplication(appId);
        fetchMenu(force);
    }

    // ── getCategoryAt ───────────────────────────────────────────────────
    public final MenuCategory getCategoryAt(int index) {
        // Prefers visibleCategories. An index past its end falls back to the filtered categories,
        // where an index beyond the end returns the last one; for example, index 7 with five
        // categories gives the fifth. The result is null only when nothing is loaded, and a
        // negative index throws.
        if (!visibleCategories.isEmpty() && index < visibleCategories.size()) {
            return (MenuCategory) visibleCategories.get(index);
        }
        if (!categories.isEmpty()) {
            ArrayList filtered = filterCategories(categories);
            int sz = filtered.size();
            if (sz != 0) {
                if (sz > index) {
                    return (MenuCategory) filtered.get(index);
                }
                return (MenuCategory) filtered.get(sz - 1);
            }
        }
        return null;
    }

    // ── findCategoryOf ──────────────────────────────────────────────────
    public final MenuCategory findCategoryOf(MenuItem targetItem) {
        // A non-zero categoryId is compared as its decimal string with category ids, exactly and
        // case-sensitively, so 42 matches "42" but not "042". Only a categoryId of 0 falls back to
        // scanning for the item id, and null means nothing matched.
        ArrayList filtered = filterCategories(categories);
        int catId = targetItem.getAttributes().getCategoryId();
        if (catId != 0) {
            Iterator it = filtered.iterator();
            while (it.hasNext()) {
                MenuCategory cat = (MenuCategory) it.next();
                String catIdStr = cat.getId();
                if (String.valueOf(catId).equals(catIdStr)) {
                    return cat;
                }
            }
        } else {
            Iterator catIt = filtered.iterator();
            while (catIt.hasNext()) {
                MenuCategory cat = (MenuCategory) catIt.next();
                Iterator itemIt = cat.getMenuItems().iterator();
                while (itemIt.hasNext()) {
                    MenuItem mi = (MenuItem) itemIt.next();
                    if (mi.getId().equals(targetItem.getId())) {
                        return cat;
                    }
                }
            }
        }
        return null;
    }

    // ── fetchMenu ───────────────────────────────────────────────────────
    public final void fetchMenu(boolean force) {
        AppDatabase db = AppDatabase.getInstance();
        // While retryCount is at most 3, a MenuFetchTask runs on a one-off executor; shutdown
        // still lets the submitted task finish. Past that, stored categories are loaded if any
        // exist, and otherwise the translated no_menu_found text is shown.
        if (retryCount <= 3) {
            ExecutorService es = Executors.newSingleThreadExecutor();
            es.execute(new MenuFetchTask(this, force, db));
            es.shutdown();
        } else {
            String appId = SessionStore.getInstance().getApplication().getId();
            if (!db.menuCategoryEntityDao().hasByApplication(appId)) {
                SessionStore ss = SessionStore.getInstance();
                String msg = ss.translateOrDefault("no_menu_found", "No menu found");
                ((MenuView) view).showMessage(msg);
            } else {
                loadCategoriesFromDb(db);
            }
        }
    }

    // ── loadItemAsync ───────────────────────────────────────────────────
    public final void loadItemAsync(String itemId, boolean showAlt) {
        // The MenuItemLoader receives the id and showAlt and runs once on its own executor;
        // shutdown still lets it finish.
        ExecutorService es = Executors.newSingleThreadExecutor();
        AppDatabase db = AppDatabase.getInstance();
        es.execute(new MenuItemLoader(this, db, itemId, showAlt, 1));
        es.shutdown();
    }

    // ── getItemData ─────────────────────────────────────────────────────
    public final String getItemData(AppDatabase db, String itemId) {
        // Sources are tried in order: the view's resolveText when the key equals
        // YOUR_APPLICATION_KEY, then the stored JSON for this application and id, then
        // resolveText. Any exception in the lookup also ends in resolveText, and callers treat a
        // null or empty result as missing.
        try {
            if (AppHelper.getApplicationKey().equalsIgnoreCase("YOUR_APPLICATION_KEY")) {
                return ((MenuView) view).resolveText(itemId);
            }
            String appId = SessionStore.getInstance().getApplication().getId();
            MenuItemDb itemDb = db.menuItemDao().findByApplicationAndId(appId, itemId);
            if (itemDb != null) {
                return itemDb.data;
            }
            return ((MenuView) view).resolveText(itemId);
        } catch (Exception e) {
            return ((MenuView) view).resolveText(itemId);
        }
    }

    // ── calculatePrice ──────────────────────────────────────────────────
    public final double calculatePrice(int sizeIndex, MenuItem item) {
        // Works on any item passed in, including cart items. It returns the price of one unit and
        // sends that price times the quantity to the view. The sizeIndex argument is not read.
        String userId = null;
        if (SessionStore.getInstance().getOrderStore() != null) {
            userId = OrderItemUtils.currentUserId();
        }
        double total = item.getPrice(userId);
        int selectedSizeIdx = 0;

        // For items with sizes the base price is set to 0 unless the item is a promotion. The
        // first selected size's price is then added, and its position picks the combo entry below.
        if (OrderItemUtils.sizeCount(item) > 0) {
            if (!item.getIsPromotion()) {
                total = 0.0;
            }
            Iterator szIt = OrderItemUtils.sizesIterator(item);
            int index = 0;
            while (szIt.hasNext()) {
                ModifierItem sz = (ModifierItem) szIt.next();
                if (sz.getAttributes().isSelected()) {
                    total = OrderItemUtils.addPrice(sz, total);
                    selectedSizeIdx = index;
                    break;
                }
                index++;
            }
        }

        // drinks
        Iterator drIt = OrderItemUtils.drinksIterator(item);
        // Only the first selected drink and the first selected fries item are priced, each through
        // OrderItemUtils.addPrice.
        while (drIt.hasNext()) {
            ModifierItem dr = (ModifierItem) drIt.next();
            if (dr.getAttributes().isSelected()) {
                total = OrderItemUtils.addPrice(dr, total);
                break;
            }
        }

        // fries
        Iterator frIt = OrderItemUtils.friesIterator(item);
        while (frIt.hasNext()) {
            ModifierItem fr = (ModifierItem) frIt.next();
            if (fr.getAttributes().isSelected()) {
                total = OrderItemUtils.addPrice(fr, total);
                break;
            }
        }

        // modifier groups
        Iterator groupIt = item.getModifierGroups().iterator();
        while (groupIt.hasNext()) {
            ModifierGroup group = (ModifierGroup) groupIt.next();
            VisibilityConfig vc = group.getAttributes().getVisibilityConfig();
            if (vc != null && vc.getInitialValue() != null
                    && vc.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            // qty is the running count after this item, not the item's own quantity. While
            // freeCount is under the allowance, an item that keeps the count below it is free. One
            // that reaches or passes it pays price times the excess; for example, qty 3 against a
            // free count of 2 adds the price once. Later items pay price times quantity.
            int freeCount = 0;
            Iterator modIt = group.getModifierItems().iterator();
            while (modIt.hasNext()) {
                ModifierItem mi = (ModifierItem) modIt.next();
                if (mi.getAttributes().isSelected()) {
                    if (group.getAttributes().getFreeModifiersCount() > 0
                            && freeCount < group.getAttributes().getFreeModifiersCount()) {
                        int qty = OrderItemUtils.addQuantity(mi, freeCount);
                        if (qty < group.getAttributes().getFreeModifiersCount()) {
                            freeCount = OrderItemUtils.addQuantity(mi, freeCount);
                        } else {
                            // only the quantity beyond the free allowance is charged
                            freeCount = group.getAttributes().getFreeModifiersCount();
                            total += mi.getAttributes().getPrice()
                                    * (double) (qty - group.getAttributes().getFreeModifiersCount());
                        }
                    } else {
                        total += mi.getAttributes().getPrice() * (double) mi.getAttributes().getQuantity();
                    }
                }
            }
        }

        // ingredients
        Iterator ingIt = item.getIngredients().iterator();
        // A selected ingredient adds its price once, whatever its quantity.
        while (ingIt.hasNext()) {
            Ingredient ing = (Ingredient) ingIt.next();
            if (ing.getAttributes().isSelected()) {
                total += ing.getAttributes().getPrice();
            }
        }

        // combo components
        try {
            // The combo entry at the first selected size's position is priced. Each selected
            // component item adds its price unless the item is sandwich-only, and its selected
            // modifiers add price times quantity with no free allowance. An exception, such as a
            // missing entry, is printed and keeps whatever was added before it.
            if (item.isCombo) {
                Iterator compIt = item.combo.get(selectedSizeIdx).components.iterator();
                while (compIt.hasNext()) {
                    MenuItemComponents comp = (MenuItemComponents) compIt.next();
                    for (int ci = 0; ci < comp.items.size(); ci++) {
                        ComponentModifierItem cmi = comp.items.get(ci);
                        if (!cmi.selected) continue;
                        if (!item.isSandwichOnly()) {
                            total += cmi.price;
                        }
                        if (!cmi.modifierGroups.isEmpty()) {
                            Iterator mgIt = cmi.modifierGroups.iterator();
                            while (mgIt.hasNext()) {
                                ModifierGroup mg = (ModifierGroup) mgIt.next();
                                for (int mi2 = 0; mi2 < mg.getModifierItems().size(); mi2++) {
                                    if (mg.getModifierItems().get(mi2).getAttributes().isSelected()) {
                                        total += mg.getModifierItems().get(mi2).getAttributes().getPrice()
                                                * (double) mg.getModifierItems().get(mi2).getAttributes().getQuantity();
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

        ((MenuView) view).setPriceTotal(total * (double) item.getAttributes().getQuantity());
        return total;
    }

    // ── getCartTotal ────────────────────────────────────────────────────
    public final double getCartTotal() {
        // Adds up calculatePrice times quantity over the session cart, and an empty cart gives
        // 0.0. Each calculatePrice call also sets the view's price total for that item.
        List cartItems = SessionStore.getInstance().getCartMenuItems();
        double total = 0.0;
        Iterator it = cartItems.iterator();
        while (it.hasNext()) {
            MenuItem mi = (MenuItem) it.next();
            total += calculatePrice(-1, mi) * (double) mi.getAttributes().getQuantity();
        }
        return total;
    }

    // ── countModifiers ──────────────────────────────────────────────────
    public final int countModifiers(ModifierGroup group) {
        // With a group, it returns that group's item count. With null, it adds up the item counts
        // of all of selectedItem's groups, hidden ones included.
        if (group != null) {
            return group.getModifierItems().size();
        }
        int total = 0;
        Iterator it = selectedItem.getModifierGroups().iterator();
        while (it.hasNext()) {
            ModifierGroup mg = (ModifierGroup) it.next();
            total += mg.getModifierItems().size();
        }
        return total;
    }

    // ── fetchSettings ───────────────────────────────────────────────────
    public final void fetchSettings() {
        // The shared SoloApi.defaultInstance is created on first use with a RecentOrderService
        // from DynamicHolder.cachedInstance and reused afterwards. The request asks for recently
        // ordered items and hands the answer to a MenuResponseCallback.
        if (SoloApi.defaultInstance == null) {
            SoloApi instance = new SoloApi();
            DynamicHolder dh = DynamicHolder.cachedInstance;
            instance.service = (RecentOrderService) dh.createApi(RecentOrderService.class);
            SoloApi.defaultInstance = instance;
        }
        SoloApi api = SoloApi.defaultInstance;
        RecentOrderService service = (RecentOrderService) api.service;
        api.enqueue(service.getRecentOrderedItems(RequestHeaders.instance.buildJsonHeaders()),
                new MenuResponseCallback(this, 2));
    }

    /**
     * The order store was refreshed (ResponseDispatcher 26, once the session and the view hold it): the visible
     * categories are again those not excluded at its location, as setMenuCategories picks them, and are shown.
     */
    public final void onStoreUpdated() {
        Store store = SessionStore.getInstance().getOrderStore();
        // Does nothing without an order store or before any categories are loaded.
        if (store == null || categories.isEmpty()) {
            return;
        }
        visibleCategories.clear();
        for (Object item : categories) {
            MenuCategory category = (MenuCategory) item;
            // Reads each category's own excluded locations rather than the categoryExclusions map.
            if (!category.getExcludedLocations().contains(store.getId())) {
                visibleCategories.add(category);
            }
        }
        Collections.sort(visibleCategories, new CategoryComparator(15));
        ((MenuView) view).showSliders(visibleCategories);
    }

    // ── fetchStoreMenu ──────────────────────────────────────────────────
    public final void fetchStoreMenu() {
        // Without an order store nothing is requested. Otherwise the store's location record is
        // fetched by id and handed to a ResponseDispatcher with the store.
        Store store = SessionStore.getInstance().getOrderStore();
        if (store != null) {
            SoloApi api = SoloApi.createPromoService();
            String storeId = store.getId();
            ResponseDispatcher callback = new ResponseDispatcher(26, this, store);
            api.enqueue(((LocationService) api.service).getLocationById(storeId,
                    RequestHeaders.instance.buildJsonHeaders()), callback);
        }
    }

    // ── the home menu screen's calls ────────────────────────────────────

    /**
     * The offers (campaigns) the home page's coupons strip lists: NewMenuHomePageFragment shows the strip when this is
     * not empty, and MenuItemAdapter kind 2 binds each entry as a Campaign. They are pendingList, which
     * MenuResponseCallback's campaigns answer fills (the active ones, with their promotions) before it calls
     * showMenuCategories with the same list.
     */
    public final List<Campaign> getCampaigns() {
        return pendingList;
    }

    /**
     * Returns the same live pendingList as getCampaigns, not a copy.
     */
    public final List<Campaign> getLatestOffersList() {
        return pendingList;
    }

    /** Sets up the screen's views, fonts and translations. */
    public final void initialize() {
        initViews();
    }

    /** Loads the menu again; force skips the cached copy. */
    public final void reload(boolean force) {
        // Never takes the order-type or delete paths, so unless forced the cached menu is reused
        // while it is under five minutes old.
        loadMenu(force, false, false, false);
    }

    /** Asks for a store list when the application's location rules call for one. */
    public final void requestLocation() {
        checkLocationRequired();
    }

    /** Shows the chosen order address (fetched again for a signed-in customer). */
    public final void setupLocation() {
        loadAddress();
    }

    public final void refreshView() {
        ((MenuView) view).refreshView();
    }

    /** The item the item page is putting together (selectedItem), as its ingredient toggle reads it (CheckoutCallbacks). */
    public final MenuItem getCurrentState() {
        return selectedItem;
    }

    /** After an ingredient toggle the item's price is worked out and shown again, as after every other selection. */
    public final double refresh(int sizeIndex, MenuItem item) {
        return calculatePrice(sizeIndex, item);
    }

    /** Prepares and shows selectedItem (sizes, groups, prices). */
    public final void loadSelectedItem(boolean validate) {
        setupSelectedItem(validate);
    }

    /** Loads the menu item with this id and opens it. */
    public final void selectItem(String menuItemId) {
        // Passes showAlt false, whereas openItem's background load passes true.
        loadItemAsync(menuItemId, false);
    }

    /** Opens the item with this id (a tapped home card): loaded like selectItem. */
    public final void openMenuItem(String menuItemId) {
        loadItemAsync(menuItemId, false);
    }

    /** The search field's query: matching items go to searchResults (searchItems). */
    public final void searchMenuItems(String query) {
        searchItems(query);
    }
}

/*
 * Loads the enabled, non-empty menu categories for one application from the local database into
 * the presenter's own collections, then passes the ones visible at the current order store to the
 * view as sliders. It also caches each category with the ids of its items as JSON in session
 * preferences. run() changes the presenter's lists and exclusion map in place and appends to them
 * without clearing them first.
 */
package com.zenmefen.menu;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.database.entities.MenuCategoryEntity;
import com.zenmefen.database.entities.MenuItemEntity;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import sorting.CategoryComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class MenuCategoryCacheTask implements Runnable {
    public final AppDatabase database;
    public final String applicationId;
    public final MenuPresenter target;

    public MenuCategoryCacheTask(AppDatabase database, MenuPresenter target, String applicationId) {
        this.target = target;
        this.database = database;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
        MenuPresenter presenter = target;
        ArrayList<MenuCategory> visibleCategories = presenter.visibleCategories;
        HashMap<String, HashSet<MenuCategory>> categoryExclusions = presenter.categoryExclusions;
        ArrayList<MenuCategory> categories = presenter.categories;

        // Checked once per run; with no order store selected, no category is hidden by location.
        boolean hasStore = SessionStore.getInstance().getOrderStore() != null;
        AppDatabase db = database;

        for (MenuCategoryEntity categoryEntity : db.menuCategoryEntityDao().getAllByApplication(applicationId)) {
            MenuCategory category = MenuCategoryEntity.Companion.toDomain(categoryEntity);

            // Exclusions are recorded before the enabled and item checks, so disabled or itemless
            // categories still appear in the map under each of their excluded locations.
            if (!category.getExcludedLocations().isEmpty()) {
                for (String location : category.getExcludedLocations()) {
                    if (categoryExclusions.containsKey(location)) {
                        categoryExclusions.get(location).add(category);
                    } else {
                        HashSet<MenuCategory> categorySet = new HashSet<>();
                        categorySet.add(category);

                        categoryExclusions.put(location, categorySet);
                    }
                }
            }

            //Only Enabled Categories
            if (category.getEnabled() != 1) {
                continue;
            }
            //IF Category Has no Item pls DONT show it at all
            List<MenuItemEntity> menuItemEntities = db.menuItemEntityDao().findAllByMenuCategoryId(applicationId, category.getId());
            // A category with no items is skipped entirely and reaches neither list.
            if(menuItemEntities.size() > 0) {
                category.setMenuItems(MenuItemEntity.Companion.toDomain(menuItemEntities));
                categories.add(category);
            } else {
                continue;
            }

            // A category excluded at the current store still stays in categories but is kept out
            // of visibleCategories.
            if(hasStore && category.getExcludedLocations().contains(SessionStore.getInstance().getOrderStore().getId())){
                continue;
            }
            visibleCategories.add(category);

        }

        Collections.sort(visibleCategories, new CategoryComparator(16));

        // Duplicates are removed by MenuCategory equality; passing through a HashSet also drops
        // the order the categories had.
        HashSet<MenuCategory> uniqueList = new HashSet<>(categories);

        categories.clear();
        categories.addAll(uniqueList);

        ((MenuView)presenter.view).showSliders(visibleCategories);

        // This catch covers the loop over categories, which throws if another thread changes that
        // shared list while it is being iterated.
        try {
            HashMap<String, Pair<MenuCategory, HashSet<String>>> menuCategoryItems = new HashMap<>();

            for (MenuCategory category: categories) {
                HashSet<String> itemList = new HashSet<>();

                for (MenuItem item : MenuPresenter.loadMenuItems(presenter, category, db)) {
                    itemList.add(item.getId());
                }

                Pair<MenuCategory, HashSet<String>> categoryPair = new Pair<>(category, itemList);

                // Keyed by category id, so a later category with the same id replaces the earlier
                // entry.
                menuCategoryItems.put(category.getId(), categoryPair);
            }

            SessionStore sessionStore = SessionStore.getInstance();

            try {
                String menuCategoryItemsJson = new Gson().toJson(menuCategoryItems);

                SharedPreferences.Editor editor = sessionStore.preferences.edit();
                editor.putString("MenuCategories", menuCategoryItemsJson);
                // apply() writes to storage asynchronously; if serialization fails, the error is
                // only logged and the previously stored value stays.
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
    }
}

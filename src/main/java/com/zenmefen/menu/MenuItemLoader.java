/*
 * Loads menu data into a shared MenuPresenter in one of two ways: it either builds one selected
 * menu item from stored JSON rows, or it stores a full menu response and rebuilds the category
 * lists. The task type fixed at construction picks the path in run. Types 0 and 1 take a String
 * item id and read allergens, ingredients, modifier groups and modifiers back from AppDatabase,
 * localizing each with the current language tag. Any other type, set to 2 by the JSONObject
 * constructor, writes those tables. Results land on the presenter's selectedItem,
 * selectedCategory, categories, visibleCategories and categoryExclusions, and reach the user
 * through its MenuView.
 */
package com.zenmefen.menu;

import com.zenmefen.database.AppDatabase;
import com.zenmefen.database.entities.AllergenDb;
import com.zenmefen.database.entities.IngredientDb;
import com.zenmefen.database.entities.MenuCategoryEntity;
import com.zenmefen.database.entities.MenuItemDb;
import com.zenmefen.database.entities.MenuItemEntity;
import com.zenmefen.database.entities.ModifierGroupDb;
import com.zenmefen.database.entities.ModifierItemDb;
import com.zenmefen.database.responses.MenuCategoryItemResponse;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import app.menu.helper.MenuHelper;
import json.GsonProvider;
import io.reactivex.Observable;
import sorting.CategoryComparator;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose only entry point is run; every input is fixed in final fields at construction,
 * and output is written onto the presenter rather than returned.
 */
public final class MenuItemLoader implements Runnable {
    /**
     * Branch selector for run: 0 runs the inline item load, 1 runs loadMenuItem, and every other
     * value stores a menu response.
     */
    public final int taskType;
    public final AppDatabase database;
    /**
     * Shared presenter whose selected item, category lists and view this task reads and replaces.
     */
    public final MenuPresenter menuRepository;
    /**
     * Holds either a String item id (first constructor) or a JSONObject response (second); run
     * casts it by taskType, so the String constructor must be given 0 or 1 for the default
     * branch's JSONObject cast to hold.
     */
    public final Object argument;
    /**
     * For item loads it marks or shows the item as an upsell; for menu storing it hides categories
     * excluded at the order store.
     */
    public final boolean upsell;

    /**
     * Creates an item-loading task; i becomes taskType, so 0 runs the inline branch of run and 1
     * runs loadMenuItem.
     */
    public MenuItemLoader(MenuPresenter presenter, AppDatabase database, String itemId, boolean upsell, int i) {
        this.taskType = i;
        this.menuRepository = presenter;
        this.database = database;
        this.argument = itemId;
        this.upsell = upsell;
    }

    /**
     * Creates a menu-storing task; taskType 2 has no case label, so run takes the default branch.
     */
    public MenuItemLoader(MenuPresenter presenter, JSONObject response, AppDatabase database, boolean upsell) {
        this.taskType = 2;
        this.menuRepository = presenter;
        this.argument = response;
        this.database = database;
        this.upsell = upsell;
    }

    /**
     * Builds menuRepository.selectedItem from the stored JSON for the item id, fills its
     * allergens, ingredients, sizes and modifier groups from rows that the default branch wrote
     * through the same DAOs, then hands it to setupSelectedItem with the upsell flag. Unlike case
     * 0, it shows details only for non-upsell loads and never sets the item's upsell attribute.
     */
    private void loadMenuItem() {
        String itemData = menuRepository.getItemData(this.database, (String) this.argument);
        MenuView view = (MenuView) menuRepository.view;
        // A null or empty payload means the item is not held locally, and the else branch shows
        // the translated item_no_longer_available message instead.
        if (itemData != null && !itemData.isEmpty()) {
            final String appId = SessionStore.getInstance().getApplication().getId();
            this.menuRepository.selectedItem =  GsonProvider.getGson().fromJson(itemData, MenuItem.class);
            MenuHelper.parseCustomField(menuRepository.selectedItem);
            // A category is only built when none is selected yet; it carries just the id taken
            // from the stored item entity.
            if (menuRepository.selectedCategory == null) {
                MenuCategory category = new MenuCategory();
                category.setId(this.database.menuItemEntityDao().findById(appId, (String) this.argument).getMenuCategoryId());
                menuRepository.selectedCategory = category;
            }

            if (menuRepository.selectedItem.isCombo){
                view.hideError();
            }

            // Upsell loads skip showing details here, but setupSelectedItem still receives the
            // flag at the end.
            if (!upsell)
                view.showItemDetails(menuRepository.selectedItem);
            // Allergen rows are fetched by the item's allergen ids, and only the rows the query
            // returns are converted below.
            List<AllergenDb> allergensDb = this.database.allergenDao()
                    .findAllByApplicationAndIds(
                            appId,
                            menuRepository.selectedItem.getAllergensIds()
                                    .toArray(new String[menuRepository.selectedItem
                                            .getAllergensIds().size()]));
            List<Allergen> allergensDbConverted = new LinkedList<>();
            for (AllergenDb allergen : allergensDb) {
                // Each row's data is the raw JSON saved by the default branch, parsed back into
                // AllergenCdn and localized with the current language tag.
                allergensDbConverted.add(AllergenCdn.convert(
                        GsonProvider.getGson().fromJson(
                                allergen.data,
                                AllergenCdn.class),
                        DynamicHolder.getInstance().getLanguageTag()));
            }

            // The integer picks a CategoryComparator ordering; every sort call in this class
            // passes its own distinct value.
            Collections.sort(allergensDbConverted,new CategoryComparator(23));
            menuRepository.selectedItem.setAllergens(allergensDbConverted);


            List<IngredientDb> ingredientsDb;
            // Reference ingredients are keyed by ingredient id so that each stored row, whose CDN
            // id is that ingredient id, can be matched back to its reference entry.
            HashMap<String, Ingredient> ingredientsTemp = new HashMap<>();

            for (Ingredient ingredient: menuRepository.selectedItem.getIngredientIds() ) {
                ingredientsTemp.put(ingredient.getIngredientId(), ingredient);
            }

            ingredientsDb = this.database.ingredientDao()
                    .findAllByApplicationAndIds(
                            appId,
                            ingredientsTemp.keySet()
                                    .toArray(new String[ingredientsTemp
                                            .size()]));

            List<Ingredient> ingredientsDbConverted = new LinkedList<>();
            for (IngredientDb ingredient : ingredientsDb) {
                IngredientCdn ingredintCdn =  GsonProvider.getGson().fromJson(
                        ingredient.data,
                        IngredientCdn.class);
                Ingredient convertedIngredient = IngredientCdn.convert(ingredintCdn,
                        DynamicHolder.getInstance().getLanguageTag());
                // The localized ingredient takes the id of the item's own reference entry, not the
                // CDN id; for example, a reference with ingredientId "7" and id "31" yields a
                // converted ingredient with id "31".
                convertedIngredient.setId(ingredientsTemp.get(ingredintCdn.getId()).getId());

                ingredientsDbConverted.add(convertedIngredient);
            }

            Collections.sort(ingredientsDbConverted,new CategoryComparator(24));

            menuRepository.selectedItem.setIngredients(ingredientsDbConverted);

            List<ModifierGroupDb> modifierGroupsDb;
            // Starts as an empty group, so setSizes always receives a value even when no SIZES
            // group is stored.
            ModifierGroup sizes = new ModifierGroup();
            List<ModifierGroup> modifierGroupDbConverted = new LinkedList<>();

            // Reference groups from the item, keyed by group id, supply the exclusions, modifier
            // order and per-item overrides applied below.
            HashMap<String, ModifierGroup> modifierGroupMap = new HashMap<>();
            // Maps each modifier id to its position in the reference group's list; it is shared by
            // all groups of the item, and each group reads the positions it has just recorded.
            HashMap<String, Integer> modifiersDisplayOrderMap = new HashMap<>();

            for (ModifierGroup modifierGroup: menuRepository.selectedItem.getModifierGroupIds() ) {
                modifierGroupMap.put(modifierGroup.getId(), modifierGroup);
            }

            modifierGroupsDb = this.database.modifierGroupDao()
                    .findAllByApplicationAndIds(
                            appId,
                            modifierGroupMap.keySet()
                                    .toArray(new String[modifierGroupMap
                                            .size()]));


            // Only groups found in the database are iterated, so a reference group with no stored
            // row is left out of the item.
            for (ModifierGroupDb modifierGroup : modifierGroupsDb) {
                ModifierGroupCdn modifierGroupItem = GsonProvider.getGson().fromJson(
                        modifierGroup.data,
                        ModifierGroupCdn.class);
                MenuHelper.parseCdnCustomField(modifierGroupItem);
                List<ModifierItemDb> modifierItemsDb;
                List<ModifierItem> modifierItemListDbConverted = new LinkedList<>();
                List<String> modifierItemsIds = new ArrayList<>();
                // Exclusions arrive as Integers and are turned into strings so they compare with
                // the String modifier ids; for example, 42 becomes "42".
                ArrayList<Integer> excludedModifiersId = modifierGroupMap.get(modifierGroupItem.getId()).getExcludeModifiers();
                Set<String> excludedModifiersIdString = new HashSet<String>();
                for (Integer i : excludedModifiersId) {
                    excludedModifiersIdString.add(String.valueOf(i));
                }

                // currentStore may be null, and the excluded-location check below runs only when
                // it is not.
                Store currentStore = SessionStore.getInstance().getOrderStore();

                // further modifier ids to exclude, derived from the group and the current store
                excludedModifiersIdString.addAll((List) Observable.fromArray(new ModifierGroup[]{modifierGroupMap.get(modifierGroupItem.getId())})
                                .map(new ModifierGroupFilter(currentStore, 5))
                                .flatMap(modifiers -> Observable.fromIterable((List) modifiers))
                        .map(modifier -> ((ModifierItem) modifier).getId()).toList().blockingGet()
                );

                // Keeps non-excluded modifiers in reference order and records each one's index.
                // With modifiers [A, B, C] and B excluded, A gets 0 and C gets 2, and indexOf
                // returns the first equal entry.
                for (ModifierItem modifierItem : modifierGroupMap.get(modifierGroupItem.getId()).getModifiers()) {
                    if (!excludedModifiersIdString.contains(modifierItem.getId())) {
                        modifierItemsIds.add(modifierItem.getId());
                        //get the modifier display order from the modifier group to keep it in mind
                        modifiersDisplayOrderMap.put(modifierItem.getId(),modifierGroupMap.get(modifierGroupItem.getId()).getModifiers().indexOf(modifierItem));
                    }

                }


                // Only the surviving ids are queried, so excluded modifiers never reach
                // conversion.
                modifierItemsDb = this.database.modifierItemDao()
                        .findAllByApplicationAndIds(
                                appId,
                                modifierItemsIds.toArray(new String[modifierItemsIds.
                                        size()]));

                for (ModifierItemDb modifierItems : modifierItemsDb) {
                    ModifierItem modifierItem = ModifierItemCdn.convert( GsonProvider.getGson().fromJson(
                            modifierItems.data,
                            ModifierItemCdn.class), DynamicHolder.getInstance().getLanguageTag());
                    boolean shouldShow = true;

                    // A modifier whose minimum is exactly 1 starts selected; any other minimum,
                    // such as 0 or 2, starts unselected.
                    modifierItem.getAttributes().setSelected( modifierItem.getAttributes().getMinimum() == 1 ? true : false);
                    // The stored display order is replaced by the recorded reference position, so
                    // the sort below follows the item's own modifier order.
                    if (modifiersDisplayOrderMap.containsKey(modifierItem.getId()) && modifiersDisplayOrderMap.get(modifierItem.getId()) != null)
                        modifierItem.getAttributes().setDisplayOrder(modifiersDisplayOrderMap.get(modifierItem.getId()));

                    //if the modifiers has excluded locations and selected store exists in them thus it's already excluded and shouldn't add it
                    if((currentStore != null)
                            && (shouldShow) && (Boolean) Observable.fromIterable(modifierItem.getAttributes().getExcludedLocations())
                            .any(new ModifierGroupFilter(currentStore, 6)).blockingGet()){
                        // any() yields true once one excluded location matches the filter built
                        // for the current store, and that modifier is then dropped from the group.
                        shouldShow = false;
                    }


                    if (shouldShow){
                        modifierItemListDbConverted.add(modifierItem);
                    }
                }

                // Sorting happens after the display orders are overwritten, so the reference
                // positions drive it.
                Collections.sort(modifierItemListDbConverted,new CategoryComparator(25));

                ModifierGroup modifierGroupConverted = ModifierGroupCdn.convert(
                        modifierGroupItem,
                        DynamicHolder.getInstance().getLanguageTag());
                // When the item carries a reference copy of this group, its limits, display order,
                // free count, defaults and visibility override the stored CDN values; without one,
                // the CDN values stay.
                ModifierGroup modifierGroupLoacl = modifierGroupMap.get(modifierGroupConverted.getId());
                if (modifierGroupLoacl != null){
                    modifierGroupConverted.getAttributes().setMinimum(modifierGroupLoacl.getMin());
                    modifierGroupConverted.getAttributes()
                            .setMaximum(modifierGroupLoacl.getMax());
                    modifierGroupConverted.getAttributes()
                            .setDisplayOrder(modifierGroupLoacl.getDisplayOrder());
                    modifierGroupConverted.getAttributes()
                            .setFreeModifiersCount(modifierGroupLoacl.getFreeModifiersCount());

                    // Default modifiers are copied into a new list, so adding to or removing from
                    // the converted group's list leaves the reference list unchanged.
                    modifierGroupConverted.setDefaultModifiers(new ArrayList<>(modifierGroupLoacl.getDefaultModifiers()));
                    modifierGroupConverted.getAttributes()
                            .setVisibilityConfig(modifierGroupLoacl.getVisibilityConfig());
                }
                modifierGroupConverted.setModifierItems(modifierItemListDbConverted);

                // The type was set when the row was stored. A SIZES group goes to setSizes instead
                // of the group list, and if several are stored, the last one read wins.
                if (modifierGroup.type == ModifierGroupType.SIZES.getValue()) {
                    sizes = modifierGroupConverted;
                } else {
                    modifierGroupDbConverted.add(modifierGroupConverted);
                }
            }

            menuRepository.selectedItem.setSizes(sizes);
            // Sizes are not part of this sort because they were kept out of
            // modifierGroupDbConverted.
            Collections.sort(modifierGroupDbConverted,new CategoryComparator(26));
            menuRepository.selectedItem.setModifierGroups(modifierGroupDbConverted);
            // Runs only after every list is set, so setupSelectedItem sees the complete item.
            menuRepository.setupSelectedItem(this.upsell);
        } else {
            view.showMessage(SessionStore.getInstance().translate("item_no_longer_available"));
        }
    }

    /**
     * Dispatches on taskType with arrow-form cases, which never fall through to the next case.
     */
    @Override
    public void run() {
        switch (taskType){

            // Does the same lookups as loadMenuItem, but it always shows details, writes the
            // upsell flag onto the item's attributes first, and ends with setupSelectedItem(false)
            // whatever the flag is.
            case 0 ->{
                String itemData = menuRepository.getItemData(this.database, (String) this.argument);
                MenuView view = (MenuView) menuRepository.view;
                if (itemData != null && !itemData.isEmpty()) {
                    final String appId = SessionStore.getInstance().getApplication().getId();
                    // Replaces any previously selected item on the shared presenter before the
                    // rest of the item is filled in.
                    menuRepository.selectedItem =  GsonProvider.getGson().fromJson(itemData, MenuItem.class);
                    MenuHelper.parseCustomField(menuRepository.selectedItem);
                    if (menuRepository.selectedCategory == null) {
                        MenuCategory category = new MenuCategory();
                        category.setId(this.database.menuItemEntityDao().findById(appId, (String) this.argument).getMenuCategoryId());
                        menuRepository.selectedCategory = category;
                    }

                    if (menuRepository.selectedItem.isCombo){
                        view.hideError();
                    }
                    // Set before showItemDetails so the view already knows whether this is an
                    // upsell item.
                    menuRepository.selectedItem.getAttributes().setUpsell(upsell);
                    view.showItemDetails(menuRepository.selectedItem);
                    List<AllergenDb> allergensDb = this.database.allergenDao()
                            .findAllByApplicationAndIds(
                                    appId,
                                    menuRepository.selectedItem.getAllergensIds()
                                            .toArray(new String[menuRepository.selectedItem
                                                    .getAllergensIds().size()]));
                    List<Allergen> allergensDbConverted = new LinkedList<>();
                    for (AllergenDb allergen : allergensDb) {
                        allergensDbConverted.add(AllergenCdn.convert(
                                GsonProvider.getGson().fromJson(
                                        allergen.data,
                                        AllergenCdn.class),
                                DynamicHolder.getInstance().getLanguageTag()));
                    }

                    // Uses comparator variant 19 where loadMenuItem passes 23; each list in this
                    // branch has its own variant from 19 to 22.
                    Collections.sort(allergensDbConverted,new CategoryComparator(19));
                    menuRepository.selectedItem.setAllergens(allergensDbConverted);


                    List<IngredientDb> ingredientsDb;
                    HashMap<String, Ingredient> ingredientsTemp = new HashMap<>();

                    // Keyed by ingredient id, as in loadMenuItem, so the id written back at the
                    // conversion step comes from the reference entry.
                    for (Ingredient ingredient: menuRepository.selectedItem.getIngredientIds() ) {
                        ingredientsTemp.put(ingredient.getIngredientId(), ingredient);
                    }

                    ingredientsDb = this.database.ingredientDao()
                            .findAllByApplicationAndIds(
                                    appId,
                                    ingredientsTemp.keySet()
                                            .toArray(new String[ingredientsTemp
                                                    .size()]));

                    List<Ingredient> ingredientsDbConverted = new LinkedList<>();
                    for (IngredientDb ingredient : ingredientsDb) {
                        IngredientCdn ingredintCdn =  GsonProvider.getGson().fromJson(
                                ingredient.data,
                                IngredientCdn.class);
                        Ingredient convertedIngredient = IngredientCdn.convert(ingredintCdn,
                                DynamicHolder.getInstance().getLanguageTag());
                        convertedIngredient.setId(ingredientsTemp.get(ingredintCdn.getId()).getId());

                        ingredientsDbConverted.add(convertedIngredient);
                    }

                    Collections.sort(ingredientsDbConverted,new CategoryComparator(20));

                    menuRepository.selectedItem.setIngredients(ingredientsDbConverted);

                    List<ModifierGroupDb> modifierGroupsDb;
                    ModifierGroup sizes = new ModifierGroup();
                    List<ModifierGroup> modifierGroupDbConverted = new LinkedList<>();

                    HashMap<String, ModifierGroup> modifierGroupMap = new HashMap<>();
                    HashMap<String, Integer> modifiersDisplayOrderMap = new HashMap<>();

                    // The maps are built fresh on each run, so nothing from an earlier load
                    // carries into this item's groups.
                    for (ModifierGroup modifierGroup: menuRepository.selectedItem.getModifierGroupIds() ) {
                        modifierGroupMap.put(modifierGroup.getId(), modifierGroup);
                    }

                    modifierGroupsDb = this.database.modifierGroupDao()
                            .findAllByApplicationAndIds(
                                    appId,
                                    modifierGroupMap.keySet()
                                            .toArray(new String[modifierGroupMap
                                                    .size()]));


                    for (ModifierGroupDb modifierGroup : modifierGroupsDb) {
                        ModifierGroupCdn modifierGroupItem = GsonProvider.getGson().fromJson(
                                modifierGroup.data,
                                ModifierGroupCdn.class);
                        MenuHelper.parseCdnCustomField(modifierGroupItem);
                        List<ModifierItemDb> modifierItemsDb;
                        List<ModifierItem> modifierItemListDbConverted = new LinkedList<>();
                        List<String> modifierItemsIds = new ArrayList<>();
                        ArrayList<Integer> excludedModifiersId = modifierGroupMap.get(modifierGroupItem.getId()).getExcludeModifiers();
                        Set<String> excludedModifiersIdString = new HashSet<String>();
                        // Integer exclusions become strings so they match String modifier ids in
                        // the contains test below.
                        for (Integer i : excludedModifiersId) {
                            excludedModifiersIdString.add(String.valueOf(i));
                        }

                        Store currentStore = SessionStore.getInstance().getOrderStore();

                        // further modifier ids to exclude, derived from the group and the current store
                        excludedModifiersIdString.addAll((List) Observable.fromArray(new ModifierGroup[]{modifierGroupMap.get(modifierGroupItem.getId())})
                                        .map(new ModifierGroupFilter(currentStore, 0))
                                        .flatMap(modifiers -> Observable.fromIterable((List) modifiers))
                                .map(modifier -> ((ModifierItem) modifier).getId()).toList().blockingGet());



                        // Only modifiers outside the combined exclusion set are queried, and each
                        // keeps its index in the reference list as its display order.
                        for (ModifierItem modifierItem : modifierGroupMap.get(modifierGroupItem.getId()).getModifiers()) {
                            if (!excludedModifiersIdString.contains(modifierItem.getId())) {
                                modifierItemsIds.add(modifierItem.getId());
                                //get the modifier display order from the modifier group to keep it in mind
                                modifiersDisplayOrderMap.put(modifierItem.getId(),modifierGroupMap.get(modifierGroupItem.getId()).getModifiers().indexOf(modifierItem));
                            }
                        }




                        modifierItemsDb = this.database.modifierItemDao()
                                .findAllByApplicationAndIds(
                                        appId,
                                        modifierItemsIds.toArray(new String[modifierItemsIds.
                                                size()]));

                        for (ModifierItemDb modifierItems : modifierItemsDb) {
                            ModifierItem modifierItem = ModifierItemCdn.convert( GsonProvider.getGson().fromJson(
                                    modifierItems.data,
                                    ModifierItemCdn.class), DynamicHolder.getInstance().getLanguageTag());
                            boolean shouldShow = true;

                            // Same preselection rule: only a minimum of exactly 1 marks the
                            // modifier selected.
                            modifierItem.getAttributes().setSelected( modifierItem.getAttributes().getMinimum() == 1 ? true : false);
                            if (modifiersDisplayOrderMap.containsKey(modifierItem.getId()) && modifiersDisplayOrderMap.get(modifierItem.getId()) != null)
                                modifierItem.getAttributes().setDisplayOrder(modifiersDisplayOrderMap.get(modifierItem.getId()));

                            // Same excluded-location check as in loadMenuItem, here with filter
                            // variant 1 and skipped when no order store is set.
                            if((currentStore != null )
                                    && (shouldShow) && (Boolean) Observable.fromIterable(modifierItem.getAttributes().getExcludedLocations())
                                    .any(new ModifierGroupFilter(currentStore, 1)).blockingGet()){
                                shouldShow = false;
                            }


                            if (shouldShow){
                                modifierItemListDbConverted.add(modifierItem);
                            }
                        }

                        Collections.sort(modifierItemListDbConverted,new CategoryComparator(21));

                        ModifierGroup modifierGroupConverted = ModifierGroupCdn.convert(
                                modifierGroupItem,
                                DynamicHolder.getInstance().getLanguageTag());
                        // Reference values override the CDN limits, order, free count, defaults
                        // and visibility only when the item lists this group.
                        ModifierGroup modifierGroupLoacl = modifierGroupMap.get(modifierGroupConverted.getId());
                        if (modifierGroupLoacl != null){
                            modifierGroupConverted.getAttributes().setMinimum(modifierGroupLoacl.getMin());
                            modifierGroupConverted.getAttributes()
                                    .setMaximum(modifierGroupLoacl.getMax());
                            modifierGroupConverted.getAttributes()
                                    .setDisplayOrder(modifierGroupLoacl.getDisplayOrder());
                            modifierGroupConverted.getAttributes()
                                    .setFreeModifiersCount(modifierGroupLoacl.getFreeModifiersCount());

                            modifierGroupConverted.setDefaultModifiers(new ArrayList<>(modifierGroupLoacl.getDefaultModifiers()));
                            modifierGroupConverted.getAttributes()
                                    .setVisibilityConfig(modifierGroupLoacl.getVisibilityConfig());
                        }
                        modifierGroupConverted.setModifierItems(modifierItemListDbConverted);

                        // A stored SIZES type routes the group to setSizes; all other groups are
                        // collected and sorted.
                        if (modifierGroup.type == ModifierGroupType.SIZES.getValue()) {
                            sizes = modifierGroupConverted;
                        } else {
                            modifierGroupDbConverted.add(modifierGroupConverted);
                        }
                    }

                    menuRepository.selectedItem.setSizes(sizes);
                    Collections.sort(modifierGroupDbConverted,new CategoryComparator(22));
                    menuRepository.selectedItem.setModifierGroups(modifierGroupDbConverted);
                    // Always passes false, even when the upsell attribute was set to true above.
                    menuRepository.setupSelectedItem(false);
                } else {
                    view.showMessage(SessionStore.getInstance().translate("item_no_longer_available"));
                }
            }
            // Delegates to loadMenuItem, which uses the upsell flag both when showing details and
            // when setting up the item.
            case 1-> {
                loadMenuItem();
            }
            // Reached for taskType 2 from the JSONObject constructor. The response must hold a
            // "data" array of category entries and an "included" object, or a JSONException sends
            // control to the catch below with no view update.
            default -> {
                final String appId = SessionStore.getInstance().getApplication().getId();
                try {
                    // The data array is read twice: once through Gson into response objects for
                    // the category pass, and once as raw JSON for the MenuItemDb rows.
                    JSONArray categoryItemArray = ((JSONObject) this.argument).getJSONArray("data");
                    ArrayList<MenuCategoryItemResponse> categoryItemsList =
                            GsonProvider.getGson().fromJson(categoryItemArray.toString()
                                    , new MenuCategoryItemListType().getType());

                    JSONObject included = ((JSONObject) this.argument).getJSONObject("included");


                    //Save all allergens
                    JSONArray allergens = new JSONArray();
                    // A missing or null key leaves the empty array, so that table simply gets no
                    // rows.
                    if (included.has("allergens") && !included.isNull("allergens")) {
                        allergens = included.getJSONArray("allergens");
                    }

                    for (int i = 0; i < allergens.length(); i++) {
                        JSONObject obj = allergens.getJSONObject(i);
                        // Ids are read as longs and stored as decimal strings, matching the String
                        // ids used by the item-loading lookups.
                        String itemId = String.valueOf(obj.getLong("id"));
                        AllergenDb allergenDb = new AllergenDb();
                        allergenDb.applicationId = appId;
                        allergenDb.itemAllergenId = itemId;
                        allergenDb.id = itemId;
                        // The whole JSON object is kept as data, which the item-loading paths
                        // later parse back into AllergenCdn.
                        allergenDb.data = obj.toString();
                        this.database.allergenDao()
                                .insertAll(new AllergenDb[]{allergenDb});
                    }

                    //Save all Ingredients
                    JSONArray ingredients = new JSONArray();
                    if (included.has("ingredients") && !included.isNull("ingredients")) {
                        ingredients = included.getJSONArray("ingredients");
                    }

                    for (int i = 0; i < ingredients.length(); i++) {
                        JSONObject obj = ingredients.getJSONObject(i);
                        String itemId = String.valueOf(obj.getLong("id"));
                        IngredientDb ingredientDb = new IngredientDb();
                        ingredientDb.applicationId = appId;
                        ingredientDb.itemIngredientId = itemId;
                        ingredientDb.id = itemId;
                        // Stored raw like the allergens, to be parsed into IngredientCdn when an
                        // item is loaded.
                        ingredientDb.data = obj.toString();
                        this.database.ingredientDao()
                                .insertAll(new IngredientDb[]{ingredientDb});
                    }

                    //Save all modifier groups
                    JSONArray modifierGroups = new JSONArray();
                    if (included.has("modifierGroups") && !included.isNull("modifierGroups")) {
                        modifierGroups = included.getJSONArray("modifierGroups");
                    }

                    for (int i = 0; i < modifierGroups.length(); i++) {
                        JSONObject obj = modifierGroups.getJSONObject(i);
                        // attributes is required here, and a group without it throws and ends the
                        // whole branch.
                        JSONObject attributes = obj.getJSONObject("attributes");

                        //Check for sizes modifier group
                        String code = attributes.optString("code", "").trim().toLowerCase();

                        String type = attributes.optString("type", "").trim().toLowerCase();

                        String label = attributes.optString("label", "").trim().toLowerCase();

                        // Groups default to OPTIONS; the trimming and lowercasing above let a
                        // code, type or label such as " Sizes " still match "sizes".
                        ModifierGroupType modifierGroupType = ModifierGroupType.OPTIONS;

                        if (code.equals("sizes") || type.equals("sizes") || label.equals("sizes")) {
                            modifierGroupType = ModifierGroupType.SIZES;
                        }

                        ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                        modifierGroupDb.id = String.valueOf(obj.getLong("id"));
                        modifierGroupDb.itemGroupId = String.valueOf(obj.getLong("id"));
                        modifierGroupDb.applicationId = appId;
                        // Storing the type on the row lets the item-loading paths split sizes from
                        // other groups without reparsing the data.
                        modifierGroupDb.type = modifierGroupType.getValue();
                        modifierGroupDb.data = obj.toString();
                        this.database.modifierGroupDao().insertAll(new ModifierGroupDb[]{modifierGroupDb});
                    }

                    //Save all modifiers
                    JSONArray modifiers = new JSONArray();
                    if (included.has("modifiers") && !included.isNull("modifiers")) {
                        modifiers = included.getJSONArray("modifiers");
                    }

                    for (int i = 0; i < modifiers.length(); i++) {
                        JSONObject obj = modifiers.getJSONObject(i);
                        String id = String.valueOf(obj.getLong("id"));
                        ModifierItemDb modifierDb = new ModifierItemDb();
                        modifierDb.applicationId = appId;
                        modifierDb.itemGroupModifierId = id;
                        modifierDb.id = id;
                        // Raw modifier JSON, later parsed into ModifierItemCdn and filtered by
                        // exclusions and location.
                        modifierDb.data = obj.toString();

                        this.database.modifierItemDao().insertAll(new ModifierItemDb[]{modifierDb});
                    }
                    // Cast once here and reused for price details and the final slider display.
                    MenuView view = (MenuView) menuRepository.view;
                    ArrayList<MenuItemDb> items = new ArrayList<>();
                    for (int i = 0; i < categoryItemArray.length(); i++) {
                        JSONObject attributes = categoryItemArray.getJSONObject(i).
                                getJSONObject("attributes");
                        // Each category entry needs attributes.category and attributes.items, and
                        // every item in it is stamped with that category's id.
                        JSONObject category = attributes.getJSONObject("category");
                        JSONArray menuItems = attributes.getJSONArray("items");
                        for (int j = 0; j < menuItems.length(); j++) {
                            JSONObject item = menuItems.getJSONObject(j);
                            MenuItemDb menuItemDb = new MenuItemDb();
                            String itemId = String.valueOf(item.getLong("id"));
                            menuItemDb.id = itemId;
                            menuItemDb.applicationId = appId;
                            // The name is the entry for the current language tag; an item lacking
                            // that language throws JSONException and aborts the branch.
                            menuItemDb.name = item.getJSONObject("name").getString(DynamicHolder.getInstance().getLanguageTag());
                            menuItemDb.menuCategoryId = String.valueOf(category.getLong("id"));
                            menuItemDb.data = item.toString();

                            // Price details are pushed to the view per item only when the
                            // application key equals that literal, ignoring case.
                            if (AppHelper.getApplicationKey().equalsIgnoreCase("YOUR_APPLICATION_KEY"))
                                view.showPriceDetail(itemId, menuItemDb.data);

                            items.add(menuItemDb);
                        }
                    }

                    // All items go in as one batch; an ArrayIndexOutOfBoundsException from it is
                    // swallowed, and the category pass still runs.
                    try {
                        this.database.menuItemDao()
                                .insertAll(items.toArray(new MenuItemDb[items.size()]));
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }
                    // A second pass over the Gson-parsed categories writes the entity tables and
                    // builds the in-memory category lists.
                    for (MenuCategoryItemResponse item : categoryItemsList) {
                        MenuCategoryEntity menuCategoryEntity = item.getAttributes().getMenuCategory();
                        menuCategoryEntity.setApplicationId(appId);
                        // A category excluded for the current store is skipped entirely: it is not
                        // stored, not indexed by location and not shown.
                        if (!MenuHelper.containsCurrentStoreId(menuCategoryEntity.getExcludedApps())) {
                            this.database.menuCategoryEntityDao().insertAll(menuCategoryEntity);
                            MenuCategory menuCategory = MenuCategoryEntity.toDomain(menuCategoryEntity);

                            //update category exclusions data structure
                            if(!menuCategory.getExcludedLocations().isEmpty()){
                                // Fills categoryExclusions as a map from location id to the set of
                                // categories hidden there, creating the set the first time a
                                // location appears.
                                for (String locationId:menuCategory.getExcludedLocations()) {
                                    if (menuRepository.categoryExclusions.containsKey(locationId)){
                                        ((HashSet) menuRepository.categoryExclusions.get(locationId)).add(menuCategory);
                                    }else{
                                        HashSet<MenuCategory> categoryList = new HashSet<>();
                                        categoryList.add(menuCategory);
                                        menuRepository.categoryExclusions.put(locationId, categoryList);
                                    }
                                }
                            }

                            List<MenuItem> menuItems = new LinkedList<>();
                            for (MenuItemEntity menuItem : item.getAttributes().getMenuItems()) {
                                menuItem.setApplicationId(appId);
                                // Items take their category id from the category entity, not from
                                // their own data.
                                menuItem.setMenuCategoryId(item.getAttributes().getMenuCategory().getId());
                                if (!MenuHelper.containsCurrentStoreId(menuItem.getExcludedApps())) {
                                    this.database.menuItemEntityDao().insertAll(menuItem);
                                    menuItems.add(MenuItemEntity.toDomain(menuItem));
                                }
                            }

                            // Only enabled categories (flag 1) with at least one remaining item
                            // are kept, so a category whose items were all excluded disappears.
                            if (menuCategory.getEnabled() == 1 && menuItems.size() > 0) {
                                Collections.sort(menuItems,new CategoryComparator(12));
                                menuCategory.setMenuItems(menuItems);
                                menuRepository.categories.add(menuCategory);
                                // For upsell, a category that lists the order store among its
                                // excluded locations stays in categories but not in
                                // visibleCategories; this requires an order store whenever upsell
                                // is true.
                                if (!this.upsell || (this.upsell && !menuCategory.getExcludedLocations().contains(SessionStore.getInstance().getOrderStore().getId())))
                                    menuRepository.visibleCategories.add(menuCategory);
                            }

                            // Re-sorted after each category, so visibleCategories is ordered at
                            // every step and after the loop.
                            Collections.sort(menuRepository.visibleCategories,new CategoryComparator(13));
                        }
                    }

                    // The cache time is recorded in epoch milliseconds once all rows are written.
                    SessionStore.getInstance().setMenuCachedTime((new Date()).getTime());
                    //Remove duplicated menu category items
                    HashSet<MenuCategory> set = new HashSet<MenuCategory>(this.menuRepository.categories);
                    // Deduplication goes through a HashSet and relies on MenuCategory equality, so
                    // categories loses its insertion order, while visibleCategories is not
                    // deduplicated and keeps its sorted order.
                    this.menuRepository.categories.clear();
                    this.menuRepository.categories.addAll(set);

                    // The cart refresh runs before the view receives visibleCategories.
                    menuRepository.refreshCartIfNeeded(false);
                    view.showSliders(menuRepository.visibleCategories);
                } catch (JSONException e) {
                    // A JSON error anywhere above only prints the trace: rows already inserted
                    // stay, and the view is not updated.
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Keeps the local menu cache for the current application in step with the server, as a Runnable
 * with two modes picked by the constructor. The String constructor's mode deletes every cached
 * menu row for that application id and requests the menu with OrderCallback kind 10. That
 * callback's headers-taking onSuccess runs a JSONObject-mode task on a new single-thread executor.
 * That mode writes allergens, ingredients, modifier groups, modifiers and menu items as raw-JSON
 * rows, then category and item entities, and preloads their images through the presenter's view.
 * SessionStore supplies the application id and receives the cache time once everything is stored.
 */
package com.zenmefen.order;

import com.zenmefen.database.AppDatabase;
import com.zenmefen.database.entities.AllergenDb;
import com.zenmefen.database.entities.IngredientDb;
import com.zenmefen.database.entities.MenuCategoryEntity;
import com.zenmefen.database.entities.MenuItemDb;
import com.zenmefen.database.entities.MenuItemEntity;
import com.zenmefen.database.entities.ModifierGroupDb;
import com.zenmefen.database.entities.ModifierItemDb;
import com.zenmefen.database.responses.MenuCategoryItemResponse;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;

import app.api.SoloApi;
import images.ImageLoadCallback;
import json.GsonProvider;
import app.menu.helper.MenuHelper;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MenuSyncTask implements Runnable {
    /**
     * Selects the branch of run. 0 stores a downloaded menu passed as a JSONObject in data. Any
     * other value, set to 1 by the String constructor, clears and re-downloads.
     */
    public final int kind;
    public final StoresPresenter presenter;
    public final AppDatabase database;
    /**
     * Holds either the menu response JSONObject (kind 0) or the application id whose cache is
     * cleared (kind 1). run casts it according to kind, so the two must match.
     */
    public final Object data;
    /**
     * Not read while rows are stored. It is passed on to the kind 0 task and finally to
     * showCurrentAddress once the menu is stored.
     */
    public final Address address;

    /**
     * Used by OrderCallback's headers-taking onSuccess with the parsed response body.
     */
    public MenuSyncTask(StoresPresenter storesPresenter, JSONObject jSONObject, AppDatabase appDatabase, Address address) {
        this.kind = 0;
        this.presenter = storesPresenter;
        this.data = jSONObject;
        this.database = appDatabase;
        this.address = address;
    }

    /**
     * Starts a refresh: the String is the application id whose cached menu rows are deleted.
     */
    public MenuSyncTask(StoresPresenter storesPresenter, AppDatabase appDatabase, String str, Address address) {
        this.kind = 1;
        this.presenter = storesPresenter;
        this.database = appDatabase;
        this.data = str;
        this.address = address;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // stores the downloaded menu in the database
                JSONObject jSONObject = (JSONObject) this.data;
                OrderView orderView = this.presenter.view;
                try {
                    // Every row written below is tagged with the current application's id, which
                    // the kind 1 branch later uses to delete them.
                    String id2 = SessionStore.getInstance().getApplication().getId();
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    // The categories are parsed twice: here into typed responses for the entity
                    // tables at the end, and again as the raw JSONArray below for the MenuItemDb
                    // rows.
                    List<MenuCategoryItemResponse> list = GsonProvider.getGson().fromJson(jSONArray.toString(), new MenuCategoryListToken().getType());
                    // included is required: if it is missing, getJSONObject throws and the catch
                    // shows the generic error. Each of its four arrays below is optional; an
                    // absent or null key leaves an empty array, so that loop does nothing.
                    JSONObject jSONObject2 = jSONObject.getJSONObject("included");
                    JSONArray jSONArray2 = new JSONArray();
                    if (jSONObject2.has("allergens") && !jSONObject2.isNull("allergens")) {
                        jSONArray2 = jSONObject2.getJSONArray("allergens");
                    }
                    for (int i = 0; i < jSONArray2.length(); i++) {
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(i);
                        // The numeric id, as a string, fills both id fields, and the whole raw
                        // record goes into data. Records are inserted one at a time.
                        String valueOf = String.valueOf(jSONObject3.getLong("id"));
                        AllergenDb allergenDb = new AllergenDb();
                        allergenDb.applicationId = id2;
                        allergenDb.itemAllergenId = valueOf;
                        allergenDb.id = valueOf;
                        allergenDb.data = jSONObject3.toString();
                        this.database.allergenDao().insertAll(allergenDb);
                    }
                    JSONArray jSONArray3 = new JSONArray();
                    if (jSONObject2.has("ingredients") && !jSONObject2.isNull("ingredients")) {
                        jSONArray3 = jSONObject2.getJSONArray("ingredients");
                    }
                    for (int i2 = 0; i2 < jSONArray3.length(); i2++) {
                        JSONObject jSONObject4 = jSONArray3.getJSONObject(i2);
                        String valueOf2 = String.valueOf(jSONObject4.getLong("id"));
                        IngredientDb ingredientDb = new IngredientDb();
                        ingredientDb.applicationId = id2;
                        ingredientDb.itemIngredientId = valueOf2;
                        ingredientDb.id = valueOf2;
                        ingredientDb.data = jSONObject4.toString();
                        this.database.ingredientDao().insertAll(ingredientDb);
                    }
                    JSONArray jSONArray4 = new JSONArray();
                    if (jSONObject2.has("modifierGroups") && !jSONObject2.isNull("modifierGroups")) {
                        jSONArray4 = jSONObject2.getJSONArray("modifierGroups");
                    }
                    for (int i3 = 0; i3 < jSONArray4.length(); i3++) {
                        JSONObject jSONObject5 = jSONArray4.getJSONObject(i3);
                        // attributes is required for every group; a group without it aborts the
                        // whole sync.
                        JSONObject jSONObject6 = jSONObject5.getJSONObject("attributes");
                        String str = "";
                        String lowerCase = jSONObject6.optString("code", "").trim().toLowerCase();
                        String lowerCase2 = jSONObject6.optString("type", "").trim().toLowerCase();
                        str = jSONObject6.optString("label", "").trim().toLowerCase();
                        // a group is a size group when its code, type or label says "sizes"
                        ModifierGroupType modifierGroupType = ModifierGroupType.OPTIONS;
                        // Only an exact match counts after trimming and lowercasing. Example: code
                        // " SIZES " gives SIZES, while label "Sizes & extras" stays OPTIONS.
                        if (lowerCase.equals("sizes") || lowerCase2.equals("sizes") || str.equals("sizes")) {
                            modifierGroupType = ModifierGroupType.SIZES;
                        }
                        String valueOf3 = String.valueOf(jSONObject5.getLong("id"));
                        ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                        modifierGroupDb.itemGroupId = valueOf3;
                        modifierGroupDb.id = valueOf3;
                        modifierGroupDb.applicationId = id2;
                        // The group's kind is stored beside its raw JSON as the enum's value.
                        modifierGroupDb.type = modifierGroupType.getValue();
                        modifierGroupDb.data = jSONObject5.toString();
                        this.database.modifierGroupDao().insertAll(modifierGroupDb);
                    }
                    JSONArray jSONArray5 = new JSONArray();
                    if (jSONObject2.has("modifiers") && !jSONObject2.isNull("modifiers")) {
                        jSONArray5 = jSONObject2.getJSONArray("modifiers");
                    }
                    for (int i4 = 0; i4 < jSONArray5.length(); i4++) {
                        JSONObject jSONObject7 = jSONArray5.getJSONObject(i4);
                        String valueOf4 = String.valueOf(jSONObject7.getLong("id"));
                        ModifierItemDb modifierItemDb = new ModifierItemDb();
                        modifierItemDb.applicationId = id2;
                        modifierItemDb.itemGroupModifierId = valueOf4;
                        modifierItemDb.id = valueOf4;
                        modifierItemDb.data = jSONObject7.toString();
                        this.database.modifierItemDao().insertAll(modifierItemDb);
                    }
                    // Collects a MenuItemDb for every item of every category so they reach the
                    // database in one batch insert.
                    ArrayList arrayList = new ArrayList();
                    for (int i5 = 0; i5 < jSONArray.length(); i5++) {
                        JSONObject jSONObject8 = jSONArray.getJSONObject(i5);
                        JSONObject jSONObject9 = jSONObject8.getJSONObject("attributes");
                        JSONObject jSONObject10 = jSONObject9.getJSONObject("category");
                        JSONArray jSONArray6 = jSONObject9.getJSONArray("items");
                        int i6 = 0;
                        while (i6 < jSONArray6.length()) {
                            JSONObject jSONObject11 = jSONArray6.getJSONObject(i6);
                            String valueOf5 = String.valueOf(jSONObject11.getLong("id"));
                            // The name is read from the item's name object under the current
                            // language tag. If that key is absent, getString throws, and the rest
                            // of the sync, including the cache time, is skipped for the catch
                            // below.
                            String string = jSONObject11.getJSONObject("name").getString(DynamicHolder.getInstance().getLanguageTag());
                            // The category id comes from the enclosing category, so every item in
                            // this inner loop shares it.
                            String valueOf6 = String.valueOf(jSONObject10.getLong("id"));
                            MenuItemDb menuItemDb = new MenuItemDb();
                            menuItemDb.id = valueOf5;
                            menuItemDb.applicationId = id2;
                            menuItemDb.name = string;
                            menuItemDb.menuCategoryId = valueOf6;
                            menuItemDb.data = jSONObject11.toString();
                            // Only for one fixed application key, each item's id and raw JSON are
                            // also passed to the view's showItemNote.
                            if (AppHelper.getApplicationKey().equalsIgnoreCase("7r5YQwmSgZCtM0ux")){
                                orderView.showItemNote(valueOf5,jSONObject11.toString());
                            }
                            // Unlike the entity pass below, this pass adds every item without
                            // checking excluded apps.
                            arrayList.add(menuItemDb);
                            i6++;
                        }
                    }
                    try {
                        this.database.menuItemDao().insertAll((MenuItemDb[]) arrayList.toArray(new MenuItemDb[arrayList.size()]));
                    } catch (ArrayIndexOutOfBoundsException ignored) {
                    }
                    // Second pass over the typed categories: writes category and item entities and
                    // preloads their images.
                    for (MenuCategoryItemResponse menuCategoryItemResponse : list) {

                        MenuCategoryEntity menuCategory = menuCategoryItemResponse.getAttributes().getMenuCategory();
                        menuCategory.setApplicationId(id2);
                        // A category whose excluded apps include the current store is skipped
                        // entirely, along with all its items, because the item loop sits inside
                        // this check.
                        if (!MenuHelper.containsCurrentStoreId(menuCategory.getExcludedApps())) {

                            this.database.menuCategoryEntityDao().insertAll(menuCategory);


                            String image = menuCategoryItemResponse.getAttributes().getMenuCategory().getImage();
                            // Falls back to the default image when the value is null, the text
                            // "null" in any case, empty, or already points at the default image.
                            // Any other path becomes a thumbnail URL through
                            // AppUtils.cdnThumbnailUrl.
                            if (image == null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png")) {
                                image = "https://cdn.getsolo.io/system/default-image.png";
                            } else {
                                image = AppUtils.cdnThumbnailUrl(image);
                            }
                            orderView.preloadImage(image, ImageLoadCallback.forCategory());

                            for (MenuItemEntity menuItemEntity : menuCategoryItemResponse.getAttributes().getMenuItems()) {
                                menuItemEntity.setApplicationId(id2);
                                // Each item carries the id of the category it was listed under.
                                menuItemEntity.setMenuCategoryId(menuCategoryItemResponse.getAttributes().getMenuCategory().getId());
                                // Items are also checked against their own excluded list, even
                                // inside an included category.
                                if (!MenuHelper.containsCurrentStoreId(menuItemEntity.getExcludedApps())) {
                                    this.database.menuItemEntityDao().insertAll(menuItemEntity);


                                    String image2 = menuItemEntity.getImage();
                                    if (image2 == null || image2.equalsIgnoreCase("null") || image2.isEmpty() || image2.toLowerCase().contains("default-image.png")) {
                                        image2 = "https://cdn.getsolo.io/system/default-image.png";
                                    } else {
                                        image2 = AppUtils.cdnThumbnailUrl(image2);
                                    }
                                    // Same image fallback as for categories, but loaded with the
                                    // item callback.
                                    orderView.preloadImage(image2, ImageLoadCallback.forItem());
                                }


                            }
                        }
                    }

                    // The cache time and the address refresh only happen after everything is
                    // stored; any exception skips both and shows the generic error.
                    SessionStore.getInstance().setMenuCachedTime(new Date().getTime());
                    orderView.showCurrentAddress(this.address);
                    return;
                } catch (Exception e) {
                    // Any JSON, parsing or database failure ends here. Rows already inserted
                    // before the failure stay in the database.
                    e.printStackTrace();
                    orderView.showErrorMessage(SessionStore.getInstance().translate("an_error_occurred"));
                    return;
                }
            default:
                // clears the cached menu of the application, then downloads it again
                this.database.menuCategoryDao().deleteByApplication((String) this.data);
                this.database.menuItemDao().deleteByApplication((String) this.data);
                this.database.modifierGroupDao().deleteByApplication((String) this.data);
                this.database.modifierItemDao().deleteByApplication((String) this.data);
                this.database.ingredientDao().deleteByApplication((String) this.data);
                this.database.allergenDao().deleteByApplication((String) this.data);
                this.database.menuCategoryEntityDao().deleteByApplication((String) this.data);
                this.database.menuItemEntityDao().deleteByApplication((String) this.data);


                // The request goes through OrderCallback kind 10. Its headers-taking onSuccess
                // queues a kind 0 task with the body, and its onError falls to the default branch,
                // which casts the target back to this task and shows the generic error.
                String orderMenuUri = MenuHelper.getOrderMenuUri();

                SoloApi.createPaymentService().fetchCartItems(orderMenuUri, new OrderCallback(this, 10));
                return;
        }
    }
}

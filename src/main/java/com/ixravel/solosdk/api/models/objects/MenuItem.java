/*
 * Models a menu item that can arrive in two shapes: the backend's resource with attributes and
 * relationships, or the menu file's form with a translated name, a description and prices beside
 * them. The two shapes are reconciled on read: getAttributes() moves the file prices into the
 * attributes on its first call, and the name and description getters fall back from one shape to
 * the other. Most other accessors forward to the attributes object. Relationship ids are gathered
 * into ordered sets, toCdn rewrites prices for one store, and the serialization hooks carry the
 * custom-fields JSON as text.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.ModelParser;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A menu item as the backend sends it (a JSON:API resource: id, type, attributes, relationships), plus the groups the app sorts its modifiers into.
 */
public class MenuItem implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    /**
     * Starts as a new object; the name, image, quantity and flag accessors read this field
     * directly, while the price accessors go through getAttributes() so that file prices are
     * folded in first.
     */
    @SerializedName("attributes")
    private MenuItemAttributes attributes = new MenuItemAttributes();
    /** The name in every language, as the menu file writes it (items built from the menu database). */
    @SerializedName("name")
    @com.google.gson.annotations.JsonAdapter(Translated.TextOrObject.class)
    public Translated name;
    /**
     * Null unless the item came in the menu file's shape; getDescription falls back to it only
     * when the attributes' description is null or empty.
     */
    @SerializedName("description")
    public Translated description;
    /** The base and the stores' prices as the menu file writes them, beside the name (items built from the menu database); getAttributes() takes them in. */
    @SerializedName("price")
    private Double filePrice;
    /**
     * Copied into the attributes only when filePrice is also set; a prices list that arrives
     * without a price stays here and is never copied.
     */
    @SerializedName("prices")
    private List<LocationPrice> filePrices;
    /**
     * Starts non-null; the id-set getters still check for null because setRelationships can store
     * one.
     */
    @SerializedName("relationships")
    private Relationships relationships = new Relationships();
    /**
     * Sizes, drinks, fries and burger modifiers each default to an empty group, so a missing key
     * never leaves them null.
     */
    @SerializedName("sizes")
    private ModifierGroup sizes = new ModifierGroup();
    @SerializedName("drinks")
    private ModifierGroup drinks = new ModifierGroup();
    @SerializedName("fries")
    private ModifierGroup fries = new ModifierGroup();
    @SerializedName("burger-modifiers")
    private ModifierGroup burgerModifiers = new ModifierGroup();
    @SerializedName("modifier-groups")
    private List<ModifierGroup> modifierGroups = new ArrayList<>();
    @SerializedName("modifier-items")
    private List<ModifierItem> modifierItems = new ArrayList<>();
    @SerializedName("ingredients")
    private List<Ingredient> ingredients = new ArrayList<>();
    @SerializedName("allergens")
    private List<Allergen> allergens = new ArrayList<>();
    /**
     * The combo list and the "is-combo" flag sit beside the attributes; isCombo() also checks the
     * attributes' own flag.
     */
    @SerializedName("combo")
    public List<MenuItemCombo> combo = new ArrayList<>();
    @SerializedName("is-combo")
    public boolean isCombo;
    @SerializedName("order-modifier-items")
    private List<OrderModifierItem> orderModifierItems = new ArrayList<>();
    @SerializedName("order-ingredients")
    private List<OrderIngredient> orderIngredients = new ArrayList<>();
    /** The order's modifier entries by modifier id while an order is read back; entries of one modifier merge. */
    public transient Map<String, OrderModifierItem> orderModifierItemsMap = new LinkedHashMap<>();
    @SerializedName("disabled-stores")
    private Map<String, Store> disabledStores = new HashMap<>();
    @SerializedName("promo")
    private boolean promo;
    @SerializedName("favorite")
    private boolean favorite;
    @SerializedName("sandwich-only")
    public boolean sandwichOnly;
    @SerializedName("added-to-cart")
    public boolean addedToCart;
    /**
     * Unlike customField, this typed object has no initializer and is null when absent.
     */
    @SerializedName("custom-field-object-map")
    public CustomFieldObject customFieldObjectMap;
    @SerializedName("custom-fields")
    public JsonObject customField = new JsonObject();
    @SerializedName("sort-key")
    public int sortKey;
    @SerializedName("excluded-locations")
    private List<String> excludedLocations = new ArrayList<>();
    @SerializedName("out-of-stock-locations")
    private List<String> outOfStockLocations = new ArrayList<>();
    @SerializedName("excluded-apps")
    private List<String> excludedApps = new ArrayList<>();

    /**
     * Package-private so MenuCategory converts its custom fields into a map of the same type.
     */
    static final Type CUSTOM_FIELDS_TYPE = new TypeToken<Map<String, Object>>() { }.getType();

    public MenuItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MenuItemAttributes getAttributes() {
        // filePrice doubles as a one-shot flag. When it is set, the file prices overwrite the
        // attribute prices, and then both are cleared so that later calls neither repeat the copy
        // nor undo a price set since. For example, a file price of 12.0 sets the attribute price
        // to 12.0 on the first call, and a later setPrice is not overwritten.
        if (filePrice != null) {
            attributes.setPrice(filePrice);
            if (filePrices != null) attributes.setPrices(filePrices);
            filePrice = null;
            filePrices = null;
        }
        return attributes;
    }

    public void setAttributes(MenuItemAttributes attributes) {
        // Clearing filePrice keeps a later getAttributes() from overwriting the new object's price
        // with the one read from the file.
        filePrice = null;
        this.attributes = attributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    public ModifierGroup getSizes() {
        return sizes;
    }

    public void setSizes(ModifierGroup sizes) {
        this.sizes = sizes;
    }

    public ModifierGroup getDrinks() {
        return drinks;
    }

    public void setDrinks(ModifierGroup drinks) {
        this.drinks = drinks;
    }

    public ModifierGroup getFries() {
        return fries;
    }

    public void setFries(ModifierGroup fries) {
        this.fries = fries;
    }

    public ModifierGroup getBurgerModifiers() {
        return burgerModifiers;
    }

    public void setBurgerModifiers(ModifierGroup burgerModifiers) {
        this.burgerModifiers = burgerModifiers;
    }

    public List<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public List<Allergen> getAllergens() {
        return allergens;
    }

    public void setAllergens(List<Allergen> allergens) {
        this.allergens = allergens;
    }

    public List<MenuItemCombo> getCombo() {
        return combo;
    }

    public void setCombo(List<MenuItemCombo> combo) {
        this.combo = combo;
    }

    public List<OrderModifierItem> getOrderModifierItems() {
        return orderModifierItems;
    }

    public void setOrderModifierItems(List<OrderModifierItem> orderModifierItems) {
        this.orderModifierItems = orderModifierItems;
    }

    public List<OrderIngredient> getOrderIngredients() {
        return orderIngredients;
    }

    public void setOrderIngredients(List<OrderIngredient> orderIngredients) {
        this.orderIngredients = orderIngredients;
    }

    public Map<String, Store> getDisabledStores() {
        return disabledStores;
    }

    public void setDisabledStores(Map<String, Store> disabledStores) {
        this.disabledStores = disabledStores;
    }

    public boolean isPromo() {
        return promo;
    }

    /** The same flag for callers that read it as "promo". */
    public boolean getPromo() {
        return promo;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isSandwichOnly() {
        return sandwichOnly;
    }

    public void setSandwichOnly(boolean sandwichOnly) {
        this.sandwichOnly = sandwichOnly;
    }

    public boolean isAddedToCart() {
        return addedToCart;
    }

    public void setAddedToCart(boolean addedToCart) {
        this.addedToCart = addedToCart;
    }

    public CustomFieldObject getCustomFieldObjectMap() {
        return customFieldObjectMap;
    }

    public void setCustomFieldObjectMap(CustomFieldObject customFieldObjectMap) {
        this.customFieldObjectMap = customFieldObjectMap;
    }

    /** The item's "custom-fields" as a map; null when it has none. */
    public Map<String, Object> getCustomFieldsMap() {
        // The map is built from the stored JSON on each call, so edits to the returned map change
        // nothing until they are passed to setCustomFieldsMap.
        return customField == null ? null : ModelParser.GSON.fromJson(customField, CUSTOM_FIELDS_TYPE);
    }

    public void setCustomFieldsMap(Map<String, Object> customFieldsMap) {
        // A null map stores null, after which getCustomFieldsMap returns null and writeObject
        // writes a null string.
        this.customField = customFieldsMap == null ? null : ModelParser.GSON.toJsonTree(customFieldsMap).getAsJsonObject();
    }

    public JsonObject getCustomField() {
        return customField;
    }

    public void setCustomField(JsonObject customField) {
        this.customField = customField;
    }

    /** Writes "custom-fields" as its JSON text, since the JSON object itself cannot be written this way. */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The field is set to null before defaultWriteObject so the default pass skips the
        // JsonObject, and the finally block puts it back even if writing fails, leaving this item
        // unchanged.
        JsonObject fields = customField;
        customField = null;
        try {
            out.defaultWriteObject();
        } finally {
            customField = fields;
        }
        // Written after the default fields, so readObject must read the defaults first and this
        // string second; a null field goes out as null, not as "{}".
        out.writeObject(fields == null ? null : fields.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Transient fields and field initializers are not restored on this path, so total reads as
        // 0.0 and orderModifierItemsMap as null on an item read back this way.
        in.defaultReadObject();
        String fields = (String) in.readObject();
        customField = fields == null ? null : ModelParser.GSON.fromJson(fields, JsonObject.class);
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public void setExcludedLocations(List<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public List<String> getOutOfStockLocations() {
        return outOfStockLocations;
    }

    public void setOutOfStockLocations(List<String> outOfStockLocations) {
        this.outOfStockLocations = outOfStockLocations;
    }

    public List<String> getExcludedApps() {
        return excludedApps;
    }

    public void setExcludedApps(List<String> excludedApps) {
        this.excludedApps = excludedApps;
    }

    public boolean isCombo() {
        // True when either the top-level "is-combo" flag or the attributes' combo flag is set; a
        // null attributes object counts as not combo rather than failing.
        return isCombo || attributes != null && attributes.isCombo();
    }

    /** The name in this language when the item carries every language, else the backend's name. */
    public String getName(String lang) {
        // Prefers the all-languages name; when it is null, the language is ignored and the
        // attributes' single name is returned.
        return name != null ? name.getValue(lang) : attributes.getName();
    }

    public double getPrice(String locationId) {
        // Goes through getAttributes() so that prices from the menu file are folded in before the
        // store's price is looked up.
        return getAttributes().getPrice(locationId);
    }

    /** The backend's name; for an item from the menu database, its English name. */
    public String getName() {
        String n = attributes.getName();
        // Falls back only when the attributes' name is null or empty and a translated name exists;
        // otherwise it returns n as is, which may itself be null or "".
        return (n == null || n.isEmpty()) && name != null ? name.getValue(null) : n;
    }

    public String getDescription() {
        String d = attributes.getDescription();
        // Uses the same fallback as getName(): an attributes description of "" with a translated
        // description present returns description.getValue(null).
        return (d == null || d.isEmpty()) && description != null ? description.getValue(null) : d;
    }

    public String getImage() {
        return attributes.getImage();
    }

    public void setImage(String image) {
        attributes.setImage(image);
    }

    public double getPrice() {
        // Goes through getAttributes(), so a file price is applied first; setPrice does the same,
        // so its value is not later overwritten by the file price.
        return getAttributes().getPrice();
    }

    public void setPrice(double price) {
        getAttributes().setPrice(price);
    }

    /** The line total from the checkout's pricing answer (OrderCallback); not stored with the cart. */
    public transient double total;

    public void setTotal(double total) {
        this.total = total;
    }

    public int getQuantity() {
        return attributes.getQuantity();
    }

    public int getDisplayOrder() {
        return attributes.getDisplayOrder();
    }

    public void setDisplayOrder(int displayOrder) {
        attributes.setDisplayOrder(displayOrder);
    }

    public String getCalories() {
        return attributes.getCalories();
    }

    public void setCalories(String calories) {
        attributes.setCalories(calories);
    }

    public int getCalorieCount() {
        return attributes.getCalorieCount();
    }

    public void setCalorieCount(int calorieCount) {
        attributes.setCalorieCount(calorieCount);
    }

    public double getListPrice() {
        return attributes.getListPrice();
    }

    public boolean getIsPromotion() {
        return attributes.getIsPromotion();
    }

    public boolean isMustBeCustomized() {
        return attributes.isMustBeCustomized();
    }

    public void setMustBeCustomized(boolean mustBeCustomized) {
        attributes.setMustBeCustomized(mustBeCustomized);
    }

    public boolean isCustomizable() {
        return attributes.isCustomizable();
    }

    public int getDisableForDelivery() {
        return attributes.getDisableForDelivery();
    }

    public void setDisableForDelivery(int disableForDelivery) {
        attributes.setDisableForDelivery(disableForDelivery);
    }

    public int getDisableForPickup() {
        return attributes.getDisableForPickup();
    }

    public void setDisableForPickup(int disableForPickup) {
        attributes.setDisableForPickup(disableForPickup);
    }

    public int getEnabled() {
        return attributes.getEnabled();
    }

    public void setEnabled(int enabled) {
        attributes.setEnabled(enabled);
    }

    public List<LocationPrice> getPrices() {
        // Like getPrice(), goes through getAttributes() so the menu file's store prices are in
        // place before the list is returned.
        return getAttributes().getPrices();
    }

    public void setPrices(List<LocationPrice> prices) {
        getAttributes().setPrices(prices);
    }

    /**
     * The item's own modifier-group entries as the menu file holds them (group id, min/max, modifiers,
     * excluded modifiers, ...): the loaders read the groups' rows by these ids and keep the entries' rules.
     */
    public List<ModifierGroup> getModifierGroupIds() {
        // Returns the same list object as getModifierGroups(), so changes made through either are
        // seen by both.
        return modifierGroups;
    }

    public Set<String> getModifierGroupsIds() {
        // A LinkedHashSet keeps the relationship order and drops repeats, so refs a, b, a give {a,
        // b}; with no relationships the set is empty.
        Set<String> ids = new LinkedHashSet<>();
        if (relationships != null) for (Relationships.Ref r : relationships.getModifierGroups().getModifierGroups()) ids.add(r.getId());
        return ids;
    }

    /** Points the item's modifier-group relationship at these groups. */
    public void setModifierGroupIds(List<ModifierGroup> groups) {
        // Each group becomes a ref of type "modifier-group" with the group's id, replacing the
        // relationship's earlier data; the modifierGroups list itself is left as it was, so
        // getModifierGroupIds() does not change.
        List<Relationships.Ref> refs = new ArrayList<>();
        for (ModifierGroup g : groups) refs.add(new Relationships.Ref("modifier-group", g.getId()));
        // Creates the relationships object first when it was set to null, so the call works on any
        // item.
        if (relationships == null) relationships = new Relationships();
        relationships.getModifierGroups().setData(refs);
    }

    /** The ids of the modifiers the item's relationships name. */
    public Set<String> getModifierItemsIds() {
        Set<String> ids = new LinkedHashSet<>();
        // Ids come only from the modifiers relationship; the modifierItems list is not consulted.
        if (relationships != null) for (Relationships.Ref r : relationships.getModifiers().getModifierItems()) ids.add(r.getId());
        return ids;
    }

    /**
     * Puts an item read from the API in the menu file's shape for one store: the item's price and
     * its sizes', drinks', fries' and modifier groups' prices become that store's prices (a null
     * store, or one without its own price, keeps the base price).
     */
    public void toCdn(String locationId) {
        // getAttributes() runs before its argument is evaluated, so file prices are folded in
        // first and the store's price is then picked from them.
        getAttributes().setPrice(attributes.getPrice(locationId));
        // Works on a copy of modifierGroups, so adding sizes, drinks and fries for the loop does
        // not change the item's own list.
        List<ModifierGroup> groups = new ArrayList<>(modifierGroups);
        groups.add(sizes);
        groups.add(drinks);
        groups.add(fries);
        for (ModifierGroup g : groups) {
            // Skips groups a setter left null; each modifier's price is resolved with both the
            // store and this item's id.
            if (g == null) continue;
            for (ModifierItem m : g.getModifierItems()) m.getAttributes().setPrice(m.getAttributes().getPrice(locationId, id));
        }
    }

    /**
     * The item's own ingredient entries as the menu file holds them (id and ingredient-id): the loaders
     * read the ingredients' rows by ingredient-id and give each the entry's id.
     */
    public List<Ingredient> getIngredientIds() {
        return ingredients;
    }

    public Set<String> getIngredientsIds() {
        Set<String> ids = new LinkedHashSet<>();
        // Ingredient ids come only from the relationship, in order and without repeats; unlike
        // getAllergensIds, the item's own list is not consulted.
        if (relationships != null) for (Relationships.Ref r : relationships.getIngredients().getData()) ids.add(r.getId());
        return ids;
    }

    public Set<String> getAllergensIds() {
        Set<String> ids = new LinkedHashSet<>();
        // Relationship ids come first, then the file's ids, and the set drops an id found in both:
        // refs x, y and allergens y, z give {x, y, z}.
        if (relationships != null) for (Relationships.Ref r : relationships.getAllergen().getData()) ids.add(r.getId());
        // The menu file lists the item's allergens by id ("allergens").
        if (allergens != null) for (Allergen a : allergens) ids.add(a.getId());
        return ids;
    }

    public Set<String> getAllergenIds() {
        return getAllergensIds();
    }

    public Set<String> getLocationIds() {
        Set<String> ids = new LinkedHashSet<>();
        // Location ids come from the relationship's stores, in order and without repeats; the set
        // is empty when relationships is null.
        if (relationships != null) for (Relationships.Ref r : relationships.getLocations().getStores()) ids.add(r.getId());
        return ids;
    }

    /** Ingredients in ascending display order. */
    public static int compareIngredients(Ingredient a, Ingredient b) {
        // Integer.compare avoids the overflow that subtracting two orders could cause. Orders 3
        // and 1 give a positive result, so the ingredient with order 1 sorts first; the method can
        // be passed as MenuItem::compareIngredients.
        return Integer.compare(a.getAttributes().getDisplayOrder(), b.getAttributes().getDisplayOrder());
    }

    /** Modifier groups in ascending display order. */
    public static int compareModifierGroups(ModifierGroup a, ModifierGroup b) {
        // Groups follow the same rule, e.g. list.sort(MenuItem::compareModifierGroups); equal
        // orders compare as 0, and List.sort keeps such groups in their existing order.
        return Integer.compare(a.getDisplayOrder(), b.getDisplayOrder());
    }

}

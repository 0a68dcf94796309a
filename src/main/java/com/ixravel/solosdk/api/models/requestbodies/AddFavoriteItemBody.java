/*
 * Builds the request body for saving a menu item as a favorite, as a Gson JsonObject taken from
 * the item's current selections. Both public builders write the body with org.json and then turn
 * its text into a Gson object. "modifiers" gets the selected sizes, drinks and fries, plus the
 * selected items of groups that are not initially hidden; "ingredients" gets the selected
 * ingredients. getCdn also splits each group's selections into free and paid entries by the
 * group's free count, rounds prices to two decimals and, for combos, adds "combo-items". Both
 * return null when the item is null or a JSON error occurs.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFavoriteItemBody {

    public static JsonObject get(MenuItem menuItem) {
        if (menuItem != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("item-id", menuItem.getId());
                jsonObject.put("name", menuItem.getAttributes().getName());
                // The base price is read with a null argument and stands only until a selected
                // size overwrites it below. If several sizes are selected, the last one's price
                // wins.
                jsonObject.put("price", menuItem.getAttributes().getPrice(null));

                JSONArray modifiersArray = new JSONArray();
                // Sizes, drinks and fries are scanned in that order, so their entries come before
                // the group modifiers in the array.
                for (int i = 0; i < menuItem.getSizes().getModifierItems().size(); i++) {
                    if (menuItem.getSizes().getModifierItems().get(i).getAttributes().isSelected()) {
                        jsonObject.put("price", menuItem.getSizes().getModifierItems().get(i).getAttributes().getPrice());
                        modifiersArray.put(getModifierItem(menuItem.getSizes().getModifierItems().get(i)));
                    }
                }

                for (int i = 0; i < menuItem.getDrinks().getModifierItems().size(); i++) {
                    if (menuItem.getDrinks().getModifierItems().get(i).getAttributes().isSelected()) {
                        modifiersArray.put(getModifierItem(menuItem.getDrinks().getModifierItems().get(i)));
                    }
                }

                for (int i = 0; i < menuItem.getFries().getModifierItems().size(); i++) {
                    if (menuItem.getFries().getModifierItems().get(i).getAttributes().isSelected()) {
                        modifiersArray.put(getModifierItem(menuItem.getFries().getModifierItems().get(i)));
                    }
                }

                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {

                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    if (visibilityConfig != null) {
                        // A group whose visibility starts as "hidden", in any letter case, adds
                        // nothing even if its items are marked selected. Groups without a
                        // visibility config are always included.
                        boolean modifierInitiallyHidden = visibilityConfig.getInitialValue().equalsIgnoreCase("hidden");
                        if (modifierInitiallyHidden) continue;
                    }

                    for (int j = 0; j < modifierGroup.getModifierItems().size(); j++) {
                        if (modifierGroup.getModifierItems().get(j).getAttributes().isSelected()) {
                            modifiersArray.put(getModifierItem(modifierGroup.getModifierItems().get(j)));
                        }
                    }
                }

                jsonObject.put("modifiers", modifiersArray);

                JSONArray ingredientsArray = new JSONArray();

                for (Ingredient ingredient : menuItem.getIngredients()) {
                    if (ingredient.getAttributes().isSelected()) {
                        ingredientsArray.put(getIngredient(ingredient));
                    }
                }

                // When no ingredient is selected, the key is left out entirely rather than sent as
                // an empty array.
                if (ingredientsArray.length() > 0) {
                    jsonObject.put("ingredients", ingredientsArray);
                }

                // The body is built with org.json and then re-parsed from its text, so callers
                // receive a Gson JsonObject.
                return (JsonObject) new JsonParser().parse(jsonObject.toString());
            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static JsonObject getCdn(String currency, MenuItem menuItem) {
        if (menuItem != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("item-id", menuItem.getId());
                // Unlike get, the name and price here come from the item's own getters, with the
                // name chosen by currency.
                jsonObject.put("name", menuItem.getName(currency));
                jsonObject.put("price", menuItem.getPrice(null));

                JSONArray modifiersArray = new JSONArray();
                // Records which size is selected so the matching combo entry can be used below. It
                // stays 0 when no size is selected, and the last selected size wins if more than
                // one is.
                int selectedItemSizeIndex = 0;
                for (int i = 0; i < menuItem.getSizes().getModifierItems().size(); i++) {
                    if (menuItem.getSizes().getModifierItems().get(i).getAttributes().isSelected()) {
                        selectedItemSizeIndex = i;
                        jsonObject.put("price", menuItem.getSizes().getModifierItems().get(i).getAttributes().getPrice());
                        modifiersArray.put(getModifierItem(menuItem.getSizes().getModifierItems().get(i)));
                    }
                }

                for (int i = 0; i < menuItem.getDrinks().getModifierItems().size(); i++) {
                    if (menuItem.getDrinks().getModifierItems().get(i).getAttributes().isSelected()) {
                        modifiersArray.put(getModifierItem(menuItem.getDrinks().getModifierItems().get(i)));
                    }
                }

                for (int i = 0; i < menuItem.getFries().getModifierItems().size(); i++) {
                    if (menuItem.getFries().getModifierItems().get(i).getAttributes().isSelected()) {
                        modifiersArray.put(getModifierItem(menuItem.getFries().getModifierItems().get(i)));
                    }
                }

                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {

                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    if (visibilityConfig != null) {
                        boolean modifierInitiallyHidden = visibilityConfig.getInitialValue().equalsIgnoreCase("hidden");
                        if (modifierInitiallyHidden) continue;
                    }

                    // Counts the free units already used in this group and resets for each group.
                    int modifiersAdded = 0;
                    for (int j = 0; j < modifierGroup.getModifierItems().size(); j++) {
                        ModifierItem modifierItem = modifierGroup.getModifierItems().get(j);
                        if (modifierItem.getAttributes().isSelected()) {

                            // Quantities within the group's free count go out at price 0, the rest at full price
                            JSONObject freeModifierObj = null;
                            JSONObject paidModifierObj = null;
                            // The entry is paid only when the group has no free units or earlier
                            // selections have used them all. Example: with a free count of 2 and
                            // two units already added, a selected item with quantity 3 goes out as
                            // one paid entry of quantity 3.
                            if (modifierGroup.getAttributes().getFreeModifiersCount() <= 0 || modifiersAdded >= modifierGroup.getAttributes().getFreeModifiersCount()) {
                                paidModifierObj = new JSONObject();
                                paidModifierObj.put("id", modifierItem.getId());
                                // Formatting with the English locale keeps a dot as the decimal
                                // separator, so parseDouble accepts the text. The effect is
                                // rounding to two places, for example 2.499 becomes 2.5.
                                paidModifierObj.put("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                                paidModifierObj.put("quantity", modifierItem.getAttributes().getQuantity());
                            } else {
                                // The units that would be used if this whole item were free;
                                // comparing this with the free count decides between all-free and
                                // a split.
                                int addedQuantity = modifiersAdded + modifierItem.getAttributes().getQuantity();
                                if (addedQuantity <= modifierGroup.getAttributes().getFreeModifiersCount()) {
                                    modifiersAdded += modifierItem.getAttributes().getQuantity();
                                    freeModifierObj = new JSONObject();
                                    freeModifierObj.put("id", modifierItem.getId());
                                    freeModifierObj.put("price", 0);
                                    freeModifierObj.put("quantity", modifierItem.getAttributes().getQuantity());
                                } else {
                                    // In the split case the item takes the remaining free units.
                                    // Example: free count 3, one unit already added and quantity 4
                                    // give addedQuantity 5, so 4 - (5 - 3) = 2 units are free, 5 -
                                    // 3 = 2 units are paid, and the counter becomes 3.
                                    modifiersAdded = modifierGroup.getAttributes().getFreeModifiersCount();
                                    freeModifierObj = new JSONObject();
                                    freeModifierObj.put("id", modifierItem.getId());
                                    freeModifierObj.put("price", 0);
                                    freeModifierObj.put("quantity", modifierItem.getAttributes().getQuantity() - (addedQuantity - modifierGroup.getAttributes().getFreeModifiersCount()));

                                    paidModifierObj = new JSONObject();
                                    paidModifierObj.put("id", modifierItem.getId());
                                    paidModifierObj.put("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                                    paidModifierObj.put("quantity", addedQuantity - modifierGroup.getAttributes().getFreeModifiersCount());
                                }
                            }

                            // The free entry is put before the paid one, so a split item appears
                            // as two consecutive objects with the same id.
                            if (freeModifierObj != null) {
                                modifiersArray.put(freeModifierObj);
                            }
                            if (paidModifierObj != null) {
                                modifiersArray.put(paidModifierObj);
                            }
                        }
                    }
                }

                jsonObject.put("modifiers", modifiersArray);

                JSONArray ingredientsArray = new JSONArray();

                for (Ingredient ingredient : menuItem.getIngredients()) {
                    if (ingredient.getAttributes().isSelected()) {
                        ingredientsArray.put(getIngredient(ingredient));
                    }
                }

                if (ingredientsArray.length() > 0) {
                    jsonObject.put("ingredients", ingredientsArray);
                }

                // Combo building has its own catch for any exception. Since "combo-items" is only
                // put at the end, a failure here drops just that key and the rest of the body is
                // still returned.
                try {
                    if (menuItem.isCombo) {

                        JSONArray itemComponentsArray = new JSONArray();

                        // Uses the combo entry at the selected size's index, so the combo list and
                        // the size list line up by position.
                        for (MenuItemComponents components : menuItem.combo.get(selectedItemSizeIndex).components) {

                            for (ComponentModifierItem item : components.items) {
                                if (!item.selected) continue;

                                JSONObject modifierJsonObject = new JSONObject();
                                modifierJsonObject.put("id", item.id);
                                modifierJsonObject.put("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item.price)));
                                // Each selected component goes out with quantity 1 and an empty
                                // ingredients array. Under it, only its selected group modifiers
                                // are listed, with rounded prices and their own quantities.
                                modifierJsonObject.put("quantity", 1);
                                modifierJsonObject.put("ingredients", new JSONArray());

                                JSONArray modifiersArray1 = new JSONArray();
                                if (!item.modifierGroups.isEmpty()) {
                                    for (ModifierGroup modifierGroup : item.modifierGroups) {
                                        for (int iterator = 0; iterator < modifierGroup.getModifierItems().size(); iterator++) {
                                            if (modifierGroup.getModifierItems().get(iterator).getAttributes().isSelected()) {

                                                JSONObject modifierJsonObject1 = new JSONObject();
                                                modifierJsonObject1.put("id", modifierGroup.getModifierItems().get(iterator).getId());
                                                modifierJsonObject1.put("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierGroup.getModifierItems().get(iterator).getAttributes().getPrice())));
                                                modifierJsonObject1.put("quantity", modifierGroup.getModifierItems().get(iterator).getAttributes().getQuantity());

                                                modifiersArray1.put(modifierJsonObject1);
                                            }
                                        }
                                    }
                                }

                                modifierJsonObject.put("modifiers", modifiersArray1);

                                itemComponentsArray.put(modifierJsonObject);
                            }
                        }

                        jsonObject.put("combo-items", itemComponentsArray);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Does the same conversion to a Gson object as get, here through the static
                // parseString.
                return JsonParser.parseString(jsonObject.toString()).getAsJsonObject();
            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Used for sizes, drinks and fries in both builders, and for group modifiers in get; the price
     * is written unrounded. A JSONException is printed, and the object is returned with whatever
     * keys were already set.
     */
    private static JSONObject getModifierItem(ModifierItem modifierItem) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", modifierItem.getId());
            jsonObject.put("price", modifierItem.getAttributes().getPrice());
            jsonObject.put("quantity", modifierItem.getAttributes().getQuantity());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Writes only id and quantity, with no price. A failed put is printed and the partial object
     * is returned.
     */
    private static JSONObject getIngredient(Ingredient ingredient) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", ingredient.getId());
            jsonObject.put("quantity", ingredient.getAttributes().getQuantity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Builds a Gson JsonObject that describes a menu item and its chosen options for a price request,
 * without going through org.json. The item's id, price and quantity sit at the top level.
 * "modifiers" collects the item's own modifier items, burger modifiers and group items whose
 * quantity is above zero, plus the first selected size, drink and fries option. "ingredients"
 * lists the ingredients that are not selected, and both arrays are always present, even when
 * empty.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import app.menu.util.OrderItemUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Iterator;

public class PriceBody {

    /**
     * The product must be non-null, because its getters are called at once without a check.
     */
    public static JsonObject getPriceBody(MenuItem product) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("id", product.getId());
        jsonObject.addProperty("price", product.getAttributes().getPrice(null));
        jsonObject.addProperty("quantity", product.getAttributes().getQuantity());

        JsonArray jsonArray = new JsonArray();
        JsonArray ingredientsArray = new JsonArray();
        // The item's own modifier items are chosen by quantity above zero, not by the selected
        // flag.
        for (ModifierItem modifierItem : product.getModifierItems()) {
            if (modifierItem.getAttributes().getQuantity() > 0) {
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("id", modifierItem.getId());
                jsonObject1.addProperty("price", modifierItem.getAttributes().getPrice());
                jsonObject1.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                jsonArray.add(jsonObject1);
            }
        }

        // Only the first selected size is taken, because the break stops the scan and any later
        // selected size is ignored. Drinks and fries below follow the same rule.
        Iterator sizesIterator = OrderItemUtils.sizesIterator(product);
        while (sizesIterator.hasNext()) {
            // The iterator is raw, so each element is cast and must be a ModifierItem.
            ModifierItem modifierItem = (ModifierItem) sizesIterator.next();
            if (!modifierItem.getAttributes().isSelected()) continue;
            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.addProperty("id", modifierItem.getId());
            jsonObject1.addProperty("price", modifierItem.getAttributes().getPrice());
            jsonObject1.addProperty("quantity", modifierItem.getAttributes().getQuantity());
            jsonArray.add(jsonObject1);
            break;
        }

        Iterator drinksIterator = OrderItemUtils.drinksIterator(product);
        while (drinksIterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) drinksIterator.next();
            if (!modifierItem.getAttributes().isSelected()) continue;
            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.addProperty("id", modifierItem.getId());
            jsonObject1.addProperty("price", modifierItem.getAttributes().getPrice());
            jsonObject1.addProperty("quantity", modifierItem.getAttributes().getQuantity());
            jsonArray.add(jsonObject1);
            break;
        }

        Iterator friesIterator = OrderItemUtils.friesIterator(product);
        while (friesIterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) friesIterator.next();
            if (!modifierItem.getAttributes().isSelected()) continue;
            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.addProperty("id", modifierItem.getId());
            jsonObject1.addProperty("price", modifierItem.getAttributes().getPrice());
            jsonObject1.addProperty("quantity", modifierItem.getAttributes().getQuantity());
            jsonArray.add(jsonObject1);
            break;
        }

        for (ModifierItem modifierItem : product.getBurgerModifiers().getModifierItems()) {
            if (modifierItem.getAttributes().getQuantity() > 0) {
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("id", modifierItem.getId());
                jsonObject1.addProperty("price", modifierItem.getAttributes().getPrice());
                jsonObject1.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                jsonArray.add(jsonObject1);
            }
        }

        // Unlike the favorite-item body, groups are not skipped by visibility here; every item
        // with a positive quantity in any group is sent.
        for (ModifierGroup modifierGroup : product.getModifierGroups()) {
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().getQuantity() > 0) {
                    JsonObject jsonObject1 = new JsonObject();
                    jsonObject1.addProperty("id", modifierItem.getId());
                    jsonObject1.addProperty("price", modifierItem.getAttributes().getPrice());
                    jsonObject1.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                    jsonArray.add(jsonObject1);
                }
            }
        }

        for (Ingredient ingredient : product.getIngredients()) {
            // The test is the reverse of the favorite-item body's: only ingredients not marked
            // selected are listed, each with id and quantity.
            if (!ingredient.getAttributes().isSelected()) {
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("id", ingredient.getId());
                jsonObject1.addProperty("quantity", ingredient.getAttributes().getQuantity());
                ingredientsArray.add(jsonObject1);
            }
        }

        // Entries keep the order they were added: own items, size, drink, fries, burger modifiers,
        // then group items.
        jsonObject.add("modifiers", jsonArray);
        jsonObject.add("ingredients", ingredientsArray);
        return jsonObject;
    }
}

/*
 * Prices menu items, picks the menu source for the current order type, and turns favorites and
 * custom-field payloads into menu model objects, all as static helpers on an abstract class.
 * Several helpers read shared session state from SessionStore: the order type, the application
 * attributes, the current order store and the preferences. getOrderMenuUri and getOrderMenuId scan
 * the same order-type menu list with the same matching rules, but only getOrderMenuUri records the
 * matched id in preferences. calculateItemPrice keeps one running total across sizes, drinks,
 * fries, modifier groups with free allowances, ingredients and combo components. The two
 * custom-field parsers try a Gson parse first and fall back to a hand-split key=value reading when
 * it throws.
 */
package app.menu.helper;

import json.GsonProvider;

import com.zenmefen.utils.helper.AppHelper;

import app.menu.util.OrderItemUtils;

import com.google.gson.Gson;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteIngredients;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MenuHelper {

    /**
     * Builds a calorie label by putting text into the "(x)" slot of the template that
     * translateOrDefault returns for "calories_kcal", with "(x) Kcal" passed as the default. With
     * the default template, 250 gives "250 Kcal". A calories value of 0 with a calorieString of
     * "120" keeps the passed text and gives "120 Kcal". A value of 0 with a null calorieString
     * gives " Kcal".
     */
    public static String formatCalories(Integer calories, String calorieString) {
        String kcalString = "(x) Kcal";
        // Any non-zero count overrides the calorieString argument; calories is unboxed here.
        if (calories != 0) {
            calorieString = calories.toString();
        } else {
            if (calorieString == null) {
                calorieString = "";
            } else if (calorieString.isEmpty()) {
                calorieString = "";
            }

        }
        kcalString = SessionStore.getInstance().translateOrDefault("calories_kcal", kcalString).replace("(x)", calorieString);
        return kcalString;
    }

    /**
     * Resolves the menu address for the current order type and appends a "?timestamp=" query
     * holding the current time in whole seconds.
     */
    public static String getOrderMenuUri() {
        String m = "";
        OrderType orderType = SessionStore.getInstance().getOrderType();
        List<OrderTypeMenus> orderTypeMenus = SessionStore.getInstance().getApplication().getAttributes().getOrderTypeMenus();
        if (SessionStore.getInstance().hasOrderTypeMenus()) {
            boolean isPickupType = SessionStore.getInstance().isPickupOrDineIn();
            String menuId = "";

            // The first entry in list order whose type matches ends the scan, and all matching is
            // case-insensitive. When isPickupOrDineIn is true, "pickup", "eat-in" and "drive-thru"
            // all match, so the list order decides between them. DELIVERY matches "deliver", and
            // DINE_IN matches "dine-in".
            for (OrderTypeMenus menu : orderTypeMenus) {
                if (isPickupType && menu.getType().equalsIgnoreCase("pickup")) {
                    menuId = menu.getId();
                    m = menu.getMenuUri();
                    break;
                } else if (isPickupType && menu.getType().equalsIgnoreCase("eat-in")) {
                    menuId = menu.getId();
                    m = menu.getMenuUri();
                    break;
                } else if (isPickupType && menu.getType().equalsIgnoreCase("drive-thru")) {
                    menuId = menu.getId();
                    m = menu.getMenuUri();
                    break;
                } else if (orderType == OrderType.DELIVERY && menu.getType().equalsIgnoreCase("deliver")) {
                    menuId = menu.getId();
                    m = menu.getMenuUri();
                    break;
                } else if (orderType == OrderType.DINE_IN && menu.getType().equalsIgnoreCase("dine-in")) {
                    menuId = menu.getId();
                    m = menu.getMenuUri();
                    break;
                }
            }

            // Written whenever order-type menus exist, so an empty string is stored under
            // "different_menu_id" when no entry matched.
            AppHelper.putPreference(
                    SessionStore.getInstance().preferences,
                    "different_menu_id",
                    menuId
            );
        }

        // Falls back to the application's menuRef when there are no order-type menus or none of
        // them matched.
        if (m.isEmpty()) {
            m = SessionStore.getInstance().getApplication().getAttributes().getMenuRef();
        }
        // Integer division drops the milliseconds: 1234567890 ms gives "?timestamp=1234567".
        return m + "?timestamp=" + (System.currentTimeMillis() / 1000);
    }

    /**
     * Uses the same matching as getOrderMenuUri but returns only the id. It writes no preference
     * and falls back to the session's menu id when nothing matched.
     */
    public static String getOrderMenuId() {
        String m = "";
        OrderType orderType = SessionStore.getInstance().getOrderType();
        List<OrderTypeMenus> orderTypeMenus = SessionStore.getInstance().getApplication().getAttributes().getOrderTypeMenus();
        if (SessionStore.getInstance().hasOrderTypeMenus()) {
            boolean isPickupType = SessionStore.getInstance().isPickupOrDineIn();

            for (OrderTypeMenus menu : orderTypeMenus) {
                if (isPickupType && menu.getType().equalsIgnoreCase("pickup")) {
                    m = menu.getId();
                    break;
                } else if (isPickupType && menu.getType().equalsIgnoreCase("eat-in")) {
                    m = menu.getId();
                    break;
                } else if (isPickupType && menu.getType().equalsIgnoreCase("drive-thru")) {
                    m = menu.getId();
                    break;
                } else if (orderType == OrderType.DELIVERY && menu.getType().equalsIgnoreCase("deliver")) {
                    m = menu.getId();
                    break;
                } else if (orderType == OrderType.DINE_IN && menu.getType().equalsIgnoreCase("dine-in")) {
                    m = menu.getId();
                    break;
                }
            }
        }

        if (m.isEmpty()) {
            m = SessionStore.getInstance().getMenuId();
        }
        return m;
    }

    public static String getMenuRefWithTimestamp() {
        // Returns the menuRef with the current timestamp in seconds
        return SessionStore.getInstance().getApplication().getAttributes().getMenuRef() + "?timestamp=" + (System.currentTimeMillis() / 1000);
    }

    /**
     * Totals the price of a configured item from its current selections, adding every step to one
     * running total. The total starts at the item's price for the current user when an order store
     * exists, or for a null user otherwise.
     */
    public static double calculateItemPrice(MenuItem item) {
        double totalPrice = item.getPrice(SessionStore.getInstance().getOrderStore() != null ? OrderItemUtils.currentUserId() : null);
        int selectedSizePosition = 0;
        // Only the first selected size counts. Its index is kept because the combo step reads
        // item.combo at that index, so an unsized item, or one with no selected size, uses index
        // 0.
        if (!item.getSizes().getModifierItems().isEmpty()) {
            // sized items start from zero unless they are a promotion
            if (!item.getIsPromotion()) {
                totalPrice = 0.0;
            }
            Iterator sizes = OrderItemUtils.sizesIterator(item);
            int sizePosition = 0;
            while (sizes.hasNext()) {
                ModifierItem sizeItem = (ModifierItem) sizes.next();
                if (sizeItem.getAttributes().isSelected()) {
                    // For a non-promotion item the total is 0 at this point, so the size's price
                    // replaces the base price instead of adding to it.
                    totalPrice = OrderItemUtils.addPrice(sizeItem, totalPrice);
                    selectedSizePosition = sizePosition;
                    break;
                }
                ++sizePosition;
            }
        }

        // Drinks and fries follow the same rule: only the first selected entry in each adds its
        // price, through OrderItemUtils.addPrice.
        Iterator drinks = OrderItemUtils.drinksIterator(item);
        while (drinks.hasNext()) {
            ModifierItem drinkItem = (ModifierItem) drinks.next();
            if (drinkItem.getAttributes().isSelected()) {
                totalPrice = OrderItemUtils.addPrice(drinkItem, totalPrice);
                break;
            }
        }


        Iterator fries = OrderItemUtils.friesIterator(item);
        while (fries.hasNext()) {
            ModifierItem friesItem = (ModifierItem) fries.next();
            if (friesItem.getAttributes().isSelected()) {
                totalPrice = OrderItemUtils.addPrice(friesItem, totalPrice);
                break;
            }
        }



        for (ModifierGroup modifierGroup : item.getModifierGroups()) {

                // Groups whose visibility starts as "hidden" add nothing, even when items inside
                // them are selected.
                if (modifierGroup.getAttributes().getVisibilityConfig() != null && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue() != null && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden"))
                    continue;

                // Running count of free units used in this group. Once it reaches the free count,
                // later selected items take the else branch and pay price times quantity.
                int quantitySelected = 0;
                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {

                        // Example with a free count of 2 and a price of 1.5: if addQuantity gives
                        // a running total of 3, quantitySelected clamps to 2 and the one extra
                        // unit adds 1.5. A running total of 1 stays free and adds nothing. With a
                        // free count of 0, every selected item pays price times quantity.
                        if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && quantitySelected < modifierGroup.getAttributes().getFreeModifiersCount()) {
                            int gotFreeModifiers = OrderItemUtils.addQuantity(modifierItem, quantitySelected);

                            // QUANTITY IS LESS THAN FREE MODIFIERS
                            if (gotFreeModifiers < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                quantitySelected = OrderItemUtils.addQuantity(modifierItem, quantitySelected);

                            } else { // QUANTITY HIGHER THAN OR EQUALS FREE MODIFIERS
                                quantitySelected = modifierGroup.getAttributes().getFreeModifiersCount();
                                double remainingPaidQuantity = (double) gotFreeModifiers - modifierGroup.getAttributes().getFreeModifiersCount();
                                double paidPriceForQuantity = remainingPaidQuantity * modifierItem.getAttributes().getPrice();

                                // each quantity above the free ones is paid
                                totalPrice = totalPrice + paidPriceForQuantity;
                            }
                        } else {
                            totalPrice = totalPrice + (modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity());

                        }

                    }

            }
        }

        // Selected ingredients add their unit price once, with no quantity factor.
        for (Ingredient ingredient : item.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                totalPrice = totalPrice + ingredient.getAttributes().getPrice();
            }
        }
        // An exception in the combo step is printed and swallowed, so the method returns the total
        // reached at the point of failure.
        try {
            if (item.isCombo) {
                // Ties the combo choice to the selected size's index; an index past the end of the
                // list throws and lands in the catch below.
                for (MenuItemComponents menuItemComponent : item.combo.get(selectedSizePosition).components) {
                    for (ComponentModifierItem componentModifierItem : menuItemComponent.items) {
                        if (componentModifierItem.selected) {
                            // Sandwich-only items skip each component's own price but still pay
                            // for the selected modifiers under it.
                            if (!item.isSandwichOnly())
                                totalPrice = totalPrice + componentModifierItem.price;
                            if (componentModifierItem.modifierGroups.isEmpty())
                                continue;

                            for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                                for (int i = 0; i < modifierGroup.getModifierItems().size(); i++)
                                    if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected())
                                        totalPrice = totalPrice + (modifierGroup.getModifierItems().get(i).getAttributes().getPrice() * modifierGroup.getModifierItems().get(i).getAttributes().getQuantity());
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return totalPrice;
    }

    /**
     * Reports whether the current application's id is in ids. The id is parsed to an int and
     * turned back into text, so "007" is looked up as "7". An empty list, a null list or a
     * non-numeric id all give false, because the exception is caught.
     */
    public static boolean containsCurrentStoreId(List<String> ids) {
        try {
            if (ids.size() > 0) {
                int myId = Integer.parseInt(SessionStore.getInstance().getApplication().getId());

                return ids.contains(String.valueOf(myId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sums the selected quantities through OrderItemUtils.addQuantity, the same accumulator
     * calculateItemPrice uses for free modifiers. An empty group, or one with nothing selected,
     * gives 0.
     */
    public static int countSelectedModifiers(ModifierGroup modifierGroup) {
        int sumOfQuantity = 0;
        for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                sumOfQuantity = OrderItemUtils.addQuantity(modifierItem, sumOfQuantity);
            }
        }

        return sumOfQuantity;
    }

    /**
     * True only when both the group and the item allow more than one; a maximum of 0 or 1 on
     * either side gives false.
     */
    public static boolean bothAllowMultipleSelection(ModifierGroup modifierGroup, ModifierItem modifierItem) {
        return modifierGroup.getAttributes().getMaximum() > 1 && modifierItem.getAttributes().getMaximum() > 1;
    }

    /**
     * Rebuilds a MenuItem from a saved favorite with quantity 1, copying its name, image and
     * price, then appending each favorite modifier and ingredient.
     */
    public static MenuItem createMenuItemFromFavorite(Favorite favorite) {
        MenuItem menuItem = new MenuItem();
        menuItem.setId(favorite.getId());
        menuItem.getAttributes().setName(favorite.getAttributes().getName());
        menuItem.getAttributes().setImage(favorite.getAttributes().getImageUri());
        menuItem.getAttributes().setPrice(favorite.getAttributes().getPrice());
        menuItem.getAttributes().setQuantity(1);

        List<FavoriteModifier> modifiers = favorite.getAttributes().getModifiers();
        for (FavoriteModifier modifier : modifiers) {
            ModifierItem modifierItem = new ModifierItem();
            modifierItem.setId(String.valueOf(modifier.getId()));
            String modifierName = modifier.getName();
            // Every language slot gets the same untranslated name, because the favorite carries
            // only one name.
            Translated translated = new Translated();
            translated.setEnglish(modifierName);
            translated.setArabic(modifierName);
            translated.setFrench(modifierName);
            modifierItem.getAttributes().setName(modifier.getName());
            modifierItem.getAttributes().setTranslatedName(translated);
            modifierItem.getAttributes().setPrice(modifier.getPrice());
            modifierItem.getAttributes().setQuantity(modifier.getQuantity());
            // The item's list is copied, extended and set back for each modifier, so the result
            // keeps the favorite's order. Ingredients below are handled the same way.
            List<ModifierItem> modifierItems = new ArrayList<>(menuItem.getModifierItems());
            modifierItems.add(modifierItem);
            menuItem.setModifierItems(modifierItems);

        }



        List<FavoriteIngredients> favoriteIngredient = favorite.getAttributes().getIngredientsList();
        for (FavoriteIngredients favoriteIngredients : favoriteIngredient) {
            // Ingredients get only a name, price and quantity; no translated name is set.
            Ingredient ingredient = new Ingredient();
            ingredient.setId(String.valueOf(favoriteIngredients.getIngredientId()));
            ingredient.getAttributes().setName(favoriteIngredients.getName());
           ingredient.getAttributes().setPrice(favoriteIngredients.getPrice());
            ingredient.getAttributes().setQuantity(favoriteIngredients.getQuantity());
            List<Ingredient> ingredients = new ArrayList<>(menuItem.getIngredients());
            ingredients.add(ingredient);
            menuItem.setIngredients(ingredients);
        }


        return menuItem;
    }

    /**
     * Fills mMenuItemData.customFieldObjectMap from customField, which is first serialized to text
     * with Gson. Text starting with "[" leaves the map untouched. Otherwise the shared Gson from
     * GsonProvider parses the text. If anything in that path throws, including charAt(0) on empty
     * text, the catch block reads the text as comma-separated key=value pairs into the map already
     * on the item.
     */
    public static void parseCustomField(MenuItem mMenuItemData) {
        String customField = new Gson().toJson(mMenuItemData.customField).trim();
        CustomFieldObject customFieldObjectMap = null;
        try {
            String firstElement = String.valueOf(customField.charAt(0));
            if (firstElement.equals("["))
                return;//nothing to parse when it's a JSON array
            customFieldObjectMap = GsonProvider.getGson().fromJson(customField, CustomFieldObject.class);
            mMenuItemData.customFieldObjectMap = customFieldObjectMap;

        } catch (Exception e) {

            // Each piece has its braces removed and is split on "=". Pieces that do not give
            // exactly two parts, and unknown keys, are ignored. For example,
            // "{label=New,top_bun=sesame}" gives a label of "New" and a topBun of "sesame".
            // "category-highlight" is stored as the text "true" or "false", while
            // "cannot-switch-meal-sandwich" becomes a boolean.
            String[] customFieldSplit = customField.split(",");
            for (int i = 0; i < customFieldSplit.length; i++) {
                String replace = customFieldSplit[i].replace("{", "");
                replace = replace.replace("}", "");
                String[] keyValue = replace.split("=");
                if (keyValue.length == 2) {
                    if (keyValue[0].equalsIgnoreCase("top_bun")) {
                        mMenuItemData.customFieldObjectMap.topBun = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("bottom_bun")) {
                        mMenuItemData.customFieldObjectMap.bottomBun = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("is-ingredient")) {
                        mMenuItemData.customFieldObjectMap.isIngredient = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("modifier-group")) {
                        mMenuItemData.customFieldObjectMap.modifierGroup = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("label")) {
                        mMenuItemData.customFieldObjectMap.label = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("category-highlight")) {
                        mMenuItemData.customFieldObjectMap.categoryHighlight = String.valueOf(keyValue[1].equalsIgnoreCase("true"));
                    } else if (keyValue[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                        mMenuItemData.customFieldObjectMap.isNotItemable = keyValue[1].equalsIgnoreCase("true");
                    } else if (keyValue[0].equalsIgnoreCase("pattys")) {
                        mMenuItemData.customFieldObjectMap.patty = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("disable-pos-android")){
                        mMenuItemData.customFieldObjectMap.disablePosAndroid = keyValue[1];
                    }else if (keyValue[0].equalsIgnoreCase("kiosk_address_id")){
                        mMenuItemData.customFieldObjectMap.kioskAddressId = keyValue[1];
                    }else if (keyValue[0].equalsIgnoreCase("nutritional-info-image")){
                        mMenuItemData.customFieldObjectMap.nutritionInfoImageUrl = keyValue[1];
                    }else if (keyValue[0].equalsIgnoreCase("nutritional-info-story")){
                        mMenuItemData.customFieldObjectMap.nutritionInfoStory = keyValue[1];
                    }
                }
            }
            try {
                // Adding 6 to the position of "patty=[" lands on its "[", which the bracket
                // stripping below removes. Characters are copied up to and including the first
                // "]", split on commas and stored as JSON array text, so "patty=[a,b]" gives
                // ["a","b"]. When the marker is absent, indexOf gives -1 and index becomes 5,
                // which fails the index >= 6 check and leaves patty as set above.
                int index = customField.indexOf("patty=[");
                index = index + 6;
                StringBuilder pattsyCustomField = new StringBuilder();
                for (int i = index; i < customField.length(); i++) {
                    pattsyCustomField.append(customField.charAt(i));
                    String character = Character.toString(customField.charAt(i));
                    if (character.equalsIgnoreCase("]"))
                        break;
                }
                String[] dataSplit = pattsyCustomField.toString().replace("[", "").replace("]", "").split(",");
                ArrayList<String> attributes = new ArrayList<>();
                for (int i = 0; i < dataSplit.length; i++) {
                    attributes.add(dataSplit[i]);
                }
                if (index >= 6)
                    mMenuItemData.customFieldObjectMap.patty = new Gson().toJson(attributes);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The first parse exception is printed only after the fallback has run.
            e.printStackTrace();
        }
    }


    /**
     * Parses the same way as parseCustomField, but the raw text comes from customField.toString()
     * with every space removed, and the result goes into the group's attributes. Because all
     * spaces are stripped first, fallback keys and values carry no blanks, and a value such as
     * "Big Bun" is stored as "BigBun".
     */
    public static void parseCdnCustomField(ModifierGroupCdn mMenuItemData) {
        String customField = mMenuItemData.getAttributes().customField.toString().replace(" ", "");
        CustomFieldObject customFieldObjectMap = null;
        try {
            String firstElement = String.valueOf(customField.charAt(0));
            if (firstElement.equals("["))
                return;//nothing to parse when it's a JSON array
            customFieldObjectMap = GsonProvider.getGson().fromJson(customField, CustomFieldObject.class);
            mMenuItemData.getAttributes().customFieldObjectMap = customFieldObjectMap;

        } catch (Exception e) {

            String[] customFieldSplit = customField.split(",");
            for (int i = 0; i < customFieldSplit.length; i++) {
                String replace = customFieldSplit[i].replace("{", "");
                replace = replace.replace("}", "");
                String[] keyValue = replace.split("=");
                if (keyValue.length == 2) {
                    if (keyValue[0].equalsIgnoreCase("top_bun")) {
                        mMenuItemData.getAttributes().customFieldObjectMap.topBun = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("bottom_bun")) {
                        mMenuItemData.getAttributes().customFieldObjectMap.bottomBun = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("is-ingredient")) {
                        mMenuItemData.getAttributes().customFieldObjectMap.isIngredient = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("modifier-group")) {
                        mMenuItemData.getAttributes().customFieldObjectMap.modifierGroup = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("label")) {
                        mMenuItemData.getAttributes().customFieldObjectMap.label = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("category-highlight")) {
                        mMenuItemData.getAttributes().customFieldObjectMap.categoryHighlight = String.valueOf(keyValue[1].equalsIgnoreCase("true"));
                    } else if (keyValue[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                        mMenuItemData.getAttributes().customFieldObjectMap.isNotItemable = keyValue[1].equalsIgnoreCase("true");
                    } else if (keyValue[0].equalsIgnoreCase("pattys")) {
                        mMenuItemData.getAttributes().customFieldObjectMap.patty = keyValue[1];
                    } else if (keyValue[0].equalsIgnoreCase("disable-pos-android")){
                        mMenuItemData.getAttributes().customFieldObjectMap.disablePosAndroid = keyValue[1];
                    }else if (keyValue[0].equalsIgnoreCase("kiosk_address_id")){
                        mMenuItemData.getAttributes().customFieldObjectMap.kioskAddressId = keyValue[1];
                    }else if (keyValue[0].equalsIgnoreCase("nutritional-info-image")){
                        mMenuItemData.getAttributes().customFieldObjectMap.nutritionInfoImageUrl = keyValue[1];
                    }else if (keyValue[0].equalsIgnoreCase("nutritional-info-story")){
                        mMenuItemData.getAttributes().customFieldObjectMap.nutritionInfoStory = keyValue[1];
                    }
                }
            }
            try {
                int index = customField.indexOf("patty=[");
                index = index + 6;
                StringBuilder pattsyCustomField = new StringBuilder();
                for (int i = index; i < customField.length(); i++) {
                    pattsyCustomField.append(customField.charAt(i));
                    String character = Character.toString(customField.charAt(i));
                    if (character.equalsIgnoreCase("]"))
                        break;
                }
                String[] dataSplit = pattsyCustomField.toString().replace("[", "").replace("]", "").split(",");
                ArrayList<String> attributes = new ArrayList<>();
                for (int i = 0; i < dataSplit.length; i++) {
                    attributes.add(dataSplit[i]);
                }
                if (index >= 6)
                    mMenuItemData.getAttributes().customFieldObjectMap.patty = new Gson().toJson(attributes);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
    }


}

/*
 * Captures a favourited item: its item and category ids, name, description, image, price, calorie
 * text and calorie count. It also holds the chosen modifiers and ingredients as lists of
 * FavoriteModifier and FavoriteIngredients. Each field is bound to a JSON key by @SerializedName
 * and has a getter and setter. Both lists start empty.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteAttributes implements Serializable {
    @SerializedName("item-id")
    public String itemId = "";
    @SerializedName("category-id")
    public String categoryId = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("description")
    public String description = "";
    @SerializedName("image-uri")
    public String imageUri = "";
    /**
     * price is a double, so sums can carry binary rounding. For example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("price")
    public double price;
    /**
     * calories is free text while calorieCount is a number. They come from separate keys, and
     * nothing here keeps them consistent.
     */
    @SerializedName("calories")
    public String calories = "";
    @SerializedName("calorie-count")
    public int calorieCount;
    /**
     * getModifiers returns this list itself, so adding to the result changes the favourite.
     * setModifiers stores the caller's list without copying it.
     */
    @SerializedName("modifiers")
    public List<FavoriteModifier> modifiers = new ArrayList<>();
    /**
     * The Java field ingredientsList maps to the JSON key ingredients, and its accessors use the
     * longer Java name.
     */
    @SerializedName("ingredients")
    public List<FavoriteIngredients> ingredientsList = new ArrayList<>();

    public FavoriteAttributes() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public int getCalorieCount() {
        return calorieCount;
    }

    public void setCalorieCount(int calorieCount) {
        this.calorieCount = calorieCount;
    }

    public List<FavoriteModifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<FavoriteModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public List<FavoriteIngredients> getIngredientsList() {
        return ingredientsList;
    }

    public void setIngredientsList(List<FavoriteIngredients> ingredientsList) {
        this.ingredientsList = ingredientsList;
    }

}

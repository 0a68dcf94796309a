/*
 * Mutable ingredient row tied to a menu item, with every string starting empty.
 */
package com.zenmefen.database.entities;

public class IngredientDb {
    public String itemIngredientId = "";
    public String applicationId = "";
    public String id = "";
    public String menuItemId = "";
    public String data = "";
}

/*
 * Mutable allergen row whose string keys and data all start empty.
 */
package com.zenmefen.database.entities;

public class AllergenDb {
    public String itemAllergenId = "";
    public String applicationId = "";
    public String id = "";
    public String menuItemId = "";
    public String data = "";
}

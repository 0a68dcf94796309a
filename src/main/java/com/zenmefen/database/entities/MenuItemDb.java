/*
 * Mutable menu item row linked to a category by menuCategoryId, with strings starting empty and
 * created at zero.
 */
package com.zenmefen.database.entities;

public class MenuItemDb {
    public String id = "";
    public String applicationId = "";
    public String name = "";
    public String menuCategoryId = "";
    public String data = "";

    public long created = 0;

}

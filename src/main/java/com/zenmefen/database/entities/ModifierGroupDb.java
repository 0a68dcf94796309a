/*
 * Mutable modifier group row tied to a menu item, with the int type starting at zero and strings
 * empty.
 */
package com.zenmefen.database.entities;

public class ModifierGroupDb {

    public String itemGroupId = "";
    public String applicationId = "";
    public String id = "";
    public String menuItemId = "";

    public int type=0;

    public String data = "";


}

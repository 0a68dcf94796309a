/*
 * Mutable modifier row linked to a menu item and a modifier group, with strings starting empty and
 * created at zero.
 */
package com.zenmefen.database.entities;

public class ModifierItemDb {

    public String itemGroupModifierId = "";
    public String applicationId = "";
    public String id = "";
    public String menuItemId = "";
    public String modifierGroupId = "";

    public String data = "";

    public long created = 0;

}

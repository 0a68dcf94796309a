/*
 * Mutable store row whose four string fields all default to an empty string.
 */
package com.zenmefen.database.entities;

public class StoreDb {
    public String id = "";
    public String applicationId = "";
    public String menuItemId = "";
    public String data = "";

}

/*
 * Holds a modifier item in its multi-language form, an id plus ModifierItemAttributesCdn, and
 * turns it into a ModifierItem for one language through the static convert. The attributes are
 * converted and set before the price, because setPrice writes into whatever attributes the item
 * holds at that moment.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import com.zenmefen.utils.helper.SessionStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifierItemCdn implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("attributes")
    private ModifierItemAttributesCdn attributes = new ModifierItemAttributesCdn();

    public ModifierItemCdn() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModifierItemAttributesCdn getAttributes() {
        return attributes;
    }

    public void setAttributes(ModifierItemAttributesCdn attributes) {
        this.attributes = attributes;
    }

    public static ModifierItem convert(ModifierItemCdn cdn, String lang) {
        ModifierItem item = new ModifierItem();
        item.setId(cdn.id);
        item.setAttributes(ModifierItemAttributesCdn.convert(cdn.attributes, lang));
        // The customer id comes from a static SessionStore call, not a parameter, so the same cdn
        // can convert to different prices under different session state.
        item.setPrice(cdn.attributes.getPrice(SessionStore.getOrderCustomerIdIfStore()));
        return item;
    }

}

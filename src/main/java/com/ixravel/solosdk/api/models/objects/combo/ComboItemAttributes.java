package com.ixravel.solosdk.api.models.objects.combo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A saved combo of an order: the combo menu item's id and the items chosen for its components.
 */
public class ComboItemAttributes implements Serializable {
    @SerializedName("item-id")
    private String itemId = "";
    @SerializedName("combo-items")
    private List<ComboItem> comboItems = new ArrayList<>();

    public ComboItemAttributes() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public List<ComboItem> getComboItems() {
        return comboItems;
    }

    public void setComboItems(List<ComboItem> comboItems) {
        this.comboItems = comboItems;
    }
}

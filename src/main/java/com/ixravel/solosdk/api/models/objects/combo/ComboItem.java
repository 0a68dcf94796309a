/*
 * Describes one chosen item in a saved combo: its id, how many were taken, and the
 * ComboItemModifier entries picked for it. ComboItemAttributes keeps these in its "combo-items"
 * list.
 */
package com.ixravel.solosdk.api.models.objects.combo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item chosen for a component of a saved combo.
 */
public class ComboItem implements Serializable {
    @SerializedName("id")
    private String id = "";
    /**
     * Reads 0 when the JSON has no "quantity".
     */
    @SerializedName("quantity")
    private int quantity;
    /**
     * Empty by default. getModifiers hands back this list itself, so adding to it adds to the
     * item.
     */
    @SerializedName("modifiers")
    private List<ComboItemModifier> modifiers = new ArrayList<>();

    public ComboItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public List<ComboItemModifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<ComboItemModifier> modifiers) {
        this.modifiers = modifiers;
    }
}

/*
 * Models a resource's relationships as one Rel per relation, each holding a list of Ref
 * identifiers and a links object, and lets the whole tree go through Java serialization. Gson
 * fills the fields from the JSON keys. Rel writes its Gson JsonObject out as JSON text and parses
 * it back on the way in, because JsonObject itself is not Serializable. Every relation starts as
 * an empty Rel, so callers can reach getData without null checks unless a relation is set or read
 * as null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The relationships block of a JSON:API resource: the ids of the related resources, by relation.
 */
public class Relationships implements Serializable {
    @SerializedName("modifiers")
    private Rel modifiers = new Rel();
    @SerializedName("modifierGroups")
    private Rel modifierGroups = new Rel();
    @SerializedName("locations")
    private Rel locations = new Rel();
    @SerializedName("ingredients")
    private Rel ingredients = new Rel();
    @SerializedName("allergen")
    private Rel allergen = new Rel();
    @SerializedName("facilities")
    private Rel facilities = new Rel();
    /**
     * Read from the JSON key "order" under a different field name.
     */
    @SerializedName("order")
    private Rel relationshipOrder = new Rel();

    public Relationships() {
    }

    public Rel getModifiers() {
        return modifiers;
    }

    public void setModifiers(Rel modifiers) {
        this.modifiers = modifiers;
    }

    public Rel getModifierGroups() {
        return modifierGroups;
    }

    public void setModifierGroups(Rel modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public Rel getLocations() {
        return locations;
    }

    public void setLocations(Rel locations) {
        this.locations = locations;
    }

    public Rel getIngredients() {
        return ingredients;
    }

    public void setIngredients(Rel ingredients) {
        this.ingredients = ingredients;
    }

    public Rel getAllergen() {
        return allergen;
    }

    public void setAllergen(Rel allergen) {
        this.allergen = allergen;
    }

    public Rel getFacilities() {
        return facilities;
    }

    public void setFacilities(Rel facilities) {
        this.facilities = facilities;
    }

    public Rel getRelationshipOrder() {
        return relationshipOrder;
    }

    public void setRelationshipOrder(Rel relationshipOrder) {
        this.relationshipOrder = relationshipOrder;
    }

    /** One relation: its data as a list of resource identifiers (a single one is read as a list of one). */
    public static class Rel implements Serializable {
        @SerializedName("data")
        private List<Ref> data = new ArrayList<>();
        @SerializedName("links")
        private JsonObject links = new JsonObject();

        /**
         * Declares what the stream stores for a Rel: data as a List and links as a String. This
         * must match writeObject and readObject, so the three change together.
         */
        private static final ObjectStreamField[] serialPersistentFields = {
                new ObjectStreamField("data", List.class),
                new ObjectStreamField("links", String.class)
        };

        /**
         * Writes links as its JSON text and keeps null as null; data goes out as the list itself,
         * whose Ref elements are Serializable.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            ObjectOutputStream.PutField fields = out.putFields();
            fields.put("data", data);
            fields.put("links", links == null ? null : links.toString());
            out.writeFields();
        }

        @SuppressWarnings("unchecked")
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            ObjectInputStream.GetField fields = in.readFields();
            // A stream without a data entry gives null here, which getData hides by returning an
            // empty list.
            data = (List<Ref>) fields.get("data", null);
            String linksJson = (String) fields.get("links", null);
            // Parses the stored text back into a JsonObject; a stream with null links restores
            // null, not the empty object the field starts with.
            links = linksJson == null ? null : new JsonParser().parse(linksJson).getAsJsonObject();
        }

        public List<Ref> getData() {
            // On null, returns a new empty list that is not stored, so items added to it are lost;
            // use setData to attach a list.
            return data == null ? new ArrayList<>() : data;
        }

        public void setData(List<Ref> data) {
            this.data = data;
        }

        /**
         * The next three methods are alternative names that all return the same getData list,
         * whichever relation this Rel stands for.
         */
        public List<Ref> getModifierItems() {
            return getData();
        }

        public List<Ref> getModifierGroups() {
            return getData();
        }

        public List<Ref> getStores() {
            return getData();
        }

        public JsonObject getLinks() {
            return links;
        }
    }

    /** A resource identifier: type and id. */
    public static class Ref implements Serializable {
        @SerializedName("id")
        private String id = "";
        @SerializedName("type")
        private String type = "";

        public Ref() {
        }

        /**
         * Takes type before id, the opposite of the field order in the JSON mapping.
         */
        public Ref(String type, String id) {
            this.type = type;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

}

/*
 * Builds the request body for a new address from thirteen constructor arguments, stored as given
 * and only read afterwards. Every field has both @SerializedName and @Expose, so its JSON key is
 * fixed by the annotation however the Gson instance treats @Expose. No argument is checked, and
 * any may be null.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new delivery address of the customer.
 */
public class CreateCustomerAddressBody {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("area")
    @Expose
    private String area;

    @SerializedName("street")
    @Expose
    private String street;

    @SerializedName("building")
    @Expose
    private String building;

    @SerializedName("line2")
    @Expose
    private String line2;

    @SerializedName("line1")
    @Expose
    private String line1;

    /**
     * Boxed Double rather than double, so an address without coordinates can hold null instead of
     * 0.0, which would be a real point.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;

    /**
     * The key is "long", which is a Java keyword, so the field takes the name longt.
     */
    @SerializedName("long")
    @Expose
    private Double longt;

    @SerializedName("telephone")
    @Expose
    private String telephone;

    @SerializedName("instructions")
    @Expose
    private String instructions;

    /**
     * Mapped to the hyphenated key "postal-code". Every other key here is the field name itself,
     * except longt.
     */
    @SerializedName("postal-code")
    @Expose
    private String postalCode;

    /**
     * The arguments are positional and many share the type String. Swapping two of them, such as
     * line2 and line1, which come in that order, still compiles but sends the wrong values.
     */
    public CreateCustomerAddressBody(String name, String label, String city, String area, String street, String building, String line2, String line1, Double lat, Double longt, String telephone, String instructions, String postalCode) {
        this.name = name;
        this.label = label;
        this.city = city;
        this.area = area;
        this.street = street;
        this.building = building;
        this.line2 = line2;
        this.line1 = line1;
        this.lat = lat;
        this.longt = longt;
        this.telephone = telephone;
        this.instructions = instructions;
        this.postalCode = postalCode;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getBuilding() {
        return building;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine1() {
        return line1;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLongt() {
        return longt;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getPostalCode() {
        return postalCode;
    }
}

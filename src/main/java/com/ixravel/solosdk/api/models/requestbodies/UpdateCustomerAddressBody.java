/*
 * Carries the three editable parts of a saved address: label, telephone and instructions, under
 * keys of the same names. The constructor requires all three, so a change to one still sends the
 * other two as passed. Under Gson's default settings, a null one is left out.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A change of a saved address's label, telephone and instructions.
 */
public class UpdateCustomerAddressBody {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("telephone")
    @Expose
    private String telephone;

    @SerializedName("instructions")
    @Expose
    private String instructions;

    public UpdateCustomerAddressBody(String label, String telephone, String instructions) {
        this.label = label;
        this.telephone = telephone;
        this.instructions = instructions;
    }

    public String getLabel() {
        return label;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getInstructions() {
        return instructions;
    }
}

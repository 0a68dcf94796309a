/*
 * Mutable record of an id, application id and data, each starting empty.
 */
package com.zenmefen.database.entities;

public class FacilityEntity {

    public String id = "";
    public String applicationId = "";
    public String data = "";
}

/*
 * Collects the sender's name, e-mail and telephone, a subject, a message body and a ratings value,
 * each under its own JSON key. The constructor sets all six fields at once and only getters
 * follow, so the body cannot change after it is built.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The contact form sent about an order: who, about what, and the ratings given.
 */
public class OrderFeedbackBody {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("telephone")
    @Expose
    private String telephone;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("body")
    @Expose
    private String body;

    /**
     * Declared as Object, so Gson writes it according to the runtime type of whatever the caller
     * passes: a map becomes a nested JSON object and a list becomes a JSON array. Its shape is
     * therefore set by the caller, not by this class.
     */
    @SerializedName("ratings")
    @Expose
    private Object ratings;

    public OrderFeedbackBody(String name, String email, String telephone, String subject, String body, Object ratings) {
        this.name = name;
        this.email = email;
        this.telephone = telephone;
        this.subject = subject;
        this.body = body;
        this.ratings = ratings;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public Object getRatings() {
        return ratings;
    }
}

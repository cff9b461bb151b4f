/*
 * Gson fills every private field from the JSON key of the same name, so show_name must keep its
 * underscore to match; all values are kept as strings, the id included.
 */
package com.garvivex.app.model;

/**
 * A user on the voting list, as get_users returns it.
 */
public class User {
    private String id, name, show_name, mobile, gender, status, profile, address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getStatus() {
        return status;
    }

    public String getProfile() {
        return profile;
    }

    public String getAddress() {
        return address;
    }
}

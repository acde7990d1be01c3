/*
 * Wraps one gender id string, set in the constructor and never changed.
 */
package com.samsung.model;

public class GenderModel {

    private String GenderId;

    public GenderModel(String genderId) {
        GenderId = genderId;
    }

    public String getGenderId() {
        return GenderId;
    }
}

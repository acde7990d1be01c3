/*
 * Holds one long description string, readable and replaceable through its getter and setter.
 */
package com.samsung.model;

public class KvkkModel {

    private String LongDescription;

    public String getLongDescription() {
        return LongDescription;
    }

    public void setLongDescription(String longDescription) {
        LongDescription = longDescription;
    }
}

/*
 * An id paired with a name, both read-only here.
 */
package com.samsung.model;

public class TypeSelectedModel {

    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}

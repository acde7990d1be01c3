/*
 * Holds one Id with no setter or constructor; nothing here assigns it.
 */
package com.samsung.model;

public class EliteModel {

    private String Id;

    public String getId() {
        return Id;
    }
}

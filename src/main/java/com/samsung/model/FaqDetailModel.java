/*
 * A title and long description, read-only; both stay null unless filled from outside.
 */
package com.samsung.model;

public class FaqDetailModel {

    private String Title;
    private String LongDesc;

    public String getTitle() {
        return Title;
    }

    public String getLongDesc() {
        return LongDesc;
    }
}

/*
 * Holds one customer interest entry with an attribute type id, name, code, attribute and boolean
 * value, built empty and filled through setters. checkNull turns null strings into empty strings,
 * either on one instance or across a list.
 */
package com.samsung.model;

import java.util.ArrayList;

public  class CustomerInterestModel {
    private String AttributeTypeId;
    private String Name;
    private boolean Value;
    private String Code;
    private String Attribute;

    public CustomerInterestModel() {
    }

    /**
     * Covers all four String fields; Value is a primitive and already defaults to false.
     */
    public void checkNull() {
        if (AttributeTypeId == null) {
            AttributeTypeId = "";
        }
        if (Name == null) {
            Name = "";
        }
        if (Code == null) {
            Code = "";
        }
        if (Attribute == null) {
            Attribute = "";
        }
    }

    /**
     * Applies the instance checkNull to each element in place; the list itself must not be null,
     * and an empty list does nothing.
     */
    public static void checkNull(ArrayList<CustomerInterestModel> customerInterestList) {
        for (CustomerInterestModel customerInterestModel : customerInterestList) {
            customerInterestModel.checkNull();
        }
    }

    public String getAttributeTypeId() {
        return AttributeTypeId;
    }

    public void setAttributeTypeId(String attributeTypeId) {
        AttributeTypeId = attributeTypeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isValue() {
        return Value;
    }

    public void setValue(boolean value) {
        Value = value;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getAttribute() {
        return Attribute;
    }

    public void setAttribute(String attribute) {
        Attribute = attribute;
    }
}

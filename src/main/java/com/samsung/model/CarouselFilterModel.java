/*
 * Holds one filter entry for a carousel: an attribute type id, a display name, a selected flag and
 * an offer count. Each of the four constructors fills the fields that match the data at hand. The
 * OfferCategoryModel constructor copies id, title and count but not that category's selected
 * state, so the flag starts false.
 */
package com.samsung.model;

public class CarouselFilterModel {

    private String AttributeTypeId;
    private String Name;
    /**
     * Read and written by both isSelected/setSelected and isValue/setValue, so the two pairs
     * always agree.
     */
    private boolean Value;
    private int offerCount;



    public CarouselFilterModel(String attributeTypeId, boolean value) {
        AttributeTypeId = attributeTypeId;
        Value = value;
    }



    public CarouselFilterModel(OfferCategoryModel interest) {
        AttributeTypeId = interest.getId();
        Name = interest.getTitle();
        offerCount= interest.getCount();
    }

    public CarouselFilterModel(String attributeTypeId) {
        AttributeTypeId = attributeTypeId;
    }

    public CarouselFilterModel(String attributeTypeId, String name) {
        AttributeTypeId = attributeTypeId;
        Name = name;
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

    public boolean isSelected() {
        return Value;
    }

    public void setSelected(boolean value) {
        Value = value;
    }

    public boolean isValue() {
        return Value;
    }

    public void setValue(boolean value) {
        Value = value;
    }

    public int getOfferCount() {
        return offerCount;
    }

    public void setOfferCount(int offerCount) {
        this.offerCount = offerCount;
    }
}

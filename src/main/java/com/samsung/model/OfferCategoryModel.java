/*
 * Serializable offer category with an id, title, icon path, offer count and a selection flag; a
 * CarouselFilterModel can be built from one. checkNull swaps null strings for empty ones, per
 * instance or over a list.
 */
package com.samsung.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OfferCategoryModel implements Serializable {

    private String Id;
    private String Title;
    private String IconPath;
    private int Count;
    /**
     * Not set by the constructor, so every new category starts unselected.
     */
    private boolean selected;

    public OfferCategoryModel(String id, String title, String iconPath, int count) {
        this.Id = id;
        this.Title = title;
        this.IconPath = iconPath;
        this.Count = count;
    }

    /**
     * Only the three String fields; Count and selected are primitives and keep their values.
     */
    public void checkNull() {

        if (Id == null) {
            Id = "";
        }
        if (Title == null) {
            Title = "";
        }
        if (IconPath == null) {
            IconPath = "";
        }
    }

    /**
     * Walks the list in place; it must not be null, and an empty list does nothing.
     */
    public static void checkNull(ArrayList<OfferCategoryModel> interestList) {

        for (OfferCategoryModel interest : interestList) {

            interest.checkNull();
        }
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * One carousel offer: id, image name, item type id, category and a favourite flag. It is
 * Serializable so it can be passed whole, and checkNull clears nulls from its strings.
 */
package com.samsung.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OffersCarouselModel implements Serializable {

    private String Id;
    private String ImageName;
    private String ItemTypeId;
    private String CategoryName;
    private boolean IsFavourite;

    /**
     * Only the four strings are checked; IsFavourite is a boolean and defaults to false.
     */
    public void checkNull() {
        if (Id == null) {
            Id = "";
        }
        if (ImageName == null) {
            ImageName = "";
        }
        if (ItemTypeId == null) {
            ItemTypeId = "";
        }
        if (CategoryName == null) {
            CategoryName = "";
        }
    }

    /**
     * Runs checkNull on every element; a null list or a null element throws.
     */
    public static void checkNull(ArrayList<OffersCarouselModel> offersCarouselList) {
        for (OffersCarouselModel model : offersCarouselList) {
            model.checkNull();
        }
    }

    public String getId() {
        return Id;
    }

    public String getImageName() {
        return ImageName;
    }

    public String getItemTypeId() {
        return ItemTypeId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public boolean isFavourite() {
        return IsFavourite;
    }

    /**
     * The only setter; it changes this object alone.
     */
    public void setFavourite(boolean favourite) {
        IsFavourite = favourite;
    }
}

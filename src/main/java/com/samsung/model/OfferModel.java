/*
 * Offer item with a title, short description, image path, category name and a favourite flag, plus
 * null-to-empty cleanup for one offer or a list. The constructor takes no id or category: it gives
 * every instance the same fixed Id and picks the favourite flag at random.
 */
package com.samsung.model;

import java.util.ArrayList;
import java.util.Random;

public class OfferModel {

    private String Id;
    private String Title;
    private String ShortDescription;
    private String ImagePath;
    private String CategoryName;
    private boolean IsFavourite;


    public OfferModel(

            String title,
            String shortDescription,
            String imagePath) {

        // All instances made this way share this literal Id until setId replaces it.
        Id = "efefefef";
        Title = title;
        ShortDescription = shortDescription;
        ImagePath = imagePath;

        // A fresh Random per call, so the flag is true or false with even chance and can differ
        // from run to run.
        IsFavourite = new Random().nextBoolean();
    }

    /**
     * Covers Title, ShortDescription, ImagePath and CategoryName; Id is not checked.
     */
    public void checkNull() {

        if (Title == null) {
            Title = "";
        }
        if (ShortDescription == null) {
            ShortDescription = "";
        }
        if (ImagePath == null) {
            ImagePath = "";
        }
        if (CategoryName == null) {
            CategoryName = "";
        }
    }

    public static void checkNull(ArrayList<OfferModel> offerList) {

        // A null list is skipped instead of throwing.
        if (offerList != null) {

            for (OfferModel offer : offerList) {

                offer.checkNull();
            }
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

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public boolean isFavourite() {
        return IsFavourite;
    }

    public void setFavourite(boolean favourite) {
        this.IsFavourite = favourite;
    }

}

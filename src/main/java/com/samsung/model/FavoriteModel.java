/*
 * Serializable reward entry filled through setters after an empty constructor. It holds names, a
 * description, an image, a category, start and end times as strings, a point cost and four boolean
 * flags. checkNull replaces null strings with empty strings so the values can be read without null
 * checks. The static form does the same for every element of a list.
 */
package com.samsung.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FavoriteModel implements Serializable {

    private String Id;
    private String RewardName;
    private String Description;
    private String ImageName;
    private String CategoryId;
    private String CategoryName;
    private String EndDateTime;
    private String StartDateTime;
    /**
     * Primitive fields, so a missing value is 0 or false rather than null, and checkNull leaves
     * them alone.
     */
    private int Point;
    private boolean IsFavourite;
    /**
     * Separate from IsFavourite: userIsLike reads it and setUserFavourite writes it, while
     * isFavourite and setFavourite use IsFavourite, so setting one never changes the other.
     */
    private boolean UserIsLike;
    private boolean Returnable;
    /**
     * Stored as given; nothing here compares Point against a balance to derive it.
     */
    private boolean IsPointEnough;
    private String RewardTypeName;

    public FavoriteModel() {
    }

    /**
     * Covers all nine String fields, and a field already set, even to an empty string, is kept.
     * For example, RewardName null and Description "x" end as "" and "x".
     */
    public void checkNull() {
        if (Id == null) {
            Id = "";
        }
        if (RewardName == null) {
            RewardName = "";
        }
        if (Description == null) {
            Description = "";
        }
        if (ImageName == null) {
            ImageName = "";
        }
        if (RewardTypeName == null) {
            RewardTypeName = "";
        }
        if (CategoryName == null) {
            CategoryName = "";
        }
        if (EndDateTime == null) {
            EndDateTime = "";
        }
        if (StartDateTime == null) {
            StartDateTime = "";
        }
        if (CategoryId == null) {
            CategoryId = "";
        }
    }



    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getRewardName() {
        return RewardName;
    }

    public void setRewardName(String rewardName) {
        RewardName = rewardName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getRewardTypeName() {
        return RewardTypeName;
    }

    public void setRewardTypeName(String rewardTypeName) {
        RewardTypeName = rewardTypeName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public boolean isFavourite() {
        return IsFavourite;
    }

    public void setFavourite(boolean favourite) {
        IsFavourite = favourite;
    }

    public boolean userIsLike() {
        return UserIsLike;
    }

    /**
     * Despite its name this writes UserIsLike, not IsFavourite.
     */
    public void setUserFavourite(boolean isFavourite) {
        this.UserIsLike = isFavourite;
    }

    public boolean isReturnable() {
        return Returnable;
    }

    public void setReturnable(boolean returnable) {
        Returnable = returnable;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public boolean isPointEnough() {
        return IsPointEnough;
    }

    public void setPointEnough(boolean pointEnough) {
        IsPointEnough = pointEnough;
    }

    /**
     * Runs the instance checkNull on each element in place; the list must be non-null, and an
     * empty list does nothing.
     */
    public static void checkNull(ArrayList<FavoriteModel> favoriteList) {

        for (FavoriteModel favorite : favoriteList) {

            favorite.checkNull();
        }
    }
}

/*
 * Serializable product category with an id, name, icon path and description, all set by the
 * constructor. checkNull replaces any null among these four strings with an empty string, and the
 * static version does so for each element of a list.
 */
package com.samsung.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductCategoryModel implements Serializable {
    private String Id;
    private String Name;
    private String IconPath;
    private String Description;

    public ProductCategoryModel(String id, String name, String iconPath, String description) {
        this.Id = id;
        this.Name = name;
        this.IconPath = iconPath;
        this.Description = description;
    }

    /**
     * Useful after construction with null arguments: new ProductCategoryModel("1", null, null,
     * "d") ends with Name and IconPath as "".
     */
    public void checkNull() {

        if (Id == null) {
            Id = "";
        }
        if (Name == null) {
            Name = "";
        }
        if (IconPath == null) {
            IconPath = "";
        }
        if (Description == null) {
            Description = "";
        }
    }

    public static void checkNull(ArrayList<ProductCategoryModel> productCategoryList) {

        // Unlike most list forms in this package, a null list is tolerated and simply ignored.
        if (productCategoryList != null) {

            for (ProductCategoryModel category : productCategoryList) {

                category.checkNull();
            }
        }
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}

/*
 * Footer content item with an id, title, redirect URL, short description, icon and content type
 * id. The constructor sets four of these and leaves Id and RedirectUrl null until a setter or
 * checkNull fills them. checkNull then turns every null string into an empty one, singly or across
 * a list.
 */
package com.samsung.model;

import java.util.ArrayList;

public class FooterContentModel {

    private String Id;
    private String Title;
    private String RedirectUrl;
    private String ShortDescription;
    private String ContentIcon;
    private String ContentTypeId;

    /**
     * Takes the content type id first, then title, description and icon; since all four are
     * Strings, arguments passed in the wrong order still compile.
     */
    public FooterContentModel(String contentTypeId, String title, String shortDescription, String contentIcon){

        this.ContentTypeId= contentTypeId;
        this.Title = title;
        this.ShortDescription = shortDescription;
        this.ContentIcon =contentIcon;
    }

    /**
     * Covers all six fields, including the two the constructor never sets, so afterwards Id and
     * RedirectUrl are "" rather than null.
     */
    public void checkNull() {

        if (Id == null) {
            Id = "";
        }
        if (Title == null) {
            Title = "";
        }
        if (ShortDescription == null) {
            ShortDescription = "";
        }
        if (RedirectUrl == null) {
            RedirectUrl = "";
        }
        if (ContentTypeId == null) {
            ContentTypeId = "";
        }
        if (ContentIcon == null) {
            ContentIcon = "";
        }
    }

    /**
     * Mutates each element in place; the list must not be null.
     */
    public static void checkNull(ArrayList<FooterContentModel> footerContentList) {

        for (FooterContentModel footerContent : footerContentList) {

            footerContent.checkNull();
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

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public String getContentIcon() {
        return ContentIcon;
    }

    public void setContentIcon(String contentIcon) {
        ContentIcon = contentIcon;
    }
    public String getContentTypeId() {
        return ContentTypeId;
    }

    public void setContentTypeId(String contentTypeId) {
        ContentTypeId = contentTypeId;
    }

}

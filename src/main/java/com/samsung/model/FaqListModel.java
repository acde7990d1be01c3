/*
 * Id and title of one FAQ row; FAQRecyclerAdapter shows only the title.
 */
package com.samsung.model;

public class FaqListModel {

    private String Id;
    private String Title;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }
}

package com.samsung.model;

import com.github.tamir7.contacts.Contact;

/**
 * A phone contact in the invite list and whether the user picked it.
 */
public class InviteFriendModel {

    private Contact contact;
    private boolean isSelected;

    public InviteFriendModel(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

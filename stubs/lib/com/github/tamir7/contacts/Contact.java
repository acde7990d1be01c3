/*
 * Stand-in for the tamir7 contacts library, which no registry serves here: only the members the
 * app calls.
 */
package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

public class Contact {

    private final String displayName;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    Contact(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}

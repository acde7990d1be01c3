/*
 * Stand-in for the tamir7 contacts library, which no registry serves here: only the members the
 * app calls.
 */
package com.github.tamir7.contacts;

public class PhoneNumber {

    private final String number;

    PhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}

/*
 * Checks date conversion both ways between the server's ISO timestamps and the dd.MM.yyyy form
 * shown on screen.
 */
package com.samsung.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextHelperTest {

    @Test
    public void serverDateIsShownAsDayMonthYear() {
        assertEquals("12.05.1990", TextHelper.formatDateForAndroid("1990-05-12T00:00:00"));
        // An already formatted date passes through unchanged, and null gives an empty string
        // instead of an exception.
        assertEquals("12.05.1990", TextHelper.formatDateForAndroid("12.05.1990"));
        assertEquals("", TextHelper.formatDateForAndroid(null));
    }

    @Test
    public void shownDateIsSentAsIsoDate() {
        assertEquals("1990-05-12", TextHelper.formatDateForRequest("12.05.1990"));
        assertNull(TextHelper.formatDateForRequest(""));
    }
}

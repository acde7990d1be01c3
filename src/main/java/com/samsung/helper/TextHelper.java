/*
 * Converts date strings between the server and display forms and upper-cases text with tr-TR
 * locale rules. Each method splits on fixed separators by position, so input must already have the
 * expected parts.
 */
package com.samsung.helper;

import java.util.Locale;

public class TextHelper {

    public static String formatDateForAndroid(String unformattedDate) {
        if (unformattedDate != null && !unformattedDate.isEmpty()) {
            // Only strings containing t or T are converted, e.g. YYYY-MM-DDThh:mm becomes
            // DD.MM.YYYY. Other non-empty strings are returned unchanged, and null or empty input
            // returns an empty string.
            if (unformattedDate.toLowerCase().contains("t")) {
                int timeIndex = unformattedDate.toLowerCase().indexOf("t");
                unformattedDate = unformattedDate.substring(0, timeIndex);

                int firstDashIndex = unformattedDate.indexOf("-");
                int lastDashIndex = unformattedDate.lastIndexOf("-");

                String year = unformattedDate.substring(0, firstDashIndex);
                String month = unformattedDate.substring(firstDashIndex + 1, lastDashIndex);
                String day = unformattedDate.substring(lastDashIndex + 1, unformattedDate.length());

                unformattedDate = day + "." + month + "." + year;
            }
        } else {
            unformattedDate = "";
        }
        return unformattedDate;
    }

    public static String formatBirthdateToSend(String unFormatedDate) {
        String formattedDate;
        // Input DD.MM.YYYY becomes MM.DD-YYYY, with a dot and then a dash. Null input throws on
        // trim, and fewer than three dot-separated parts throw on the array index.
        if (unFormatedDate.trim().isEmpty()) {
            formattedDate = "";
        } else {
            String[] dates = unFormatedDate.split("\\.");
            String day = dates[0];
            String month = dates[1];
            String year = dates[2];
            formattedDate = month + "." + day + "-" + year;
        }
        return formattedDate;
    }

    public static String formatDateForRequest(String unformattedDate) {
        // Null or empty input returns null rather than an empty string; DD.MM.YYYY becomes
        // YYYY-MM-DD.
        String formattedDate = null;
        if (unformattedDate != null && !unformattedDate.equals("")) {
            String[] array = unformattedDate.split("\\.");
            String day = array[0];
            String month = array[1];
            String year = array[2];
            formattedDate = year + "-" + month + "-" + day;
        }
        return formattedDate;
    }

    public static String toUpperCaseTurkish(String textToUpperCase) {
        // The tr-TR locale maps dotted and dotless i to their Turkish capitals, so i becomes İ,
        // not I.
        return textToUpperCase.toUpperCase(new Locale("tr", "TR"));
    }
}

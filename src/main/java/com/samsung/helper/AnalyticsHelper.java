/*
 * Logs a custom Answers event named by pageName, carrying pageTitle under a "Title" attribute.
 */
package com.samsung.helper;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AnalyticsHelper {

    public static void sendEvent(String pageName, String pageTitle) {
        Answers.getInstance().logCustom(new CustomEvent(pageName).putCustomAttribute("Title", pageTitle));
    }
}

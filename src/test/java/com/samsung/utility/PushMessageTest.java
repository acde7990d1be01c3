/*
 * Checks that a push message posts a notification and that tapping it reopens the app through the
 * deep link dispatcher. receive builds the RECEIVE intent by hand and hands it to the messaging
 * service, then takes the single notification that was posted. tapIntent pulls the intent wrapped
 * in the notification's content PendingIntent and resolves it against the manifest. Since receive
 * asserts exactly one notification, each test must start with none posted.
 */
package com.samsung.utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.samsung.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushMessageTest extends AppTestBase {

    /**
     * Delivers a message as Firebase does: the push intent with the notification and data keys as
     * extras, handed to the service's handleIntent. Returns the notification it posted.
     */
    private Notification receive(String deepLink) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", "Yeni kampanya")
                .putExtra("gcm.notification.body", "Kahvede %20 indirim sizi bekliyor.");
        // Without the deepLink key, the service has to pick a link of its own.
        if (deepLink != null) message.putExtra("deepLink", deepLink);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().handleIntent(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The intent a tap fires, checked to reach the deep link dispatcher through the manifest. */
    private Intent tapIntent(Notification notification) {
        // The saved intent is the one the PendingIntent would send on a tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        ResolveInfo match = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tap, 0);
        assertEquals(DeepLinkDispatcherActivity.class.getName(), match.activityInfo.name);
        return tap;
    }

    @Test
    public void messagePostsItsTextAndATapOpensItsLink() {
        Notification notification = receive("samsung://campaigndetail?id=4e3a0000-0000-4000-8000-000000000001");
        assertEquals("Yeni kampanya", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The "%20" in the body must arrive unchanged, so the text is neither URL-decoded nor used
        // as a format pattern.
        assertEquals("Kahvede %20 indirim sizi bekliyor.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = tapIntent(notification);
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("samsung://campaigndetail?id=4e3a0000-0000-4000-8000-000000000001", tap.getDataString());
    }

    @Test
    public void messageWithoutLinkOpensTheAppMain() {
        // With no link, the tap carries the fallback link that keeps the app on its offers tab.
        assertEquals("sworld://main", tapIntent(receive(null)).getDataString());
    }
}

/*
 * Receives push messages and posts each one as a system notification whose tap fires an
 * ACTION_VIEW intent for the message's deep-link URI. handleIntent reads title, body and deepLink
 * straight from the raw intent extras and does not call super. onMessageReceived reads them from a
 * RemoteMessage. Both end in sendNotification, which builds the notification, hides one platform
 * icon view on API 21 and above, and posts it under a random id.
 */
package com.samsung.utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.R;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";


    @Override
    public void handleIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        if(extras != null){
            // These keys are where the notification title and body sit in the raw extras of an
            // incoming message.
            String title = extras.getString("gcm.notification.title");
            String body = extras.getString("gcm.notification.body");
            String deepLink = extras.getString("deepLink");
            // Default target used when the message carries no deepLink extra or an empty one.
            Uri deepLinkUri= Uri.parse("sworld://main");

            if(deepLink != null && !deepLink.isEmpty()){
                deepLinkUri= Uri.parse(deepLink);
            }
            sendNotification(title, body, deepLinkUri);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        String title="";
        String body="";
        Uri deepLinkUri = null;




        if (remoteMessage.getNotification() != null) {
           title= remoteMessage.getNotification().getTitle();
           body= remoteMessage.getNotification().getBody();

        }


        // When a data payload is present, its title and body replace the notification values, even
        // if those keys are absent and therefore null.
        if (remoteMessage.getData().size() > 0) {

             title = remoteMessage.getData().get("title");
             body = remoteMessage.getData().get("body");



            // If the key is absent, deepLinkUri stays null and the tap intent carries no data.
            if(remoteMessage.getData().containsKey("deepLink")){
                deepLinkUri=Uri.parse(remoteMessage.getData().get("deepLink"));
            }

        }


        sendNotification(title,body,deepLinkUri);


    }


    private void sendNotification(String messageTitle, String messageBody,Uri deepLinkUri) {


        // A random id in 0 to 999999 keeps each message as its own notification instead of
        // replacing the previous one, though two messages can draw the same id.
        int notificationId = new Random().nextInt(1000000);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if(deepLinkUri != null){
            intent.setData(deepLinkUri);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Request code 0 is shared by all notifications. With FLAG_UPDATE_CURRENT, a pending
        // intent equal to this one, meaning the same action and data, is reused with its extras
        // updated.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);



        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_app_logo)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setContentTitle(messageTitle)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification=notificationBuilder.build();
        // Hide the platform's small icon view in the notification layouts
        if (Build.VERSION.SDK_INT >= 21) {
            // The view id is looked up by name in the android package. getIdentifier returns 0
            // when no such id exists, and the hiding step is then skipped.
            int iconViewId= getResources().getIdentifier("ic_menu_send", "id", android.R.class.getPackage().getName());
            if(iconViewId!=0) {

            // Any of the three layouts can be null depending on platform version and style, so
            // each is checked before use.
            if (notification.contentView != null)
                notification.contentView.setViewVisibility(iconViewId, View.INVISIBLE);
            if (notification.headsUpContentView != null)
                notification.headsUpContentView.setViewVisibility(iconViewId, View.INVISIBLE);
            if (notification.bigContentView != null)
                notification.bigContentView.setViewVisibility(iconViewId, View.INVISIBLE);
            }
        }

        notificationManager.notify(notificationId, notification);
    }
}

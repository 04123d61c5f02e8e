/*
 * Turns each incoming push message into a system notification that opens com.obtatro.MainActivity
 * and carries the message's "picture" value as an extra. onMessageReceived takes the notification
 * part and the data map and hands both to showNotification. showNotification builds the
 * notification, swaps in a big-picture style when the picture URL downloads, creates the channel
 * on Android 8.0 and later, and posts under a fixed id. The instance field notificationCounter is
 * shared across calls and feeds the badge number. onNewToken only logs.
 */
package com.bratelix.onur.Asistanim;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.asistan.AsistanPro.R;
import com.google.firebase.messaging.RemoteMessage;
import com.obtatro.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Counts notifications posted by this service instance; it is pre-incremented into setNumber,
     * so the first notification shows 1 and a new instance starts again from 1.
     */
    private int notificationCounter = 0;

    /**
     * notification may be null for a data-only message, which leaves title and body null; data is
     * read without a null check and its "picture" entry is cast to String.
     */
    private void showNotification(RemoteMessage.Notification notification, Map data) {

        String title = notification != null ? notification.getTitle() : null;
        String body = notification != null ? notification.getBody() : null;

        Bundle bundle = new Bundle();
        // The same "picture" value goes to the launched activity as an extra and is also
        // downloaded below for the expanded view.
        bundle.putString("picture", (String) data.get("picture"));

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtras(bundle);

        // FLAG_IMMUTABLE exists from API 23 (M). FLAG_UPDATE_CURRENT matters because the request
        // code is always 0 and the target is always the same activity, so the existing
        // PendingIntent is reused and only its extras are replaced with the newest picture.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent intentNotification = PendingIntent.getActivity(this, 0, intent, flag);

        // The channel id comes from a string resource, and the channel created below uses the same
        // id, so the two must stay equal.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(intentNotification)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setColor(Color.RED)
                .setLights(Color.RED, 1000, 300)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setNumber(++notificationCounter)
                .setSmallIcon(R.mipmap.ic_launcher);

        // The download runs inline in the message callback. A value that is not a valid URL raises
        // MalformedURLException, which is an IOException, so it is caught here too and the
        // notification is still posted without the big picture.
        try {
            String picture = (String) data.get("picture");
            if (picture != null && !"".equals(picture)) {
                URL url = new URL(picture);
                InputStream in = url.openConnection().getInputStream();
                Bitmap bigPicture;
                // The finally block closes the stream even when decoding throws.
                try {
                    bigPicture = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(body));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating a channel whose id already exists does
        // not change the importance or other settings it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The id is always 0, so each new message replaces the previous notification instead of
        // adding another one.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Every message goes to showNotification, with or without a notification part, after the
     * sender is logged.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        RemoteMessage.Notification notification = message.getNotification();
        java.util.Map data = message.getData();
        android.util.Log.d("FROM", message.getFrom());
        showNotification(notification, data);
    }

    /**
     * The refreshed token is only logged and is neither stored nor sent anywhere.
     */
    @Override
    public void onNewToken(String token) {
        android.util.Log.d("FCM", "Refreshed token");
    }

}

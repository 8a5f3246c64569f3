/*
 * Turns a fired alarm broadcast into a status-bar notification: it reads the id, title, message
 * and icon name from the intent extras that NotificationManager packed, builds an auto-cancelling
 * notification and posts it under that id.
 */
package com.calvavan.notification;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class LocalNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The id is also the notification id, so a later alarm with the same id replaces the shown
        // notification rather than adding another.
        int id = bundle.getInt("id");
        // The small icon is named by the game and looked up among the app's drawables.
        int smallIcon = context.getResources().getIdentifier(bundle.getString("smallIcon"), "drawable", context.getPackageName());

        Log.d(NotificationManager.LOG_KEY, "Showing local notification ID " + id);

        Notification notification = new Notification.Builder(context)
                .setContentTitle(bundle.getString("title"))
                .setContentText(bundle.getString("message"))
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .build();

        android.app.NotificationManager nm = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, notification);
    }
}

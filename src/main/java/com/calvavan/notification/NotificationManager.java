/*
 * Schedules a repeating local notification and records it for restoring after a reboot. One Bundle
 * of the details goes to AlarmManager inside a broadcast PendingIntent for
 * LocalNotificationReceiver, and the same Bundle is saved in private SharedPreferences under the
 * id. UnityPlayer.currentActivity must be set before the call.
 */
package com.calvavan.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class NotificationManager {

    public static final String PENDING_NOTIFICATION_PREF_NAME = "PENDING_NOTIFICATION_PREF_NAME";
    public static final String LOG_KEY = "LocalNotification";

    public static void SetRepeatingNotification(int id, long delayMs, long rep, String title, String message, String smallIcon) {
        Context context = UnityPlayer.currentActivity.getApplicationContext();

        // This is an absolute wall-clock time: delayMs 60000 at time T fires at T+60000, then
        // again every rep ms.
        long atMillis = System.currentTimeMillis() + delayMs;
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putLong("atMillis", atMillis);
        bundle.putLong("rep", rep);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("smallIcon", smallIcon);

        Log.d(LOG_KEY, "Scheduling local notification ID " + id);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, LocalNotificationReceiver.class);
        i.putExtras(bundle);
        // The id is the request code, so a second call with the same id matches this
        // PendingIntent, FLAG_UPDATE_CURRENT puts in the new extras, and the alarm replaces the
        // old one.
        PendingIntent pi = PendingIntent.getBroadcast(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
        am.setRepeating(AlarmManager.RTC_WAKEUP, atMillis, rep, pi);

        // Stored as BootReceiver reads it back: a marshalled Parcel holding the Bundle, in Base64.
        Parcel p = Parcel.obtain();
        p.writeBundle(bundle);
        String encodedDetails = Base64.encodeToString(p.marshall(), Base64.DEFAULT);
        p.recycle();

        SharedPreferences prefs = context.getSharedPreferences(PENDING_NOTIFICATION_PREF_NAME, Context.MODE_PRIVATE);
        // The entry is keyed by the id as text, so a repeated id overwrites its entry instead of
        // adding one.
        prefs.edit().putString(String.valueOf(id), encodedDetails).apply();
    }
}

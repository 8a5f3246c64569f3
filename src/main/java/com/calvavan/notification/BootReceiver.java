/*
 * Restores scheduled local notifications whenever this receiver gets a broadcast. Each stored
 * preference value is Base64 text of a marshalled Parcel holding a Bundle. From that Bundle the
 * receiver reads the first fire time, the repeat interval and the id. It then sets a repeating
 * RTC_WAKEUP alarm that delivers the Bundle, as extras, to LocalNotificationReceiver.
 */
package com.calvavan.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences(NotificationManager.PENDING_NOTIFICATION_PREF_NAME, Context.MODE_PRIVATE);
        for (String key : prefs.getAll().keySet()) {
            String encodedDetails = prefs.getString(key, "");

            // Empty values are skipped, so a blank entry schedules nothing.
            if (encodedDetails.isEmpty()) continue;

            byte[] bytes = Base64.decode(encodedDetails, Base64.DEFAULT);
            Parcel p = Parcel.obtain();
            p.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it must be rewound to
            // 0 before readBundle can read from the start.
            p.setDataPosition(0);

            Bundle bundle = p.readBundle(this.getClass().getClassLoader());
            p.recycle();

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, LocalNotificationReceiver.class);
            i.putExtras(bundle);
            long atMillis = bundle.getLong("atMillis");
            long rep = bundle.getLong("rep");
            int id = bundle.getInt("id");

            Log.d(NotificationManager.LOG_KEY, "Restoring local notification ID " + id);

            // The id is the request code, so an alarm already set with a matching intent and the
            // same id is replaced rather than duplicated.
            PendingIntent pi = PendingIntent.getBroadcast(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);

            am.setRepeating(AlarmManager.RTC_WAKEUP, atMillis, rep, pi);
        }
    }
}

/*
 * Checks under Robolectric how local notifications are scheduled, restored after a reboot and
 * delivered when an alarm fires. Each test schedules through
 * NotificationManager.SetRepeatingNotification. It then inspects the shadow AlarmManager, the
 * saved PendingIntent and its extras, the private preferences, or the posted notification. setUp
 * runs before each test so that UnityPlayer.currentActivity points at a fresh activity.
 */
package com.calvavan.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3600000.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private Context context;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        context = activity.getApplicationContext();
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void setRepeatingNotificationSchedulesAndStoresTheEntry() {
        // The clock is read on both sides of the calls because the trigger is now plus delay, so
        // with a HOUR delay it must land between before+HOUR and after+HOUR.
        long before = System.currentTimeMillis();
        // The first call's title, text and icon differ from the second's, so any leftover of it
        // would show in the extras checked below.
        NotificationManager.SetRepeatingNotification(7, HOUR, 24 * HOUR, "Old", "Old text", "notify_icon_small_2");
        NotificationManager.SetRepeatingNotification(7, HOUR, 24 * HOUR, "Garden", "Water the plants", "notify_icon_small_09h");
        long after = System.currentTimeMillis();

        // The same id replaces both the alarm and the stored entry.
        ScheduledAlarm alarm = single(alarms.getScheduledAlarms());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + HOUR && alarm.getTriggerAtMs() <= after + HOUR);
        assertEquals(24 * HOUR, alarm.getIntervalMs());
        ShadowPendingIntent pi = shadowOf(alarm.operation);
        assertEquals(7, pi.getRequestCode());
        // Masking tests only the update flag, so other flag bits on the PendingIntent do not
        // affect the check.
        assertEquals(PendingIntent.FLAG_UPDATE_CURRENT, pi.getFlags() & PendingIntent.FLAG_UPDATE_CURRENT);
        Intent intent = pi.getSavedIntent();
        assertEquals(LocalNotificationReceiver.class.getName(), intent.getComponent().getClassName());
        // The trigger read from the alarm is the expected atMillis, which ties the stored extra to
        // the time AlarmManager actually received.
        assertEntry(intent.getExtras(), 7, alarm.getTriggerAtMs(), 24 * HOUR, "Garden", "Water the plants", "notify_icon_small_09h");
        assertEquals(1, prefs().getAll().size());
        assertTrue(prefs().contains("7"));
    }

    @Test
    public void bootCompletedReschedulesEveryStoredEntryAndSkipsEmptyOnes() {
        NotificationManager.SetRepeatingNotification(1, HOUR, 24 * HOUR, "Morning", "Feed the hens", "notify_icon_small_09h");
        NotificationManager.SetRepeatingNotification(2, 2 * HOUR, 12 * HOUR, "Evening", "Close the barn", "notify_icon_small_18h");
        // An empty value under key 3 checks that the restore skips it, so only two alarms may come
        // back.
        prefs().edit().putString("3", "").commit();
        // The original atMillis values are kept to prove the restore reuses them rather than
        // computing new times from the current clock.
        long at1 = extrasOf(alarms.getScheduledAlarms().get(0)).getLong("atMillis");
        long at2 = extrasOf(alarms.getScheduledAlarms().get(1)).getLong("atMillis");
        // A reboot clears every alarm.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) am.cancel(alarm.operation);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast is queued on the main looper, and idle runs the receiver before the
        // alarms are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<ScheduledAlarm> restored = alarms.getScheduledAlarms();
        assertEquals(2, restored.size());
        for (ScheduledAlarm alarm : restored) {
            Bundle extras = extrasOf(alarm);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            // Restored alarms must use the id as request code, so that a later
            // SetRepeatingNotification with the same id still replaces them.
            assertEquals(extras.getInt("id"), shadowOf(alarm.operation).getRequestCode());
            // Restore order is not checked, so each alarm is matched by the id in its extras.
            if (extras.getInt("id") == 1) {
                assertEquals(at1, alarm.getTriggerAtMs());
                assertEquals(24 * HOUR, alarm.getIntervalMs());
                assertEntry(extras, 1, at1, 24 * HOUR, "Morning", "Feed the hens", "notify_icon_small_09h");
            } else {
                assertEquals(at2, alarm.getTriggerAtMs());
                assertEquals(12 * HOUR, alarm.getIntervalMs());
                assertEntry(extras, 2, at2, 12 * HOUR, "Evening", "Close the barn", "notify_icon_small_18h");
            }
        }
    }

    @Test
    public void firedAlarmPostsTheNotification() {
        NotificationManager.SetRepeatingNotification(5, HOUR, HOUR, "Harvest", "The carrots are ripe", "notify_icon_small_12h");

        // Firing sends the PendingIntent's broadcast, and idle lets LocalNotificationReceiver run
        // and post before the notification is read.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        android.app.NotificationManager nm = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by 5, the id passed in, because the receiver posts under
        // the id taken from the extras.
        Notification notification = shadowOf(nm).getNotification(5);
        assertEquals("Harvest", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The carrots are ripe", notification.extras.getString(Notification.EXTRA_TEXT));
        // The expected icon is resolved by name the same way the receiver does it; the nonzero
        // check shows the drawable exists, so the match below is not 0 against 0.
        int icon = context.getResources().getIdentifier("notify_icon_small_12h", "drawable", context.getPackageName());
        assertNotEquals(0, icon);
        assertEquals(icon, notification.getSmallIcon().getResId());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(NotificationManager.PENDING_NOTIFICATION_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Fails unless exactly one alarm is scheduled, then returns that alarm.
     */
    private static ScheduledAlarm single(List<ScheduledAlarm> scheduled) {
        assertEquals(1, scheduled.size());
        return scheduled.get(0);
    }

    /**
     * Returns the extras of the intent that the alarm's PendingIntent was built from, as
     * LocalNotificationReceiver will receive them.
     */
    private static Bundle extrasOf(ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent().getExtras();
    }

    /**
     * Compares each of the six keys that SetRepeatingNotification puts in the Bundle.
     */
    private static void assertEntry(Bundle extras, int id, long atMillis, long rep, String title, String message, String smallIcon) {
        assertEquals(id, extras.getInt("id"));
        assertEquals(atMillis, extras.getLong("atMillis"));
        assertEquals(rep, extras.getLong("rep"));
        assertEquals(title, extras.getString("title"));
        assertEquals(message, extras.getString("message"));
        assertEquals(smallIcon, extras.getString("smallIcon"));
    }
}

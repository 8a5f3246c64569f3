/*
 * Drives the plugin as the game would under Robolectric and prints what each call produces. It
 * first runs the three share calls and the bug-report mail, checking after each that the file was
 * written and that the started chooser's URIs read back the same bytes. It then schedules two
 * notifications, cancels their alarms as a reboot would, sends BOOT_COMPLETED and prints the
 * restored alarms. Finally it fires those alarms and prints the notifications that were posted.
 */
package com.calvavan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.calvavan.notification.NotificationManager;
import com.calvavan.screenshot.Screenshot;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays Unity's part, as the game would, and prints what comes out. Not a test: it asserts
 * nothing and the plain test run leaves it out; run it with mvn test -Dtest=UnityExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    private Activity activity;

    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // NotificationManager takes its context from this static field, so it is set before any
        // plugin call.
        UnityPlayer.currentActivity = activity;

        Screenshot.ShareScreenshotOnUiThread();
        File share = printShare("share.png");
        // The capture written by the first call becomes the input to the byte-array shares, so
        // they work on real PNG data.
        byte[] png = Files.readAllBytes(share.toPath());
        Screenshot.SharePngByteArrayOnUiThread(png);
        printShare("share.png");
        Screenshot.ShareByteArrayImage(png);
        printShare("share.png");
        // The save data is written as default-remote-save, which is the file the next printShare
        // reads.
        Screenshot.ReportBugByMailSaveFileOnUiThread("Report a bug", "support@example.com", "Bug report", "The barn door does not open.", "{\"level\":3}".getBytes());
        printShare("default-remote-save");

        Context context = activity.getApplicationContext();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(am);
        NotificationManager.SetRepeatingNotification(1, 60 * 1000L, 24 * 60 * 60 * 1000L, "Good morning", "The hens are hungry", "notify_icon_small_09h");
        NotificationManager.SetRepeatingNotification(2, 120 * 1000L, 12 * 60 * 60 * 1000L, "Evening", "Close the barn", "notify_icon_small_18h");
        printAlarms("scheduled", alarms);

        for (ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) am.cancel(alarm.operation);
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast is queued on the main looper; without idle the receiver has not run
        // when the alarms are printed.
        shadowOf(Looper.getMainLooper()).idle();
        printAlarms("restored after BOOT_COMPLETED", alarms);

        // Firing delivers each alarm's PendingIntent, so LocalNotificationReceiver posts one
        // notification per restored alarm, under ids 1 and 2.
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.NotificationManager nm = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : nm.getActiveNotifications()) {
            System.out.println("notification " + posted.getId() + ": " + posted.getNotification().extras.getString(Notification.EXTRA_TITLE)
                    + " / " + posted.getNotification().extras.getString(Notification.EXTRA_TEXT));
        }
    }

    /** Prints the written file, the chooser that was started and the bytes read back through its URIs. */
    @SuppressWarnings("unchecked")
    private File printShare(String fileName) throws Exception {
        File file = new File(activity.getFilesDir(), "screenshots/" + fileName);
        System.out.println("file " + file.getName() + ": " + file.length() + " bytes");
        // Takes the next started activity, which is the chooser opened by the last share call;
        // calling printShare once per share keeps the two paired.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Object stream = inner.getExtras().get(Intent.EXTRA_STREAM);
        System.out.println("chooser \"" + chooser.getStringExtra(Intent.EXTRA_TITLE) + "\": " + chooser.getAction()
                + " wrapping " + inner.getAction() + ", type " + inner.getType() + ", stream " + stream);
        // Single shares put one Uri in EXTRA_STREAM and the mail puts a list of them, so both
        // shapes are handled.
        for (Uri uri : stream instanceof Uri ? Arrays.asList((Uri) stream) : (List<Uri>) stream) {
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                byte[] read = in.readAllBytes();
                System.out.println("read back " + read.length + " bytes through " + uri + ", same as the file: "
                        + Arrays.equals(read, Files.readAllBytes(file.toPath())));
            }
        }
        return file;
    }

    private static void printAlarms(String what, ShadowAlarmManager alarms) {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The request code printed here is the notification id that SetRepeatingNotification
            // passed to PendingIntent.getBroadcast.
            System.out.println("alarm " + what + ": at " + alarm.getTriggerAtMs() + ", every " + alarm.getIntervalMs()
                    + " ms, id " + shadowOf(alarm.operation).getRequestCode());
        }
    }
}

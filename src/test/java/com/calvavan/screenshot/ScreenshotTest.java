/*
 * Checks under Robolectric the share and bug-report calls of Screenshot. Each call is expected to
 * write a file under the activity's files dir in screenshots/ and start a chooser wrapping a send
 * intent. Reading the shared URI through the content resolver must give back the written bytes.
 * The two tests that make a second call also check the toast shown when no activity can handle the
 * intent. setUp sets UnityPlayer.currentActivity and empties the FileProvider root cache before
 * each test.
 */
package com.calvavan.screenshot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotTest {

    private static final Uri SHARE_URI = Uri.parse("content://com.calvavan.animalGarden.fileprovider/screenshots/share.png");
    private static final Uri SAVE_URI = Uri.parse("content://com.calvavan.animalGarden.fileprovider/screenshots/default-remote-save");
    /**
     * Used as ready-made image bytes; when a real screen capture is checked, only its first eight
     * bytes must match these.
     */
    private static final byte[] PNG_BYTES = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3};

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // FileProvider keeps each authority's root in a static cache, while Robolectric gives
        // every test a new files dir: forget the previous test's root.
        ((Map<?, ?>) getStaticField(Class.forName("android.support.v4.content.FileProvider"), "sCache")).clear();
    }

    @Test
    public void shareScreenshotSharesPngOfTheScreenThroughTheFileProvider() throws Exception {
        Screenshot.ShareScreenshotOnUiThread();

        byte[] png = Files.readAllBytes(screenshotFile("share.png").toPath());
        assertArrayEquals(Arrays.copyOf(PNG_BYTES, 8), Arrays.copyOf(png, 8));
        View root = activity.getWindow().getDecorView().getRootView();
        // Decoding the written bytes shows they form an image the size of the root view, not just
        // a matching header.
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(root.getWidth(), image.getWidth());
        assertEquals(root.getHeight(), image.getHeight());
        Intent send = sharedIntent("Share Screenshot");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The chooser carries a content URI rather than a file path, so the reader goes through
        // the FileProvider.
        assertEquals(SHARE_URI, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(png, read(SHARE_URI));
    }

    @Test
    public void sharePngByteArraySharesTheBytesOrToastsWithNoApp() throws Exception {
        // This call goes through the same share.png file and FileProvider URI as the screen
        // capture, but with the given bytes.
        Screenshot.SharePngByteArrayOnUiThread(PNG_BYTES);

        Intent send = sharedIntent("Share Screenshot");
        assertEquals(SHARE_URI, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(PNG_BYTES, read(SHARE_URI));

        // With checkActivities on, starting an intent that no activity resolves fails, so the
        // second call takes the branch that shows the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        Screenshot.SharePngByteArrayOnUiThread(PNG_BYTES);
        assertEquals("No App Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareByteArrayImageWritesAndSharesTheFile() throws Exception {
        Screenshot.ShareByteArrayImage(PNG_BYTES);

        File file = screenshotFile("share.png");
        assertArrayEquals(PNG_BYTES, Files.readAllBytes(file.toPath()));
        Intent send = sharedIntent("Share Screenshot");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // This call shares a file URI built from the path, not a FileProvider content URI.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void reportBugByMailAttachesTheSaveFileOrToastsWithNoMailApp() throws Exception {
        byte[] save = {5, 4, 3, 2, 1};
        // The save bytes are written to default-remote-save and attached, and the title becomes
        // the chooser's title.
        Screenshot.ReportBugByMailSaveFileOnUiThread("Report a bug", "bugs@example.com", "Bug", "It broke", save);

        assertArrayEquals(save, Files.readAllBytes(screenshotFile("default-remote-save").toPath()));
        Intent mail = sharedIntent("Report a bug");
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[]{"bugs@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It broke", mail.getStringExtra(Intent.EXTRA_TEXT));
        // A multiple send puts the attachments in a list, which here holds only the save file's
        // URI.
        ArrayList<Uri> streams = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(SAVE_URI), streams);
        assertArrayEquals(save, read(streams.get(0)));

        shadowOf(activity.getApplication()).checkActivities(true);
        Screenshot.ReportBugByMailSaveFileOnUiThread("Report a bug", "bugs@example.com", "Bug", "It broke", save);
        assertEquals("No Mail App Available", ShadowToast.getTextOfLatestToast());
    }

    private File screenshotFile(String name) {
        // This is the same path the FileProvider URIs resolve to: the files dir, then
        // screenshots/.
        return new File(activity.getFilesDir(), "screenshots/" + name);
    }

    /** The intent inside the chooser that the activity started, after checking the chooser's title. */
    private Intent sharedIntent(String title) {
        // Pops the next started activity, so each call to this helper consumes one chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Reads a URI as a receiving app would, through the content resolver. */
    private byte[] read(Uri uri) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }
}

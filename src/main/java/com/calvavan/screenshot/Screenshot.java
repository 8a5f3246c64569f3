/*
 * Shares images and mails bug reports from the current Unity activity. Byte arrays, or a capture
 * of the activity's root view, are written to fixed file names in a "screenshots" folder under the
 * app's files directory. Each write overwrites the previous file of that name. A chooser is then
 * opened for a send intent that points at the file, mostly through a content URI built from the
 * constants below. The public entry points ending in OnUiThread write their file on the calling
 * thread and post the chooser to the UI thread. If no app handles the chooser, a toast is shown.
 */
package com.calvavan.screenshot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Screenshot {

    /**
     * This is the path segment used in content URIs, while screenshotDirName names the folder on
     * disk.
     */
    private static final String screenshotProviderDirName = "screenshots";
    private static final String fileProviderUri = "content://com.calvavan.animalGarden.fileprovider";
    private static final String shareFileName = "share.png";
    private static final String saveFileName = "default-remote-save";
    private static final String screenshotDirName = "screenshots";

    /**
     * ACTION_SEND_MULTIPLE reads EXTRA_STREAM as a list of URIs, so the single attachment is
     * wrapped in an ArrayList.
     */
    private static void ReportBugByMail (String popupTitle, String mailTo, String subject, String text, Uri screenshotUri) {

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        //mailto
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailTo});
        //Subject
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        //Email Body
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(screenshotUri);

        emailIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);

        try {
            UnityPlayer.currentActivity.startActivity(Intent.createChooser(emailIntent, popupTitle));
        } catch (android.content.ActivityNotFoundException ex) {
            Context context = UnityPlayer.currentActivity.getApplicationContext();
            Toast toast = Toast.makeText(context,"No Mail App Available",Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private static void ReportBugByMailSaveFile(String popupTitle, String mailTo, String subject, String text) {
        ReportBugByMail(popupTitle, mailTo, subject, text, Uri.parse(fileProviderUri + "/" + screenshotProviderDirName + "/" + saveFileName));
    }

    public static void ReportBugByMailSaveFileOnUiThread(final String popupTitle, final String mailTo, final String subject, final String text, byte[] saveBytes) {
        String dir = createScreenshotDirs();
        File file = new File( dir, saveFileName );

        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(saveBytes);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                ReportBugByMailSaveFile(popupTitle, mailTo, subject, text);
            }
        });
    }

    /**
     * Writes share.png and shares it through a file URI from Uri.fromFile instead of the content
     * URI. The chooser is started on the caller's thread.
     */
    public static void ShareByteArrayImage(byte[] bytes) {
        String dir = createScreenshotDirs();
        File file = new File( dir, shareFileName );

        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(bytes);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here means a failed write shares nothing.
            return;
        }

        ShareImage(file);
    }

    private static void ShareImage(File image) {
        Uri uriToImage = Uri.fromFile(image);
        ShareUriImage(uriToImage);
    }

    /**
     * Writes the same share.png as ShareByteArrayImage, but shares it through the content URI,
     * with the chooser posted to the UI thread after the write.
     */
    public static void SharePngByteArrayOnUiThread(byte[] bytes) {
        String dir = createScreenshotDirs();
        File newScreenShot = new File( dir, shareFileName );

        try (FileOutputStream os = new FileOutputStream(newScreenShot)) {
            os.write(bytes);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                ShareSharePngFile();
            }
        });
    }

    /**
     * Reads views, so it runs only through the runnable in ShareScreenshotOnUiThread.
     */
    private static void ShareScreenshot () {

        View contentView = UnityPlayer.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        Bitmap b = getScreenshot(contentView);

        // If the compress step or the write fails, nothing is shared.
        if (!WriteBitmapToFile(b, shareFileName)) return;

        ShareSharePngFile();
    }

    public static void ShareScreenshotOnUiThread () {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                ShareScreenshot();
            }
        });
    }

    private static void ShareSharePngFile() {
        ShareUriImage(Uri.parse( fileProviderUri + "/" + screenshotProviderDirName + "/" + shareFileName ));
    }

    /**
     * Every image share ends here. Subject and text are set to empty strings, and the chooser
     * title is fixed.
     */
    private static void ShareUriImage(Uri uriToImage) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT,"");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);

        try {
            UnityPlayer.currentActivity.startActivity(Intent.createChooser(shareIntent, "Share Screenshot"));
        } catch (android.content.ActivityNotFoundException ex) {
            Context context = UnityPlayer.currentActivity.getApplicationContext();
            Toast toast = Toast.makeText(context,"No App Available",Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @NonNull
    private static String createScreenshotDirs() {
        // Every file written by this class goes into this one directory under the app's private
        // files directory.
        String dir = UnityPlayer.currentActivity.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + screenshotDirName;
        File dirFile = new File(dir);
        // The mkdirs result is ignored. If it fails, the later FileOutputStream throws; that
        // error is printed, and only the bug mail is still offered.
        if (!dirFile.exists()) dirFile.mkdirs();
        return dir;
    }

    private static boolean WriteBitmapToFile(Bitmap b, String fileName) {

        String dir = createScreenshotDirs();
        File file = new File( dir, fileName );
        try (FileOutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 85 has no effect here. compress returns false
            // when it cannot write to the stream.
            if (!b.compress(Bitmap.CompressFormat.PNG, 85, os)) return false;
            os.flush();

        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        // Returns true only when compress succeeded and the stream was flushed and closed without
        // an exception.
        return true;
    }

    private static Bitmap getScreenshot(View v) {
        // Capturing from the root view covers the whole window, not only the content view passed
        // in.
        View rootView = v.getRootView();
        // The drawing cache is built only while caching is enabled, so enabling must come before
        // getDrawingCache.
        rootView.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return b;
    }
}

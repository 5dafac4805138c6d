/*
 * Drives the app details dialog opened by tapping a row of the Home list. It checks the dialog's
 * name, file text and icon, and closing it through the toolbar. It then checks the six cards:
 * launch the app, share its APK, save it to a picked folder, uninstall it, open its system
 * settings and open its store page. Rows run Share Apps, Notes, Camera, so position 1 is Notes and
 * 2 is Camera; the system app Clock is not listed.
 */
package share.apps.mz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import app.export.AppInfoDialog;
import app.render.FileDetails;

public class AppInfoTest extends AppTest {
    /**
     * The tests read Notes' APK from this cache path and compare its bytes with what was shared or
     * saved.
     */
    File apk() {
        return new File(activity.getCacheDir(), "apks/com.example.notes.apk");
    }

    byte[] notes() throws Exception {
        return Files.readAllBytes(apk().toPath());
    }

    AppInfoDialog open(int position) {
        // onClick is the tappable view inside the row; idle lets the dialog's fragment transaction
        // commit before the lookup.
        row(list(), position).findViewById(R.id.onClick).performClick();
        idle();
        return shown(AppInfoDialog.class);
    }

    String text(AppInfoDialog d, int id) {
        return ((TextView) d.getView().findViewById(id)).getText().toString();
    }

    void close(AppInfoDialog d) {
        // The toolbar's first child is clicked as its navigation button; waitSecond then lets one
        // second of delayed main-loop tasks run.
        d.toolbar.getChildAt(0).performClick();
        idle();
        waitSecond();
    }

    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowTapShowsTheAppAndNavigationClosesIt() throws Exception {
        start();
        AppInfoDialog d = open(1);
        assertTrue(d.getDialog().isShowing());
        assertEquals("Notes", text(d, R.id.name));
        // The body joins the size from FileDetails, the package name and the version name with
        // newlines.
        assertEquals("File: " + FileDetails.describe(apk()) + "\nPackage: com.example.notes\nVersion: 1.5",
                text(d, R.id.text));
        assertNotNull(d.iconView.getDrawable());
        close(d);
        assertNull(shown(AppInfoDialog.class));
        assertEquals("Camera", text(open(2), R.id.name));
    }

    @Test
    public void card1OpensTheAppOrToasts() throws Exception {
        // Maps becomes row 3 and is the only app given a launcher activity, so its card1 starts
        // that activity, while Notes' card1 starts nothing and shows the app12 toast.
        Phone.install("com.example.maps", "Maps", false);
        ComponentName main = new ComponentName("com.example.maps", "com.example.maps.Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        start();
        AppInfoDialog d = open(3);
        d.card1.performClick();
        assertEquals(main, next().getComponent());
        close(d);
        open(1).card1.performClick();
        assertNull(next());
        assertEquals(activity.getString(R.string.app12), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void card2SharesTheApkThroughTheProvider() throws Exception {
        start();
        open(1).card2.performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.app13), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // Masking checks both grant flags and ignores any other flags the intent carries.
        assertEquals(grants, send.getFlags() & grants);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // The content URI must give back exactly the bytes of the cached APK.
            assertArrayEquals(notes(), in.readAllBytes());
        }
    }

    /**
     * The copy runs off the main thread, so this waits for a toast, then checks its text and that
     * the saved file holds the APK's bytes.
     */
    void awaitExport(Storage storage) throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Saved: Notes", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(notes(), Files.readAllBytes(storage.file("Notes").toPath()));
    }

    @Test
    public void card3PicksAFolderOnceAndSavesTheApk() throws Exception {
        Storage storage = Storage.register();
        start();
        open(1).card3.performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        // The first save asks for a folder through ACTION_OPEN_DOCUMENT_TREE; returning the tree
        // starts the copy.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Storage.tree()));
        awaitExport(storage);
        storage.file("Notes").delete();
        ShadowToast.reset();
        // With a tree URI stored under "uri" in prefs "f", the next press skips the picker and
        // saves at once.
        activity.getSharedPreferences("f", 0).edit().putString("uri", Storage.tree().toString()).commit();
        shown(AppInfoDialog.class).card3.performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        awaitExport(storage);
        ShadowToast.reset();
        // A full storage makes the write fail, which must show "Could not save: Notes" instead.
        storage.full = true;
        shown(AppInfoDialog.class).card3.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not save: Notes", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void card4UninstallsAndARemovedAppLeavesTheList() throws Exception {
        start();
        AppInfoDialog d = open(2);
        d.card4.performClick();
        IntentForResult delete = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, delete.intent.getAction());
        assertEquals("package:com.example.camera", delete.intent.getDataString());
        // EXTRA_RETURN_RESULT asks the uninstaller to report back, so the dialog learns the
        // outcome.
        assertTrue(delete.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        controller.pause().resume();
        idle();
        // Camera is still installed after resuming, so the dialog stays open and the list keeps
        // its three rows.
        assertTrue(d.getDialog().isShowing());
        assertEquals(List.of("Share Apps", "Notes", "Camera"), labels(list()));
        d.card4.performClick();
        shadowOf(activity).getNextStartedActivityForResult();
        // Once the package is really gone, the next resume closes the dialog and drops Camera from
        // the list.
        shadowOf(activity.getPackageManager()).deletePackage("com.example.camera");
        controller.pause().resume();
        idle();
        assertNull(shown(AppInfoDialog.class));
        assertEquals(List.of("Share Apps", "Notes"), labels(list()));
        waitSecond();
        open(0).card4.performClick();
        // Row 0 is the app itself, and its card4 starts no uninstall.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void card5And6OpenSettingsAndStore() throws Exception {
        start();
        AppInfoDialog d = open(1);
        d.card5.performClick();
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.notes", settings.getDataString());
        d.card6.performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Settings opens the package's details page; the store link uses a market URI with the
        // package id.
        assertEquals("market://details?id=com.example.notes", store.getDataString());
    }
}

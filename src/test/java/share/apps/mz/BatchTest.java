/*
 * Tests multi-select on the Home list. A long press starts an action mode titled with the count of
 * selected rows, and taps then toggle rows until none is left. The mode's three menu items open
 * uninstall, save and share dialogs. These dialogs work through the selected apps with the
 * uninstaller, a folder picker and a single share chooser.
 */
package share.apps.mz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.export.AppItem;
import app.export.AppListAdapter;
import app.export.SaveDialogFragment;
import app.export.ShareDialogFragment;
import app.export.UninstallDialog;

public class BatchTest extends AppTest {

    AppListAdapter adapter() {
        return (AppListAdapter) list().getAdapter();
    }

    void press(int pos, boolean longPress) {
        if (longPress) row(list(), pos).findViewById(R.id.onClick).performLongClick();
        else row(list(), pos).findViewById(R.id.onClick).performClick();
        idle();
    }

    /**
     * Calls the mode callback directly with the menu item, as a tap on the action bar would.
     */
    void action(int id) {
        ActionMode mode = adapter().actionMode;
        adapter().actionCallback.onActionItemClicked(mode, mode.getMenu().findItem(id));
        idle();
    }

    byte[] apk(String pkg) throws Exception {
        // publicSourceDir is the installed APK's path, the bytes every copy or share must match.
        return Files.readAllBytes(new File(activity.getPackageManager().getApplicationInfo(pkg, 0).publicSourceDir).toPath());
    }

    void assertCleared(AppListAdapter a) {
        // Cleared means every item is back to category 0, no action mode is open and selectionMode
        // is 0.
        for (AppItem item : a.items) assertEquals(0, item.category);
        assertNull(a.actionMode);
        assertEquals(0, a.selectionMode);
    }

    @Test
    public void longPressSelectsAndTapsToggleUntilNoneIsLeft() {
        start();
        press(1, true);
        ActionMode mode = adapter().actionMode;
        assertEquals("1", mode.getTitle().toString());
        assertNotNull(mode.getMenu().findItem(R.id.view2));
        press(2, false);
        assertEquals("2", mode.getTitle().toString());
        // Category 1 marks a selected item; the title tracks how many are selected.
        assertEquals(1, adapter().items.get(2).category);
        press(1, false);
        assertEquals("1", mode.getTitle().toString());
        press(2, false);
        // Deselecting the last selected row ends the mode altogether.
        assertCleared(adapter());
    }

    @Test
    public void leavingThePageEndsItsMode() {
        start();
        AppListAdapter home = adapter();
        press(1, true);
        // Switching to the dashboard page must end the Home adapter's mode and drop its selection.
        activity.findViewById(R.id.navigation_dashboard).performClick();
        idle();
        assertCleared(home);
    }

    @Test
    public void uninstallWalksTheSelectionFromTheEnd() {
        start();
        press(0, true);
        press(1, false);
        press(2, false);
        action(R.id.view);
        UninstallDialog dialog = shown(UninstallDialog.class);
        assertEquals("Uninstall 3 app(s)", dialog.infoText.getText().toString());
        dialog.uninstallButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Camera, the last selected, goes first, and only one delete request is pending at a time.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, camera.getAction());
        assertEquals("package:com.example.camera", camera.getDataString());
        assertTrue(camera.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        assertNull(shadow.getNextStartedActivityForResult());
        // RESULT_OK removes Camera from the list and starts the request for Notes.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent notes = shadow.getNextStartedActivityForResult().intent;
        assertEquals("package:com.example.notes", notes.getDataString());
        assertEquals(2, adapter().getItemCount());
        shadow.receiveResult(notes, Activity.RESULT_CANCELED, null);
        // After Notes is cancelled no further request follows, and the list keeps its 2 rows.
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(2, adapter().getItemCount());
        dialog.getDialog().onBackPressed();
        idle();
        assertCleared(adapter());
        // Backing out of the dialog clears the selection and leaves clearEnabled true.
        assertTrue(adapter().clearEnabled);
    }

    @Test
    public void saveAsksForAFolderOnceAndCopiesEachApk() throws Exception {
        Storage storage = Storage.register();
        start();
        press(1, true);
        press(2, false);
        action(R.id.view1);
        SaveDialogFragment dialog = shown(SaveDialogFragment.class);
        assertEquals("Save 2 app(s)", dialog.statusText.getText().toString());
        dialog.saveButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The picked tree is saved under "uri" in prefs "f", so later saves skip the picker.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Storage.tree()));
        assertEquals(Storage.tree().toString(),
                activity.getSharedPreferences("f", 0).getString("uri", ""));
        // The copy runs off the main thread; this polls for up to about 5 s until the copied bytes
        // reach the total.
        for (int i = 0; i < 2500 && (dialog.totalBytes == 0 || dialog.copiedBytes < dialog.totalBytes); i++) {
            Thread.sleep(2);
        }
        dialog.progressTask.run(); // the 50 ms tick, once Camera's copy is done
        // The status shows the last app copied and its share of the bytes, written with % before
        // the number.
        assertEquals("Camera\n%100", dialog.statusText.getText().toString());
        waitFor(dialog.boxAnimation::isAnimating);
        assertTrue(dialog.boxAnimation.isAnimating());
        assertEquals("Done", dialog.saveButton.getText().toString());
        // Each APK is saved under its app's label, byte for byte.
        assertArrayEquals(apk("com.example.camera"), Files.readAllBytes(storage.file("Camera").toPath()));
        assertArrayEquals(apk("com.example.notes"), Files.readAllBytes(storage.file("Notes").toPath()));
    }

    @Test
    public void shareSendsEveryApkInOneChooser() throws Exception {
        start();
        press(1, true);
        press(2, false);
        action(R.id.view2);
        ShareDialogFragment dialog = shown(ShareDialogFragment.class);
        assertEquals("Share 2 app(s)", dialog.statusText.getText().toString());
        dialog.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share APK via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Both APKs go out in one ACTION_SEND_MULTIPLE intent, Camera's URI first.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        assertEquals(grants, send.getFlags() & grants);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertArrayEquals(apk("com.example.camera"),
                activity.getContentResolver().openInputStream(uris.get(0)).readAllBytes());
        // Nothing else is started, so the batch opens exactly one chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

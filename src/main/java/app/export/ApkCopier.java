/*
 * Copies one installed app's APK into a document in the folder the user picked, on the background
 * thread that saveNextApp starts. While the loop runs it updates the fragment's totalBytes and
 * copiedBytes, which ProgressUpdater reads on the UI thread. When the copy ends, it posts back to
 * the UI thread. There it reports a failure, clears progressRunning and calls startSaving, which
 * moves the save sequence on.
 */
package app.export;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import share.apps.mz.R;
import androidx.documentfile.provider.TreeDocumentFile;
import androidx.documentfile.provider.DocumentFile;

public class ApkCopier implements Runnable {
    public final SaveDialogFragment fragment;
    public final PackageManager packageManager;
    public final DocumentFile target;
    public PackageInfo packageInfo;
    /**
     * Written by the copy block and read by the posted UI-thread task. It stays false when the
     * package lookup failed or the target document is null.
     */
    public boolean copied;

    public ApkCopier(SaveDialogFragment fragment, PackageManager packageManager, DocumentFile target) {
        this.fragment = fragment;
        this.packageManager = packageManager;
        this.target = target;
        this.packageInfo = null;
    }

    @Override
    public void run() {
        try {
            // Only applicationInfo.publicSourceDir is used from the result. If the package is no
            // longer installed, packageInfo stays null, nothing is copied, and the toast reports
            // the app as not saved.
            packageInfo = packageManager.getPackageInfo(fragment.selectedItem.packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException in) {
            in.printStackTrace();
        }

        // Copies the installed APK into the document created in the chosen folder. A removed
        // package, or a document that could not be created, copies nothing.
        if (packageInfo != null && target != null) {
        try (InputStream is = new FileInputStream(packageInfo.applicationInfo.publicSourceDir);
             OutputStream os = fragment.l().getContentResolver().openOutputStream(this.target.getUri())) {
            // Copies in 1024-byte chunks, adding each chunk's length to copiedBytes so the next
            // ProgressUpdater tick can show the new percentage.
            byte[] buf = new byte[1024];
            int len;
            File f = new File(fragment.selectedItem.applicationInfo.publicSourceDir);
            // Setting totalBytes before the loop gives ProgressUpdater a nonzero divisor. For
            // example, a 2,048,000-byte APK with 512,000 bytes copied shows 25.
            fragment.totalBytes = (int) f.length();
            // read returns -1 at the end of the stream, which ends the loop.
            while ((len = is.read(buf)) > 0) {
                fragment.copiedBytes += len;
                os.write(buf, 0, len);
            }
            copied = true;
        } catch (IOException failed) {
            // A failure to open, read or write marks the app as not saved; try-with-resources
            // still closes whichever streams were opened.
            copied = false;
        }
        }

        // This still runs after a failed copy, so the sequence always moves on to the next app.
        fragment.statusText.post(new Runnable() {
            @Override
            public void run() {
                // Uses the app label as the suffix of the failure toast.
                String label = fragment.selectedItem.applicationInfo
                        .loadLabel(fragment.i().getPackageManager()).toString();
                if (!copied) {
                    Toast.makeText(fragment.i(), fragment.getString(R.string.save_failed) + label, Toast.LENGTH_SHORT).show();
                }
                // Clearing progressRunning stops ProgressUpdater from reposting after its next
                // run. startSaving then either opens the folder picker, if no folder URI is
                // stored, or saves the next app.
                fragment.progressRunning = false;
                fragment.startSaving();
            }
        });
    }
}

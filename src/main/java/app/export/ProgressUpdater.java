/*
 * Refreshes the save dialog's status text every 50 ms while an APK copy runs, showing the app name
 * and the percent copied. It reposts itself on the fragment's handler until ApkCopier clears
 * progressRunning.
 */
package app.export;

import share.apps.mz.R;

public class ProgressUpdater implements Runnable {
    public final SaveDialogFragment fragment;

    public ProgressUpdater(SaveDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // The 100L makes the product a long, so it cannot overflow int: with ints, 100 *
            // copiedBytes would wrap past 21,474,836 bytes. The text then reads as the name, a
            // newline and "%" with the number, such as "%25".
            int progress = (int)(100L * fragment.copiedBytes / fragment.totalBytes);
            if (fragment.currentAppName.equals("")) {
                fragment.statusText.setText(R.string.app31);
            } else {
                fragment.statusText.setText(fragment.currentAppName + "\n%" + String.valueOf(progress));
            }
        } catch (Exception ignored) {
        }
        // While totalBytes is still 0, the division throws ArithmeticException and the catch keeps
        // the old text for that tick; rescheduling still happens here.
        if (fragment.progressRunning) {
            fragment.handler.postDelayed(this, 50);
        }
    }
}

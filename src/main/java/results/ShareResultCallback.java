/*
 * Handles the result of one share step: on success it counts the app and drops it from the
 * fragment's list, moves on while the index is non-negative, then resets canContinue and rewrites
 * the status and button labels.
 */
package results;

import app.export.ShareDialogFragment;

import share.apps.mz.R;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result handler of ShareDialogFragment's launcher; the share twin of UriPickerCallback's kind 1.
 */
public final class ShareResultCallback implements ActivityResultCallback {
    public final ShareDialogFragment fragment;

    public ShareResultCallback(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        final ActivityResult result = (ActivityResult) o;
        // -1 is Activity.RESULT_OK; only then is the count raised and the item at pendingIndex
        // removed.
        if (result.getResultCode() == -1) {
            fragment.sharedCount++;
            fragment.appItems.remove(fragment.pendingIndex);
        }
        // A negative currentIndex means shareNext is not called, but the labels below are still
        // updated.
        if (fragment.currentIndex >= 0) {
            fragment.shareNext();
        }
        fragment.canContinue = false;
        // The status text is two strings with the shared count between them.
        fragment.statusText.setText(fragment.getString(R.string.app34) + String.valueOf(fragment.sharedCount) + fragment.getString(R.string.app27));
        fragment.shareButton.setText(fragment.getString(R.string.app29));
    }
}

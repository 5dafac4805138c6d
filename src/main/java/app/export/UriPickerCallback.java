/*
 * Receives results for SaveDialogFragment's two launchers, chosen by kind. Kind 0 handles the
 * folder picker: it stores the picked tree URI and resumes saveNextApp. Any other kind counts a
 * successful result and removes the saved item, then either continues saving or shows the final
 * count.
 */
package app.export;

import android.content.Intent;

import share.apps.mz.R;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class UriPickerCallback implements ActivityResultCallback {
    public final int kind;
    public final SaveDialogFragment fragment;

    public UriPickerCallback(SaveDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (kind) {
            case 0: {
                final SaveDialogFragment fragment = this.fragment;
                final ActivityResult result = (ActivityResult) o;
                // -1 is Activity.RESULT_OK; a cancelled picker stores nothing and does not call
                // saveNextApp.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // Storing the URI means later startSaving calls skip the picker.
                    fragment.prefs.edit().putString("uri", intent.getData().toString()).apply();
                    fragment.saveNextApp();
                }
                return;
            }
            default: {
                final SaveDialogFragment fragment = this.fragment;
                final ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == -1) {
                    fragment.savedCount++;
                    // currentIndex has already moved below pendingIndex, so removing this item
                    // does not shift the items still to be walked.
                    fragment.appItems.remove(fragment.pendingIndex);
                }
                // Items remain at index 0 or above, so saving goes on through startSaving.
                if (fragment.currentIndex >= 0) {
                    fragment.startSaving();
                    return;
                }
                fragment.canContinue = false;
                // The final text shows how many results came back as RESULT_OK.
                fragment.statusText.setText(fragment.getString(R.string.app32) + String.valueOf(fragment.savedCount) + fragment.getString(R.string.app27));
                fragment.saveButton.setText(fragment.getString(R.string.app29));
                return;
            }
        }
    }
}

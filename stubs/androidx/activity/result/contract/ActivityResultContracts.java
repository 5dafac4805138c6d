// Stand-in for AndroidX activity's ActivityResultContracts.StartActivityForResult: an Intent in, an ActivityResult out.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /**
     * Unlike AndroidX, this class does not extend ActivityResultContract.
     */
    public static final class StartActivityForResult {
        /** The intent to start is the input itself. */
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }
}

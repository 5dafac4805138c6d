// Stand-in for the launcher AndroidX Fragment.registerForActivityResult returns: starts an activity for a result and hands the result on.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

/** Owns one request code; the host activity hands it the result that comes back with that code. */
final class FragmentResultLauncher extends ActivityResultLauncher<Intent> {
    private static final AtomicInteger NEXT_CODE = new AtomicInteger(0x100);

    private final Fragment fragment;
    private final ActivityResultContracts.StartActivityForResult contract;
    private final ActivityResultCallback<ActivityResult> callback;
    final int requestCode;

    FragmentResultLauncher(Fragment fragment, ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback<ActivityResult> callback) {
        this.fragment = fragment;
        this.contract = contract;
        this.callback = callback;
        // request codes stay within 16 bits, as the framework's fragment code requires
        this.requestCode = NEXT_CODE.getAndUpdate(code -> code >= 0xFFFF ? 0x100 : code + 1);
    }

    @Override
    public void launch(Intent input, Object options) {
        AppCompatActivity activity = fragment.i();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + fragment + " is not attached to an activity; cannot launch " + input);
        }
        Intent intent = contract.createIntent(activity, input);
        // Options other than a Bundle are dropped in this stub; AndroidX takes
        // ActivityOptionsCompat and passes its Bundle on.
        Bundle bundle = options instanceof Bundle ? (Bundle) options : null;
        activity.launchForResult(intent, requestCode, bundle, this::deliver);
    }

    private void deliver(int resultCode, Intent data) {
        // The result reaches the callback at once here, whatever the fragment's state; AndroidX
        // holds it until the fragment is at least STARTED.
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
